/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView, the zoomable image view of the PhotoView
 * library, which no registry serves here. A plain ImageView: it shows the image without zooming.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
