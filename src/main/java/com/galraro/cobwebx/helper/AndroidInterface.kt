/*
 * Exposes methods that JavaScript in a page loaded through AgentWeb can call: two getters return a
 * token and a review state, and a third opens a WeChat customer-service chat.
 */
package com.galraro.cobwebx.helper

import android.webkit.JavascriptInterface
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.C
import com.just.agentweb.AgentWeb
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

//创建JsBridge类 定义JavascriptInterface注解的函数为js可调用函数
class AndroidInterface(private val mAgentWeb: AgentWeb) {
    @JavascriptInterface
    fun getToken(args: String): String = token

    @JavascriptInterface
    fun getReviewState(args: String): Int = C.reviewState

    @JavascriptInterface
    fun jumpWxServe(args: String) {
        val api: IWXAPI = WXAPIFactory.createWXAPI(App.appContext, C.wxAppId)
        // 微信客服会话需要的最低 SDK 版本
        val supportApi = api.wxAppSupportAPI >= 671090490

        // When the installed WeChat reports a lower API level, no request is sent and nothing is
        // returned to the page.
        if (supportApi) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = C.wxAppIdKF  // 企业ID
            req.url = C.wxKFLink  // URL地址
            api.sendReq(req)
        }
    }
}
