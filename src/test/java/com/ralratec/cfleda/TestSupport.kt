package com.ralratec.cfleda

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import config.UrlConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer

/** The stub API server, one for the whole test run. */
object TestServer {
    val server: ApiServer by lazy { ApiServer.start(0) }
}

val appContext: Context get() = RuntimeEnvironment.getApplication()

/** Screens that tests launched; the next test's start destroys them (they hold event listeners). */
private val launched = mutableListOf<ActivityController<*>>()

/**
 * Points the app's API base-URL setting at the stub server; call before any screen starts. Screens
 * left from an earlier test are destroyed first, so they no longer receive the app's events.
 */
fun useStubServer(): ApiServer {
    launched.forEach { runCatching { it.pause().stop().destroy() } }
    launched.clear()
    appContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
        .putString(UrlConfig.KEY_API_BASE_URL, TestServer.server.baseUrl()).commit()
    return TestServer.server
}

/** Runs the main looper until the condition holds: network answers arrive on other threads. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}

/** The texts of the visible TextViews under this view. */
fun View.texts(): List<String> {
    if (visibility != View.VISIBLE) return emptyList()
    val own = if (this is TextView && text.isNotEmpty()) listOf(text.toString()) else emptyList()
    val children = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
    return own + children
}

fun Activity.texts(): List<String> = window.decorView.texts()

/** The visible view under this one whose text is exactly [text]. */
fun View.withText(text: String): View? {
    if (visibility != View.VISIBLE) return null
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).withText(text)?.let { v -> return v } }
    return null
}

/** Starts the activity that the app asked for last (Robolectric keeps them newest first). */
fun Activity.followStarted(): Activity {
    val intent: Intent = shadowOf(application).nextStartedActivity ?: throw AssertionError("nothing started")
    return launch(intent)
}

@Suppress("UNCHECKED_CAST")
fun launch(intent: Intent): Activity {
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    val controller: ActivityController<Activity> = Robolectric.buildActivity(cls, intent).setup()
    launched.add(controller)
    ShadowLooper.idleMainLooper()
    return controller.get()
}

/** Signs a user in on the server directly, as another device would; returns the token. */
fun ApiServer.login(phone: String): String {
    post("sms/send", mapOf("phone" to phone))
    val answer = post("user/phone_login", mapOf("phone" to phone, "code" to lastSmsCode(phone)))
    @Suppress("UNCHECKED_CAST")
    return ((answer["data"] as Map<String, Any?>)["token"] as String)
}

fun ApiServer.post(path: String, body: Map<String, Any?>, token: String = ""): Map<String, Any?> {
    val connection = java.net.URL(baseUrl() + path).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.setRequestProperty("token", token)
    connection.outputStream.use { it.write(com.google.gson.Gson().toJson(body).toByteArray()) }
    @Suppress("UNCHECKED_CAST")
    return com.google.gson.Gson().fromJson(connection.inputStream.reader(), Map::class.java) as Map<String, Any?>
}

/** A user's tap: some time passes first, so the app's double-tap guard lets it through. */
fun View.tap() {
    ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
    performClick()
    ShadowLooper.idleMainLooper()
}

fun string(id: Int, vararg args: Any): String = appContext.getString(id, *args)

/**
 * Robolectric has no PDF renderer (no pdfium): with this shadow a document opens with no pages, so
 * a PdfRendererView shows nothing instead of crashing. [opened] counts the documents opened.
 */
@org.robolectric.annotation.Implements(android.graphics.pdf.PdfRenderer::class)
class ShadowPdfRenderer {
    @org.robolectric.annotation.Implementation
    protected fun __constructor__(input: android.os.ParcelFileDescriptor) {
        opened++
    }

    @org.robolectric.annotation.Implementation
    protected fun getPageCount(): Int = 0

    @org.robolectric.annotation.Implementation
    protected fun close() {}

    companion object {
        var opened = 0
    }
}

/** Lets time pass until the condition holds, so page turns settle and guarded buttons take the next tap. */
fun settle(condition: () -> Boolean = { true }) =
    waitUntil { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); condition() }

/** The exercise screen's shown question page, once its question is bound. */
fun com.ralratec.cfleda.ui.exercise.ExerciseActivity.page(): View {
    val pager = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2)
    var view: View? = null
    settle {
        val stub = supportFragmentManager.findFragmentByTag("f${pager.currentItem}")
        view = stub?.childFragmentManager?.fragments?.firstOrNull()?.view
        (view?.findViewById<com.ralratec.cfleda.widget.ExerciseTextLayout>(R.id.layout_title)?.childCount ?: 0) > 0
    }
    return view!!
}
