/*
 * Jobs on the network layer against the backend stand-in, run as a user runs them: login from Mine,
 * the records list, the activity centre, settings and account cancellation, the update prompt and
 * server errors; then rules these rest on.
 */
package com.galraro.cobwebx

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.databinding.DialogLoginBinding
import com.galraro.cobwebx.helper.ListViewModel
import com.galraro.cobwebx.helper.Login
import com.galraro.cobwebx.helper.getToken
import com.galraro.cobwebx.helper.setToken
import com.galraro.cobwebx.ui.ac.CancelAc
import com.galraro.cobwebx.ui.ac.ListAc
import com.galraro.cobwebx.ui.ac.MainActivity
import com.galraro.cobwebx.ui.ac.SettingAc
import com.galraro.cobwebx.ui.ac.VipAc
import com.galraro.cobwebx.ui.ac.WebAc
import com.galraro.cobwebx.ui.fg.MyFg
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Work posted to the main looper runs only when a test advances it, either through idle or inside
 * a TestBackend.waitUntil condition. Each test uses its own phone number, so accounts, codes and
 * records created in one test are not reused in another.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {

    @Before
    fun setUp() {
        // Runs before every test, so each test starts with TestBackend.start() already called.
        TestBackend.start()
    }

    @After
    fun tearDown() {
        // Clears the backend switches that some tests set, so an update state or extraction count
        // from one test doesn't carry into the next. The token is not reset here, so tests that
        // need logged-out state set it themselves.
        listOf("backend.updateState", "backend.extractTimes").forEach { System.clearProperty(it) }
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due. With the default of 0,
     * only tasks already due are run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The helpers below all act on the most recently shown dialog, so they must be called right
     * after the dialog they are meant for appears.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Returns null when the latest dialog has no view with that id.
     */
    private fun text(id: Int) = dialog().findViewById<TextView>(id)?.text?.toString()

    /**
     * Polls until a message dialog exists and its tv_Msg shows msg. It uses the nullable lookup
     * because a request may still be in flight with no dialog shown yet.
     */
    private fun waitMessage(msg: String) =
        TestBackend.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_Msg)?.text?.toString() == msg }

    /**
     * Clicks the confirm button of the latest dialog, which runs that dialog's confirm action.
     */
    private fun ok() = dialog().findViewById<View>(R.id.tv_sure).performClick()

    /** Logs in through the app's own calls, with the code the stand-in sent to [phone]. */
    private fun login(phone: String) {
        // step goes from 0 to 1 once the code is sent and to 2 once the login succeeds.
        var step = 0
        App.appViewModel.sendCode(phone, { step = 1 })
        // Waiting here ensures the code exists before sentCode is read on the next line. Without
        // the wait, the !! could fail.
        TestBackend.waitUntil { step == 1 }
        // The success callback stores the returned login through setToken, just as the app would.
        App.appViewModel.codeLogin(phone, BackendServer.sentCode(phone)!!, { setToken(it); step = 2 })
        TestBackend.waitUntil { step == 2 }
    }

    private fun mine(): Pair<MainActivity, MyFg> {
        // setup() takes MainActivity through create, start and resume before the Mine tab is
        // selected.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_mine
        // Gives the tab switch's fragment transaction time to run, so MyFg can be found by the tag
        // "MyFg". The cast fails if it hasn't been added.
        idle(100)
        return main to main.supportFragmentManager.findFragmentByTag("MyFg") as MyFg
    }

    private fun RecyclerView.row(position: Int): View {
        // A holder exists only after the list has bound and laid out that position, so this waits
        // for it.
        TestBackend.waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens a Mine menu entry and starts the activity it asks for. */
    private inline fun <reified A : android.app.Activity> openFromMine(position: Int): A {
        val (main, my) = mine()
        my.mBinding.rvMy.row(position).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    @Test
    fun loginFromMine() {
        val phone = "13700000001"
        val (_, my) = mine()
        my.mBinding.clUser.performClick()
        val sheet = DialogLoginBinding.bind(dialog().findViewById(R.id.clLogin))

        sheet.btnLogin.performClick()
        assertEquals("同意隐私协议", text(R.id.tv_Msg))
        // Confirming the agreement prompt ticks the checkbox, which the next assertion checks.
        ok()
        assertTrue(sheet.cbAgreen.isChecked)
        sheet.btnLogin.performClick()
        assertEquals("请输入手机号", text(R.id.tv_Msg))
        sheet.edPhone.setText(phone)
        sheet.btnLogin.performClick()
        assertEquals("请输入验证码", text(R.id.tv_Msg))

        sheet.btnGet.performClick()
        TestBackend.waitUntil { BackendServer.sentCode(phone) != null }
        // Moves the clock 2.5 seconds, so the get-code button is showing its countdown text.
        idle(2500)
        assertTrue(sheet.btnGet.text.endsWith("秒后重试"))

        val code = BackendServer.sentCode(phone)!!
        // Adding one modulo 1,000,000 and zero-padding to six digits always gives a code different
        // from the sent one. For example "123456" becomes "123457", and "999999" wraps to
        // "000000".
        sheet.edCode.setText("%06d".format((code.toInt() + 1) % 1_000_000))
        sheet.btnLogin.performClick()
        waitMessage("验证码错误")
        // A failed login leaves the token empty.
        assertEquals("", getToken())

        sheet.edCode.setText(code)
        sheet.btnLogin.performClick()
        TestBackend.waitUntil { my.mBinding.tvName.text == "用户0001" }
        assertTrue(getToken().isNotEmpty())
        // A freshly registered account reports three free extractions.
        assertEquals("免费提取次数:3", my.mBinding.tvNumber.text.toString())
    }

    @Test
    fun recordsListRefreshesLoadsMoreCopiesAndDeletes() {
        val phone = "13700000002"
        login(phone)
        // Twelve records are added. The list shows the newest first, with ten per page, so row 0
        // is record 11.
        repeat(12) { BackendServer.addRecord(phone, "https://v.test/$it") }
        val intent = Intent(RuntimeEnvironment.getApplication(), ListAc::class.java).putExtra("action", ListAc.Record)
        val list = Robolectric.buildActivity(ListAc::class.java, intent).setup().get()
        val adapter = list.rvRecordListAdapter
        TestBackend.waitUntil { adapter.itemCount == 10 }
        assertEquals("https://v.test/11", adapter.getItem(0)!!.link)

        list.mBinding.srRefresh.autoLoadMore()
        // Loading more fetches the remaining two records, giving 12.
        TestBackend.waitUntil { idle(100); adapter.itemCount == 12 }
        idle(1000) // the load-more footer closes first
        list.mBinding.srRefresh.autoRefresh()
        // A refresh starts again from the first page, so the count drops back to 10.
        TestBackend.waitUntil { idle(100); adapter.itemCount == 10 }

        list.mBinding.rvList.row(0).findViewById<View>(R.id.ivCopy).performClick()
        val clip = list.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://v.test/11", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", text(R.id.tv_Msg))

        list.mBinding.rvList.row(0).findViewById<View>(R.id.ivDel).performClick()
        assertEquals("确定要删除吗？", text(R.id.tv_Msg))
        ok()
        // After the deletion is confirmed, record 11 is gone, leaving nine rows with record 10 on
        // top.
        TestBackend.waitUntil { adapter.itemCount == 9 }
        assertEquals("https://v.test/10", adapter.getItem(0)!!.link)
    }

    @Test
    fun activityCentreOpensLinks() {
        login("13700000003")
        // Mine menu position 1 opens the activity centre in ListAc.
        val list = openFromMine<ListAc>(1)
        assertEquals("活动中心", list.mBinding.tab.tvTitle.text.toString())
        val rv = list.mBinding.rvList
        // Row 0 opens its link inside the app in WebAc, while row 1 hands its link to an outside
        // app with ACTION_VIEW.
        rv.row(0).performClick()
        val web = shadowOf(list).nextStartedActivity
        assertEquals(WebAc::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1:${TestBackend.port}/media/tutorial.html", web.getStringExtra("url"))
        rv.row(1).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(list).nextStartedActivity.action)
    }

    @Test
    fun settingsVersionRowPagesAndLogout() {
        login("13700000004")
        // The property is set before the settings screen is built, so its version request sees
        // update state 1.
        System.setProperty("backend.updateState", "1")
        var settings = openFromMine<SettingAc>(3)
        TestBackend.waitUntil { settings.mBinding.tvVersion.text == "v2.0.1(有新版本可用)" }
        settings.mBinding.clUpdate.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)

        // With state 0, a newly built settings screen shows the plain version, and tapping the row
        // shows a message instead of opening a link.
        System.setProperty("backend.updateState", "0")
        settings = Robolectric.buildActivity(SettingAc::class.java).setup().get()
        TestBackend.waitUntil { settings.mBinding.tvVersion.text == "v2.0.1" }
        settings.mBinding.clUpdate.performClick()
        assertEquals("当前已经是最新版本", text(R.id.tv_Msg))

        settings.mBinding.clPrivacyAgreement.performClick()
        assertEquals(C.privacyAgreementURL, shadowOf(settings).nextStartedActivity.getStringExtra("url"))
        settings.mBinding.clAboutUs.performClick()
        assertEquals(C.aboutUsURL, shadowOf(settings).nextStartedActivity.getStringExtra("url"))

        settings.mBinding.btnLoginOut.performClick()
        assertEquals("确定要退出登录吗?", text(R.id.tv_Msg))
        // Confirming logout clears the token and the user and closes the settings screen.
        ok()
        assertEquals("", getToken())
        assertNull(App.appViewModel.userLiveData.value)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun accountCancellation() {
        val phone = "13700000005"
        login(phone)
        val token = getToken()
        // Loads the user first so CancelAc can fill in the phone, which the assertion below
        // checks.
        App.appViewModel.getUserInfo()
        TestBackend.waitUntil { App.appViewModel.userLiveData.value != null }
        val settings = Robolectric.buildActivity(SettingAc::class.java).setup().get()
        settings.mBinding.clCancel.performClick()
        val cancel = Robolectric.buildActivity(CancelAc::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertEquals(phone, cancel.mBinding.edPhone.text.toString())

        cancel.mBinding.btnSure.performClick()
        assertEquals("请输入验证码", text(R.id.tv_Msg))
        cancel.mBinding.btnGet.performClick()
        TestBackend.waitUntil { BackendServer.sentCode(phone) != null }
        cancel.mBinding.edCode.setText(BackendServer.sentCode(phone))
        cancel.mBinding.btnSure.performClick()
        assertEquals("确定要注销此账号吗？", text(R.id.tv_Msg))
        ok()
        TestBackend.waitUntil { cancel.isFinishing && getToken().isEmpty() }

        // the account is gone: its old token is no longer accepted
        var error = ""
        // Puts back the token saved before cancelling, so the request below is made as the deleted
        // account.
        setToken(Login(token))
        App.appViewModel.getUserInfo(errorResult = { error = it })
        TestBackend.waitUntil { error == "登录已失效，请重新登录" }
    }

    @Test
    fun updatePromptOnMainActivity() {
        // Update state 2 makes MainActivity show the update dialog on launch, and its confirm
        // button opens the download page outside the app.
        System.setProperty("backend.updateState", "2")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestBackend.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title)?.text == "版本更新" }
        assertEquals("去更新", text(R.id.tv_sure))
        ok()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("http://127.0.0.1:${TestBackend.port}/media/", open.dataString)
    }

    @Test
    fun serverErrorsShowMessageClearTokenAndOfferRecharge() {
        // 1002: a token the server doesn't know is cleared, and the message shown
        setToken(Login("stale-token"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitMessage("登录已失效，请重新登录")
        assertEquals("", getToken())

        // 1003: no free extractions left offers 去充值, which opens the member centre
        System.setProperty("backend.extractTimes", "0")
        // Logs in after the stale-token check, with extraction times set to 0, so analyzeLink is
        // refused with the member prompt.
        login("13700000006")
        main.mViewModel.analyzeLink("https://v.test/clip", "CN")
        waitMessage("免费提取次数已用完，请开通会员")
        assertEquals("去充值", text(R.id.tv_sure))
        ok()
        assertEquals(VipAc::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun guardedMenuEntryAsksForLoginFirst() {
        // An empty token counts as logged out.
        setToken(Login(""))
        val (main, my) = mine()
        // Row 1 is a guarded entry: instead of starting an activity, it opens the login sheet.
        my.mBinding.rvMy.row(1).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        assertNotNull(dialog().findViewById<View>(R.id.clLogin))
    }

    @Test
    fun deleteOfARecordGoneMeanwhileKeepsTheRowAndShowsWhy() {
        val phone = "13700000007"
        login(phone)
        val id = BackendServer.addRecord(phone, "https://v.test/a")
        val intent = Intent(RuntimeEnvironment.getApplication(), ListAc::class.java).putExtra("action", ListAc.Record)
        val list = Robolectric.buildActivity(ListAc::class.java, intent).setup().get()
        TestBackend.waitUntil { list.rvRecordListAdapter.itemCount == 1 }
        var gone = false
        // A separate ListViewModel removes the record on the server while the list still shows it.
        ListViewModel().recordDelete(listOf(id)) { gone = true } // deleted from elsewhere meanwhile
        TestBackend.waitUntil { gone }
        list.mBinding.rvList.row(0).findViewById<View>(R.id.ivDel).performClick()
        ok()
        // The delete request fails with this message, and the row stays in the list.
        waitMessage("记录不存在")
        assertEquals(1, list.rvRecordListAdapter.itemCount)
    }
}
