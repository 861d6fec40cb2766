/*
 * Extensions for views: a click listener that drops repeat taps, visibility shorthands and
 * soft-keyboard helpers through InputMethodManager.
 */
package ext

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

private const val CLICK_INTERVAL_MS = 500L

/**
 * A click listener that ignores a second tap on the same view within half a second.
 */
fun View.click(action: (View) -> Unit) {
    // Captured by the listener, so each call of click keeps its own clock; zero means no tap has
    // run yet.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.uptimeMillis()
        // Taps at 1000 and 1300 ms run once, since 300 is under 500; a tap at 1500 runs again,
        // because it is measured from the last accepted tap.
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(it)
        }
    }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Hides the soft keyboard when a touch lands outside this focused view.
 */
fun View.hideKeyboardOnTouch(event: MotionEvent) {
    // Both sides are screen coordinates: the global visible rect and the event's raw position.
    val bounds = Rect()
    getGlobalVisibleRect(bounds)
    if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    }
}

fun showKeyboard(context: Context, editText: EditText) {
    editText.requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun hideKeyboard(activity: Activity) {
    // Does nothing when no view in the activity holds focus.
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
