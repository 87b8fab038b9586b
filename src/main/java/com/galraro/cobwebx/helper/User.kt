package com.galraro.cobwebx.helper

import java.io.Serializable

/**
 * 登录的用户对象 User
 */
data class User(
    var nickName: String,
    var phoneNumber: String,
    var memberState: Int,
    var memberExpireDate: String,
    var extractTimes: Int
) : Serializable
