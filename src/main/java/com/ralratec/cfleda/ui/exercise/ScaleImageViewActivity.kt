/*
 * Shows a cached bitmap in a zoomable PhotoView. onCreate inflates the binding, sets it as the
 * content, and then calls loadImage, which reads the bitmap from BitmapCache.
 */
package com.ralratec.cfleda.ui.exercise

import android.graphics.Bitmap
import android.os.Bundle
import app.binding.ActivityScaleViewBinding
import com.github.chrisbanes.photoview.PhotoView
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.BitmapCache

class ScaleImageViewActivity : BaseActivity() {
    private lateinit var binding: ActivityScaleViewBinding
    /**
     * The view is lazy so the binding is read only after onCreate has assigned it; an earlier
     * access would throw on the unset lateinit.
     */
    private val photoView: PhotoView by lazy { binding.photoView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScaleViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadImage()
    }

    private fun loadImage() {
        // 从缓存中获取 Bitmap
        val bitmap: Bitmap? = BitmapCache.getInstance().getBitmap("")

        // 将 Bitmap 加载到 PhotoView 中
        bitmap?.let {
            // When the cache returns null, nothing is set and the view stays blank.
            photoView.setImageBitmap(it)
        }
    }
}
