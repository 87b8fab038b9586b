/*
 * Inspects every JSON reply that the base interceptor hands over, treating any body whose code is
 * not 200 as an error. For code 1002 it also clears the stored login token. The error is then
 * pushed to the shared App view model on the main thread, so screens observing messageErrorNet can
 * react. The response itself always passes through unchanged.
 */
package com.galraro.cobwebx.net

import android.os.Handler
import android.os.Looper
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.helper.ApiResponseError
import com.galraro.cobwebx.helper.Login
import com.galraro.cobwebx.helper.setToken
import com.example.projecttest.utils.LogUtil
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * description: (处理返回接口信息)
 */
class HandleErrorInterceptor : ResponseBodyInterceptor() {

    @Throws(JSONException::class)
    override fun intercept(response: Response, url: String, body: String): Response {
        // The default of an empty string means the !! never fails; a missing header just skips all
        // handling.
        val mediaType: String = response.header("Content-Type", "")!!
        //只处理接口的JSON响应
        if (mediaType.startsWith("application/json")) {
            //解析错误响应
            val root: JSONObject? = try {
                JSONObject(body)
            } catch (e: Exception) {
                e.printStackTrace()
                // A body that is not valid JSON is logged and ignored rather than failing the
                // request.
                null
            }
            //错误消息回调
            if (root != null) {
                // A body with no code field reads as -1 and is therefore handled as an error.
                if (root.optInt("code", -1) != 200) {
                    if (root.has("msg")) {
                        val messError = root.getString("msg")
                        LogUtil.d(messError)
                        // Clearing the token happens here on the network thread, before the error
                        // is posted.
                        if (root.optInt("code", -1) == 1002) {
                            //清空登录数据
                            setToken(Login(""))
                        }
                        // The error is posted to the main looper so the shared value is only
                        // written from the UI thread.
                        Handler(Looper.getMainLooper()).post {
                            App.appViewModel.messageErrorNet.value =
                                ApiResponseError(root.optInt("code", -1), root.getString("msg"))

                        }

                    }
                }


            }
        }
        // The body was read from a buffer copy, so this response is still readable downstream.
        return response
    }
}
