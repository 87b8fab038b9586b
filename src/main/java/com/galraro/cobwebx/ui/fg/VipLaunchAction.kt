/*
 * Opens VipAc with the fragment's context when invoked.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.ui.ac.VipAc

class VipLaunchAction(private val fg: HomeFg) : () -> Unit {
    override fun invoke() {
        VipAc.launch(fg.context)
    }
}
