/*
 * Keeps the bottom navigation's items from showing their title tooltip on a long press.
 */
package com.galraro.cobwebx.helper

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.clearLongClickToast(itemIds: List<Int>) {
    itemIds.forEach { findViewById<View>(it)?.setOnLongClickListener { true } }
}
