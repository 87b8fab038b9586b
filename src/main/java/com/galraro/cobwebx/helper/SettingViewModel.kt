/*
 * Sends two requests through the inherited launch and handlerRequest: a version query whose
 * response data goes to a callback, and a user cancellation that posts the trimmed phone number
 * and code as JSON.
 */
package com.galraro.cobwebx.helper

import com.galraro.cobwebx.base.BaseViewModel
import com.galraro.cobwebx.net.NetRepository
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SettingViewModel : BaseViewModel() {

    override fun start() {}

    fun queryVersion(successCallBack: (CheckUpdate) -> Unit = {}) {
        launch {
            handlerRequest(NetRepository.updateCheck()) {
                // The !! throws if the response carries null data, so the callback never receives
                // null.
                successCallBack(it.data!!)
            }
        }
    }

    fun cancelUser(phoneNumber: String, code: String, successResult: () -> Unit = {}) {
        // LinkedHashMap keeps insertion order, so Gson writes phoneNumber before verifyCode, e.g.
        // {"phoneNumber":"123","verifyCode":"9"} from " 123 " and "9 ".
        val sms = LinkedHashMap<String, String>()
        with(sms) {
            put("phoneNumber", phoneNumber.trim())
            put("verifyCode", code.trim())
        }

        val jsonStr = Gson().toJson(sms)
        val mediaType = "application/json".toMediaType()
        val body = jsonStr.toRequestBody(mediaType)

        launch {
            handlerRequest(NetRepository.cancelUser(body)) {
                successResult()
            }
        }
    }
}
