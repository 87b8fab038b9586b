/*
 * Passes the trimmed link text and the received country code to the view model's analyzeLink.
 */
package com.galraro.cobwebx.ui.fg

class AnalyzeLinkCountryAction(
    private val fg: DownloadFg
) : (String) -> Unit {

    override fun invoke(countryCode: String) {
        fg.mViewModel.analyzeLink(fg.mBinding.edLink.text.toString().trim(), countryCode)
    }
}
