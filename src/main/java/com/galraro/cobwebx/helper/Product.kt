/*
 * Serializable product entry with price and value; payWay defaults to 1.
 */
package com.galraro.cobwebx.helper

import java.io.Serializable

data class Product(
    var productId: String,
    var title: String,
    var price: Double,
    var value: Int,
    var costEffectiveness: String,
    var payWay: Int = 1
) : Serializable
