/*
 * Runs the account deletion screen: it fills in the logged-in user's phone number, requests a
 * verification code, then confirms and submits the deletion with that code. A 60-second countdown,
 * started only after a code is sent successfully, keeps isSend false while it runs and sets it
 * back to true when it ends. Deletion is sent only after a non-blank code is entered and the
 * confirmation dialog is accepted, and it then closes the screen and logs out.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityCancelBinding
import com.galraro.cobwebx.helper.SettingViewModel
import com.galraro.cobwebx.helper.loginOut
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showDialogSC

class CancelAc : BaseAc<SettingViewModel, ActivityCancelBinding>() {
    /**
     * True while a new code may be requested; the countdown clears it and restores it.
     */
    var isSend = true
    /**
     * The running countdown, cancelled when the screen is destroyed.
     */
    private var timer: CountDownTimer? = null

    companion object {
        fun launch(mContext: Context?) {
            mContext?.startActivity(Intent(mContext, CancelAc::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Needs a logged-in User; a null value throws here before any view is set up.
        val userInfo = App.appViewModel.userLiveData.value!!
        val phone = userInfo.phoneNumber

        mBinding.run {
            tab.ivBack.setOnClickListener {
                finish()
            }
            tab.tvTitle.text = "注销"
            edPhone.setText(phone)
            //获取验证码
            btnGet.setOnClickListener {
                if (isSend) {
                    App.appViewModel.sendCode(phone, {
                        timer = object : CountDownTimer(60000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {  //毫秒
                                // With 45300 ms left this gives 45; the first tick, near 60000 ms,
                                // gives 60 % 60 = 0, so the label keeps its old text.
                                val seconds = millisUntilFinished / 1000 % 60 //换算
                                if (seconds.toInt() != 0) {
                                    btnGet.text = seconds.toString().trim() + "秒后重试"
                                }
                                isSend = false
                            }

                            override fun onFinish() {
                                btnGet.text = "重新获取"
                                isSend = true
                            }
                        }.start()

                    }, {
                        showDialog(this@CancelAc, it)
                    })
                }
            }
            //提交
            btnSure.setOnClickListener {
                val code = edCode.text
                // Whitespace alone counts as empty.
                if (TextUtils.isEmpty(code.trim().toString())) {
                    showDialog(this@CancelAc, "请输入验证码")
                    return@setOnClickListener
                }

                showDialogSC(this@CancelAc, "确定要注销此账号吗？", positiveAction = {
                    mViewModel.cancelUser(phone, edCode.text.trim().toString()) {
                        finish()
                        loginOut()
                    }
                })
            }
        }
    }

    override fun initDate() {

    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
