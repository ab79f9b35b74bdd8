package com.netease.lottery.manager.web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/** Shows the file given as the intent's data Uri (the debug page's log file). */
class HTMLViewerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.allowFileAccess = true
        setContentView(webView)
        intent.data?.let { webView.loadUrl(it.toString()) }
    }
}
