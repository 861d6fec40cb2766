/*
 * Drives ShareActivity and ShareTipActivity under Robolectric, with the stub server selected
 * before each test. pickPicture answers the screen's document-picker request with a real JPEG file
 * URI, so each call adds one picture to the recycler grid. Loading-dialog behaviour is checked in
 * two parts. watchLoadingDialog must be registered before commit, so it records a dialog even if
 * that dialog is removed between polls. loadingDialogGone then confirms by tag that the dialog is
 * no longer there.
 */
package com.ralratec.cfleda.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceId
import app.res.StringRes
import com.ralratec.cfleda.ShadowPdfRenderer
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.dialog.LoadingDialog
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.login
import com.ralratec.cfleda.string
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.share.ShareActivity
import com.ralratec.cfleda.ui.share.ShareTipActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Before
    fun setUp() {
        useStubServer()
    }

    /**
     * Casts to ShareActivity, so the extension helpers below can be called on the result.
     */
    private fun openShare() = launch(Intent(appContext, ShareActivity::class.java)) as ShareActivity

    /**
     * The picture grid. The tests treat its adapter's item count as the number of pictures held.
     */
    private val ShareActivity.grid get() = findViewById<RecyclerView>(ResourceId.recycler_view)

    private fun ShareActivity.commit() = findViewById<View>(ResourceId.btn_commit).tap()

    /** Taps the add icon and answers the document picker with a fresh JPEG. */
    private fun ShareActivity.pickPicture() {
        findViewById<View>(ResourceId.iv_pic_add).tap()
        // Takes the intent that the add tap started for a result. If the tap started nothing, the
        // null request fails on the next line.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // A real file in the cache dir, so the screen can open the returned URI as it would a
        // picked document.
        val file = File.createTempFile("shot", ".jpg", appContext.cacheDir)
        // An 8×8 bitmap saved as JPEG at quality 90 gives a small, valid image. use closes the
        // stream before the URI is handed back.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Delivers RESULT_OK with the file URI as data to the screen's result handler, as the
        // picker would.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Runs main-looper work due within the next 100 ms, so the added picture reaches the grid
        // before the caller counts it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Records whether a loading dialog was ever shown on this screen. */
    private fun ShareActivity.watchLoadingDialog(): () -> Boolean {
        // Both the callback and the returned lambda capture this variable, so the lambda always
        // reads the latest value.
        var shown = false
        // false means only fragments added directly to this manager are watched, not child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                // A LoadingDialog counts as shown once its view is created, even if it is
                // dismissed before anyone checks.
                if (f is LoadingDialog) shown = true
            }
        }, false)
        // Returns a reader rather than the value, so callers can check it after the commit has
        // run.
        return { shown }
    }

    /**
     * Also true when the dialog was never added, so it is paired with the watcher to tell the two
     * cases apart.
     */
    private fun ShareActivity.loadingDialogGone() = supportFragmentManager.findFragmentByTag("LoadingDialog") == null

    @Test
    fun commitChecksTheLinkAndAPicture() {
        val screen = openShare()
        screen.commit()
        // An empty link field is refused first, with material_url_hint.
        assertEquals(string(StringRes.material_url_hint), ShadowToast.getTextOfLatestToast())
        // Not a URL, so the link check must refuse it with please_input_correct_url.
        screen.findViewById<EditText>(ResourceId.et_url).setText("douyin主页")
        screen.commit()
        assertEquals(string(StringRes.please_input_correct_url), ShadowToast.getTextOfLatestToast())
        // A well-formed link with no picture passes the link check and is refused for the missing
        // screenshot, so the checks run link first, then picture.
        screen.findViewById<EditText>(ResourceId.et_url).setText("https://v.douyin.com/abc123/")
        screen.commit()
        assertEquals(string(StringRes.please_upload_homepage_screenshot), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun picturesAreAddedAndDeleted() {
        val screen = openShare()
        screen.pickPicture()
        screen.pickPicture()
        assertEquals(2, screen.grid.adapter!!.itemCount)

        // Deletes through the first row's delete icon. That row must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        screen.grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ResourceId.iv_pic_delete).performClick()
        assertEquals(1, screen.grid.adapter!!.itemCount)
    }

    @Test
    fun picturesAreUploadedAndTheShareCommitted() {
        // Signed in here, unlike the failure test below, which runs signed out.
        LoginSession.setToken(TestServer.server.login("13800000511"))
        val screen = openShare()
        // Watching starts before commit, so a short-lived dialog is still recorded.
        val dialogShown = screen.watchLoadingDialog()
        screen.findViewById<EditText>(ResourceId.et_url).setText("https://www.xiaohongshu.com/user/profile/42")
        screen.findViewById<EditText>(ResourceId.et_remark).setText("备考笔记")
        screen.pickPicture()
        screen.pickPicture()

        screen.commit()
        // Waits for the screen to close itself after the upload and the commit have both answered.
        waitUntil { screen.isFinishing }
        assertTrue(dialogShown())
        assertEquals(string(StringRes.commit_success), ShadowToast.getTextOfLatestToast())
        // The dialog must be gone by the time the screen has finished.
        assertTrue(screen.loadingDialogGone())
    }

    @Test
    fun aFailedCommitClosesTheLoadingDialog() {
        val screen = openShare() // signed out: the server refuses the upload and the commit
        val dialogShown = screen.watchLoadingDialog()
        screen.findViewById<EditText>(ResourceId.et_url).setText("https://weibo.com/u/42")
        // One picture and a valid URL pass the local checks, so the commit reaches the server and
        // fails there.
        screen.pickPicture()

        screen.commit()
        // Both conditions together mean the dialog appeared and was then removed on the failure
        // path.
        waitUntil { dialogShown() && screen.loadingDialogGone() }
        assertFalse(screen.isFinishing)
    }

    /**
     * ShadowPdfRenderer replaces the platform renderer, and its opened counter shows the tip
     * screen's PDF was opened.
     */
    @Test
    @Config(shadows = [ShadowPdfRenderer::class])
    fun theShareTipShowsItsPdfAndGoesHome() {
        val tip = launch(Intent(appContext, ShareTipActivity::class.java))
        waitUntil { ShadowPdfRenderer.opened > 0 } // the PDF came from the stub server

        tip.findViewById<View>(ResourceId.btn_commit).tap()
        // Reads the intent from the tip activity's own shadow, then checks that the screen
        // finished itself after starting MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(tip).nextStartedActivity.component!!.className)
        assertTrue(tip.isFinishing)
    }
}
