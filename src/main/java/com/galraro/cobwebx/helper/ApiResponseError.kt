/*
 * Response shape with only a code and a message and no data payload.
 */
package com.galraro.cobwebx.helper

data class ApiResponseError(
    val code: Int,
    val msg: String
)
