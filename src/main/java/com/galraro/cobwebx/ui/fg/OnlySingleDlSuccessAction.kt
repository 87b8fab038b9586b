/*
 * Waits one second on the main thread via GlobalScope, then calls setSuccessTime; that scope is
 * not bound to the fragment's lifecycle.
 */
package com.galraro.cobwebx.ui.fg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnlySingleDlSuccessAction(
    private val fg: DownloadFg
) : () -> Unit {

    override fun invoke() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000L)
            fg.setSuccessTime()
        }
    }
}
