/*
 * Short toast messages.
 */
package com.example.projecttest.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    /**
     * Shows msg briefly; makeText needs a Context, and show() queues the toast for display.
     */
    fun showShort(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
