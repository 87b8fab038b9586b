/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb; the library is not served here): the
 * platform WebChromeClient that apps subclass and hand to AgentWeb's builder.
 */
package com.just.agentweb

open class WebChromeClient : android.webkit.WebChromeClient()
