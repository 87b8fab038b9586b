/*
 * Version configuration from the backend: the review state that C.reviewState takes.
 */
package com.galraro.cobwebx.helper

data class Config(var reviewState: Int)
