/*
 * Captures a URL, an output path and headers so that a later invocation passes them to
 * fg.onlySingleDL.
 */
package com.galraro.cobwebx.ui.fg

internal class OnlySingleDlAction(
    private val fg: DownloadFg,
    private val fileUrl: String, private val outputFile: String,
    private val headers: Map<String, String>
) : () -> Unit {
    override fun invoke() = fg.onlySingleDL(fileUrl, outputFile, headers)
}
