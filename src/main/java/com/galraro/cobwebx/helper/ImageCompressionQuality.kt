/*
 * Three image compression levels, declared from lowest to highest.
 */
package com.galraro.cobwebx.helper

enum class ImageCompressionQuality {
    LOW, MEDIUM, HIGH
}
