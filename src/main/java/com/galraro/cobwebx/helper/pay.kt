/*
 * Holds the order data string that is returned when payMethod is 2.
 */
package com.galraro.cobwebx.helper

data class pay(var payData: String)
