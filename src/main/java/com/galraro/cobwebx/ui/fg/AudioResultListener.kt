/*
 * Receives audio chosen in the picker and runs the audio tool named by the subtype: format, speed
 * and volume open their chooser sheets on the first file, split opens AudioSplitAc with it, and
 * merge hands every picked file to AudioMergeAc. Cancelling changes nothing.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.helper.AudioToolType
import com.galraro.cobwebx.helper.showChooseAudioFormat
import com.galraro.cobwebx.helper.showChooseAudioVolume
import com.galraro.cobwebx.helper.showChooseSpeedAudio
import com.galraro.cobwebx.ui.ac.AudioMergeAc
import com.galraro.cobwebx.ui.ac.AudioSplitAc
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class AudioResultListener(private val type: AudioToolType, private val fg: HomeFg) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) return
        when (type) {
            AudioToolType.FORMAT_CONVERT -> showChooseAudioFormat(fg.requireContext(), result[0].realPath)
            AudioToolType.SPEED_ADJUST -> showChooseSpeedAudio(fg.requireContext(), result[0].realPath)
            AudioToolType.SPLIT -> AudioSplitAc.launch(fg.requireContext(), result[0].realPath)
            AudioToolType.MERGE -> AudioMergeAc.launch(fg.requireContext(), result)
            AudioToolType.VOLUME_ADJUST -> showChooseAudioVolume(fg.requireContext(), result[0].realPath)
        }
    }

    override fun onCancel() {
    }
}
