package com.ralratec.cfleda.ui.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import com.ralratec.cfleda.base.BaseActivity

/**
 * Shows the web page at the "url" extra.
 */
class WebActivity : BaseActivity() {

    private lateinit var binding: WebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflateAttach(layoutInflater, null, false)
        setContentView(binding.root)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        binding.container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
