/*
 * Lets the user submit a share entry: a link, a chosen platform, a remark and one or more
 * screenshots. onCreate inflates the binding first and then sets up the spinner, image grid,
 * picker and click handlers, which all read the binding, so that order must hold. Commit checks
 * the inputs, uploads each picture in turn through exerciseViewModel to get a relative path, packs
 * the paths as a JSON array and hands everything to userViewModel. The observed result ends the
 * flow, closing the screen on success.
 */
package com.ralratec.cfleda.ui.share

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ShareBinding
import app.res.LayoutIds
import app.res.ResourceId
import app.res.StringRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.Gson
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.dialog.showLoadingDialog
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.UploadUrlEntity
import com.ralratec.cfleda.utils.SelectPictureManager
import com.ralratec.cfleda.utils.SpacingItemDecoration
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import com.ralratec.cfleda.viewmodel.UserViewModel
import ext.DensityUtils
import ext.click
import ext.showToast
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ShareActivity : BaseActivity() {

    private val userViewModel by viewModels<UserViewModel>()
    val exerciseViewModel by viewModels<ExerciseViewModel>()

    /**
     * Platform code sent on commit. It stays 0 until the spinner reports a selection, then takes a
     * value from 1 to 4 in list order.
     */
    private var platform = 0

    private lateinit var binding: ShareBinding

    private var pictureManager: SelectPictureManager? = null

    /**
     * Kept so a later call can act on the current dialog before a new one replaces it.
     */
    private var loadingDialog: DialogFragment? = null

    private val imageAdapter = ImageGridAdapter()

    private fun setupClickListeners() {
        imageAdapter.addOnItemChildClickListener(
            ResourceId.iv_pic_delete
        ) { adapter, view, position -> onPicDeleteClick(adapter, view, position) }
        binding.ivPicAdd.click { onAddPicClick(it) }
        binding.btnCommit.click { onCommitClick(it) }
    }

    private fun onPicDeleteClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        imageAdapter.removeAt(position)
    }

    private fun onAddPicClick(view: View) {
        // Null only before initRecyclerView runs, so a tap at that point does nothing.
        pictureManager?.openPicker()
    }

    private fun onCommitClick(view: View) {
        commit()
    }

    /**
     * The list order fixes the codes: the first entry becomes platform 1 and the fourth becomes
     * platform 4.
     */
    fun initPlatformSpinner() {
        val platforms = listOf(
            getString(StringRes.douyin),
            getString(StringRes.kuaishou),
            getString(StringRes.weibo),
            getString(StringRes.xiaohongshu),
        )

        val adapter = ArrayAdapter(
            this,
            LayoutIds.item_spinner_drop_down,
            platforms
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner positions are zero-based, platform codes start at 1
                platform = position + 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }

    private fun initRecyclerView() {
        // Spinner setup lives here, so it runs together with the grid setup in onCreate.
        initPlatformSpinner()

        binding.recyclerView.apply {
            // Three pictures per row, spaced 10 dp in both directions.
            layoutManager = GridLayoutManager(this@ShareActivity, 3)
            addItemDecoration(
                SpacingItemDecoration(
                    horizontalSpacing = DensityUtils.dpToPx(10),
                    verticalSpacing = DensityUtils.dpToPx(10)
                )
            )
            adapter = imageAdapter
        }

        // Each picked file is appended to the grid's picture list, which commit later reads.
        pictureManager = SelectPictureManager(this) { file ->
            onImageSelected(file)
        }
    }

    private fun onImageSelected(file: File) {
        imageAdapter.add(file)
    }

    private fun observeUserResult() {
        userViewModel.sendSmsCodeResult.observe(this) { result ->
            onCommitResult(result)
        }
    }

    private fun onCommitResult(result: ApiResult<Any?>) {
        // Runs for every result. Only ApiResult.Success shows the toast and finishes the activity;
        // any other result leaves the screen open for another try.
        loadingDialog?.dismiss()

        if (result is ApiResult.Success) {
            showToast(StringRes.commit_success)
            finish()
        }
    }

    fun commit() {
        lifecycleScope.launch {
            val url = binding.etUrl.text.toString().trim()
            if (url.isEmpty()) {
                showToast(StringRes.material_url_hint)
                return@launch
            }
            if (!Regex("^(https?://([\\w-]+\\.)+[\\w-]+(/[-\\w@:%_+.~#?&/=]*)?)$").matches(url)) {
                showToast(StringRes.please_input_correct_url)
                return@launch
            }
            if (imageAdapter.items.isEmpty()) {
                showToast(StringRes.please_upload_homepage_screenshot)
                return@launch
            }

            // Acts on any earlier dialog before a new one is shown and stored.
            loadingDialog?.dismiss()
            loadingDialog = showLoadingDialog(this@ShareActivity) {
                setTipResId(StringRes.uploading)
            }

            val remark = binding.etRemark.text.toString().trim()

            val imageKeys = arrayListOf<String>()
            // Uploads run one after another inside this coroutine. A picture whose upload yields
            // null is skipped, so three pictures with one failure give two keys.
            imageAdapter.items.forEach { image ->
                uploadImage(image)?.let { imageKeys.add(it) }
            }

            // Serialised as a JSON array string, for example ["k1","k2"].
            val imageUrls = Gson().toJson(imageKeys)

            userViewModel.commitShare(platform, url, remark, imageUrls)
        }
    }

    /**
     * Asks for an upload URL for a jpg, then sends the file bytes there. Returns the relative path
     * of the stored file, or null when the file is null, no presigned URL comes back, or the
     * upload fails.
     */
    suspend fun uploadImage(file: File?): String? {
        file ?: return null
        val result: UploadUrlEntity? = exerciseViewModel.getUploadUrl("jpg")

        val presignedUrl = result?.presigned_url
        if (result == null || presignedUrl.isNullOrEmpty()) return null

        val isSuccess = exerciseViewModel.uploadFile(presignedUrl, file.asRequestBody())
        if (!isSuccess) return null

        return result.relative_url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        setupClickListeners()

        observeUserResult()
    }
}
