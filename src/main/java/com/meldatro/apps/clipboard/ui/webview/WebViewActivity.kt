/*
 * Hosts a WebView that loads the intent's data string, with a presenter acting as both layout
 * variable and chrome client.
 */
package com.meldatro.apps.clipboard.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import app.databinding.ActivityWebViewBaseBinding
import app.ui.webview.WebPresenter
import base.BaseActivity
import base.BaseViewModel
import com.meldatro.apps.clipboard.R

/**
 * Shows the web page named by the intent's data inside the app; the close button finishes it.
 */
class WebViewActivity :
    BaseActivity<ActivityWebViewBaseBinding, BaseViewModel>(R.layout.activity_webview) {

    override fun onInit(savedInstanceState: Bundle?) {
        val presenter = WebPresenter(binding)
        // Hands the presenter to the layout through data binding so its bindings can call it.
        binding.setVariable(6, presenter)
        // With a WebViewClient set, links open inside this WebView rather than being passed to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = presenter
        // Without data, nothing is loaded and the page stays blank.
        intent?.dataString?.let { binding.webView.loadUrl(it) }
    }

    fun onClickClose(view: View) {
        finish()
    }
}
