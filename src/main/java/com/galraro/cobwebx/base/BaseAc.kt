/*
 * Base activity that builds its view binding and ViewModel by reflection from the subclass's type
 * arguments, then runs the subclass hooks. In onCreate the binding is inflated and set as content,
 * then the ViewModel is obtained and started, observers are attached, the status bar is styled,
 * and finally initView and initDate run. Subclasses must extend BaseAc directly with concrete VM
 * and VB types.
 */
package com.galraro.cobwebx.base

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.galraro.cobwebx.helper.hideLoading
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showDialogSC
import com.galraro.cobwebx.ui.ac.VipAc
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

abstract class BaseAc<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appContext = applicationContext
        // This replaces the process-wide default handler on every activity creation. Uncaught
        // errors from other threads are reported in the current activity, posted to its UI thread;
        // a dead main thread can show nothing, so its error goes on to the system's handler.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            Log.e("UncaughtException", "Thread: ${t.name}, Exception: $e")
            if (t == Looper.getMainLooper().thread) {
                systemHandler?.uncaughtException(t, e)
                return@setDefaultUncaughtExceptionHandler
            }
            App.currentActivity?.let { activity ->
                activity.runOnUiThread {
                    hideLoading()
                    showDialog(activity, "程序出现异常" + e.message)
                }
            }
        }
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Index 1 is VB. The binding class must expose a static inflate(LayoutInflater), which
            // is invoked with a null receiver.
            val bindingClass = type.actualTypeArguments[1] as Class<VB>
            val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            mBinding = method.invoke(null, layoutInflater) as VB
            setContentView(mBinding.root)
        }
        initViewModel()
        ImmersionBar.with(this, false).transparentStatusBar().fitsSystemWindows(true)
            .statusBarDarkFont(true).init()

        initView(savedInstanceState)
        initDate()
    }


    private fun initViewModel() {
        // Unlike the binding step, this cast is unconditional, so a superclass without type
        // arguments fails here with ClassCastException.
        val type = javaClass.genericSuperclass as ParameterizedType
        mViewModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
        mViewModel.start()
        // createObserve runs after start() and before initView. An override that skips super drops
        // the shared network-error dialog.
        createObserve()
    }


    open fun createObserve() {
        App.appViewModel.messageErrorNet.observe(this) { errorResponse ->
            errorResponse?.let {
                hideLoading()
                // 1003: balance not enough, offer to recharge
                if (errorResponse.code == 1003) {
                    showDialogSC(this,
                        errorResponse.msg,
                        positiveButtonText = "去充值",
                        positiveAction = {
                            VipAc.launch(this)
                        })
                } else {
                    showDialog(this, errorResponse.msg)
                }
                // Resetting the shared value to null, which the check above ignores, keeps another
                // observer from showing the same error again.
                App.appViewModel.messageErrorNet.value = null

            }
        }
    }

    companion object {
        // The handler in place before any activity set one
        private val systemHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initDate()


}
