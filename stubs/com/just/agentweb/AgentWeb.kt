/*
 * Stand-in for AgentWeb (com.just.agentweb; the library is not served here): the builder chain the
 * app calls, on a real android.webkit.WebView. ready() creates the WebView (JavaScript and DOM
 * storage on, the given clients set) and adds it to the given parent; go() loads the URL;
 * webCreator gives the WebView and jsInterfaceHolder adds Java objects to the page's JavaScript.
 * The stand-in draws no progress indicator, so closeIndicator() only moves the chain on.
 */
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView

class AgentWeb private constructor(val webCreator: WebCreator, val jsInterfaceHolder: JsInterfaceHolder) {

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)
    }

    class AgentBuilder internal constructor(internal val activity: Activity) {
        internal var parent: ViewGroup? = null
        internal var layoutParams: ViewGroup.LayoutParams? = null
        internal var webChromeClient: WebChromeClient? = null
        internal var webViewClient: WebViewClient? = null

        fun setAgentWebParent(v: ViewGroup, lp: ViewGroup.LayoutParams): IndicatorBuilder {
            parent = v
            layoutParams = lp
            return IndicatorBuilder(this)
        }
    }

    class IndicatorBuilder internal constructor(private val builder: AgentBuilder) {
        fun closeIndicator(): CommonBuilder = CommonBuilder(builder)
    }

    class CommonBuilder internal constructor(private val builder: AgentBuilder) {
        fun setWebChromeClient(webChromeClient: WebChromeClient?): CommonBuilder =
            apply { builder.webChromeClient = webChromeClient }

        fun setWebViewClient(webViewClient: WebViewClient?): CommonBuilder =
            apply { builder.webViewClient = webViewClient }

        fun createAgentWeb(): PreAgentWeb = PreAgentWeb(builder)
    }

    class PreAgentWeb internal constructor(private val builder: AgentBuilder) {
        private var agentWeb: AgentWeb? = null

        @SuppressLint("SetJavaScriptEnabled")
        fun ready(): PreAgentWeb {
            if (agentWeb != null) return this
            val webView = WebView(builder.activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            builder.webViewClient?.let { webView.webViewClient = it }
            builder.webChromeClient?.let { webView.webChromeClient = it }
            builder.parent?.addView(webView, builder.layoutParams)
            agentWeb = AgentWeb(object : WebCreator {
                override val webView: WebView = webView
            }, JsInterfaceHolder(webView))
            return this
        }

        fun go(url: String?): AgentWeb {
            val web = ready().agentWeb!!
            if (!url.isNullOrEmpty()) web.webCreator.webView.loadUrl(url)
            return web
        }
    }
}

interface WebCreator {
    val webView: WebView
}

class JsInterfaceHolder internal constructor(private val webView: WebView) {
    /** Adds [v] to the page's JavaScript as window.[k]; it must have @JavascriptInterface methods. */
    @SuppressLint("JavascriptInterface")
    fun addJavaObject(k: String, v: Any): JsInterfaceHolder {
        require(v.javaClass.methods.any { it.isAnnotationPresent(JavascriptInterface::class.java) }) {
            "${v.javaClass.name} has no @JavascriptInterface method"
        }
        webView.addJavascriptInterface(v, k)
        return this
    }
}
