/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; the SDK is not served here; billing
 * stand-in: nothing is ever paid). There is no Alipay client or gateway to pay in, so payV2 reads the
 * order string and answers as the SDK does for an order that was not paid: 4000 (order payment
 * failed) when the order lacks a field an app pay order carries, else 6001 (user cancelled). It
 * never answers 9000. Call it off the main thread, as the real one must be.
 */
package com.alipay.sdk.app

import android.app.Activity
import android.util.Log
import java.net.URLDecoder

class PayTask(private val activity: Activity) {

    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> {
        val params = orderInfo.orEmpty().split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val missing = listOf("app_id", "method", "biz_content", "sign").filter { params[it].isNullOrEmpty() }
        val result = if (missing.isEmpty()) {
            mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")
        } else {
            mapOf("resultStatus" to "4000", "memo" to "订单支付失败(缺少${missing.joinToString()})", "result" to "")
        }
        Log.i("AlipaySDK", "payV2 from ${activity.javaClass.simpleName} for ${params["biz_content"]}: $result")
        return result
    }
}
