/*
 * One downloadable format of an analysed resource, as the backend sends it: address, container,
 * media type, codecs, request headers, protocol (m3u8 playlists), playlist position for entries,
 * a resolution label for the chooser, and whether it needs membership or an audio track merged in.
 */
package com.galraro.cobwebx.helper

data class Format(
    var url: String?,
    var ext: String?,
    var mediaType: String?,
    var resolution: String? = null,
    var vcodec: String? = null,
    var acodec: String? = null,
    var httpHeaders: Map<String, String>? = null,
    var urlProtocol: String? = null,
    var playlistIndex: Int? = null,
    var memberBenefits: Boolean = false,
    var mergeAudio: Boolean = false
)
