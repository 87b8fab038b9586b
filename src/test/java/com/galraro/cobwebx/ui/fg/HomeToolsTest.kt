/*
 * The Home tab's video, image and audio tools on media made with ffmpeg. Each tool is
 * tapped in HomeFg inside MainActivity, the picker's listener gets the user's pick, the choice sheet
 * or tool screen is used as a user would, and the result is read back from the media store.
 */
package com.galraro.cobwebx.ui.fg

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.ui.ac.AudioMergeAc
import com.galraro.cobwebx.ui.ac.AudioSplitAc
import com.galraro.cobwebx.ui.ac.MainActivity
import com.galraro.cobwebx.ui.ac.MosaicImgAc
import com.galraro.cobwebx.ui.ac.VipAc
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.time.Duration

/**
 * Drives the Home tab's tools end to end without the picker's own screens. Each step taps a tool
 * in the live HomeFg, hands the picker's result listener a file built by ffmpeg, and answers the
 * choice dialog or the tool screen that opens. It then waits for the output in MediaProvider and
 * inspects it with ffprobe or ffmpeg. MediaProvider is registered again in each test's setup, so
 * saved(collection, n) numbers the entries of one collection in insert order within a test. ffmpeg
 * and ffprobe must be on the PATH, and any nonzero exit from them fails the test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeToolsTest {

    /** The device's media store: rows per collection, each listed once its content is written. */
    class MediaProvider : ContentProvider() {
        /**
         * One entry per insert, holding the collection path and display name; the row id is the
         * index plus one, so the third insert gets id 3.
         */
        private val rows = mutableListOf<Pair<String, String>>()
        /**
         * Ids whose output stream has been closed; query lists only these, so a half-written file
         * is never copied out.
         */
        private val written = mutableSetOf<Int>()
        override fun onCreate() = true
        @Synchronized
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += uri.path!! to values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
            // Ids count across all collections, so the first video insert after an audio insert
            // gets id 2.
            val id = rows.size
            // Each row is backed by its own temp file; the app writes into it and the test reads
            // back from it.
            val file = File.createTempFile("row", "")
            return ContentUris.withAppendedId(uri, id.toLong()).also { row ->
                val resolver = shadowOf(context!!.contentResolver)
                // The Robolectric shadow resolver answers openOutputStream on this row's URI with
                // the stream below.
                resolver.registerOutputStreamSupplier(row) {
                    object : FileOutputStream(file) {
                        /**
                         * Marks the row written under the provider's monitor, the same lock insert
                         * and query take.
                         */
                        override fun close() = super.close().also { synchronized(this@MediaProvider) { written += id } }
                    }
                }
                // Reads always start at the file's beginning, so a row can be copied out more than
                // once.
                resolver.registerInputStreamSupplier(row) { file.inputStream() }
            }
        }
        @Synchronized
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id", MediaStore.MediaColumns.DISPLAY_NAME)).apply {
                // Projection, selection and sort are ignored: the cursor lists written rows of the
                // queried collection in insert order. For example, with inserts video(1),
                // audio(2), video(3) where 1 and 3 are closed, a video query gives ids 1 and 3.
                rows.forEachIndexed { i, r -> if (r.first == u.path && i + 1 in written) addRow(arrayOf(i + 1L, r.second)) }
            }
        override fun getType(uri: Uri) = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    /** Stands for the picker's screen, which reads the crop result handed back to it. */
    class PickerFragment : Fragment() {
        /**
         * The intent the cropper's result carried back, set once main routes the result to this
         * fragment. The crop step in imageToolsSaveToTheMediaStore reads it.
         */
        var output: Intent? = null
        @Suppress("OVERRIDE_DEPRECATION")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { output = data }
    }

    /**
     * JUnit makes a new instance per test, so each test gets a fresh folder for its inputs and
     * copied outputs.
     */
    private val tmp = Files.createTempDirectory("tools").toFile()
    private lateinit var main: MainActivity
    private lateinit var home: HomeFg
    /**
     * MediaProvider matches collections by the path of these URIs.
     */
    private val video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    @Before
    fun start() {
        TestBackend.start()
        // Inserts and queries the app makes under the MediaStore authority then reach
        // MediaProvider instead of Robolectric's default.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        // the picker ignores a tap within 600 ms of its last one, which it keeps across tests
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // HomeFg is found by the tag MainActivity gives it; the tests then reach its views through
        // mBinding.
        home = main.supportFragmentManager.findFragmentByTag("HomeFg") as HomeFg
    }

    private fun run(vararg cmd: String): ByteArray {
        // stderr goes straight to the console, so ffmpeg's error text shows when the exit code
        // assertion fails.
        val p = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // stdout is read fully before waitFor, so a large output such as raw frames cannot fill
        // the pipe and stall the process.
        return p.inputStream.readBytes().also { assertEquals(0, p.waitFor()) }
    }

    /**
     * -y overwrites an existing file of the same name, -nostdin keeps ffmpeg off the test's stdin,
     * and the output path comes last.
     */
    private fun make(name: String, vararg args: String) =
        File(tmp, name).also { run("ffmpeg", "-nostdin", "-y", "-v", "error", *args, it.path) }

    /**
     * nw=1 drops the section wrappers, giving lines like "codec_name=h264", "codec_type=video",
     * "width=64" and "height=64". The checks below match substrings such as
     * "width=640\nheight=360".
     */
    private fun probe(f: File) = String(run("ffprobe", "-v", "error", "-show_entries",
        "stream=codec_name,codec_type,width,height:format=duration", "-of", "default=nw=1", f.path))

    /**
     * Streams are not asked for duration, so the first match is the container's; a file with no
     * duration throws here.
     */
    private fun duration(f: File) = Regex("duration=([0-9.]+)").find(probe(f))!!.groupValues[1].toDouble()

    /** Brightness of the first frame's four quarters: top-left, top-right, bottom-left, bottom-right. */
    private fun quarters(f: File) = run("ffmpeg", "-v", "error", "-i", f.path, "-vf", "scale=2:2,format=gray",
        "-frames:v", "1", "-f", "rawvideo", "-").map { it.toInt() and 0xff }

    /**
     * Scrolls first and polls, because the holder exists only after RecyclerView lays the row out.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        TestBackend.waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps [tool] and gives the picker's listener the user's pick of [files]. */
    private fun pick(tool: View, vararg files: File) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // the picker ignores taps within 600 ms
        tool.performClick()
        // Calls the listener that the tap just put into the selector config singleton, as the
        // picker does after a pick. This has to follow the tap, or an earlier tool's listener
        // would get the files.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(files.map { LocalMedia().apply { realPath = it.path; path = it.path } }))
        // Runs work posted to the main thread, such as showing the choice dialog that choose taps
        // next.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps the view in the most recently shown dialog, so it must follow the pick that opened that
     * dialog.
     */
    private fun choose(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    private fun count(collection: Uri) = main.contentResolver.query(collection, null, null, null, null)!!.use { it.count }

    /** Waits for entry number [n] of [collection] and copies it out under its display name. */
    private fun saved(collection: Uri, n: Int): File {
        // Polls with a 60000 limit until at least n written entries exist, since the tools save in
        // the background.
        TestBackend.waitUntil(60000) { count(collection) >= n }
        return main.contentResolver.query(collection, null, null, null, null)!!.use { c ->
            c.moveToPosition(n - 1)
            // Column 0 is the id and column 1 the display name, as MediaProvider builds its
            // cursor. A file of the same name in tmp is overwritten.
            File(tmp, c.getString(1)).also { f ->
                main.contentResolver.openInputStream(ContentUris.withAppendedId(collection, c.getLong(0)))!!
                    .use { input -> f.outputStream().use { input.copyTo(it) } }
            }
        }
    }

    /** The screen the app started last of [cls] (the picker's own screens are started too). */
    private fun startedIntent(cls: Class<*>) =
        generateSequence { shadowOf(main).nextStartedActivity }.last { it.component?.className == cls.name }

    /**
     * Robolectric does not launch started activities on its own, so the test builds the screen
     * from its intent and makes it visible.
     */
    private fun <T : Activity> started(cls: Class<T>): T =
        Robolectric.buildActivity(cls, startedIntent(cls)).setup().visible().get()

    @Test
    fun videoToolsSaveToTheMediaStore() {
        // 2 s, 64x64, a white top-left square for the first second, a tone
        val input = make("in.mp4", "-f", "lavfi", "-i", "color=black:s=64x64:r=10:d=2", "-f", "lavfi",
            "-i", "sine=f=440:d=2", "-vf", "drawbox=0:0:32:32:white:fill:enable='lt(t,1)'",
            "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest")
        val rv = home.mBinding.rvVideo
        // The export card is expected to write audio only, as an mp3 with no video stream.
        pick(home.mBinding.cardEXPORT, input)
        assertTrue(probe(saved(audio, 1)).let { "codec_name=mp3" in it && "video" !in it })
        pick(row(rv, 1), input)
        assertTrue(probe(saved(video, 1)).let { "codec_name=h264" in it && "audio" !in it })
        pick(row(rv, 2), input); choose(R.id.tvHorizontal)
        // The input's first frame is brightest in quarter 0, top-left. A horizontal mirror moves
        // the square to 1 (top-right) and a vertical one to 2 (bottom-left).
        assertEquals(1, quarters(saved(video, 2)).withIndex().maxBy { it.value }.index)
        pick(row(rv, 2), input); choose(R.id.tvVertical)
        assertEquals(2, quarters(saved(video, 3)).withIndex().maxBy { it.value }.index)
        pick(row(rv, 3), input)
        // The box is drawn only while t < 1, so a reversed first frame comes from the dark last
        // second and every quarter stays under 60.
        assertTrue(quarters(saved(video, 4)).all { it < 60 }) // starts where the input ends
        pick(row(rv, 5), input); choose(R.id.tvTow)
        // The input is 2 s long, so this choice is expected to yield about 1 s, within 0.2 s.
        assertEquals(1.0, duration(saved(video, 5)), 0.2)
        pick(row(rv, 6), input); choose(R.id.tvLow)
        assertTrue("width=640\nheight=360" in probe(saved(video, 6)))
        pick(home.mBinding.cardGif, input); choose(R.id.tvLow)
        // The low choice gives a 320-wide GIF, while the original choice keeps the 64-wide input.
        assertTrue(probe(saved(images, 1)).let { "codec_name=gif" in it && "width=320" in it })
        pick(home.mBinding.cardGif, input); choose(R.id.tvOriginal)
        assertTrue(probe(saved(images, 2)).let { "codec_name=gif" in it && "width=64" in it })
        // a file ffmpeg can't read: the tool says it failed and saves nothing
        pick(row(rv, 3), File(tmp, "broken.mp4").apply { writeText("no video") })
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast() == "视频倒放处理失败" }
        // Still the six earlier video saves: the failed run added no written row.
        assertEquals(6, count(video))
    }

    @Test
    fun imageToolsSaveToTheMediaStore() {
        // A single 1280x720 test-pattern frame, large enough for the 640x360 crop and resize
        // checks below.
        val input = make("in.jpg", "-f", "lavfi", "-i", "testsrc=s=1280x720", "-frames:v", "1")
        val rv = home.mBinding.rvImage
        // crop: the picker hands the pick to the crop engine, which runs the cropper's screen
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // The tap only sets up the selector config; the crop engine is then driven by hand instead
        // of through the picker.
        row(rv, 0).performClick()
        val config = SelectorProviders.getInstance().selectorConfig
        val picker = PickerFragment()
        // Added to main so that a result sent back to main can reach this fragment by its request
        // code.
        main.supportFragmentManager.beginTransaction().add(picker, "picker").commitNow()
        val cut = File(tmp, "cut.jpg")
        // No extra data sources, with the pick as input and cut.jpg as output. The crop request is
        // expected among main's started activities.
        config.cropFileEngine.onStartCrop(picker, Uri.fromFile(input), Uri.fromFile(cut), arrayListOf(), Crop.REQUEST_CROP)
        // Keeps the request's intent and request code so the result can be routed back at the
        // receiveResult call.
        val cropRequest = shadowOf(main).nextStartedActivityForResult
        // the cropper asks the GPU (EGL) for its largest texture, which this JVM has no driver for
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest.intent).setup().visible().get()
        val cropView = cropper.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as CropImageView
        // Waits for the cropper to load the image; setting the crop rect earlier would have no
        // image to act on.
        TestBackend.waitUntil { cropView.wholeImageRect != null }
        // Crops the top-left 640x360 of the 1280x720 input, which the save is checked against.
        cropView.cropRect = android.graphics.Rect(0, 0, 640, 360)
        cropper.cropImage()
        TestBackend.waitUntil { cropper.isFinishing }
        // Hands the cropper's result back to main, which passes it to PickerFragment and sets
        // picker.output.
        shadowOf(main).receiveResult(cropRequest.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Gives the listener the pick with cutPath set to the cropped file, as the picker would
        // after cropping.
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = input.path; cutPath = Crop.getOutput(picker.output!!)!!.path }))
        assertTrue("width=640\nheight=360" in probe(saved(images, 1)))

        pick(row(rv, 1), input); choose(R.id.tvLow)
        val low = saved(images, 2)
        // The low choice scales the 1280x720 input to 640x360.
        assertTrue("width=640\nheight=360" in probe(low))
        // quality 50 is finer than ffmpeg's coarsest JPEG step (31)
        assertTrue(low.length() > make("q31.jpg", "-i", input.path, "-vf", "scale=640:-1", "-q:v", "31").length())
        pick(row(rv, 2), input)
        val md5 = saved(images, 3).readBytes()
        // The saved file is expected to be the input's bytes followed by 16 more bytes.
        assertEquals(input.readBytes().toList(), md5.take(md5.size - 16))
        pick(row(rv, 3), input)
        started(MosaicImgAc::class.java).mBinding.apply {
            // Sets the mosaic block size before the touch, so the touch paints with that size.
            mosaicSizeSeekBar.progress = 40
            val t = android.os.SystemClock.uptimeMillis()
            // One ACTION_DOWN at (50, 50) in the view's coordinates; no move or up event follows.
            mosaicImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
            tvSave.performClick()
        }
        assertTrue("codec_name=png" in probe(saved(images, 4)))
    }

    @Test
    fun audioToolsSaveToTheMediaStore() {
        val input = make("in.mp3", "-f", "lavfi", "-i", "sine=f=440:d=2")
        val rv = home.mBinding.rvAudio
        // Each sheet button paired with the codec name ffprobe should report, such as pcm_s16le
        // for WAV.
        val formats = listOf(R.id.tvMp3 to "mp3", R.id.tvWAV to "pcm_s16le", R.id.tvAAC to "aac", R.id.tvFlac to "flac", R.id.tvOgg to "vorbis")
        formats.forEachIndexed { i, (id, codec) ->
            pick(row(rv, 0), input); choose(id)
            // The five conversions are saves 1 to 5, in list order.
            assertTrue(probe(saved(audio, i + 1)).contains("codec_name=$codec"))
        }
        pick(row(rv, 1), input); choose(R.id.tvTow)
        assertEquals(1.0, duration(saved(audio, 6)), 0.2)
        pick(row(rv, 4), input); choose(R.id.tvHigh)
        // The high choice is expected to keep the full 2 s of the input.
        assertEquals(2.0, duration(saved(audio, 7)), 0.2)
        pick(row(rv, 2), input)
        started(AudioSplitAc::class.java).mBinding.apply {
            // Each poll moves the clock 50 ms so the player's timed updates run; a max above 1000
            // means the 2000 ms length is in.
            TestBackend.waitUntil { ShadowSystemClock.advanceBy(Duration.ofMillis(50)); seekBar.max > 1000 } // the player has reported the length
            shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 1000, true) // drag to 1 s
            splitButton.performClick()
        }
        // Saves 8 and 9 are the part before the 1 s split point and the part after it, each about
        // 1 s.
        assertEquals(1.0, duration(saved(audio, 8)), 0.1)
        assertEquals(1.0, duration(saved(audio, 9)), 0.1)
        // The same 2 s file picked twice, so the merge should last about 4 s.
        pick(row(rv, 3), input, input)
        started(AudioMergeAc::class.java).mBinding.btnMerge.performClick()
        assertEquals(4.0, duration(saved(audio, 10)), 0.2)
        // Waits for the success dialog as well, since the file can appear before the dialog shows.
        TestBackend.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.tv_Msg)?.text == "音频合并成功" }
        // past an hour and not a whole second long: the split point has its hour, the tail stays
        val long = make("long.mp3", "-f", "lavfi", "-i", "sine=d=3660.5:sample_rate=16000", "-ac", "1")
        pick(row(rv, 2), long)
        started(AudioSplitAc::class.java).mBinding.apply {
            TestBackend.waitUntil { ShadowSystemClock.advanceBy(Duration.ofMillis(50)); seekBar.max > 3600000 }
            // 3659000 ms is 3659 s, or 1:00:59, a split point past the hour.
            shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 3659000, true)
            splitButton.performClick()
        }
        assertEquals(3659.0, duration(saved(audio, 11)), 0.5)
        // The tail is about 3660.5 - 3659 = 1.5 s, measured against the file's own duration.
        assertEquals(duration(long) - 3659, duration(saved(audio, 12)), 0.2)
        // the crown opens the member centre; the download card switches to the download tab
        home.mBinding.ivCrown.performClick()
        // Throws if no VipAc start was recorded, so this line is the check for the crown.
        startedIntent(VipAc::class.java)
        home.mBinding.cardDownLoad.performClick()
        // Lets the tab switch posted by the card tap run before the selected item is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_download, main.mBinding.bottomNavigationView.selectedItemId)
    }
}
