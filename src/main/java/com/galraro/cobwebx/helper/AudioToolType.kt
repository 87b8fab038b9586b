/*
 * Kinds of audio tool operations, with no data attached.
 */
package com.galraro.cobwebx.helper

enum class AudioToolType {
    FORMAT_CONVERT,       // 格式转换
    SPEED_ADJUST,        // 速度调整
    SPLIT,               // 拆分
    MERGE,               // 合并
    VOLUME_ADJUST        // 音量调节
}
