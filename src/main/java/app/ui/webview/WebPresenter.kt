/*
 * Receives the web view's page progress and title callbacks and writes them straight into the
 * screen's binding.
 */
package app.ui.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.databinding.ActivityWebViewBaseBinding

/**
 * Follows the page load of the web page screen: its progress bar while the page loads, and the
 * page's title in the toolbar.
 */
class WebPresenter(private val binding: ActivityWebViewBaseBinding) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        binding.progressBar.progress = newProgress
        // The bar stays visible below 100, e.g. at 40, and hides once the load reports 100.
        binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        binding.titleText.text = title
    }
}
