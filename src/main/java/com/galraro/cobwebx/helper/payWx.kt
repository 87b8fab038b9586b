/*
 * Wraps a single payData in a data class, nesting it one level deep.
 */
package com.galraro.cobwebx.helper

data class payWx(
    var payData : payData
)
