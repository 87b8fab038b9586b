/*
 * Launcher screen. On first launch it asks for the privacy agreement (disagree closes the app,
 * agree remembers it), then queries the app config for the review state and opens MainActivity.
 */
package com.galraro.cobwebx.ui.ac

import android.os.Bundle
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.databinding.ActivitySplachBinding
import com.galraro.cobwebx.helper.SplachViewModel
import com.galraro.cobwebx.helper.isFirstLaunch
import com.galraro.cobwebx.helper.saveFirstLaunchTFalse
import com.galraro.cobwebx.helper.showPrivacyDialog

class SplachAc : BaseAc<SplachViewModel, ActivitySplachBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initDate() {
        if (isFirstLaunch()) {
            showPrivacyDialog(disAgree = { finish() }, agree = {
                saveFirstLaunchTFalse()
                enterMain()
            })
        } else {
            enterMain()
        }
    }

    private fun enterMain() {
        mViewModel.configQuery {
            C.reviewState = it.reviewState
            MainActivity.launch(this)
            finish()
        }
    }
}
