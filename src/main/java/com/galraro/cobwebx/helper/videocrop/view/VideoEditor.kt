/*
 * Divides by one million, turning a bit count into megabits.
 */
package com.galraro.cobwebx.helper.videocrop.view

//位转换mb
private fun Double.bitToMb(): Double {
    return this / 1_000_000
}
