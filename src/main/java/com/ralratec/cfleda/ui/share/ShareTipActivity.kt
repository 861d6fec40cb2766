/*
 * Shows a document fetched from the app's server in a PDF view and offers one button that returns
 * to the home screen. The viewer is given this activity's coroutine scope and lifecycle, tying its
 * loading to the screen.
 */
package com.ralratec.cfleda.ui.share

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityShareTipBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator
import config.UrlConfig
import ext.click

class ShareTipActivity : BaseActivity() {
    companion object

    private lateinit var binding: ActivityShareTipBinding

    private fun initViews() {
        binding.pdfView.initWithUrl(
            UrlConfig.getApiBaseUrl() + "files/exam/%E5%88%86%E4%BA%AB%E5%AE%98%E6%B4%BB%E5%8A%A8%E6%96%B9%E6%A1%88.pdf",
            lifecycleCoroutineScope = lifecycleScope,
            lifecycle = lifecycle
        )

        binding.btnCommit.click {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        Navigator.navigateToMain(this)
        // Finishing after navigating removes this screen from the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }
}
