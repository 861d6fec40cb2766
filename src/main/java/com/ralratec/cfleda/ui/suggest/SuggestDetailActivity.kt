/*
 * Shows one suggestion's content and shows its reply only when the reply has text. bindContent
 * reads suggest once during onCreate, so suggest must be set by then; values assigned later are
 * not displayed.
 */
package com.ralratec.cfleda.ui.suggest

import android.os.Bundle
import android.text.TextUtils
import app.binding.ActivitySuggestDetailBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.SuggestEntity
import ext.setVisible

class SuggestDetailActivity : BaseActivity() {
    var suggest: SuggestEntity? = null
    private lateinit var binding: ActivitySuggestDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuggestDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindContent()
    }

    private fun bindContent() {
        with(binding) {
            tvSuggestContent.text = suggest?.content
            // TextUtils.isEmpty is true for both null and zero-length text, so a missing entity
            // and an empty reply both hide the reply view.
            val hasReply = !TextUtils.isEmpty(suggest?.reply)
            tvSuggestReply.setVisible(hasReply)
            tvSuggestReply.text = suggest?.reply
        }
    }
}
