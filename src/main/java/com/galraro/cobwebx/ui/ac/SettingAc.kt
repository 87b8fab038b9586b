/*
 * Builds the settings screen by wiring each row to an action, showing the stored user's nickname
 * and asking the view model for version info. The version callback decides the update row's label
 * and click action: open the returned link when an update is flagged, otherwise show an up-to-date
 * dialog.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.databinding.ActivitySettingBinding
import com.galraro.cobwebx.helper.SettingViewModel
import com.galraro.cobwebx.helper.getAppVersionName
import com.galraro.cobwebx.helper.loginOut
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showDialogSC

class SettingAc : BaseAc<SettingViewModel, ActivitySettingBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tab.ivBack.setOnClickListener { finish() }
        mBinding.tab.tvTitle.text = "设置"
        mBinding.clCancel.setOnClickListener {
            CancelAc.launch(this)
        }
        // Read once from the current LiveData value, so later changes are not shown; a null user
        // leaves the text null.
        mBinding.tvNumber.text = App.appViewModel.userLiveData.value?.nickName
        mBinding.btnLoginOut.setOnClickListener { //登出
            // Logout and closing this screen run only after the user confirms.
            showDialogSC(this, "确定要退出登录吗?", positiveAction = {
                loginOut()
                finish()
            })
        }
        mBinding.clPrivacyAgreement.setOnClickListener {//隐私协议
            WebAc.launch(this, C.privacyAgreementURL, "隐私协议")
        }
        mBinding.clAboutUs.setOnClickListener {//关于我们
            WebAc.launch(this, C.aboutUsURL, "关于我们")
        }
        // The update row has no click listener until this callback runs.
        mViewModel.queryVersion {
            // Only the value 1 selects the update branch; any other value is treated as current.
            if (it.updateState == 1) {
                mBinding.tvVersion.text = "v" + getAppVersionName(this) + "(有新版本可用)"
                mBinding.clUpdate.setOnClickListener { view: View? ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.link)
                        )
                    )
                }
            } else {
                mBinding.tvVersion.text = "v" + getAppVersionName(this)
                mBinding.clUpdate.setOnClickListener { view: View? ->
                    showDialog(this, "当前已经是最新版本")
                }
            }
        }
    }

    override fun initDate() {

    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun launch(context: Context?) {
            if (context != null) {
                context.startActivity(Intent(context, SettingAc::class.java))
            }
        }
    }
}
