/*
 * Starts a multi-file download: headers are first rewritten by getUpdatedHeaders against
 * outputPaths, then moreDL receives the urls, the new headers and the paths.
 */
package com.galraro.cobwebx.ui.fg

class MoreDownloadAction(
    private val fg: DownloadFg,
    private val urls: List<String>,
    private val headers: List<Map<String, String>?>,
    private val outputPaths: List<String>
) : () -> Unit {

    override fun invoke() {
        val updatedHeaders = fg.getUpdatedHeaders(headers, outputPaths)
        fg.moreDL(urls, updatedHeaders, outputPaths)
    }
}
