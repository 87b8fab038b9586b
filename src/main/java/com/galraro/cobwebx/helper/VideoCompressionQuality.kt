/*
 * Three compression levels, declared from lowest to highest.
 */
package com.galraro.cobwebx.helper

/**
 * 压缩等级
 */
enum class VideoCompressionQuality {
    LOW, MEDIUM, HIGH
}
