/*
 * Generic envelope holding a typed data payload together with a result code and a message.
 */
package com.galraro.cobwebx.helper

data class ApiResponse<T>(
    val data: T,
    val code: Int,
    val msg: String
)
