/*
 * Plays one audio file with ExoPlayer, lets the user pick a split point on a seek bar, and cuts
 * the file into two MP3s with FFmpegKit. The path comes in as a string extra. setupPlayer starts
 * playback, and once the player is ready it fills totalDuration and endTime and sizes the bar in
 * milliseconds. Dragging the bar sets startTime, and the split button runs two FFmpeg sessions in
 * sequence: start to split point, then split point to end. Both outputs are copied to the media
 * store.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityAudioSplitBinding
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.generateRandomFileName
import com.galraro.cobwebx.helper.getSavePathStr
import com.galraro.cobwebx.helper.hideLoading
import com.galraro.cobwebx.helper.showLoading
import com.galraro.cobwebx.utils.MediaUtil
import com.example.projecttest.utils.LogUtil
import com.luck.picture.lib.utils.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AudioSplitAc : BaseAc<MainViewModel, ActivityAudioSplitBinding>() {

    companion object {
        fun launch(context: Context, audioFilePath: String) {
            context.startActivity(Intent(context, AudioSplitAc::class.java).apply {
                putExtra("audioFilePath", audioFilePath)
            })
        }
    }

    /**
     * Created in setupPlayer and set to null by stopAudio; nothing rebuilds it afterwards.
     */
    private var player: ExoPlayer? = null
    /**
     * All three times are in milliseconds. endTime stays 0 until the player first reports
     * STATE_READY, and startTime stays 0 until the user drags the seek bar.
     */
    private var totalDuration: Long = 0
    private var startTime: Long = 0
    private var endTime: Long = 0

    override fun initView(savedInstanceState: Bundle?) {

        val audioFilePath = intent.getStringExtra("audioFilePath")
        mBinding.apply {
            tab.ivBack.setOnClickListener {
                finish()
            }
            tab.tvTitle.text = "分割音频"

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags move the split point; programmatic progress changes are
                    // ignored.
                    if (fromUser) {
                        updateSelectedTime(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            splitButton.setOnClickListener {
                splitAudio(audioFilePath)
            }
        }

        // Runs after the listeners are set. The path is read with !! in setupPlayer, so a missing
        // extra throws there.
        setupPlayer(audioFilePath)
    }

    private fun setupPlayer(audioFilePath: String?) {
        player = ExoPlayer.Builder(this).build()
        mBinding.playerView.player = player

        val mediaItem = MediaItem.fromUri(audioFilePath!!)
        player?.let {
            it.setMediaItem(mediaItem)
            it.prepare()
            it.play()

            // Each STATE_READY report, including later ones after buffering, resets endTime to the
            // full duration.
            it.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    when (playbackState) {
                        Player.STATE_READY -> {
                            totalDuration = it.duration
                            endTime = totalDuration
                            mBinding.totalLengthText.text = "总时长: ${formatTime(totalDuration)}"
                            // The bar's unit is milliseconds, so progress maps straight to
                            // startTime; toInt bounds this to Int range.
                            mBinding.seekBar.max = totalDuration.toInt()
                        }
                    }
                }
            })
        }
    }

    /**
     * Truncates to whole seconds and prints hours, minutes and seconds: 3725430 ms gives 3725 s,
     * printed as "01:02:05".
     */
    private fun formatTime(timeInMillis: Long): String {
        val seconds = timeInMillis / 1000
        val minutes = (seconds / 60 % 60).toInt()
        val remainingSeconds = (seconds % 60).toInt()
        return "%02d:%02d:%02d".format(seconds / 3600, minutes, remainingSeconds)
    }


    private fun updateSelectedTime(progress: Int) {
        val selectedStart = formatTime(progress.toLong())
        mBinding.selectedStartText.text = "分割点: $selectedStart"

        // FFmpeg receives the truncated form of this value, so the cut lands on the whole second
        // shown in the label.
        startTime = progress.toLong()
    }

    /**
     * Uses startTime and endTime as they are when the button is pressed.
     */
    private fun splitAudio(audioFilePath: String?) {
        showLoading(this)

        val outputAudioPath1 =
            this.getSavePathStr() + "/" + generateRandomFileName("mp3", "split1")
        val outputAudioPath2 =
            this.getSavePathStr() + "/" + generateRandomFileName("mp3", "split2")

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formattedTime = sdf.format(Date())
        val startTimeFormatted = formatTime(startTime)
        // The end is given in seconds with its fraction, so the second part keeps the tail.
        val endTimeFormatted = "${endTime / 1000.0}"

        // -ss and -to placed after -i trim on the output side. -map 0:a:0 keeps only the first
        // audio stream, and -q:a 2 picks a libmp3lame variable-bitrate quality. Both halves use
        // the same split point, so they meet there.
        val command1 =
            "-i \"$audioFilePath\" -ss 00:00:00 -to $startTimeFormatted " +
                    "-map 0:a:0 -c:a libmp3lame -q:a 2 " +
                    "-metadata creation_time=\"$formattedTime\" \"$outputAudioPath1\""

        val command2 =
            "-i \"$audioFilePath\" -ss $startTimeFormatted -to $endTimeFormatted " +
                    "-map 0:a:0 -c:a libmp3lame -q:a 2 " +
                    "-metadata creation_time=\"$formattedTime\" \"$outputAudioPath2\""


        // The second session starts only from the first's success callback, so the halves are made
        // one after another. A failure in either session ends with a toast and hideLoading.
        FFmpegKit.executeAsync(command1) { session ->
            if (ReturnCode.isSuccess(session.returnCode)) {
                FFmpegKit.executeAsync(command2) { splitSession ->
                    if (ReturnCode.isSuccess(splitSession.returnCode)) {
                        handleSplitSuccess(
                            outputAudioPath1,
                            outputAudioPath2
                        )
                    } else {
                        ToastUtils.showToast(this, "音频分割失败")
                        LogUtil.d("音频分割失败")
                        hideLoading()
                    }
                }
            } else {
                ToastUtils.showToast(this, "音频分割失败")
                LogUtil.d("音频分割失败")
                hideLoading()
            }

        }
    }

    /**
     * Each file is deleted from the save path only if its copy to the media store returned true;
     * the success toast shows regardless of the copy results.
     */
    private fun handleSplitSuccess(outputAudioPath1: String, outputAudioPath2: String) {
        val audioFile1 = File(outputAudioPath1)
        val audioFile2 = File(outputAudioPath2)
        if (MediaUtil.copyFileToMediaUri(this, audioFile1)) {
            audioFile1.delete()
        }

        if (MediaUtil.copyFileToMediaUri(this, audioFile2)) {
            audioFile2.delete()
        }

        hideLoading()
        ToastUtils.showToast(this, "音频分割成功")
    }

    override fun onPause() {
        super.onPause()
        stopAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAudio()
    }

    /**
     * Releases the player rather than only pausing it, and sets player to null so the onDestroy
     * call that follows onPause does nothing.
     */
    private fun stopAudio() {
        player?.let {
            if (it.isPlaying) {
                it.pause()
            }
            it.release()
        }
        player = null
    }

    override fun initDate() {
    }

}
