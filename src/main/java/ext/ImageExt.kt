package ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads an image (file, URL, resource...) into this view, cropped to fill it, with rounded corners
 * of radius px when radius is given.
 */
fun ImageView.load(model: Any?, radius: Int = 0) {
    val request = Glide.with(this).load(model)
    if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)).into(this) else request.centerCrop().into(this)
}
