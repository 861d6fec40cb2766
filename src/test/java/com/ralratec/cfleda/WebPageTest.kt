/*
 * Opens the web screen with a stub-server page URL and checks two things: that its WebView loads
 * that URL, and that the progress bar follows the Chrome client's progress callbacks. Native
 * graphics mode makes drawing into a bitmap produce real pixels, so the painted width of the bar
 * can be checked.
 */
package com.ralratec.cfleda

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import com.ralratec.cfleda.ui.cfld.web.ProgressView
import com.ralratec.cfleda.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebPageTest {

    @Test
    fun theWebPageLoadsItsUrlAndDrawsTheLoadingProgress() {
        useStubServer()
        val url = TestServer.server.baseUrl() + "h5/user_agreement.html"
        val screen = launch(Intent(appContext, WebActivity::class.java).putExtra(WebActivity.EXTRA_URL, url))
        val container = screen.findViewById<android.view.ViewGroup>(app.res.ResourceId.container)
        // The WebView is the first child of the container, where the screen places it.
        val webView = container.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val bar = screen.findViewById<ProgressView>(R.id.progress_view)
        // The test drives progress by calling the client directly, rather than waiting for a real
        // page load.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        val bitmap = Bitmap.createBitmap(100, 4, Bitmap.Config.ARGB_8888)
        bar.layout(0, 0, 100, 4)
        bar.draw(Canvas(bitmap))
        // At 40 on the 100-pixel-wide bar, x = 30 lies in the painted part and x = 60 past it,
        // which stays transparent (0).
        assertNotEquals(0, bitmap.getPixel(30, 2))
        assertEquals(0, bitmap.getPixel(60, 2))

        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        // At 100 the bar hides.
        assertEquals(View.GONE, bar.visibility)
    }
}
