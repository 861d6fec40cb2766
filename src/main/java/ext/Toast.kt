/*
 * Shows short toasts on the application context, from a string resource or from text.
 */
package ext

import android.widget.Toast
import com.ralratec.cfleda.MyApplication

fun showToast(resId: Int) {
    showToast(MyApplication.instance.getString(resId))
}

fun showToast(text: String) {
    Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show()
}
