/*
 * Strip of frame thumbnails under the crop editor's range bar. setVideo takes, on a background
 * thread, one frame per frames_video_height-wide cell at even steps of the duration and draws
 * them side by side; frames the retriever cannot give are left blank.
 */
package com.galraro.cobwebx.helper.videocrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnLayout
import com.galraro.cobwebx.R

class TimeLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val frameHeight = resources.getDimensionPixelSize(R.dimen.frames_video_height)
    private var frames = listOf<Bitmap?>()

    fun setVideo(path: String, durationMs: Long) = doOnLayout {
        val count = (width + frameHeight - 1) / frameHeight
        Thread {
            val retriever = MediaMetadataRetriever()
            val list = try {
                retriever.setDataSource(path)
                List(count) {
                    retriever.getScaledFrameAtTime(
                        durationMs * 1000 * it / count,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC, frameHeight, frameHeight
                    )
                }
            } catch (e: RuntimeException) {
                listOf()
            } finally {
                retriever.release()
            }
            post {
                frames = list
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        frames.forEachIndexed { i, frame ->
            frame ?: return@forEachIndexed
            // The middle square of the frame fills its cell.
            val side = minOf(frame.width, frame.height)
            val src = Rect((frame.width - side) / 2, (frame.height - side) / 2, (frame.width + side) / 2, (frame.height + side) / 2)
            val left = i * frameHeight.toFloat()
            canvas.drawBitmap(frame, src, RectF(left, 0f, left + frameHeight, height.toFloat()), null)
        }
    }
}
