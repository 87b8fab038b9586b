/*
 * Debug and error log lines of the app, under one tag.
 */
package com.example.projecttest.utils

import android.util.Log

object LogUtil {
    private const val TAG = "cobwebx"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
