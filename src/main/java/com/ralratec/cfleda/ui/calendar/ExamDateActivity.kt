/*
 * Shows the exam rules screen: on creation it inflates the layout, wires the address row click,
 * subscribes to the view model's examRules results and then asks the view model for exam rules.
 * When a non-empty rule list arrives, the first rule supplies both the direct address that is
 * shown and opened on click and the PDF loaded into pdfView.
 */
package com.ralratec.cfleda.ui.calendar

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ExamDateBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import ext.click

class ExamDateActivity : BaseActivity() {

    private lateinit var binding: ExamDateBinding
    private val viewModel: ExerciseViewModel by viewModels()
    /**
     * Stays null until a non-empty rule list arrives, so clicks before then open nothing.
     */
    private var directUrl: String? = null // 直达地址

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExamDateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUrlClick()
        observeRules()

        viewModel.getExamRules()
    }

    private fun setupUrlClick() {
        binding.layoutUrl.click {
            openUrl(it)
        }
    }

    // 处理点击地址
    private fun openUrl(view: View) {
        directUrl?.let {
            Navigator.openWeb(this, it)
        }
    }

    private fun observeRules() {
        // Null or empty results are skipped and keep any earlier address and PDF; only the first
        // rule in the list is ever used.
        viewModel.examRules.observe(this) { result ->
            result?.takeIf { it.isNotEmpty() }?.let { list ->
                directUrl =
                    list.first().direct_url

                binding.tvUrl.text = directUrl

                // 加载第一条规则的 PDF
                val pdfUrl = list.first().exam_pdf
                binding.pdfView.initWithUrl(
                    url = pdfUrl ?: "",
                    lifecycleCoroutineScope = lifecycleScope,
                    lifecycle = this.lifecycle
                )
            }
        }
    }
}
