/*
 * OkHttp callback that pulls countryCode out of a JSON response and always hands completion a
 * string, which is empty on network failure, a non-2xx status, an empty body or bad JSON.
 */
package com.galraro.cobwebx.ui.fg

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class AddressIpCallback(
    private val completion: (String) -> Unit
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        val errorDescription = e.localizedMessage ?: "未知错误"
        println("请求失败: $errorDescription")
        completion("")
    }

    override fun onResponse(call: Call, response: Response) {
        var countryCode = ""
        // use closes the response on every path, and the inline return exits onResponse itself,
        // skipping the final completion call.
        response.use {
            if (!response.isSuccessful) {
                println("请求失败，HTTP 状态码: ${response.code}")
                completion("")
                return
            }

            response.body?.string()?.let { responseBody ->
                try {
                    val jsonObject = JSONObject(responseBody)
                    // optString gives an empty string when the key is absent, so completion never
                    // receives null.
                    countryCode = jsonObject.optString("countryCode", "")
                    println("代码: $countryCode")
                } catch (e: Exception) {
                    println("JSON 解析失败: ${e.localizedMessage}")
                }
            } ?: println("响应体为空")
        }

        completion(countryCode)
    }
}
