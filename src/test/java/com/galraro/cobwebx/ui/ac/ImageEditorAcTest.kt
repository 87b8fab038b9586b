/*
 * J3, the image editor: from the Home tab's image tools (the picker's result handed to
 * ImageResultListener) a doodle, an emoji sticker, a text watermark and a style filter each end in
 * a new image in the media store that differs from the picked one.
 */
package com.galraro.cobwebx.ui.ac

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.helper.ImageToolType
import com.galraro.cobwebx.ui.ac.editor.EditingToolsAdapter
import com.galraro.cobwebx.ui.ac.editor.EditorTool
import com.galraro.cobwebx.ui.fg.HomeFg
import com.galraro.cobwebx.ui.fg.ImageResultListener
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorAcTest {

    /** The device's media store: each inserted row is a file. */
    class MediaProvider : ContentProvider() {
        val rows = mutableListOf<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += File.createTempFile("media", ".png")
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(rows[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = "image/png"
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    private val input = 0xFF3366CC.toInt()

    /** Picks an ffmpeg-made image for [type] on the Home tab and returns the editor it opens. */
    private fun openEditor(type: ImageToolType): ImageEditorAc {
        TestBackend.start()
        val image = File.createTempFile("pick", ".png")
        val ffmpeg = ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi",
            "-i", "color=c=0x3366CC:s=160x120", "-frames:v", "1", image.path).inheritIO().start()
        assertEquals(0, ffmpeg.waitFor())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFg") as HomeFg
        ImageResultListener(type, home).onResult(arrayListOf(LocalMedia().apply { realPath = image.path }))
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(ImageEditorAc::class.java, intent).setup().visible().get()
    }

    private fun RecyclerView.clickRow(position: Int) {
        TestBackend.waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun ImageEditorAc.tool(tool: EditorTool) =
        mBinding.rvConstraintTools.run { clickRow((adapter as EditingToolsAdapter).items.indexOf(tool)) }

    private fun ImageEditorAc.dialogView(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    /** Saves, waits for the app's message and returns the image that landed in the media store. */
    private fun ImageEditorAc.saveToStore(): Bitmap {
        val store = Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        mBinding.tvSave.performClick()
        TestBackend.waitUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_Msg)?.text == "保存成功"
        }
        assertEquals(1, store.rows.size)
        return BitmapFactory.decodeFile(store.rows[0].path)
    }

    /** Opaque pixels of [saved] that are far from the picked image's colour. */
    private fun changed(saved: Bitmap): Int {
        val px = IntArray(saved.width * saved.height).also { saved.getPixels(it, 0, saved.width, 0, 0, saved.width, saved.height) }
        return px.count {
            Color.alpha(it) > 200 && Math.abs(Color.red(it) - Color.red(input)) + Math.abs(Color.green(it) - Color.green(input)) +
                Math.abs(Color.blue(it) - Color.blue(input)) > 60
        }
    }

    @Test
    fun doodleDrawsAStrokeInThePickedColour() {
        val ac = openEditor(ImageToolType.DOODLE_WATERMARK)
        ac.tool(EditorTool.BRUSH)
        ac.dialogView("shapes").findViewById<RecyclerView>(R.id.shapeColors).clickRow(0)
        (ac.supportFragmentManager.findFragmentByTag("shapes") as DialogFragment).dismiss()
        val view = ac.mBinding.photoEditorView
        val (x, y, t) = Triple(view.width / 4f, view.height / 2f, SystemClock.uptimeMillis())
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * x / 5, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 3 * x, y, 0))
        assertTrue(changed(ac.saveToStore()) > 100)
    }

    @Test
    fun stickerAddsAnEmoji() {
        val ac = openEditor(ImageToolType.STICKER_WATERMARK)
        ac.tool(EditorTool.EMOJI)
        ac.dialogView("emoji").findViewById<RecyclerView>(R.id.rvEmoji).clickRow(0)
        assertTrue(changed(ac.saveToStore()) > 20)
    }

    @Test
    fun textWatermarkInTheChosenColour() {
        val ac = openEditor(ImageToolType.TEXT_WATERMARK)
        ac.tool(EditorTool.TEXT)
        val dialog = ac.dialogView("text")
        dialog.findViewById<TextView>(R.id.add_text_edit_text).text = "水印 Cobweb"
        dialog.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).clickRow(0)
        dialog.findViewById<TextView>(R.id.add_text_done_tv).performClick()
        assertTrue(changed(ac.saveToStore()) > 20)
    }

    @Test
    fun styleFilterTurnsThePictureGray() {
        val ac = openEditor(ImageToolType.STYLE_TRANSFORM)
        ac.mBinding.rvFilterView.clickRow(1)
        val saved = ac.saveToStore()
        assertTrue(changed(saved) > saved.width * saved.height / 2)
    }
}
