/*
 * Hosts three bottom-navigation tabs in one container. Every selection path ends in
 * onNavBarItemSelected: the item listener, a restored tab index, and emissions of
 * App.appViewModel.mianTabLiveData. That method passes to switchFragment, which keeps
 * mCurrentFragment matched to the visible fragment. Only mCurrentNavPosition survives recreation,
 * and leaving needs two back presses within two seconds.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.galraro.cobwebx.R
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityMainBinding
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.clearLongClickToast
import com.galraro.cobwebx.helper.versionUpdate
import com.galraro.cobwebx.ui.fg.DownloadFg
import com.galraro.cobwebx.ui.fg.HomeFg
import com.galraro.cobwebx.ui.fg.MyFg
import com.example.projecttest.utils.ToastUtil

class MainActivity : BaseAc<MainViewModel, ActivityMainBinding>() {


    private var lastBackMills = 0L
    private var mCurrentNavPosition = 0
    /**
     * Created lazily, so the download and mine tabs cost nothing until first selected, but
     * mCurrentFragment's initializer creates mHomeFg at once.
     */
    private val mHomeFg by lazy { HomeFg.newInstance() }
    private val mDownloadFg by lazy { DownloadFg.newInstance() }
    private val mMyFg by lazy { MyFg.newInstance() }
    /**
     * Must be the fragment that initView adds to fl_container, because switchFragment hides it
     * first.
     */
    private var mCurrentFragment: Fragment = mHomeFg

    override fun initDate() {
        mViewModel.queryVersion {
            // The update prompt appears only when updateState equals 2, and other values are
            // ignored.
            if (it.updateState == 2) {
                versionUpdate(this, it.hint, it.link)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        com.galraro.cobwebx.helper.checkLoginState(this,ifUseLogin = false){
            App.appViewModel.getUserInfo()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Example: a press at 0 ms shows the toast, a press at 1500 ms finishes, and a
                // press at 2500 ms would prompt again.
                if (System.currentTimeMillis() - lastBackMills > 2000) {
                    lastBackMills = System.currentTimeMillis()
                    ToastUtil.showShort(this@MainActivity, "再按一次退出程序")
                } else finish()
            }

        })

        // Home is added under the tag HomeFg, while switchFragment tags later tabs with their
        // class simple name.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, mHomeFg, "HomeFg")
            .commitAllowingStateLoss()

        if (savedInstanceState != null) {
            // The saved position restores its tab: 0 home, 1 download, 2 mine.
            val itemToSelect = when (savedInstanceState.getInt(CURRENT_NAV_POSITION)) {
                0 -> R.id.menu_home
                1 -> R.id.menu_download
                else -> R.id.menu_mine
            }
            mBinding.bottomNavigationView.selectedItemId = itemToSelect
            // Called directly because the item listener is registered only below, so setting
            // selectedItemId here does not reach onNavBarItemSelected.
            onNavBarItemSelected(itemToSelect)
        }
        mBinding.bottomNavigationView.apply {
            clearLongClickToast(mutableListOf(R.id.menu_home,R.id.menu_download,R.id.menu_mine))
            setOnItemSelectedListener {
                onNavBarItemSelected(it.itemId)
            }
        }
        mBinding.bottomNavigationView.itemIconTintList = null

        // Any non-null value jumps to download, and the later selectedItemId change fires the
        // listener again, which switchFragment ignores because download is already current.
        App.appViewModel.mianTabLiveData.observe(this) {
            it?.let {
                onNavBarItemSelected(R.id.menu_download)
                mBinding.bottomNavigationView.selectedItemId = R.id.menu_download
            }
        }

    }


    /**
     * Any id other than home or download falls to the last branch, and true is always returned so
     * the navigation view marks the item selected.
     */
    private fun onNavBarItemSelected(id: Int): Boolean {
        when (id) {
            R.id.menu_home -> {
                mCurrentNavPosition = 0
                switchFragment(mHomeFg)
                return true
            }

            R.id.menu_download -> {
                mCurrentNavPosition = 1
                switchFragment(mDownloadFg)
                return true

            }

            else -> {
                mCurrentNavPosition = 2
                switchFragment(mMyFg)
                return true
            }
        }
    }

    /**
     * Does nothing for the current fragment, otherwise hides it and adds the target on first visit
     * or just shows it; allowing state loss lets the commit run after state is saved.
     */
    private fun switchFragment(fragment: Fragment) {
        if (fragment != mCurrentFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(mCurrentFragment)
            if (!fragment.isAdded) {
                transaction.add(R.id.fl_container, fragment, fragment.javaClass.simpleName)
                    .show(fragment)
            } else {
                transaction.show(fragment)
            }
            transaction.commitAllowingStateLoss()
            mCurrentFragment = fragment
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super gets an empty bundle, so fragment state is not saved
        super.onSaveInstanceState(Bundle())
        outState.run { putInt(CURRENT_NAV_POSITION, mCurrentNavPosition) }
    }

    companion object {
        private const val CURRENT_NAV_POSITION = "currentNavPosition"

        fun launch(context: Context?) {
            context?.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
