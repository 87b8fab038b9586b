/*
 * Base of the app's repositories: apiCall runs one backend call on the IO dispatcher and turns a
 * failure (no connection, unreadable reply) into an ApiResponse with code -1 and the error's text,
 * so callers always get an envelope back.
 */
package com.example.projecttest.net

import com.galraro.cobwebx.helper.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> apiCall(call: suspend () -> ApiResponse<T>): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            try {
                call()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(null as T, -1, e.message ?: e.toString())
            }
        }
}
