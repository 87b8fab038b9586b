/*
 * Callback that only forwards each invocation to DownloadFg.pushUI.
 */
package com.galraro.cobwebx.ui.fg

class PushUiAction(
    private val fg: DownloadFg
) : () -> Unit {
    override fun invoke() {
        fg.pushUI()
    }
}
