/*
 * Playback speed multipliers of two, four, six and eight times.
 */
package com.galraro.cobwebx.helper

enum class VideoSpeed {
    DOUBLE, QUADRUPLE, SEXTUPLE, OCTUPLE
}
