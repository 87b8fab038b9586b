/*
 * Blocking: reads a link's whole body, decodes it as UTF-8 and writes it to a randomly named txt
 * file under the downloader's path.
 */
package com.galraro.cobwebx.ui.fg

import java.io.File
import java.net.URL

fun downloadHtmlContent(fg: DownloadFg, link: String) {

    val savePath = fg.downloader.getKuaicunDownloadPath(fg.requireContext())
    val fileName = fg.downloader.generateRandomFileName("txt", "content")

    val url = URL(link)
    val htmlContent = url.readBytes().toString(Charsets.UTF_8)
    val file = File("$savePath/$fileName")
    file.writeText(htmlContent)
}
