/*
 * Crop + trim: the Home tab's video crop tool gets the picked video, EditorAc opens it, a range and
 * a crop rectangle are chosen and save puts a video of that length and frame size into the media store.
 */
package com.galraro.cobwebx.helper.videocrop

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever.*
import android.provider.MediaStore
import android.widget.TextView
import com.canhub.cropper.CropImageView
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.helper.videocrop.view.RangeSeekBarView
import com.galraro.cobwebx.ui.ac.MainActivity
import com.galraro.cobwebx.ui.fg.HomeFg
import com.galraro.cobwebx.ui.fg.HomeToolsTest
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * Runs on Robolectric but calls the real ffmpeg and ffprobe, which must be on the PATH, to make
 * the input video and to measure the saved one.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCropTest {

    /**
     * Starts the command, reads all of its standard output as text and only then asserts exit code
     * 0, so a command that fills its output pipe can't stall waitFor; standard error is not read
     * here.
     */
    private fun run(vararg cmd: String) = ProcessBuilder(*cmd).start().run {
        inputStream.bufferedReader().readText().also { assertEquals(0, waitFor()) }
    }

    @Test
    fun cropToolSavesChosenRangeAndRectangle() {
        TestBackend.start()
        // Registers HomeToolsTest.MediaProvider under the media store authority, so the saved
        // video goes into a provider this test can query at the end.
        Robolectric.setupContentProvider(HomeToolsTest.MediaProvider::class.java, MediaStore.AUTHORITY)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val video = File(main.cacheDir, "picked.mp4")
        // Makes a 4 s, 320x240 test pattern with a 4 s sine tone; -shortest ends the file with the
        // shorter input and -y overwrites a file left by an earlier run.
        run("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:duration=4",
            "-f", "lavfi", "-i", "sine=duration=4", "-shortest", "-pix_fmt", "yuv420p", video.path)
        // Robolectric's retriever reads no files: give it what a device reads from this one, and a
        // half-size frame at 1 s only (so no thumbnails).
        ShadowMediaMetadataRetriever.addMetadata(video.path, METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addMetadata(video.path, METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(video.path, METADATA_KEY_VIDEO_HEIGHT, "240")
        // The frame time is in microseconds (1_000_000 is 1 s), and 160x120 is exactly half of the
        // 320x240 registered above.
        ShadowMediaMetadataRetriever.addFrame(video.path, 1_000_000, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888))

        val rv = (main.supportFragmentManager.findFragmentByTag("HomeFg") as HomeFg).mBinding.rvVideo
        // Position 4 of rvVideo may be off screen, so it is scrolled to and the looper idled until
        // its view holder exists before it is tapped.
        rv.scrollToPosition(4)
        TestBackend.waitUntil { rv.findViewHolderForAdapterPosition(4) != null }
        // the picker ignores a tap within 600 ms of its last one, which it keeps across tests
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        rv.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // 视频裁剪
        // Plays the picker's answer: the result callback that the tap registered gets one
        // LocalMedia whose realPath and path both name the generated file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = video.path; path = video.path }))
        // The editor is built from the intent that MainActivity recorded as started, so it
        // receives the same extras the app sent.
        val editor = Robolectric.buildActivity(EditorAc::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // As fractions of the 4000 ms duration, 0.25 and 0.75 give 1000 ms and 3000 ms, which is
        // why the saved file must last 2.0 s.
        editor.findViewById<RangeSeekBarView>(R.id.timeLineBar).setRange(0.25f, 0.75f) // 1 s to 3 s
        // The rectangle is in the 160x120 preview frame; scaled by 2 to the 320x240 video,
        // (120-20)*2 = 200 and (90-10)*2 = 160, with its corner at (20*2, 10*2).
        editor.findViewById<CropImageView>(R.id.cropFrame).cropRect = Rect(20, 10, 120, 90) // 200x160 at 40,20
        editor.findViewById<TextView>(R.id.save).performClick()
        // Encoding runs off the main thread, so the looper is idled for up to 60 s until the
        // latest dialog shows the completion text.
        TestBackend.waitUntil(60000) {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_Msg)?.text == "视频裁剪完成"
        }

        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val saved = File(main.cacheDir, "saved.mp4")
        // Exactly one row must exist, and column 0 of the first row is taken as the id for the
        // content URI the video is copied from.
        main.contentResolver.query(collection, null, null, null, null)!!.use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            main.contentResolver.openInputStream(ContentUris.withAppendedId(collection, c.getLong(0)))!!
                .use { input -> saved.outputStream().use { input.copyTo(it) } }
        }
        // With -of default=nw=1 ffprobe prints bare key=value lines; lines without '=' are dropped
        // and the rest are split at the first '=' into a map.
        val probe = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
            "stream=width,height:format=duration", "-of", "default=nw=1", saved.path)
            .lines().filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("200", probe["width"])
        assertEquals("160", probe["height"])
        // The duration may be off by up to 0.1 s from the 2.0 s range chosen above.
        assertEquals(2.0, probe["duration"]!!.toDouble(), 0.1)
    }
}
