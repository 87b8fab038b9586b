/*
 * Cancels the download file group for these output paths, then refreshes the fragment through
 * pushUI.
 */
package com.galraro.cobwebx.ui.fg

class CancelMoreDownloadAction(
    private val fg: DownloadFg,
    private val outputPaths: List<String>
) : () -> Unit {

    override fun invoke() {
        fg.downloader.cancelDownloadFileGroup(outputPaths)
        fg.pushUI()
    }
}
