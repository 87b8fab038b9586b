/*
 * A no-argument callback that opens VipAc with the download fragment's context.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.ui.ac.VipAc

internal class SelectResVipLauncher(private val fg: DownloadFg) : () -> Unit {
    override fun invoke() = VipAc.launch(fg.requireContext())
}
