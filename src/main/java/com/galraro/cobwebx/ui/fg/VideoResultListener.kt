/*
 * Receives videos chosen in the picker and runs the video tool named by the tool's subtype on the
 * first item's realPath. Depending on the subtype, it processes the file directly, opens a chooser
 * dialog or launches the crop editor, and cancelling changes nothing.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.helper.ToolsEntity
import com.galraro.cobwebx.helper.VideoToolType
import com.galraro.cobwebx.helper.outputAudio
import com.galraro.cobwebx.helper.removeAudio
import com.galraro.cobwebx.helper.reverseVideo
import com.galraro.cobwebx.helper.showChooseCompress
import com.galraro.cobwebx.helper.showChooseGIF
import com.galraro.cobwebx.helper.showChooseMirror
import com.galraro.cobwebx.helper.showChooseSpeed
import com.galraro.cobwebx.helper.videocrop.EditorAc
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class VideoResultListener(private val tool: ToolsEntity, private val fg: HomeFg) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // The cast requires subType to be a VideoToolType, and because only index 0 is read, the
        // result must hold at least one item.
        when (tool.subType as VideoToolType) {
            VideoToolType.EXPORT_AUDIO -> {
                outputAudio(fg.requireContext(), result!![0].realPath)
            }

            VideoToolType.REMOVE_SOUND -> {
                removeAudio(fg.requireContext(), result!![0].realPath)
            }

            // MIRROR, SPEED_ADJUST, COMPRESS and GIF go through showChoose helpers, while
            // EXPORT_AUDIO, REMOVE_SOUND and REVERSE call one direct helper, and all of them get
            // the same context and path.
            VideoToolType.MIRROR -> {
                showChooseMirror(fg.requireContext(), result!![0].realPath)
            }

            VideoToolType.REVERSE -> {
                reverseVideo(fg.requireContext(), result!![0].realPath)
            }

            VideoToolType.CROP -> {
                EditorAc.launch(fg.requireContext(), result!![0].realPath)
            }

            VideoToolType.SPEED_ADJUST -> {
                showChooseSpeed(fg.requireContext(), result!![0].realPath)
            }

            VideoToolType.COMPRESS -> {
                showChooseCompress(fg.requireContext(), result!![0].realPath)
            }

            VideoToolType.GIF -> {
                showChooseGIF(fg.requireContext(), result!![0].realPath)
            }
            else -> {

            }
        }
    }

    override fun onCancel() {

    }
}
