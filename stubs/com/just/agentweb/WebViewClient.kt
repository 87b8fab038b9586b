/*
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb; the library is not served here): the
 * platform WebViewClient that apps subclass and hand to AgentWeb's builder.
 */
package com.just.agentweb

open class WebViewClient : android.webkit.WebViewClient()
