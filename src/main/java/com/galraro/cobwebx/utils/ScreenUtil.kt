/*
 * Converts density-independent sizes to pixels for the current display.
 */
package com.galraro.cobwebx.utils

import android.content.Context

object ScreenUtil {

    /** For example 280 dp at density 2.0 gives 560 px (rounded to the nearest pixel). */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
