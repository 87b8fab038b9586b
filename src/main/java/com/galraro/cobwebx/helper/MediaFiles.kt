/*
 * Where the media tools write their results before MediaUtil copies them into the media store,
 * how those files are named, and how a view is captured into a bitmap and written as a PNG.
 */
package com.galraro.cobwebx.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import com.galraro.cobwebx.utils.MediaUtil
import java.io.File

/**
 * The app's save folder (created if missing): "save" under the app's external files dir, or under
 * its files dir when there is no external storage.
 */
fun getSavePathStr(context: Context): String {
    val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "save")
    dir.mkdirs()
    return dir.absolutePath
}

@JvmName("getSavePathStrOf")
fun Context.getSavePathStr(): String = getSavePathStr(this)

val Context.savePathStr: String
    @JvmName("savePathStrOf") get() = getSavePathStr(this)

/** A unique name such as "shadow_1700000000000_4821_tag.ext". */
fun generateRandomFileName(ext: String, tag: String = "media"): String = MediaUtil.createFileName(tag, ext)

/**
 * Captures what the view shows, through PixelCopy from the window; where PixelCopy can't run (no
 * surface), the view is drawn into the bitmap instead. The callback runs on the main thread.
 */
fun captureView(view: View, window: Window, callback: (Bitmap) -> Unit) {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val location = IntArray(2)
    view.getLocationInWindow(location)
    val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    try {
        PixelCopy.request(window, rect, bitmap, { result ->
            if (result != PixelCopy.SUCCESS) view.draw(Canvas(bitmap))
            callback(bitmap)
        }, Handler(Looper.getMainLooper()))
    } catch (e: IllegalArgumentException) {
        view.draw(Canvas(bitmap))
        callback(bitmap)
    }
}

/** Writes the bitmap as a PNG; false when it could not be written. */
fun saveBitmapToFile(bitmap: Bitmap, filePath: String): Boolean = try {
    File(filePath).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
} catch (e: Exception) {
    e.printStackTrace()
    false
}
