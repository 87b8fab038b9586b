/*
 * Starts an audio pick for a tool tile by building a PictureSelector gallery limited to audio.
 * MERGE allows picking several files and every other subtype allows one, then the picks go to
 * AudioResultListener with the same subtype.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.helper.AudioToolType
import com.galraro.cobwebx.helper.ToolsEntity
import com.galraro.cobwebx.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

class AudioHandlerAction(private val tool: ToolsEntity, private val fg: HomeFg) : () -> Unit {
    override fun invoke() {
        // The cast requires the tool's subType to be an AudioToolType, so only audio tools may
        // reach this action.
        val type = tool.subType as AudioToolType
        val select = PictureSelector.create(fg.requireContext())
                .openGallery(SelectMimeType.ofAudio())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isOriginalControl(true)
        if (type == AudioToolType.MERGE) {
            select.setSelectionMode(SelectModeConfig.MULTIPLE)
        } else {
            select.setSelectionMode(SelectModeConfig.SINGLE)
        }

        select.forResult(AudioResultListener(type, fg))
    }
}
