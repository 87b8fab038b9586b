/*
 * Stand-in for the backend's link extraction behind api/extract/v2 (part of the backend stand-in).
 * It fetches the link and answers from what it finds, in the app's AnalyzeData shape
 * {link, resources:[{formats:[...], entries:[...]}]}, each format keyed like helper.Format:
 * - a media file (video/, audio/ or image/ content type): one format;
 * - an m3u8 playlist (mpegurl content type, or a body starting with #EXTM3U): one format with
 *   urlProtocol "m3u8";
 * - an HTML page: the media links inside an <ol> or <ul> list are a playlist, returned as entries
 *   whose playlistIndex is the <li value="n"> number, or the link's place in the list; otherwise
 *   the src of each <video> and <audio> (or of its <source>) is a format. When the page has both,
 *   the videos are video-only and the audios audio-only, and the app merges a pair; a video whose
 *   height attribute is 1080 or more is member-only. Links on a page are typed by their extension.
 * A link that fails, or a page with no media, throws; the server answers with the message.
 */
package backend

import java.net.HttpURLConnection
import java.net.URL

object Extractor {

    /** Extension → (mediaType, vcodec, acodec). */
    private val kinds = mapOf(
        "mp4" to Triple("video", "avc1", "mp4a"), "m4v" to Triple("video", "avc1", "mp4a"),
        "mov" to Triple("video", "avc1", "mp4a"), "ts" to Triple("video", "avc1", "mp4a"),
        "webm" to Triple("video", "vp9", "opus"), "mkv" to Triple("video", "avc1", "mp4a"),
        "m4a" to Triple("audio", "none", "mp4a"), "aac" to Triple("audio", "none", "mp4a"),
        "mp3" to Triple("audio", "none", "mp3"), "ogg" to Triple("audio", "none", "vorbis"),
        "opus" to Triple("audio", "none", "opus"), "wav" to Triple("audio", "none", "pcm_s16le"),
        "flac" to Triple("audio", "none", "flac"),
        "jpg" to Triple("image", null, null), "jpeg" to Triple("image", null, null),
        "png" to Triple("image", null, null), "gif" to Triple("image", null, null),
        "webp" to Triple("image", null, null)
    )

    /** Content type → extension, where the two differ or the link has none. */
    private val typeExt = mapOf(
        "video/mp4" to "mp4", "video/webm" to "webm", "video/mp2t" to "ts", "video/quicktime" to "mov",
        "video/x-matroska" to "mkv", "audio/mp4" to "m4a", "audio/aac" to "aac", "audio/mpeg" to "mp3",
        "audio/ogg" to "ogg", "audio/opus" to "opus", "audio/wav" to "wav", "audio/x-wav" to "wav",
        "audio/flac" to "flac", "image/jpeg" to "jpg", "image/png" to "png", "image/gif" to "gif",
        "image/webp" to "webp"
    )

    fun extract(link: String): Map<String, Any?> {
        val connection = URL(link).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP ${connection.responseCode}")
            val type = connection.contentType?.substringBefore(';')?.trim()?.lowercase() ?: ""
            val resource = if (type.startsWith("video/") || type.startsWith("audio/") || type.startsWith("image/")) {
                mapOf("formats" to listOf(format(link, typeExt[type] ?: extOf(link))), "entries" to emptyList<Any>())
            } else {
                val body = connection.inputStream.readBytes().toString(Charsets.UTF_8)
                if (type.contains("mpegurl") || body.trimStart().startsWith("#EXTM3U")) {
                    mapOf("formats" to listOf(format(link, "mp4") + ("urlProtocol" to "m3u8")), "entries" to emptyList<Any>())
                } else {
                    page(link, body)
                }
            }
            return mapOf("link" to link, "resources" to listOf(resource))
        } finally {
            connection.disconnect()
        }
    }

    private fun page(link: String, html: String): Map<String, Any?> {
        val headers = mapOf("Referer" to link)
        val entries = ArrayList<Map<String, Any?>>()
        Regex("<(ol|ul)\\b[^>]*>(.*?)</\\1>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            .findAll(html).forEach { list ->
                Regex("<li\\b([^>]*)>(.*?)(?=<li\\b|$)", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                    .findAll(list.groupValues[2]).forEachIndexed { position, item ->
                        val url = attr(item.groupValues[2], "href") ?: attr(item.groupValues[2], "src") ?: return@forEachIndexed
                        val absolute = URL(URL(link), url).toString()
                        if (kinds[extOf(absolute)] == null) return@forEachIndexed
                        val index = attr(item.groupValues[1], "value")?.toIntOrNull() ?: (position + 1)
                        entries.add(format(absolute, extOf(absolute), headers) + ("playlistIndex" to index))
                    }
            }
        if (entries.isNotEmpty()) return mapOf("formats" to emptyList<Any>(), "entries" to entries)

        val media = Regex("<(video|audio)\\b([^>]*)>(.*?)</\\1>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            .findAll(html).mapNotNull { tag ->
                val src = attr(tag.groupValues[2], "src") ?: attr(tag.groupValues[3], "src") ?: return@mapNotNull null
                Triple(tag.groupValues[1].lowercase(), URL(URL(link), src).toString(), tag.groupValues[2])
            }.toList()
        if (media.isEmpty()) throw IllegalStateException("页面中没有找到音视频")
        val separate = media.any { it.first == "video" } && media.any { it.first == "audio" }
        val formats = media.map { (tag, url, attrs) ->
            var format = if (extOf(url) != "m3u8") format(url, extOf(url), headers)
            else format(url, "mp4", headers) + ("urlProtocol" to "m3u8")
            val height = attr(attrs, "height")?.toIntOrNull()
            attr(attrs, "width")?.let { width -> if (height != null) format = format + ("resolution" to "${width}x$height") }
            if (separate && tag == "video") format = format + mapOf("acodec" to "none", "mergeAudio" to true)
            if (tag == "video" && height != null && height >= 1080) format = format + ("memberBenefits" to true)
            format
        }
        return mapOf("formats" to formats, "entries" to emptyList<Any>())
    }

    private fun format(url: String, ext: String, headers: Map<String, String> = emptyMap()): Map<String, Any?> {
        val (mediaType, vcodec, acodec) = kinds[ext] ?: Triple("video", null, null)
        return mapOf(
            "url" to url, "ext" to ext, "mediaType" to mediaType, "vcodec" to vcodec, "acodec" to acodec,
            "resolution" to if (mediaType == "audio") "audio only" else null,
            "httpHeaders" to headers, "urlProtocol" to URL(url).protocol, "memberBenefits" to false,
            "mergeAudio" to false
        )
    }

    private fun extOf(url: String): String = URL(url).path.substringAfterLast('/').substringAfterLast('.', "").lowercase()

    private fun attr(html: String, name: String): String? =
        Regex("\\b$name\\s*=\\s*[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE).find(html)?.groupValues?.get(1)
}
