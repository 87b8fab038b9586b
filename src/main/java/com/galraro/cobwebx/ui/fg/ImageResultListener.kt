/*
 * Receives images chosen in the picker and runs the tool named by subType on the first one. Every
 * branch reads only index 0 of the result list, so it needs at least one selection, and cancelling
 * changes nothing.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.helper.ImageToolType
import com.galraro.cobwebx.helper.modifyImageMD5
import com.galraro.cobwebx.helper.showChooseCompressImg
import com.galraro.cobwebx.ui.ac.ImageEditorAc
import com.galraro.cobwebx.ui.ac.MosaicImgAc
import com.galraro.cobwebx.utils.MediaUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.ToastUtils
import java.io.File

class ImageResultListener(private val subType: ImageToolType, private val fg: HomeFg) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        when (subType) {
            ImageToolType.CROP -> {
                // cutPath is the cropped output produced by the crop engine that
                // ImageHandlerAction sets for CROP, not the original image.
                val cutPath = result!![0].cutPath
                val imageFile = File(cutPath)
                val copySuccess = MediaUtil.copyFileToMediaUri(fg.context, imageFile)
                // The cropped file is deleted and the toast shown only after copyFileToMediaUri
                // reports success; if the copy fails, the file stays and nothing is shown.
                if (copySuccess) {
                    imageFile.delete()
                    ToastUtils.showToast(fg.context, "裁剪完成")
                }
            }

            ImageToolType.COMPRESS -> {
                showChooseCompressImg(fg.requireContext(), result!![0].realPath)
            }

            ImageToolType.MODIFY_MD5 -> {
                modifyImageMD5(fg.requireContext(), result!![0].realPath)
            }

            ImageToolType.MOSAIC -> {
                MosaicImgAc.launch(fg.requireContext(), result!![0].realPath)
            }

            // The four editor tools open the same screen and differ only in the third argument,
            // the enum constant's name, e.g. "TEXT_WATERMARK".
            ImageToolType.DOODLE_WATERMARK -> {
                ImageEditorAc.launch(fg.requireContext(), result!![0].realPath, subType.name)
            }

            ImageToolType.STICKER_WATERMARK -> {
                ImageEditorAc.launch(fg.requireContext(), result!![0].realPath, subType.name)
            }

            ImageToolType.TEXT_WATERMARK -> {
                ImageEditorAc.launch(fg.requireContext(), result!![0].realPath, subType.name)
            }

            ImageToolType.STYLE_TRANSFORM -> {
                ImageEditorAc.launch(fg.requireContext(), result!![0].realPath, subType.name)
            }

            else -> {

            }
        }
    }

    override fun onCancel() {

    }
}
