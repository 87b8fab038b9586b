/*
 * The member centre: VipAc lists the stand-in server's products and the user's state, a product
 * can be chosen, the member agreement opens in WebAc, and paying by WeChat or Alipay reaches the
 * billing stand-ins, which answer unpaid: the app shows 支付取消 or 支付失败 with the code.
 */
package com.galraro.cobwebx.ui.ac

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.helper.Login
import com.galraro.cobwebx.helper.setToken
import com.galraro.cobwebx.wxapi.WXPayEntryActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipAcTest {

    private fun post(path: String, body: String): JsonObject =
        OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${TestBackend.port}/api/$path")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Before
    fun logIn() {
        TestBackend.start()
        // The name openVip waits for, 用户0008, ends in the last four digits of this number.
        val phone = "13900000008"
        post("user/send/verify/code", """{"phoneNumber":"$phone"}""")
        val login = post("user/login/verify/code", """{"phoneNumber":"$phone","verifyCode":"${BackendServer.sentCode(phone)}"}""")
        // Stores the token from data.token as the app's login.
        setToken(Login(login.getAsJsonObject("data")["token"].asString))
        // choosePosition is reset before each test so an earlier choice does not carry over into
        // the first product being selected.
        VipAc.choosePosition = 0
    }

    private fun openVip(): VipAc {
        val vip = Robolectric.buildActivity(VipAc::class.java).setup().get()
        vip.mBinding.btnPay.performClick() // before the products arrive: nothing to pay for yet
        // Asks for the user info again so tvName gets the logged-in user's name.
        App.appViewModel.getUserInfo()
        TestBackend.waitUntil {
            // Ready once the third product row exists and the name has arrived.
            vip.mBinding.rvProductList.findViewHolderForAdapterPosition(2) != null && vip.mBinding.tvName.text == "用户0008"
        }
        return vip
    }

    private fun pay(vip: VipAc, method: Int) {
        // Opens the payment sheet, picks the method by the view id passed in, then presses the
        // sheet's pay button.
        vip.mBinding.btnPay.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(method).performClick()
        sheet.findViewById<View>(R.id.btn_pay).performClick()
    }

    /**
     * Null when no dialog has been shown or the view is not in it.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun showsProductsAndUserChoosesOneAndOpensAgreement() {
        val vip = openVip()
        assertEquals(listOf("周会员", "月会员", "年会员"), vip.rvProductAdapter.items.map { it.title })
        assertEquals("开通会员解锁全部特权", vip.mBinding.tvVip.text.toString())

        val rv = vip.mBinding.rvProductList
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The selection reaches the rows through the adapter, so this waits until row 1's title is
        // selected, then checks that row 0's title is not.
        TestBackend.waitUntil { rv.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.tvTitle)?.isSelected == true }
        assertTrue(!rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvTitle).isSelected)
        vip.mBinding.btnPay.performClick()
        // The sheet's amount is the price of row 1, the monthly product.
        assertEquals("30.0", dialogText(R.id.tv_money))

        vip.mBinding.tvVipAgreement.performClick()
        val web = shadowOf(vip).nextStartedActivity
        assertEquals(WebAc::class.java.name, web.component!!.className)
        assertEquals(C.memberAgreementURL, web.getStringExtra("url"))
        assertEquals("充值服务协议", web.getStringExtra("title"))
    }

    @Test
    fun weChatPayAnswersCancelled() {
        val vip = openVip()
        pay(vip, R.id.clWx)
        // WeChat payment goes through WXPayEntryActivity, which finishes as soon as it is set up;
        // the app then reports the cancelled payment in a dialog.
        TestBackend.waitUntil { shadowOf(vip).peekNextStartedActivity() != null }
        val intent = shadowOf(vip).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, intent.component!!.className)
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        assertTrue(entry.isFinishing)
        TestBackend.waitUntil { dialogText(R.id.tv_Msg) == "支付取消" }
    }

    @Test
    fun alipayAnswersUnpaid() {
        val vip = openVip()
        pay(vip, R.id.clAliPay)
        TestBackend.waitUntil { dialogText(R.id.tv_title) == "支付失败" }
        val msg = dialogText(R.id.tv_Msg)!!
        // The message must be at least one character followed by " 错误码：6001".
        assertTrue(msg, Regex(".+ 错误码：6001").matches(msg))
        // An unpaid order leaves the member line unchanged.
        assertEquals("开通会员解锁全部特权", vip.mBinding.tvVip.text.toString())
    }
}
