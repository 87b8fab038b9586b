/*
 * Starts a single-image pick for an image tool and passes the chosen file to ImageResultListener,
 * which acts on the same subtype.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.helper.ImageToolType
import com.galraro.cobwebx.helper.ToolsEntity
import com.galraro.cobwebx.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

class ImageHandlerAction(private val tool: ToolsEntity, private val fg: HomeFg) : () -> Unit {
    override fun invoke() {
        val type = tool.subType as ImageToolType
        val select = PictureSelector.create(fg.requireContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isOriginalControl(true)

        // Only CROP gets a crop engine, which is why ImageResultListener reads cutPath for CROP
        // and realPath for every other subtype.
        if (type == ImageToolType.CROP) {
            select.setCropEngine(HomeFg.ImageFileCropEngine())
        }

        select.forResult(ImageResultListener(type, fg))
    }
}
