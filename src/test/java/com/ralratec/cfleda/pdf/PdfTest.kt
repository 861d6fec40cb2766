/*
 * Opens the PDF screen through Navigator.openPdf from a real MainActivity. It checks that the
 * screen shows the given title, that the PDF is opened (counted by ShadowPdfRenderer), and that
 * the share entry is shown and works only when sharing is requested.
 */
package com.ralratec.cfleda.pdf

import android.app.Activity
import android.view.View
import app.res.ResourceId
import com.ralratec.cfleda.ShadowPdfRenderer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.followStarted
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.pdf.PdfActivity
import com.ralratec.cfleda.ui.share.ShareActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class])
class PdfTest {

    private fun openPdf(share: Boolean): Activity {
        // Each call switches to the stub server and points at one of its sample files, then
        // follows the activity that the host started.
        val server = useStubServer()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigator.openPdf(host, "真题一", server.baseUrl() + "files/sample1.pdf", share)
        return host.followStarted()
    }

    @Test
    fun thePdfScreenShowsTheTitleAndTheServersPdf() {
        // Records the renderer's open count before opening, so the wait below sees the new PDF
        // being opened.
        val before = ShadowPdfRenderer.opened
        val pdf = openPdf(share = false)
        assertTrue(pdf is PdfActivity)
        assertTrue(pdf.texts().contains("真题一"))
        waitUntil { ShadowPdfRenderer.opened > before }
        // Without share, the share entry stays hidden.
        assertEquals(View.GONE, pdf.findViewById<View>(ResourceId.layout_share).visibility)
    }

    @Test
    fun withShareTheShareEntryOpensSharing() {
        val pdf = openPdf(share = true)
        // With share, the now-visible share entry starts ShareActivity.
        pdf.findViewById<View>(ResourceId.layout_share).tap()
        assertEquals(ShareActivity::class.java.name, shadowOf(pdf).nextStartedActivity.component!!.className)
    }
}
