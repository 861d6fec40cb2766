/*
 * Shows a web page in a WebView that is built in code and added to the binding's container.
 * Navigator.openWeb passes the address in the EXTRA_URL extra. The chrome client sends each
 * loading step to the progress bar and hides the bar once loading completes.
 */
package com.ralratec.cfleda.ui.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.ui.cfld.web.ProgressView
import ext.setVisible

/**
 * Shows the web page at the "url" extra, with a bar for its loading progress.
 */
class WebActivity : BaseActivity() {

    private lateinit var binding: WebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflateAttach(layoutInflater, null, false)
        setContentView(binding.root)
        val webView = WebView(this)
        // Setting a plain WebViewClient makes links load inside this WebView instead of being
        // handed to an outside browser.
        webView.webViewClient = WebViewClient()
        val progressView = findViewById<ProgressView>(R.id.progress_view)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressView.setProgress(newProgress)
                // For example, progress 60 shows the bar at 60, and progress 100 hides it.
                progressView.setVisible(newProgress < 100)
            }
        }
        binding.container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A missing extra loads as an empty address instead of null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
