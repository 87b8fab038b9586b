/*
 * Holds the app's login-related network calls: sending a verification code, logging in with that
 * code, and loading user info. Each call runs inside launch, awaits a NetRepository call, then
 * passes the response to handlerRequest along with a success lambda and an error lambda. The error
 * lambdas pass only the message on to the caller and return false to handlerRequest. Only
 * getUserInfo writes shared state, through userLiveData.
 */
package com.galraro.cobwebx.base

import androidx.lifecycle.MutableLiveData
import com.galraro.cobwebx.helper.ApiResponseError
import com.galraro.cobwebx.helper.Login
import com.galraro.cobwebx.helper.User
import com.galraro.cobwebx.helper.handlerRequest
import com.galraro.cobwebx.helper.launch
import com.galraro.cobwebx.net.NetRepository
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AppViewModel : BaseViewModel() {
    override fun start() {}

    val messageErrorNet = MutableLiveData<ApiResponseError>()

    val userLiveData = MutableLiveData<User>()
    val mianTabLiveData = MutableLiveData<Int>()

    val codeWxPay = MutableLiveData<String>()

    /**
     * 发送验证码
     */
    fun sendCode(
        phoneNumber: String,
        successResult: () -> Unit = {},
        errorResult: (msg: String) -> Unit = {}
    ) {
        val map = mutableMapOf<String, String>()
        map["phoneNumber"] = phoneNumber.trim()
        // Gson turns the map into a flat JSON object, so an input of " 123 " becomes
        // {"phoneNumber":"123"} after trimming.
        val req = Gson().toJson(map)
        val requestBody = req.toRequestBody("application/json".toMediaType())
        launch {
            val response = NetRepository.sendCode(requestBody)
            handlerRequest(this@AppViewModel, response, {
                successResult()
            }, {
                errorResult(it.msg)
                false
            })
        }
    }

    /**
     * 登入
     */
    fun codeLogin(
        phoneNumber: String,
        code: String,
        successResult: (Login) -> Unit = {},
        errorResult: (msg: String) -> Unit = {}
    ) {
        val map = mutableMapOf<String, String>()
        map["phoneNumber"] = phoneNumber.trim()
        map["verifyCode"] = code.trim()
        // Both fields are trimmed before serialising, so stray spaces around the phone number or
        // code are never sent.
        val req = Gson().toJson(map)
        val requestBody = req.toRequestBody("application/json".toMediaType())
        launch {
            val response = NetRepository.codeLogin(requestBody)
            handlerRequest(
                this@AppViewModel,
                response,
                { successResult(it.data!!) },
                {
                    errorResult(it.msg)
                    false
                }
            )
        }
    }

    fun getUserInfo(
        successResult: (user: User) -> Unit = {},
        errorResult: (msg: String) -> Unit = {}
    ) {
        launch {
            val response = NetRepository.userInfo()
            handlerRequest(this@AppViewModel, response, {
                // The LiveData is set before the !! check, so observers can receive null before
                // successResult throws.
                userLiveData.value = it.data
                successResult(it.data!!)
            }, {
                errorResult(it.msg)
                false
            })
        }

    }
}
