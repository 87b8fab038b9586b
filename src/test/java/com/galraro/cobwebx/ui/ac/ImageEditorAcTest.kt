/*
 * The image editor: from the Home tab's image tools (the picker's result handed to
 * ImageResultListener) a doodle, an emoji sticker, a text watermark and a style filter each end in
 * a new image in the media store that differs from the picked one.
 */
package com.galraro.cobwebx.ui.ac

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.ui.ac.editor.EditingToolsAdapter
import com.galraro.cobwebx.ui.ac.editor.EditorTool
import com.galraro.cobwebx.ui.fg.HomeFg
import com.galraro.cobwebx.ui.fg.HomeToolsTest
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import kotlin.math.abs

/**
 * NATIVE graphics mode makes bitmaps hold real pixels, so the saved images can be decoded and
 * their pixels counted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorAcTest {

    /**
     * The picked image's colour as an opaque ARGB int; it matches the color=0x3366CC that ffmpeg
     * paints below.
     */
    private val input = 0xFF3366CC.toInt()
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /** Taps the Home tab's image tool [row], picks an ffmpeg-made image and returns the editor it opens. */
    private fun openEditor(row: Int): ImageEditorAc {
        // Every test starts from a fresh backend binding, media provider, generated image and
        // MainActivity; only the Home image tool row differs.
        TestBackend.start()
        Robolectric.setupContentProvider(HomeToolsTest.MediaProvider::class.java, MediaStore.AUTHORITY)
        val image = File.createTempFile("pick", ".png")
        // Writes a single 160x120 frame as a PNG temp file in the input colour.
        val ffmpeg = ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi",
            "-i", "color=c=0x3366CC:s=160x120", "-frames:v", "1", image.path).inheritIO().start()
        assertEquals(0, ffmpeg.waitFor())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFg") as HomeFg
        // the picker ignores a tap within 600 ms of its last one, which it keeps across tests
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // Image tool rows 4 to 7 are each used by one test below.
        home.mBinding.rvImage.clickRow(row)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = image.path }))
        // visible() attaches the window so the editor's views are laid out and sized; the doodle
        // test takes its touch coordinates from the view's width and height.
        return Robolectric.buildActivity(ImageEditorAc::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
    }

    /**
     * Scrolls first because rows off screen have no view holder; if the row never appears,
     * waitUntil fails after its 20 s default.
     */
    private fun RecyclerView.clickRow(position: Int) {
        scrollToPosition(position)
        TestBackend.waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun ImageEditorAc.tool(tool: EditorTool) =
        mBinding.rvConstraintTools.run { clickRow((adapter as EditingToolsAdapter).items.indexOf(tool)) }

    private fun ImageEditorAc.dialogView(tag: String): View {
        // Dialog fragments add their views asynchronously, so this waits until the fragment under
        // [tag] has a view.
        TestBackend.waitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** Saves, checks the app's message and returns the [n]th image now in the media store. */
    private fun ImageEditorAc.saveToStore(n: Int = 1): Bitmap {
        // [n] is the row count expected after this save: each save adds one image, so one test's
        // saves pass 1, 2, 3 in turn, and moveToLast reads the last row the provider returns.
        mBinding.tvSave.performClick()
        TestBackend.waitUntil { contentResolver.query(images, null, null, null, null)!!.use { it.count } == n }
        // getLatestDialog() is not null-checked, so a save that shows no dialog fails here with a
        // NullPointerException.
        assertEquals("保存成功", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_Msg).text)
        contentResolver.query(images, null, null, null, null)!!.use { c ->
            c.moveToLast()
            return contentResolver.openInputStream(ContentUris.withAppendedId(images, c.getLong(0)))!!
                .use { BitmapFactory.decodeStream(it) }
        }
    }

    /**
     * Returns every pixel as an ARGB int, row by row.
     */
    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

    private fun near(a: Int, b: Int) =
        abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) < 60

    @Test
    fun doodleDrawsAStrokeInThePickedColourThatUndoTakesBack() {
        val ac = openEditor(4)
        ac.tool(EditorTool.BRUSH)
        ac.dialogView("shapes").findViewById<RecyclerView>(R.id.shapeColors).clickRow(0)
        (ac.supportFragmentManager.findFragmentByTag("shapes") as DialogFragment).dismiss()
        val view = ac.mBinding.photoEditorView
        // The stroke starts a quarter of the way across, halfway down, and all events share
        // downTime t.
        val (x, y, t) = Triple(view.width / 4f, view.height / 2f, SystemClock.uptimeMillis())
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves, 10 ms apart, each x/5 further on, end at x + 10*x/5 = 3x, three quarters of
        // the width.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * x / 5, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 3 * x, y, 0))
        val red = ac.getColor(R.color.red_color_picker)
        // The first save must hold more than 100 red pixels, the second none after undo, and the
        // third more than 100 again after redo.
        assertTrue(ac.saveToStore(1).pixels().count { near(it, red) } > 100)
        ac.tool(EditorTool.UNDO)
        assertEquals(0, ac.saveToStore(2).pixels().count { near(it, red) })
        ac.tool(EditorTool.REDO)
        assertTrue(ac.saveToStore(3).pixels().count { near(it, red) } > 100)
        ac.mBinding.imgClose.performClick()
        // The close button must finish the editor.
        assertTrue(ac.isFinishing)
    }

    @Test
    fun stickerAddsAnEmoji() {
        val ac = openEditor(5)
        ac.tool(EditorTool.EMOJI)
        ac.dialogView("emoji").findViewById<RecyclerView>(R.id.rvEmoji).clickRow(0)
        // The sticker counts as added when more than 100 pixels are no longer near the picked
        // colour.
        assertTrue(ac.saveToStore().pixels().count { !near(it, input) } > 100)
    }

    @Test
    fun textWatermarkInTheChosenColour() {
        val ac = openEditor(6)
        ac.tool(EditorTool.TEXT)
        val dialog = ac.dialogView("text")
        dialog.findViewById<TextView>(R.id.add_text_edit_text).text = "水印 Cobweb"
        // Row 0 of the text colour picker is checked against red_color_picker, the same colour as
        // the brush's row 0.
        dialog.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).clickRow(0)
        dialog.findViewById<TextView>(R.id.add_text_done_tv).performClick()
        // More than 20 pixels must be near red_color_picker.
        assertTrue(ac.saveToStore().pixels().count { near(it, ac.getColor(R.color.red_color_picker)) } > 20)
    }

    @Test
    fun styleFilterTurnsThePictureGray() {
        val ac = openEditor(7)
        // Row 1 of the filter list is the filter expected to turn the picture gray.
        ac.mBinding.rvFilterView.clickRow(1)
        val saved = ac.saveToStore().pixels() // 0x3366CC in gray
        // 98 is the Rec. 601 luma of 0x3366CC: 0.299*51 + 0.587*102 + 0.114*204 ≈ 98.4; more than
        // nine tenths of the pixels must be near it.
        assertTrue(saved.count { near(it, Color.rgb(98, 98, 98)) } > saved.size * 9 / 10)
    }
}
