/*
 * Deferred call that starts fg.m3u8Download with the Format captured at construction.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.helper.Format

class M3u8DownloadAction(
    private val fg: DownloadFg,
    private val format: Format
) : () -> Unit {

    override fun invoke() {
        fg.m3u8Download(format)
    }
}
