/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; billing stand-in: nothing is ever
 * paid). There is no Alipay client to pay in, so payV2 answers every order as one the user left
 * unpaid: resultStatus 6001 (user cancelled), never 9000.
 */
package com.alipay.sdk.app

import android.app.Activity
import android.util.Log

class PayTask(private val activity: Activity) {

    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> {
        val result = mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")
        Log.i("AlipaySDK", "payV2 from ${activity.javaClass.simpleName} for $orderInfo: $result")
        return result
    }
}
