/*
 * The crop editor's view, VideoEditor, and bitToMb, which divides by one million, turning a bit
 * count into megabits.
 */
package com.galraro.cobwebx.helper.videocrop.view

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.galraro.cobwebx.R
import com.galraro.cobwebx.databinding.ViewTrimmerBinding

//位转换mb
private fun Double.bitToMb(): Double {
    return this / 1_000_000
}

/**
 * The crop editor's body (view_trimmer): the video with its play icon, the frame strip with the
 * range bar choosing start and end, the position bar, and the frame at the position in the crop
 * view, where the rectangle is chosen. trimCropArgs turns that choice into FFmpeg arguments, the
 * rectangle scaled from the shown frame to the video's own size.
 */
class VideoEditor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewTrimmerBinding.inflate(LayoutInflater.from(context), this, true)
    private var videoPath = ""
    private var videoWidth = 0
    private var videoHeight = 0
    private var bitrate = 0.0

    /** In milliseconds, as the retriever reports them. */
    var duration = 0L
        private set
    var startMs = 0L
        private set
    var endMs = 0L
        private set

    private val progress = object : Runnable {
        override fun run() {
            val position = binding.videoLoader.currentPosition
            binding.handlerTop.progress = position
            if (position >= endMs) pause() else if (isAttachedToWindow) postDelayed(this, 100)
        }
    }

    init {
        binding.timeLineBar.onRangeChanged = { start, end ->
            startMs = (duration * start).toLong()
            endMs = (duration * end).toLong()
            binding.textTimeSelection.text = "${time(startMs)} - ${time(endMs)}  " +
                    "${(endMs - startMs) / 1000}${context.getString(R.string.short_seconds)}"
            seekTo(startMs)
        }
        binding.handlerTop.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.iconVideoPlay.setOnClickListener { play() }
        binding.videoLoader.setOnClickListener { pause() }
        binding.videoLoader.setOnCompletionListener { pause() }
    }

    fun setVideoPath(path: String) {
        videoPath = path
        retrieve {
            fun value(key: Int) = extractMetadata(key)?.toLongOrNull() ?: 0
            duration = value(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The shown frames are upright, so a turned video's sides swap.
            val turned = value(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) % 180 != 0L
            videoWidth = value(if (turned) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT else MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            videoHeight = value(if (turned) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
            bitrate = value(MediaMetadataRetriever.METADATA_KEY_BITRATE).toDouble()
        }
        binding.videoLoader.setVideoPath(path)
        binding.handlerTop.max = duration.toInt()
        binding.timeLineView.setVideo(path, duration)
        binding.timeLineBar.setRange(0f, 1f)
    }

    /** Input, range, crop (when a rectangle is shown) and the source's bitrate; output options follow. */
    fun trimCropArgs(): Array<String> {
        val shown = binding.cropFrame.wholeImageRect
        val rect = binding.cropFrame.cropRect
        val crop = if (rect == null || shown == null || shown.isEmpty || videoWidth == 0) arrayOf() else {
            val sx = videoWidth.toDouble() / shown.width()
            val sy = videoHeight.toDouble() / shown.height()
            // The encoder takes even sizes only.
            arrayOf("-vf", "crop=${(rect.width() * sx).toInt() / 2 * 2}:${(rect.height() * sy).toInt() / 2 * 2}:" +
                    "${(rect.left * sx).toInt()}:${(rect.top * sy).toInt()}")
        }
        return arrayOf("-i", videoPath, "-ss", "${startMs / 1000.0}", "-to", "${endMs / 1000.0}") + crop +
                arrayOf("-b:v", "${bitrate.bitToMb()}M")
    }

    private fun play() {
        if (binding.handlerTop.progress.toLong() !in startMs until endMs) seekTo(startMs)
        binding.iconVideoPlay.visibility = INVISIBLE
        binding.cropFrame.visibility = INVISIBLE
        binding.videoLoader.start()
        post(progress)
    }

    private fun pause() {
        binding.videoLoader.pause()
        removeCallbacks(progress)
        binding.iconVideoPlay.visibility = VISIBLE
        binding.cropFrame.visibility = VISIBLE
        seekTo(binding.videoLoader.currentPosition.toLong())
    }

    /** Moves video and position bar, and shows that frame for cropping, keeping the chosen rectangle. */
    private fun seekTo(position: Long) {
        binding.videoLoader.seekTo(position.toInt())
        binding.handlerTop.progress = position.toInt()
        val frame: Bitmap = retrieve { getFrameAtTime(position * 1000) } ?: return
        val rect = binding.cropFrame.cropRect
        binding.cropFrame.setImageBitmap(frame)
        if (rect != null) binding.cropFrame.cropRect = rect
    }

    private fun <T> retrieve(block: MediaMetadataRetriever.() -> T): T? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            retriever.block()
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }

    private fun time(ms: Long) = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)
}
