/*
 * Shows a grid of image files with rounded corners. onCreateViewHolder inflates one item layout
 * per holder and keeps its binding in ImageViewHolder. Binding then hands each File straight to
 * the image view's load extension.
 */
package com.ralratec.cfleda.ui.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.SharePicItemBinding
import ext.DensityUtils
import ext.load
import java.io.File

class ImageGridAdapter : BaseQuickAdapter<File, ImageGridAdapter.ImageViewHolder>() {

  override fun onBindViewHolder(holder: ImageViewHolder, position: Int, item: File?) {
    bindImage(holder, position, item)
  }

  /**
   * The item is nullable and is passed through unchanged, so load decides what a null entry shows.
   * The 10dp radius is converted to pixels on every bind, so it follows the current screen
   * density.
   */
  fun bindImage(holder: ImageViewHolder, position: Int, item: File?) {
    holder.binding.iv.load(
      item,
      radius = DensityUtils.dpToPx(10)
    )
  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ImageViewHolder {
    val inflater = LayoutInflater.from(context)
    val binding = SharePicItemBinding.inflate(inflater, parent, false)
    return ImageViewHolder(binding)
  }


  class ImageViewHolder(val binding: SharePicItemBinding) : RecyclerView.ViewHolder(binding.root)

}
