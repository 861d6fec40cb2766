/*
 * Stand-in for the analytics service, which is not rebuilt here: each tracked event is written to
 * the log.
 */
package analytics

import android.util.Log

object Analytics {

    fun track(category: String, action: String, label: String = "") {
        Log.i("Analytics", "$category/$action/$label")
    }
}
