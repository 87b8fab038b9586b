/*
 * The Download tab as a user runs it, logged in against the backend stand-in, with media made
 * by ffmpeg and served on loopback: paste and empty-link checks, a single file, a video with a
 * separate audio track, a playlist page of entries, an m3u8 playlist, a reply of two resources, a
 * failing link's retry and cancel, a playlist or join that fails, a member-only format, and the
 * review mode's page saved as text.
 */
package com.galraro.cobwebx.ui.fg

import android.Manifest
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Extractor
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.helper.AnalyzeData
import com.galraro.cobwebx.helper.getToken
import com.galraro.cobwebx.helper.setToken
import com.galraro.cobwebx.ui.ac.MainActivity
import com.galraro.cobwebx.ui.ac.VipAc
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.kc.download.dl.FileDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Needs ffmpeg and ffprobe on the PATH; each test logs in, opens the Download tab and serves its
 * own files from a fresh temp directory.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadFgTest {

    /** The device's media store: the files written into each collection. */
    class Store : ContentProvider() {
        override fun onCreate() = true
        @Synchronized
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, rows.size + 1L).also {
            val file = File.createTempFile("row", "").also { f -> rows += uri.path!! to f }
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
        }
        @Synchronized
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_id"))
            .apply { rows.forEachIndexed { i, r -> if (r.first == u.path) addRow(arrayOf(i + 1L)) } }
        override fun getType(uri: Uri) = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        /**
         * Kept in the companion, so rows outlive provider instances and tests; start() clears
         * them.
         */
        companion object { val rows = mutableListOf<Pair<String, File>>() }
    }

    /**
     * JUnit makes a new instance for each test, so every test serves files from its own directory.
     */
    private val media = Files.createTempDirectory("media").toFile()
    private lateinit var main: MainActivity
    private lateinit var fg: DownloadFg
    private val video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    /**
     * Filled by the text listeners added in start() and read and cleared by saved().
     */
    private val seen = mutableSetOf<String>()

    @Before
    fun start() {
        Store.rows.clear()
        System.setProperty("backend.media", media.path)
        System.setProperty("backend.extractTimes", "100")
        TestBackend.start()
        C.reviewState = 0
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(Store::class.java, MediaStore.AUTHORITY)
        // Grants the media and notification permissions up front, so the app doesn't ask for them
        // during downloads.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // log in as the login sheet does: the code the stand-in sent, then the token it issued
        App.appViewModel.sendCode("13800000000")
        TestBackend.waitUntil { BackendServer.sentCode("13800000000") != null }
        App.appViewModel.codeLogin("13800000000", BackendServer.sentCode("13800000000")!!, { setToken(it) })
        // Waits for the login callback to store a token before MainActivity is built.
        TestBackend.waitUntil { getToken().isNotEmpty() }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_download
        TestBackend.waitUntil { main.supportFragmentManager.findFragmentByTag("DownloadFg")?.isVisible == true }
        fg = main.supportFragmentManager.findFragmentByTag("DownloadFg") as DownloadFg
        // every label and progress text the form shows meanwhile
        listOf(fg.mBinding.tvNumber, fg.mBinding.tvProgress).forEach { it.doAfterTextChanged { t -> seen += t.toString() } }
    }

    @After
    fun stop() {
        // Only backend.extractTimes is cleared; backend.media stays set until the next test's
        // start() replaces it.
        System.clearProperty("backend.extractTimes")
    }

    /**
     * Runs ffmpeg with the output path last, into the served directory, and fails the test on a
     * non-zero exit; inheritIO passes ffmpeg's errors into the test output.
     */
    private fun ffmpeg(name: String, vararg args: String) = File(media, name).also {
        val p = ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", *args, it.path).inheritIO().start()
        assertEquals(0, p.waitFor())
    }

    /**
     * A 64x64 clip at 10 fps in one colour with a sine track, H.264 and AAC; [extra] goes before
     * the output, such as -an to drop audio or -g 10 for a keyframe every 10 frames, that is every
     * second.
     */
    private fun clip(name: String, color: String, seconds: Int, vararg extra: String) = ffmpeg(name, "-f", "lavfi",
        "-i", "color=$color:s=64x64:r=10:d=$seconds", "-f", "lavfi", "-i", "sine=d=$seconds", "-c:v", "libx264",
        "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", *extra)

    private fun page(name: String, html: String) = File(media, name).writeText("<html><body>$html</body></html>")

    /**
     * url("") is the served media base, used below as the HLS base URL.
     */
    private fun url(name: String) = "http://127.0.0.1:${TestBackend.port}/media/$name"

    /**
     * Each check moves the Robolectric clock on 20 ms so the app's delayed work comes due, for up
     * to 60 s.
     */
    private fun until(condition: () -> Boolean) = TestBackend.waitUntil(60000) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(20))
        condition()
    }

    private fun dialog(message: String): Dialog {
        // Takes the last dialog that is still showing and whose tv_Msg starts with [message], so a
        // newer dialog of another kind doesn't hide it.
        val find = { ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<TextView>(R.id.tv_Msg)?.text?.startsWith(message) == true } }
        until { find() != null }
        return find()!!
    }

    private fun get(link: String) {
        fg.mBinding.edLink.setText(link)
        fg.mBinding.btnGet.performClick()
    }

    private fun count() = main.contentResolver.query(video, null, null, null, null)!!.use { it.count }

    /** Waits for the download to end and probes what landed in the media store as entry [n]. */
    private fun saved(n: Int): String {
        // Done once there are at least [n] video rows and Get is enabled again; the label 已完成0/1
        // and 100.00% must have been shown on the way, and seen is cleared for the next download.
        until { count() >= n && fg.mBinding.btnGet.isEnabled }
        dialog("保存成功").dismiss()
        assertTrue("已完成0/1" in seen && "100.00%" in seen)
        seen.clear()
        return main.contentResolver.query(video, null, null, null, null)!!.use { c ->
            c.moveToPosition(n - 1)
            // The row's id, minus one, indexes Store.rows, as the ids from insert are.
            probe(Store.rows[c.getInt(0) - 1].second)
        }
    }

    private fun probe(f: File): String {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration",
            "-of", "default=nw=1", f.path).start()
        // and the brightness of the first frame, to tell which clip comes first
        val q = ProcessBuilder("ffmpeg", "-v", "error", "-i", f.path, "-vf", "scale=1:1,format=gray", "-frames:v", "1",
            "-f", "rawvideo", "-").start()
        // The first frame, scaled to 1x1 gray, comes out as one raw byte, its mean brightness;
        // "and 0xff" turns it into 0..255, and it is appended to ffprobe's lines as first=N.
        return String(p.inputStream.readBytes()) + "first=" + (q.inputStream.readBytes()[0].toInt() and 0xff)
    }

    /**
     * Reads the duration from the format=duration line that probe returns.
     */
    private fun duration(probe: String) = Regex("duration=([0-9.]+)").find(probe)!!.groupValues[1].toDouble()

    @Test
    fun pasteEmptyLinkAndReviewModeSavesThePage() {
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty primary clip makes paste show 粘贴板为空哦.
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        fg.mBinding.tvCopy.performClick()
        dialog("粘贴板为空哦").dismiss()
        fg.mBinding.btnGet.performClick()
        dialog("链接不能为空").dismiss()
        clipboard.setPrimaryClip(ClipData.newPlainText("", url("p.html")))
        fg.mBinding.tvCopy.performClick()
        assertEquals(url("p.html"), fg.mBinding.edLink.text.toString())
        // A pasted link fills the field and shows the delete button.
        assertEquals(View.VISIBLE, fg.mBinding.ivDelete.visibility)

        page("p.html", "review page")
        // With review state 1, Get saves the page as a text file in the download directory instead
        // of downloading media.
        C.reviewState = 1
        fg.mBinding.btnGet.performClick()
        dialog("网页保存成功")
        val dir = File(FileDownloader().getKuaicunDownloadPath(main))
        assertTrue(dir.listFiles()!!.any { it.extension == "txt" && "review page" in it.readText() })
    }

    @Test
    fun singleFileAndVideoWithSeparateAudio() {
        clip("one.mp4", "white", 1)
        get(url("one.mp4"))
        // A single-file download must keep both its video and audio streams.
        assertTrue(saved(1).let { "codec_type=video" in it && "codec_type=audio" in it })
        // the notification follows the download to its end
        val nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Notification 1001's title must end at 保存成功.
        until { shadowOf(nm).getNotification(1001)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "保存成功" }

        // A 2 s video without audio and a separate 2 s audio file, named by one page, must be
        // saved as one file with both streams.
        clip("v.mp4", "white", 2, "-an")
        ffmpeg("a.m4a", "-f", "lavfi", "-i", "sine=d=2", "-c:a", "aac")
        page("pair.html", "<video src=\"v.mp4\"></video><audio src=\"a.m4a\"></audio>")
        get(url("pair.html"))
        val merged = saved(2)
        assertTrue("codec_type=video" in merged && "codec_type=audio" in merged)

        // a pair that can't be merged frees the form
        File(media, "bad.m4a").writeText("not audio")
        page("bad.html", "<video src=\"v.mp4\"></video><audio src=\"bad.m4a\"></audio>")
        get(url("bad.html"))
        until { fg.mBinding.edLink.text.isEmpty() && fg.mBinding.btnGet.isEnabled }
        assertEquals(2, count())
    }

    @Test
    fun playlistEntriesJoinInOrderAfterRetryAndM3u8SegmentsJoin() {
        // listed out of order; the second entry is missing at first, so the group fails
        clip("e2.mp4", "black", 2)
        // The li values reverse document order, so joined in order e1 (white, 1 s) comes before e2
        // (black, 2 s); e1 doesn't exist yet, so the first try fails.
        page("list.html", "<ol><li value=\"2\"><a href=\"e2.mp4\">two</a><li value=\"1\"><a href=\"e1.mp4\">one</a></ol>")
        get(url("list.html"))
        val failed = dialog("请确保您的网络可以访问您下载的资源")
        clip("e1.mp4", "white", 1)
        // Retry after e1 exists: the join must last 3 s and start with a bright frame above 200,
        // so white comes first.
        failed.findViewById<View>(R.id.tv_sure).performClick()
        val joined = saved(1)
        assertEquals(3.0, duration(joined), 0.3)
        assertTrue(joined.substringAfter("first=").toInt() > 200)

        // segments named by absolute http:// URLs, the first by a root-relative path
        val hls = clip("src.mp4", "white", 3, "-g", "10")
        ffmpeg("hls.m3u8", "-i", hls.path, "-c", "copy", "-f", "hls", "-hls_time", "1", "-hls_list_size", "0",
            "-hls_base_url", url(""), "-hls_segment_filename", File(media, "seg%d.ts").path)
        File(media, "hls.m3u8").run { writeText(readText().replaceFirst(url(""), "/media/")) }
        get(url("hls.m3u8"))
        // The segments joined must make the 3 s source again.
        assertEquals(3.0, duration(saved(2)), 0.3)

        // a reply with two resources (the stand-in gives one a link): the entries are joined, the file saved
        val (list, one) = listOf("list.html", "e1.mp4").map { Gson().fromJson(Gson().toJson(Extractor.extract(url(it))), AnalyzeData::class.java) }
        fg.mViewModel.analyzeLiveData.value = AnalyzeData(list.link, list.resources + one.resources)
        until { count() >= 4 && fg.mBinding.btnGet.isEnabled }
        dialog("保存成功")
    }

    @Test
    fun failingLinkCancelsAndMemberOnlyFormatAsksToBuy() {
        page("gone.html", "<video src=\"gone.mp4\"></video>")
        get(url("gone.html"))
        // Cancelling the failure dialog frees the form and empties the link.
        dialog("请确保您的网络可以访问您下载的资源").findViewById<View>(R.id.tv_cancel).performClick()
        until { fg.mBinding.btnGet.isEnabled }
        assertEquals("", fg.mBinding.edLink.text.toString())
        // a playlist with no segments, and entries that can't be joined: each says so and frees the form
        File(media, "none.m3u8").writeText("#EXTM3U\n#EXT-X-ENDLIST\n")
        File(media, "x.mp4").writeText("no video")
        page("x.html", "<ol><li><a href=\"x.mp4\">x</a></ol>")
        listOf("none.m3u8" to "解析失败", "x.html" to "合并失败").forEach { (name, says) ->
            get(url(name))
            // Each case is done when its toast is the latest one, Get is enabled again and the
            // link is empty.
            until { ShadowToast.getTextOfLatestToast() == says && fg.mBinding.btnGet.isEnabled && fg.mBinding.edLink.text.isEmpty() }
        }

        // Two formats on one page; the 1920x1080 row, first in the list, must carry the member
        // icon.
        page("hd.html", "<video width=\"1920\" height=\"1080\" src=\"hd.mp4\"></video><video src=\"sd.mp4\"></video>")
        get(url("hd.html"))
        until { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_allList)
            ?.findViewHolderForAdapterPosition(0) != null }
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_allList)
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_vip).visibility)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the member-only row asks to buy, and confirming opens VipAc.
        dialog("请开通会员下载").findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(VipAc::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
