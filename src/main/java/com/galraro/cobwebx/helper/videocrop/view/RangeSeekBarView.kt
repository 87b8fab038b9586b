/*
 * Two-thumb bar laid over the frame strip of the crop editor. The left and right handles mark the
 * start and end of the selection as fractions (0..1) of the bar; the parts outside them are
 * shaded, seek_line frames the part between them, and every change is reported to onRangeChanged.
 */
package com.galraro.cobwebx.helper.videocrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.galraro.cobwebx.R

class RangeSeekBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val leftHandle = ContextCompat.getDrawable(context, R.drawable.seek_left_handle)!!
    private val rightHandle = ContextCompat.getDrawable(context, R.drawable.seek_right_handle)!!
    private val line = ContextCompat.getDrawable(context, R.drawable.seek_line)!!
    private val lineHeight = resources.getDimensionPixelSize(R.dimen.progress_video_line_height)
    private val shade = Paint().apply { color = 0x99000000.toInt() }
    private val thumbWidth =
        leftHandle.intrinsicWidth.takeIf { it > 0 } ?: (12 * resources.displayMetrics.density).toInt()

    var start = 0f
        private set
    var end = 1f
        private set
    var onRangeChanged: (start: Float, end: Float) -> Unit = { _, _ -> }

    /** -1 while the left handle is dragged, 1 for the right one. */
    private var dragging = 0

    fun setRange(start: Float, end: Float) {
        this.start = start.coerceIn(0f, end)
        this.end = end.coerceIn(this.start, 1f)
        invalidate()
        onRangeChanged(this.start, this.end)
    }

    private fun xOf(value: Float) = thumbWidth + value * (width - 2 * thumbWidth)

    override fun onDraw(canvas: Canvas) {
        val left = xOf(start).toInt()
        val right = xOf(end).toInt()
        canvas.drawRect(0f, 0f, left.toFloat(), height.toFloat(), shade)
        canvas.drawRect(right.toFloat(), 0f, width.toFloat(), height.toFloat(), shade)
        line.setBounds(left, 0, right, lineHeight)
        line.draw(canvas)
        line.setBounds(left, height - lineHeight, right, height)
        line.draw(canvas)
        leftHandle.setBounds(left - thumbWidth, 0, left, height)
        leftHandle.draw(canvas)
        rightHandle.setBounds(right, 0, right + thumbWidth, height)
        rightHandle.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val value = ((event.x - thumbWidth) / (width - 2 * thumbWidth)).coerceIn(0f, 1f)
        when (event.action) {
            // The handle nearer to the touch is taken; at equal positions the side of the touch decides.
            MotionEvent.ACTION_DOWN -> dragging = if (value < (start + end) / 2) -1 else 1
            MotionEvent.ACTION_MOVE -> if (dragging < 0) setRange(minOf(value, end), end) else setRange(start, maxOf(value, start))
        }
        return true
    }
}
