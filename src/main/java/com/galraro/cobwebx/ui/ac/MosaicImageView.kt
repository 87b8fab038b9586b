/*
 * Lets a finger paint blocky mosaic squares over a bitmap. setImageBitmapWithMosaic keeps the
 * source and displays a mutable ARGB_8888 copy. Each down or move event is scaled into bitmap
 * coordinates, and applyMosaic paints straight into that displayed copy before invalidate redraws
 * it. setMosaicSize changes the block edge for later strokes.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

 class MosaicImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var bitmap: Bitmap? = null
    private var mosaicBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val touchPoints = mutableListOf<PointF>()
    private var mosaicSize = 20
    private var mosaicColor = Color.RED

    init {
        paint.style = Paint.Style.FILL
        paint.color = mosaicColor
    }

    fun setImageBitmapWithMosaic(bitmap: Bitmap) {
        this.bitmap = bitmap
        this.mosaicBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        setImageBitmap(mosaicBitmap)
    }

    fun setMosaicSize(size: Int) {
        mosaicSize = size
    }

    fun setMosaicColor(color: Int) {
        mosaicColor = color
        paint.color = color
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val viewWidth = width
        val viewHeight = height
        val bitmapWidth = bitmap?.width ?: 0
        val bitmapHeight = bitmap?.height ?: 0

        // Treats the bitmap as stretched over the whole view, so a 1080-wide bitmap in a 540-wide
        // view gives scaleX 2, and a touch at x 100 lands on bitmap x 200.
        val scaleX = bitmapWidth.toFloat() / viewWidth
        val scaleY = bitmapHeight.toFloat() / viewHeight

        val touchX = event.x * scaleX
        val touchY = event.y * scaleY

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val point = PointF(touchX, touchY)
                touchPoints.add(point)
                applyMosaic(point)
                invalidate()
            }
        }
        // Returning true for every action keeps the gesture's move events coming to this view.
        return true
    }

    private fun applyMosaic(point: PointF) {
        val mosaicBitmap = this.mosaicBitmap ?: return
        // A block size of zero would make the stepped ranges invalid
        if (mosaicSize <= 0) return
        val canvas = Canvas(mosaicBitmap)

        // Samples a 3 by 3 grid at offsets minus size, 0 and plus size, so size 20 at point (50,
        // 50) gives x and y of 30, 50 and 70, each clamped into the bitmap.
        for (i in -mosaicSize..mosaicSize step mosaicSize) {
            for (j in -mosaicSize..mosaicSize step mosaicSize) {
                val x = (point.x + i).toInt().coerceIn(0, mosaicBitmap.width - 1)
                val y = (point.y + j).toInt().coerceIn(0, mosaicBitmap.height - 1)
                // Each block takes the color of the pixel at its own top-left corner.
                val color = mosaicBitmap.getPixel(x, y)
                drawMosaicBlock(canvas, x, y, color)
            }
        }
    }

    private fun drawMosaicBlock(canvas: Canvas, x: Int, y: Int, color: Int) {
        // The square runs right and down from (x, y), and the bitmap canvas clips any part past
        // the edge.
        val rect = Rect(x, y, x + mosaicSize, y + mosaicSize)
        paint.color = color
        canvas.drawRect(rect, paint)
    }
}
