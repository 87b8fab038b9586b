/*
 * The video crop screen, opened by the Home tab's crop tool with the video's path. Its VideoEditor
 * shows the video for choosing a time range and a crop rectangle; save runs FFmpeg with that choice
 * into the save path, copies the result into the media store and says how it went. back closes it.
 */
package com.galraro.cobwebx.helper.videocrop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityEditorBinding
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.generateRandomFileName
import com.galraro.cobwebx.helper.getSavePathStr
import com.galraro.cobwebx.helper.hideLoading
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showLoading
import com.galraro.cobwebx.utils.MediaUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class EditorAc : BaseAc<MainViewModel, ActivityEditorBinding>() {

    companion object {
        fun launch(context: Context, videoPath: String) {
            context.startActivity(Intent(context, EditorAc::class.java).apply {
                putExtra("videoPath", videoPath)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            videoTrimmer.setVideoPath(intent.getStringExtra("videoPath")!!)
            back.setOnClickListener { finish() }
            save.setOnClickListener { save() }
        }
    }

    override fun initDate() {
    }

    private fun save() {
        showLoading(this, "处理中……")
        val outputFilePath = "${getSavePathStr(this)}/${generateRandomFileName("mp4", "videoCrop")}"
        val ffmpegCommand = mBinding.videoTrimmer.trimCropArgs() + arrayOf(
            "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
            outputFilePath
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val success = ReturnCode.isSuccess(session.returnCode)
            if (success) {
                val file = File(outputFilePath)
                if (MediaUtil.copyFileToMediaUri(this, file)) {
                    file.delete()
                }
            }
            // The callback comes on FFmpeg's thread; the dialog needs the main one.
            runOnUiThread {
                hideLoading()
                showDialog(this, if (success) "视频裁剪完成" else "视频裁剪失败")
            }
        }
    }
}
