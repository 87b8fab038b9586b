/*
 * Result of an Alipay payment, read from the map that PayTask.payV2 returns: resultStatus ("9000"
 * means paid), memo (the SDK's message) and result (the signed result string).
 */
package com.galraro.cobwebx.utils

class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String = rawResult["resultStatus"].orEmpty()
    val memo: String = rawResult["memo"].orEmpty()
    val result: String = rawResult["result"].orEmpty()

    override fun toString(): String = "resultStatus=$resultStatus, memo=$memo, result=$result"
}
