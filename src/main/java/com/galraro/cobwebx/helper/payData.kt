/*
 * Holds the string fields of one payment request as a mutable data class.
 */
package com.galraro.cobwebx.helper

data class payData(
    var appid :String,
    var partnerid :String,
    var prepayid:String,
    var packageValue:String,
    var noncestr:String,
    var timestamp:String,
    var sign:String
)
