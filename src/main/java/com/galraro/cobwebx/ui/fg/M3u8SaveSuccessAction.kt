/*
 * Callback that records DownloadFg's success time through setSuccessTime when invoked.
 */
package com.galraro.cobwebx.ui.fg

class M3u8SaveSuccessAction(
    private val fg: DownloadFg
) : () -> Unit {

    override fun invoke() {
        fg.setSuccessTime()
    }
}
