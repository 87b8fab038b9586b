/*
 * The start: SplachAc asks for the privacy agreement on first launch only, takes the review
 * state from the config query and opens MainActivity with its three tabs; back twice exits.
 * Also the README's start: it prints the texts on MainActivity's screen and writes it to
 * target/screen.png.
 */
package com.galraro.cobwebx.ui.ac

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.base.C
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * NATIVE graphics lets printScreen draw the real screen into a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplachAcTest {

    @Before
    fun setUp() {
        TestBackend.start()
        System.setProperty("backend.reviewState", "1")
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.reviewState")
        // C.reviewState is static and outlives the test, so it goes back to -1 and later tests
        // don't see this test's value.
        C.reviewState = -1
    }

    private fun launchSplach(): SplachAc = Robolectric.buildActivity(SplachAc::class.java).setup().get()

    private fun awaitMain(splach: SplachAc): MainActivity {
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity then takes
        // it, so the intent is read only once it exists.
        TestBackend.waitUntil { shadowOf(splach).peekNextStartedActivity() != null }
        val intent = shadowOf(splach).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(splach.isFinishing)
        // A second MainActivity built from the started intent, with the extras SplachAc put there.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun firstLaunchAsksPrivacyThenOpensMainWithTabs() {
        val splach = launchSplach()
        val privacy = ShadowDialog.getLatestDialog()
        assertTrue(privacy.isShowing)
        // tv_right is the button that accepts the agreement; tv_left, used in
        // disagreeClosesTheApp, refuses it.
        privacy.findViewById<View>(R.id.tv_right).performClick()
        val main = awaitMain(splach)
        assertEquals(1, C.reviewState)

        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The bottom navigation must list exactly these three tabs, in this order.
        assertEquals(listOf(R.id.menu_home, R.id.menu_download, R.id.menu_mine),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        nav.selectedItemId = R.id.menu_download
        // Idling runs the pending fragment transaction, so the tab's fragment is visible before
        // the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("DownloadFg")!!.isVisible)
        nav.selectedItemId = R.id.menu_home
        shadowOf(android.os.Looper.getMainLooper()).idle()
        printScreen(main.window.decorView)
        // every tool row is laid out, the first list's too, whose top is on screen
        assertEquals(8, main.findViewById<RecyclerView>(R.id.rvVideo).childCount)

        // second launch: no privacy dialog, straight on
        ShadowDialog.reset()
        // The agreement is answered in this same test because Robolectric resets stored
        // preferences between tests; ShadowDialog.reset() makes a null latest dialog mean none was
        // shown on this launch.
        val again = launchSplach()
        assertNull(ShadowDialog.getLatestDialog())
        val main2 = awaitMain(again)

        main2.onBackPressedDispatcher.onBackPressed()
        // The first back press only shows the toast; the second finishes MainActivity.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertTrue(!main2.isFinishing)
        main2.onBackPressedDispatcher.onBackPressed()
        assertTrue(main2.isFinishing)
    }

    @Test
    fun disagreeClosesTheApp() {
        val splach = launchSplach()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_left).performClick()
        assertTrue(splach.isFinishing)
        // Refusing finishes SplachAc without starting anything.
        assertNull(shadowOf(splach).nextStartedActivity)
    }

    @Test
    fun recreatedMainKeepsItsTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_download
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // recreate() goes through state saving and restoring; both the selected tab and the
        // visible DownloadFg must survive it.
        val main = controller.recreate().get()
        assertEquals(R.id.menu_download, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentByTag("DownloadFg")!!.isVisible)
    }

    private fun printScreen(root: View) {
        // Walks the tree depth first, skipping any view that is not VISIBLE together with its
        // children, dropping blank texts and ignoring leaves that are not TextViews.
        fun texts(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        println("Screen texts: " + texts(root).joinToString(" | "))
        // The bitmap is the root's laid-out size; FileOutputStream throws if target/ does not
        // exist under the working directory.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
