/*
 * Zero-argument callback that just calls DownloadFg.setSuccessTime when invoked.
 */
package com.galraro.cobwebx.ui.fg

class EntriesSaveSuccessAction(
    private val fg: DownloadFg
) : () -> Unit {

    override fun invoke() {
        fg.setSuccessTime()
    }
}
