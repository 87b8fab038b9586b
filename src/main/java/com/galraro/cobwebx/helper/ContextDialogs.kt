/*
 * Forms of showLoading and showDialog called on a Context (an activity calls them on itself); they
 * show the same dialogs as the functions in Dialogs.kt.
 */
package com.galraro.cobwebx.helper

import android.content.Context

fun Context.showLoading(message: String = "请等待……") {
    showLoading(this, message)
}

fun Context.showDialog(message: String) {
    showDialog(this, message)
}
