package com.ralratec.cfleda.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/**
 * Picks a picture with the system's document picker and hands it on as a copy in the cache dir.
 * Must be built before the activity is started (e.g. in onCreate), as it registers for the result.
 */
class SelectPictureManager(private val activity: ComponentActivity, private val onPicked: (File) -> Unit) {

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val input = uri?.let { activity.contentResolver.openInputStream(it) } ?: return@registerForActivityResult
        val file = File.createTempFile("picture", ".jpg", activity.cacheDir)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        onPicked(file)
    }

    fun openPicker() {
        launcher.launch(arrayOf("image/*"))
    }
}
