/*
 * Speed options, each holding only a Chinese description and no numeric factor.
 */
package com.galraro.cobwebx.helper

enum class AudioSpeed(val description: String) {
    DOUBLE("2倍速度：快进2倍"),
    QUADRUPLE("4倍速度：快进4倍"),
    HALF("0.5倍速度：减速至一半");
}
