/*
 * Sends a tapped tool to the HomeFg handler that matches its top-level type, and ignores types
 * other than VIDEO, IMAGE and AUDIO.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.helper.ToolType
import com.galraro.cobwebx.helper.ToolsEntity

class RvListClickAction(private val tool: ToolsEntity, private val fg: HomeFg) : () -> Unit {
    override fun invoke() {
        when (tool.type) {
            ToolType.VIDEO -> fg.videoHandler(tool)
            ToolType.IMAGE -> fg.imageHandler(tool)
            ToolType.AUDIO -> fg.audioHandler(tool)
            else -> {
            }
        }
    }
}
