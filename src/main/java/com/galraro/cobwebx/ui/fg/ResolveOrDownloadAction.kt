/*
 * Branches on C.reviewState: either link analysis or an HTML fetch of the trimmed link.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.helper.showLoading

class ResolveOrDownloadAction(
    private val fg: DownloadFg
) : () -> Unit {

    override fun invoke() {
        // At 0, shows a loading dialog, then getAddressIP passes its result to
        // AnalyzeLinkCountryAction.
        if (C.reviewState == 0) {
            showLoading(fg.requireContext(), "解析中")
            fg.getAddressIP(AnalyzeLinkCountryAction(fg))
        } else {
            fg.downloadHtml(fg.mBinding.edLink.text.toString().trim())
        }
    }
}
