/*
 * Shows one news article. onCreate binds the layout, subscribes to newsDetail, then requests the
 * detail for newsId. showDetail puts the title in the title bar and parses the content as
 * legacy-mode HTML. It formats the source and link into string resources and hides each of those
 * lines when its value is null or empty.
 */
package com.ralratec.cfleda.ui.news

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.NewsDetailEntity
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import app.binding.ActivityNewsDetailBinding
import ext.hide
import app.res.StringRes

class NewsDetailActivity : BaseActivity() {

    private val viewModel: ExerciseViewModel by viewModels()

    /**
     * Public and mutable so the injector can write it; it is still null when no "id" was read and
     * is passed on as is.
     */
    var newsId: Int? = null

    private lateinit var binding: ActivityNewsDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        observeData()
        viewModel.getNewsDetail(newsId)
    }

    private fun initViews() {}

    private fun observeData() {
        viewModel.newsDetail.observe(this, ::showDetail)
    }

    private fun showDetail(entity: NewsDetailEntity) {
        val newsEntity = entity.info
        binding.titleBar.setTitle(newsEntity?.title)
        // A missing info object or missing content renders as empty text.
        val html = newsEntity?.content ?: ""
        binding.tvContent.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (newsEntity?.source.isNullOrEmpty()) {
            binding.tvSource.hide()
        } else {
            binding.tvSource.text = getString(StringRes.news_source_stub, newsEntity?.source)
        }
        if (newsEntity?.link.isNullOrEmpty()) {
            binding.tvLink.hide()
        } else {
            binding.tvLink.text = getString(StringRes.news_link_stub, newsEntity?.link)
        }
    }
}
