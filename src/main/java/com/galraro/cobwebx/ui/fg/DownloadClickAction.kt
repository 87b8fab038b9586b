/*
 * Rejects a blank link with a dialog; otherwise runs ResolveOrDownloadAction behind
 * checkLoginState.
 */
package com.galraro.cobwebx.ui.fg

import android.text.TextUtils
import com.galraro.cobwebx.helper.checkLoginState
import com.galraro.cobwebx.helper.showDialog

class DownloadClickAction(
    private val fg: DownloadFg
) : () -> Unit {

    override fun invoke() {
        // The text is trimmed first, so whitespace-only input also counts as empty.
        if (TextUtils.isEmpty(fg.mBinding.edLink.text.toString().trim())) {
            showDialog(fg.requireContext(), "链接不能为空")
            return
        }

        checkLoginState(fg.requireContext()) { ResolveOrDownloadAction(fg)() }
    }
}
