/*
 * Reads the title, URL and share flag from the intent extras. It hands the URL to the PDF view
 * together with this activity's coroutine scope and lifecycle, which ties the view's work to this
 * screen.
 */
package com.ralratec.cfleda.ui.pdf

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityPdfBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator
import ext.click
import ext.setVisible

/**
 * Shows the PDF at the "url" extra under the "title" extra; with "share", a share entry too.
 */
class PdfActivity : BaseActivity() {

    private lateinit var binding: ActivityPdfBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(intent.getStringExtra(EXTRA_TITLE))
        // The share entry stays hidden unless the flag is true.
        binding.layoutShare.setVisible(intent.getBooleanExtra(EXTRA_SHARE, false))
        binding.layoutShare.click { Navigator.share(this) }
        // A missing URL becomes an empty string.
        binding.pdfView.initWithUrl(
            url = intent.getStringExtra(EXTRA_URL).orEmpty(),
            lifecycleCoroutineScope = lifecycleScope,
            lifecycle = lifecycle
        )
    }

    /**
     * These are the keys of the extras read in onCreate.
     */
    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        const val EXTRA_SHARE = "share"
    }
}
