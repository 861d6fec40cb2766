/*
 * Converts dp and sp to pixels by the system display metrics.
 */
package ext

import android.content.res.Resources
import android.util.TypedValue

object DensityUtils {

    /**
     * Adding 0.5 rounds to nearest: 1 dp at density 2.75 gives 3.25, so 3 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun spToPx(sp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()
}
