/*
 * Holds WXPAYCODE, a constant string key shared across the app.
 */
package com.galraro.cobwebx.helper

object LiveBusKey {

    const val WXPAYCODE = "WX_PAY_CODE"
}
