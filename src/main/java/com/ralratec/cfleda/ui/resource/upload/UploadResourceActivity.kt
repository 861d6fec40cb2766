/*
 * Lets the user pick a PDF and upload it in three steps. Tapping the upload area opens the system
 * picker through pickFileLauncher. A returned Uri is checked by its path extension and then passed
 * to upload, which shows a loading dialog and copies the Uri to a File. A lifecycle-bound
 * coroutine then gets an upload target from ExerciseViewModel, sends the file to its presigned_url
 * and submits its relative_url with a title taken from the file name. Any failed step shows
 * upload_failed and stops, while full success shows a tip for three seconds.
 */
package com.ralratec.cfleda.ui.resource.upload

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.UploadResourceBinding
import app.res.StringRes
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.dialog.LoadingDialog
import com.ralratec.cfleda.dialog.showLoadingDialog
import com.ralratec.cfleda.utils.UriUtils
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import ext.click
import ext.hide
import ext.normalize
import ext.show
import ext.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 资源上传页：处理 PDF 选择、申请上传凭证并提交上传结果。
 */
class UploadResourceActivity : BaseActivity() {
    lateinit var binding: UploadResourceBinding
    /**
     * Holds the dialog of the latest upload; every exit path of the upload coroutine dismisses
     * it.
     */
    var loadingDialog: DialogFragment? = null
    private val viewModel: ExerciseViewModel by viewModels()
    /**
     * Registered as a field initializer, before the activity is started, as the Activity Result
     * API requires.
     */
    val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickResult(result)
        }

    private fun setupUploadButton() {
        binding.layoutUpload.click { onUploadClick(it) }
    }

    private fun onUploadClick(view: android.view.View) {
        launchFilePicker()
    }

    private fun onPickResult(result: ActivityResult) {
        // A cancelled pick or a missing Uri ends silently and nothing is uploaded.
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                val filePath = UriUtils.getFilePath(this, uri)
                // An empty path skips the extension check, so an unresolved Uri is still uploaded;
                // "report.PDF" passes after lowercasing, while "notes.txt" is rejected.
                if (filePath.isNotEmpty() && !filePath.lowercase().endsWith("pdf")) {
                    showToast(StringRes.please_select_pdf_file)
                    return
                }
                upload(uri)
            }
        }
    }
    
    private fun configureLoadingDialog(builder: LoadingDialog.Builder) {
        builder.setTipResId(StringRes.uploading)
    }

    fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // The MIME filter and CATEGORY_OPENABLE ask the picker for PDF content that can be
            // opened as a stream.
            type = "application/pdf"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        pickFileLauncher.launch(intent)
    }

    fun upload(uri: Uri?) {
        if (uri == null) return
        // A dialog left from an earlier upload is dismissed before a new one is shown and stored.
        loadingDialog?.dismiss()
        loadingDialog = showLoadingDialog(this) {
            configureLoadingDialog(this)
        }
        // The file is produced on the calling thread, before the coroutine starts.
        val file = UriUtils.uriToFile(this, uri)

        lifecycleScope.launch {
            val uploadUrl = viewModel.getUploadUrl()
            val presignedUrl = uploadUrl?.presigned_url
            // Both a null response and a null or empty presigned URL count as failure.
            if (uploadUrl == null || presignedUrl.isNullOrEmpty()) {
                showToast(StringRes.upload_failed)
                loadingDialog?.dismiss()
                return@launch
            }
            val success = viewModel.uploadFile(
                presignedUrl,
                file.asRequestBody()
            )
            if (!success) {
                showToast(StringRes.upload_failed)
                loadingDialog?.dismiss()
                return@launch
            }

            // 上传成功后调用新增接口，保存资源 key
            val fileName = normalize(file.name)
            val dotIndex = fileName.indexOf(".")
            // With dotIndex 6 for "report.v2.pdf" the title is "report"; -1 keeps the whole name.
            val name = if (dotIndex != -1) fileName.substring(0, dotIndex) else fileName
            val addSuccess = viewModel.submitResource(
                key = uploadUrl.relative_url,
                title = name
            )
            showToast(if (addSuccess) StringRes.upload_success else StringRes.upload_failed)
            loadingDialog?.dismiss()
            // The toast and dialog are handled before this check, so a failed submit never shows
            // the success tip.
            if (!addSuccess) return@launch
            binding.tvTipUploadSuccess.show()
            // Only this coroutine is suspended; because it runs in lifecycleScope, leaving the
            // activity cancels it before the hide.
            delay(3000)
            binding.tvTipUploadSuccess.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UploadResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUploadButton()
    }
}
