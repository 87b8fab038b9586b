/*
 * Enumerates the image tools, one constant per operation; the four editor tools pass their name
 * to ImageEditorAc.
 */
package com.galraro.cobwebx.helper

enum class ImageToolType {
    // 图片裁剪
    CROP,

    // 图片压缩
    COMPRESS,

    // 修改MD5
    MODIFY_MD5,

    // 图片马赛克
    MOSAIC,

    // 涂鸦水印
    DOODLE_WATERMARK,

    // 贴图水印
    STICKER_WATERMARK,

    // 文字水印
    TEXT_WATERMARK,

    // 风格转换
    STYLE_TRANSFORM
}
