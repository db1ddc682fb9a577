/*
 * Shows a deep-linked page by loading the URI extra that DeepLinkActivity puts on the intent into
 * a WebView, which is the whole content view.
 */
package com.braririo.app.presentation.deep_links

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.airbnb.deeplinkdispatch.DeepLink

/**
 * Shows the page of the link it was started with.
 */
class DeepLinkManager : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // Without the URI extra the WebView stays blank.
        intent.getStringExtra(DeepLink.URI)?.let { webView.loadUrl(it) }
    }
}
