/*
 * Four GIF output levels, from a small low-rate GIF to the video's own size and rate.
 */
package com.galraro.cobwebx.helper

enum class GIFQuality {
    LOW, MEDIUM, HIGH, ORIGINAL
}
