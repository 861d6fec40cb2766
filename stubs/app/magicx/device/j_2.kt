/*
 * Stand-in for the device SDK that no registry serves: t() gives this device's id, here the
 * Android id of the device the app runs on.
 */
package magicx.device

import android.annotation.SuppressLint
import android.provider.Settings
import com.ralratec.cfleda.MyApplication

@Suppress("ClassName")
object j_2 {
    @SuppressLint("HardwareIds")
    fun t(): String =
        Settings.Secure.getString(MyApplication.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
