/*
 * Shows a web page inside this activity using AgentWeb. launch puts a url and a title into the
 * intent, and initDate reads them back. initDate then wires the navigation buttons, builds the
 * AgentWeb inside mBinding.wb with the two client objects below, loads the url and exposes
 * AndroidInterface to page scripts under the name "android". A loading indicator is shown before
 * the load and hidden in onPageFinished, which also switches the bottom arrow icons according to
 * the page history.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout

import coil.Coil
import coil.request.ImageRequest

import com.galraro.cobwebx.R
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityWebBinding
import com.galraro.cobwebx.helper.AndroidInterface
import com.galraro.cobwebx.helper.WebViewModel
import com.galraro.cobwebx.helper.hideLoading
import com.galraro.cobwebx.helper.showLoading
import com.example.projecttest.utils.LogUtil
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

class WebAc : BaseAc<WebViewModel, ActivityWebBinding>() {

    /**
     * Null until initDate builds it, so the click handlers and callbacks reach the WebView through
     * safe calls.
     */
    private var mAgentWeb: AgentWeb? = null

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initDate() {
        showLoading("加载中……")
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        LogUtil.d(url.toString())

        // Walks back through page history first and closes the activity only when the WebView
        // reports nothing to go back to.
        mBinding.tab.ivBack.setOnClickListener {
            if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) {
                mAgentWeb?.webCreator?.webView?.goBack() // 返回网页上一页
            } else {
                finish()
            }
        }
        mBinding.tab.tvTitle.text = title
        // Unlike the top back button, these two never finish the activity, and their icons are
        // refreshed only when a page finishes loading.
        mBinding.ivBackBtm.setOnClickListener { mAgentWeb?.webCreator?.webView?.goBack() }
        mBinding.ivForward.setOnClickListener { mAgentWeb?.webCreator?.webView?.goForward() }
        // 创建AgentWeb
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent( // 放到指定父容器
                mBinding.wb,
                LinearLayout.LayoutParams( // 设置父容器
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .closeIndicator() // 关闭进度条
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .createAgentWeb()
            .ready()
            .go(url)

        // JS调用Android的交互
        mAgentWeb?.jsInterfaceHolder!!.addJavaObject("android", AndroidInterface(mAgentWeb!!))
    }

    /**
     * Initialised when the activity object is constructed, before initDate passes it to AgentWeb;
     * mBinding is read only later, inside the callbacks.
     */
    val mWebViewClient = object : WebViewClient() {
        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {}
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            hideLoading()
            val ivBackBtm = mBinding.ivBackBtm
            // On the first loaded page canGoBack is false, so the goback_false icon is shown;
            // after following one link it becomes true and goback_true is loaded.
            if (mAgentWeb?.webCreator?.webView?.canGoBack() == true){
                Coil.imageLoader(ivBackBtm.context).enqueue(
                    ImageRequest.Builder(ivBackBtm.context).data(R.drawable.goback_true).target(ivBackBtm).build()
                )
            } else {
                Coil.imageLoader(ivBackBtm.context).enqueue(
                    ImageRequest.Builder(ivBackBtm.context).data(R.drawable.goback_false).target(ivBackBtm).build()
                )
            }
            val ivForward = mBinding.ivForward
            // The forward icon follows the same rule: it becomes goright_true only after going
            // back leaves a page ahead in the history.
            if (mAgentWeb?.webCreator?.webView?.canGoForward() == true){
                Coil.imageLoader(ivForward.context).enqueue(
                    ImageRequest.Builder(ivForward.context).data(R.drawable.goright_true).target(ivForward).build()
                )
            } else {
                Coil.imageLoader(ivForward.context).enqueue(
                    ImageRequest.Builder(ivForward.context).data(R.drawable.goright_false).target(ivForward).build()
                )
            }
        }
    }

    val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {}
        // The page's own title replaces the intent-supplied title that initDate put in the header.
        override fun onReceivedTitle(view: WebView?, titleWeb: String?) {
            super.onReceivedTitle(view, titleWeb)
            mBinding.tab.tvTitle.text = titleWeb
        }
    }
    companion object {
        /**
         * The extra keys "url" and "title" must match the ones initDate reads.
         */
        fun launch(context: Context, url: String, title: String) {
            val intent = Intent(context, WebAc::class.java).also {
                it.putExtra("url", url)
                it.putExtra("title", title)
            }
            context.startActivity(intent)
        }
    }
}
