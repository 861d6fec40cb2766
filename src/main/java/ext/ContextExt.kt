/*
 * Reads a colour resource as an ARGB int through ContextCompat.
 */
package ext

import android.content.Context
import androidx.core.content.ContextCompat

fun Context.getColorCompat(id: Int): Int = ContextCompat.getColor(this, id)
