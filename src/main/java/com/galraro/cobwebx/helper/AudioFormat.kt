/*
 * Audio formats, each holding its lowercase format name and a Chinese description.
 */
package com.galraro.cobwebx.helper

enum class AudioFormat(val format: String, val description: String) {
    MP3("mp3", "MP3 格式，常用音频格式"),
    WAV("wav", "WAV 格式，无损音频"),
    AAC("aac", "AAC 格式，高效压缩"),
    FLAC("flac", "FLAC 格式，无损音频压缩"),
    OGG("ogg", "OGG 格式，开源音频格式");
}
