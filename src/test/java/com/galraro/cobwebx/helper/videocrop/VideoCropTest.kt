/*
 * J2, crop + trim: the Home tab's video crop tool gets a picked video, EditorAc opens it, a range and
 * a crop rectangle are chosen and save puts a video of that length and frame size into the media store.
 */
package com.galraro.cobwebx.helper.videocrop

import android.content.ContentProvider
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever.*
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.TextView
import com.canhub.cropper.CropImageView
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.helper.ToolType
import com.galraro.cobwebx.helper.ToolsEntity
import com.galraro.cobwebx.helper.VideoToolType
import com.galraro.cobwebx.helper.videocrop.view.RangeSeekBarView
import com.galraro.cobwebx.ui.ac.MainActivity
import com.galraro.cobwebx.ui.fg.HomeFg
import com.galraro.cobwebx.ui.fg.VideoResultListener
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoCropTest {

    /** The media store: each inserted entry is a file named after its display name. */
    class MediaStoreFake : ContentProvider() {
        val dir get() = File(context!!.cacheDir, "mediastore").apply { mkdirs() }
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.withAppendedPath(uri, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun run(vararg cmd: String) = ProcessBuilder(*cmd).start().run {
        inputStream.bufferedReader().readText().also { check(waitFor() == 0) }
    }

    @Test
    fun cropToolSavesChosenRangeAndRectangle() {
        TestBackend.start()
        val mediaStore = Robolectric.setupContentProvider(MediaStoreFake::class.java, MediaStore.AUTHORITY)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val video = File(main.cacheDir, "picked.mp4")
        run("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:duration=4",
            "-f", "lavfi", "-i", "sine=duration=4", "-shortest", "-pix_fmt", "yuv420p", video.path)
        // Robolectric's retriever reads no files: give it what a device reads from this one, and a
        // half-size frame at 1 s (no frame elsewhere: no thumbnails).
        ShadowMediaMetadataRetriever.addMetadata(video.path, METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addMetadata(video.path, METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(video.path, METADATA_KEY_VIDEO_HEIGHT, "240")
        ShadowMediaMetadataRetriever.addFrame(video.path, 1_000_000, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888))

        val home = main.supportFragmentManager.findFragmentByTag("HomeFg") as HomeFg
        VideoResultListener(ToolsEntity(0, "视频裁剪", "", ToolType.VIDEO, VideoToolType.CROP), home)
            .onResult(arrayListOf(LocalMedia().apply { realPath = video.path }))
        val editor = Robolectric.buildActivity(EditorAc::class.java, shadowOf(main).nextStartedActivity).setup().get()

        editor.findViewById<RangeSeekBarView>(R.id.timeLineBar).setRange(0.25f, 0.75f) // 1 s to 3 s
        editor.findViewById<CropImageView>(R.id.cropFrame).cropRect = Rect(20, 10, 120, 90) // 200x160 at 40,20
        editor.findViewById<TextView>(R.id.save).performClick()
        TestBackend.waitUntil(60000) {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_Msg)?.text == "视频裁剪完成"
        }

        val saved = mediaStore.dir.listFiles()!!.single()
        val probe = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
            "stream=width,height:format=duration", "-of", "default=nw=1", saved.path)
            .lines().filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("200", probe["width"])
        assertEquals("160", probe["height"])
        assertEquals(2.0, probe["duration"]!!.toDouble(), 0.1)
    }
}
