/*
 * Four values returned together, like Pair and Triple.
 */
package com.galraro.cobwebx.helper

data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
