package ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads an image (file, URL, resource...) into this view, cropped to fill it with rounded corners
 * of radius px.
 */
fun ImageView.load(model: Any?, radius: Int) {
    Glide.with(this).load(model).transform(CenterCrop(), RoundedCorners(radius)).into(this)
}
