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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the host's part only. Starts the stub server, points the app at it,
 * launches the manifest's launcher activity, follows each activity the app starts, prints each
 * screen's texts and writes its screenshot. -Dtap names the texts a user taps, in order. The app's
 * stored data (its preferences) and the stub server's data are kept in target/launcher-data from
 * one run to the next, as a device and a real server keep them. Robolectric lacks a PDF renderer:
 * the tests' stand-in takes its place.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowPdfRenderer::class])
class AppLauncher {
    private val out = File("target/screenshots").apply { deleteRecursively(); mkdirs() }
    private val data = File("target/launcher-data")
    private val saved = File(data, "shared_prefs")
    private val prefs get() = File(appContext.dataDir, "shared_prefs")
    private val serverData = File(data, "server.json")
    private var shot = 0

    @Test
    fun launch() {
        saved.listFiles()?.forEach { it.copyTo(File(prefs, it.name), overwrite = true) }
        val server = useStubServer().apply { load(serverData.toPath()) }
        println("stub API server at ${server.baseUrl()}")
        val taps = ArrayDeque(System.getProperty("tap", "同意").split(',').filter { it.isNotBlank() })
        val start = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)!!
        val stack = mutableListOf(launch(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
        while (stack.isNotEmpty()) {
            pass()
            val activity = stack.last()
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            show(activity, dialog)
            val tapped = taps.firstOrNull()?.let { text ->
                (dialog?.window?.decorView ?: activity.window.decorView).withText(text)
            }
            if (tapped != null) {
                println(">> tap \"${taps.removeFirst()}\"")
                // A touch on a text that is not clickable itself reaches its clickable parent.
                generateSequence(tapped) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
                pass()
            }
            // Robolectric hands the started intents back newest first.
            val started = stack.flatMap { a -> generateSequence { shadowOf(a).nextStartedActivity }.toList() }
                .ifEmpty { generateSequence { shadowOf(activity.application).nextStartedActivity }.toList() }
                .reversed()
            started.forEach {
                if (it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.clear()
                stack.add(launch(it))
            }
            stack.removeAll { it.isFinishing }
            if (started.isEmpty() && tapped == null) break
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null)
        saved.mkdirs()
        prefs.listFiles()?.forEach { it.copyTo(File(saved, it.name), overwrite = true) }
        server.save(serverData.toPath())
    }

    /** Time passes as on a device: the main looper's clock moves while network answers arrive. */
    private fun pass() = repeat(3) { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); Thread.sleep(200) }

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
