/*
 * Runs two network requests for the UI inside launch, passing each response to handlerRequest with
 * a block: the version check forwards it.data to a caller callback, while link analysis posts
 * it.data to analyzeLiveData for observers.
 */
package com.galraro.cobwebx.helper

import androidx.lifecycle.MutableLiveData
import com.galraro.cobwebx.base.BaseViewModel
import com.galraro.cobwebx.net.NetRepository
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MainViewModel : BaseViewModel() {

    /*
    链接解析数据
     */
    val analyzeLiveData: MutableLiveData<AnalyzeData> = MutableLiveData()

    override fun start() {

    }

    fun queryVersion(successCallBack: (CheckUpdate) -> Unit = {}) {
        launch {
            val response = NetRepository.updateCheck()
            handlerRequest(response) {
                // The !! makes a response with null data throw instead of reaching the callback.
                successCallBack(it.data!!)
            }
        }
    }

    fun analyzeLink(link: String, countryCode: String) {
        // 组装 JSON 参数
        val jsonParams = mapOf(
            "link" to link,
            "country_code" to countryCode
        )
        val json = Gson().toJson(jsonParams)

        // Sent as application/json, for example {"link":"...","country_code":"US"}.
        val requestBody = json.toRequestBody("application/json".toMediaType())

        launch {
            val response = NetRepository.analyzeLink(requestBody)
            handlerRequest(response) {
                analyzeLiveData.value = it.data
            }
        }
    }
}
