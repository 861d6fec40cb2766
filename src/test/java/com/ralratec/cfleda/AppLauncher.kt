package com.ralratec.cfleda

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): the host's part only. Starts the stub server, points the app at it,
 * launches the manifest's launcher activity, follows each activity the app starts, prints each
 * screen's texts and writes its screenshot. -Dtap names the texts a user taps, in order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    private val out = File("target/screenshots").apply { mkdirs() }
    private var shot = 0

    @Test
    fun launch() {
        val server = useStubServer()
        println("stub API server at ${server.baseUrl()}")
        val taps = ArrayDeque(System.getProperty("tap", "同意").split(',').filter { it.isNotBlank() })
        val start = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)!!
        var activity = launch(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        while (true) {
            waitUntil { true }
            Thread.sleep(300)
            waitUntil { true }
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            show(activity, dialog)
            val tapped = taps.firstOrNull()?.let { text ->
                (dialog?.window?.decorView ?: activity.window.decorView).withText(text)
            }
            if (tapped != null) {
                println(">> tap \"${taps.removeFirst()}\"")
                tapped.performClick()
                waitUntil { true }
            }
            // Robolectric hands the started intents back newest first.
            val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.toList().reversed()
            if (started.isEmpty()) {
                if (tapped == null) break else continue
            }
            started.forEach { activity = launch(it) }
        }
    }

    private fun show(activity: Activity, dialog: Dialog?) {
        println("== ${activity.javaClass.simpleName}${dialog?.let { " + dialog" } ?: ""}")
        activity.texts().forEach { println("   $it") }
        dialog?.window?.decorView?.texts()?.forEach { println("   [dialog] $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        dialog?.window?.decorView?.let { drawCentered(canvas, it, root) }
        val file = File(out, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }

    private fun drawCentered(canvas: Canvas, view: View, root: View) {
        canvas.drawColor(0x66000000)
        canvas.save()
        canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
