/*
 * Runs a view model's requests and sorts their replies: launch starts a block on viewModelScope and
 * puts what it throws into the view model's exception; handlerRequest gives a reply with code 200 to
 * success, and any other to error, whose false answer leaves the message in errorResponse;
 * getRequestBody turns a map into a JSON request body.
 */
package com.galraro.cobwebx.helper

import androidx.lifecycle.viewModelScope
import com.galraro.cobwebx.base.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exception.value = e
        }
    }
}

fun <T> handlerRequest(
    vm: BaseViewModel,
    response: ApiResponse<T>,
    success: (ApiResponse<T>) -> Unit,
    error: (ApiResponse<T>) -> Boolean = { false }
) {
    if (response.code == 200) {
        success(response)
    } else if (!error(response)) {
        vm.errorResponse.value = response.msg
    }
}

fun <T> BaseViewModel.handlerRequest(response: ApiResponse<T>, success: (ApiResponse<T>) -> Unit) {
    handlerRequest(this, response, success)
}

fun getRequestBody(params: Map<String, Any>): RequestBody =
    Gson().toJson(params).toRequestBody("application/json".toMediaType())
