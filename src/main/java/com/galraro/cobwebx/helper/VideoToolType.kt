/*
 * Enumerates the video editing tools, one constant per operation, from audio export and cropping
 * to watermarks, compression and GIF.
 */
package com.galraro.cobwebx.helper

enum class VideoToolType {
    // 导出音频
    EXPORT_AUDIO,

    // 删除声音
    REMOVE_SOUND,

    // 视频镜像
    MIRROR,

    // 视频反色
    REVERSE,

    // 视频裁剪
    CROP,

    // 水印（贴图）
    STICKER_WATERMARK,

    // 文字水印
    TEXT_WATERMARK,

    // 涂鸦水印
    DOODLE_WATERMARK,

    // 变速
    SPEED_ADJUST,

    // 视频压缩
    COMPRESS,

    // 视频特效
    EFFECTS,

    // 视频转GIF
    GIF
}
