/*
 * Web pages: WebAc shows a page of the stand-in server in AgentWeb's WebView, with the page's
 * title, back and forward, and the JS bridge the app registers as "android" (getToken,
 * getReviewState, jumpWxServe sending the customer-service request).
 */
package com.galraro.cobwebx.ui.ac

import android.content.Intent
import android.webkit.WebView
import com.afollestad.materialdialogs.MaterialDialog
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.helper.AndroidInterface
import com.galraro.cobwebx.helper.Login
import com.galraro.cobwebx.helper.setToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class WebAcTest {

    @Test
    fun loadsPageWithTitleBackForwardAndBridge() {
        TestBackend.start()
        val dir = File(System.getProperty("backend.media")
            ?: Files.createTempDirectory("media").toString().also { System.setProperty("backend.media", it) })
        File(dir, "web1.html").writeText("<html><head><title>第一页</title></head><body><a href=\"web2.html\">2</a></body></html>")
        File(dir, "web2.html").writeText("<html><head><title>第二页</title></head><body></body></html>")
        val base = "http://127.0.0.1:${TestBackend.port}/media/"
        setToken(Login("web-token"))
        C.reviewState = 1

        val intent = Intent(RuntimeEnvironment.getApplication(), WebAc::class.java)
            .putExtra("url", base + "web1.html").putExtra("title", "活动")
        val web = Robolectric.buildActivity(WebAc::class.java, intent).setup().get()
        assertEquals("活动", web.mBinding.tab.tvTitle.text.toString())
        val wv = web.mBinding.wb.getChildAt(0) as WebView
        val shadow = shadowOf(wv)
        assertEquals(base + "web1.html", shadow.lastLoadedUrl)

        // Robolectric's WebView has no engine: fetch the page and report it as the engine would
        fun engineLoads(url: String) {
            val title = Regex("<title>(.*)</title>").find(URL(url).readText())!!.groupValues[1]
            shadow.pushEntryToHistory(url)
            shadow.webViewClient.onPageFinished(wv, url)
            shadow.webChromeClient!!.onReceivedTitle(wv, title)
        }
        engineLoads(base + "web1.html")
        assertEquals("第一页", web.mBinding.tab.tvTitle.text.toString())
        wv.loadUrl(base + "web2.html") // the page's link
        engineLoads(base + "web2.html")
        assertEquals("第二页", web.mBinding.tab.tvTitle.text.toString())

        web.mBinding.ivBackBtm.performClick()
        assertEquals(base + "web1.html", wv.url)
        assertTrue(wv.canGoForward())
        web.mBinding.ivForward.performClick()
        assertEquals(base + "web2.html", wv.url)
        web.mBinding.tab.ivBack.performClick() // goes back in the page first
        assertFalse(web.isFinishing)
        web.mBinding.tab.ivBack.performClick()
        assertTrue(web.isFinishing)
        // left before its page loaded: the next screen shows a loading dialog of its own
        Robolectric.buildActivity(WebAc::class.java, intent).setup().apply { get().mBinding.tab.ivBack.performClick() }.pause().stop().destroy()
        val next = Robolectric.buildActivity(WebAc::class.java, intent).setup().get()
        assertEquals(next, (ShadowDialog.getLatestDialog() as MaterialDialog).windowContext)

        // the bridge, called as the page's JavaScript calls window.android
        val bridge = shadow.getJavascriptInterface("android") as AndroidInterface
        assertEquals("web-token", bridge.getToken(""))
        assertEquals(1, bridge.getReviewState(""))
        ShadowLog.clear()
        bridge.jumpWxServe("")
        assertTrue(ShadowLog.getLogsForTag("WXOpenSDK").any { "customer service" in it.msg && C.wxKFLink in it.msg })
    }
}
