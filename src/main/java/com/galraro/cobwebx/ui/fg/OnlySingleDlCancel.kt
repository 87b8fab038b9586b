/*
 * When invoked, cancels the download keyed by outputFile and then calls pushUI on the fragment.
 */
package com.galraro.cobwebx.ui.fg

internal class OnlySingleDlCancel(
    private val fg: DownloadFg,
    private val outputFile: String
) : () -> Unit {
    override fun invoke() {
        fg.downloader.cancelDownloadFile(outputFile)
        fg.pushUI()
    }
}
