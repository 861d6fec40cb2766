/*
 * Checks that UserViewModel.getCompetitorList, called from a running MainActivity against the stub
 * server, returns the decrypted map: the device's ANDROID_ID as qid and the app's version code as
 * ver.
 */
package com.ralratec.cfleda

import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.viewmodel.UserViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompetitorListTest {

    @Test
    fun theCompetitorListIsDecryptedFromTheServersAnswer() {
        useStubServer()
        // Fixes ANDROID_ID so the expected qid is known in advance.
        Settings.Secure.putString(appContext.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[UserViewModel::class.java]
        var answer: Map<String, String>? = null
        // Runs on the activity's lifecycle scope; answer stays null until the suspend call
        // returns, and waitUntil polls for that.
        activity.lifecycleScope.launch { answer = viewModel.getCompetitorList(activity) }
        waitUntil { answer != null }
        val versionCode = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode
        assertEquals(mapOf("qid" to "device-42", "ver" to versionCode.toString()), answer)
    }
}
