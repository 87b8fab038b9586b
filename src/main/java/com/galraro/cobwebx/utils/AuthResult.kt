/*
 * Result of an Alipay authorisation, read from the SDK's result map: resultStatus, memo and result,
 * plus result_code taken from the result string ("key=value&key=value", values optionally quoted;
 * removeBrackets drops the quotes).
 */
package com.galraro.cobwebx.utils

class AuthResult(rawResult: Map<String?, String?>, removeBrackets: Boolean) {
    val resultStatus: String = rawResult["resultStatus"].orEmpty()
    val memo: String = rawResult["memo"].orEmpty()
    val result: String = rawResult["result"].orEmpty()
    val resultCode: String = result.split('&')
        .firstOrNull { it.substringBefore('=') == "result_code" }
        ?.substringAfter('=')
        ?.let { if (removeBrackets) it.removePrefix("\"").removeSuffix("\"") else it }
        .orEmpty()

    override fun toString(): String = "resultStatus=$resultStatus, memo=$memo, result=$result, resultCode=$resultCode"
}
