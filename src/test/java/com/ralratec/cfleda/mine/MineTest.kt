/*
 * Tests the two "mine" tab fragments, the confirm and tip dialogs, and the entries that start
 * other screens, against the stub server with PdfRenderer shadowed. host attaches each fragment to
 * a bare AppCompatActivity and keeps the controller in hosts, and tearDown destroys every one of
 * them after the test. signIn gets a token straight from the stub server and stores it in
 * LoginSession before a fragment is hosted, so the header is drawn from that session. Started
 * screens are read from the application's started-activity queue, and dialogs are found by their
 * fragment tags.
 */
package com.ralratec.cfleda.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.res.ResourceId
import app.res.StringRes
import com.ralratec.cfleda.ShadowPdfRenderer
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.dialog.ConfirmDialog
import com.ralratec.cfleda.dialog.TipDialog
import com.ralratec.cfleda.followStarted
import com.ralratec.cfleda.login
import com.ralratec.cfleda.post
import com.ralratec.cfleda.string
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.cfld.CfldLoginActivity
import com.ralratec.cfleda.ui.cfld.CfldMineFragment
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.mine.MineFragment
import com.ralratec.cfleda.ui.pdf.PdfActivity
import com.ralratec.cfleda.ui.setting.AboutUsActivity
import com.ralratec.cfleda.ui.setting.SettingActivity
import com.ralratec.cfleda.ui.share.ShareActivity
import com.ralratec.cfleda.ui.suggest.SuggestActivity
import com.ralratec.cfleda.ui.web.WebActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.waitUntil
import config.UrlConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class])
class MineTest {

    /**
     * Holds the controller of every host activity built during a test, so tearDown can walk each
     * one through pause, stop and destroy in that order.
     */
    private val hosts = mutableListOf<ActivityController<AppCompatActivity>>()

    @Before
    fun setUp() {
        useStubServer()
    }

    @After
    fun tearDown() {
        hosts.forEach { it.pause().stop().destroy() }
    }

    /** The tab fragment in a plain activity, as the main screen would host it. */
    private fun host(fragment: Fragment): AppCompatActivity {
        // setup() takes the activity to resumed. commitNow then attaches the fragment to the
        // content view synchronously, and idling the main looper runs whatever the fragment posted
        // while starting.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        hosts.add(controller)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    /**
     * Logs the phone in on the stub server and stores the returned token in the session. It also
     * returns the token, so a test can call the server as that user.
     */
    private fun signIn(phone: String): String = TestServer.server.login(phone).also { LoginSession.setToken(it) }

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    private fun Fragment.userName() = requireView().findViewById<TextView>(ResourceId.tv_user_name).text.toString()

    /**
     * Reads the application's queue, so a test need not hold the host activity. Each call removes
     * and returns the most recent intent, or null if none is left.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Finds the ConfirmDialog by its tag; null means no confirm dialog is attached.
     */
    private fun AppCompatActivity.confirmDialog() = supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog?

    private fun AppCompatActivity.confirm(buttonId: Int) {
        // Taps a button inside the attached dialog. If no dialog is attached, the !! throws
        // NullPointerException.
        confirmDialog()!!.requireDialog().findViewById<View>(buttonId).tap()
    }

    @Test
    fun loggedOutTheHeaderAsksToLoginAndATapOpensTheLogin() {
        // Both fragments must show the same logged-out behaviour, and each is hosted in an
        // activity of its own.
        listOf(MineFragment(), CfldMineFragment()).forEach { fragment ->
            host(fragment)
            assertEquals(string(StringRes.please_login), fragment.userName())
            assertEquals(View.GONE, fragment.view(ResourceId.btn_logout).visibility)
            fragment.view(ResourceId.layout_login).tap()
            // From either fragment, the header tap opens CfldLoginActivity.
            assertEquals(CfldLoginActivity::class.java.name, started().component!!.className)
        }
    }

    @Test
    fun loggedInTheHeaderShowsTheSessionsUserAndIsRefreshedOnResume() {
        val token = signIn("13800001101")
        // Seeds the session with a stale nickname that the server's user must replace.
        LoginSession.setUserInfo(UserInfoEntity(nick_name = "旧昵称"))
        val fragment = MineFragment()
        host(fragment)
        // Drawn from the session at once, then from the server's user, which is saved in the session.
        assertEquals(View.VISIBLE, fragment.view(ResourceId.btn_logout).visibility)
        waitUntil { fragment.userName() == "用户1101" }
        assertEquals("用户1101", LoginSession.getUserInfo()!!.nick_name)

        // Changes the nickname on the server side only, so the fragment can learn of it only by
        // fetching again.
        TestServer.server.post("user/nickname", mapOf("nickname" to "小明"), token)
        val fm = fragment.parentFragmentManager
        // Lowering the max lifecycle to STARTED and raising it back to RESUMED takes the fragment
        // through onPause and onResume. Resuming must reload the user and show the new name.
        fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        waitUntil { fragment.userName() == "小明" }
    }

    @Test
    fun logoutAsksFirstAndThenClearsTheSession() {
        listOf(MineFragment(), CfldMineFragment()).forEach { fragment ->
            signIn("13800001102")
            val activity = host(fragment)
            fragment.view(ResourceId.btn_logout).tap()
            assertEquals(string(StringRes.tip_title_logout),
                activity.confirmDialog()!!.requireDialog().findViewById<TextView>(ResourceId.tv_title).text.toString())
            // Cancel dismisses the dialog and keeps the session. Only the sure button logs out,
            // after which the header falls back to the logged-out text and the logout button is
            // hidden.
            activity.confirm(ResourceId.btn_cancel)
            assertNull(activity.confirmDialog())
            assertTrue(LoginSession.isLogin())

            fragment.view(ResourceId.btn_logout).tap()
            activity.confirm(ResourceId.btn_sure)
            assertFalse(LoginSession.isLogin())
            assertEquals(string(StringRes.please_login), fragment.userName())
            assertEquals(View.GONE, fragment.view(ResourceId.btn_logout).visibility)
        }
    }

    @Test
    fun mineEntriesOpenSettingsTheActivityPdfFeedbackAndSharing() {
        val fragment = MineFragment()
        val activity = host(fragment)
        fragment.view(ResourceId.btn_setting).tap()
        assertEquals(SettingActivity::class.java.name, started().component!!.className)
        fragment.view(ResourceId.btn_suggestion).tap()
        val feedback = started()
        assertEquals(SuggestActivity::class.java.name, feedback.component!!.className)
        // true is passed as the default, so a missing extra also fails the check; the feedback
        // screen must be opened with isPublish set to false.
        assertFalse(feedback.getBooleanExtra("isPublish", true))
        fragment.view(ResourceId.btn_share).tap()
        assertEquals(ShareActivity::class.java.name, started().component!!.className)

        // Records how many PDFs the shadow renderer has opened so far, so the wait at the end can
        // detect a new one.
        val before = ShadowPdfRenderer.opened
        fragment.view(ResourceId.btn_activity).tap()
        // The activity entry must start a PdfActivity titled with the mine_activity string, with
        // its share entry shown. Its URL is a fixed path under the API base.
        val pdf = activity.followStarted()
        assertTrue(pdf is PdfActivity)
        assertTrue(pdf.texts().contains(string(StringRes.mine_activity)))
        assertEquals(View.VISIBLE, pdf.findViewById<View>(ResourceId.layout_share).visibility)
        assertEquals(UrlConfig.getApiBaseUrl() + "files/869/exam/activity.pdf", pdf.intent.getStringExtra(PdfActivity.EXTRA_URL))
        // The renderer's open count rising past the recorded value shows the PDF was fetched and
        // opened.
        waitUntil { ShadowPdfRenderer.opened > before }
    }

    @Test
    fun cfldMineCopiesTheContactAndOpensThePoliciesAndAboutUs() {
        val fragment = CfldMineFragment()
        host(fragment)
        // Clicking the contact entry must put the contact text on the clipboard as its first item
        // and show a copy toast.
        fragment.view(ResourceId.contact_us).performClick()
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("contact@mail.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        // The two policy entries open WebActivity at the agreement and privacy URLs from
        // UrlConfig, and the about entry starts AboutUsActivity.
        fragment.view(ResourceId.user_policy).tap()
        assertEquals(UrlConfig.getUserAgreementUrl(), started().getStringExtra(WebActivity.EXTRA_URL))
        fragment.view(ResourceId.private_policy).tap()
        assertEquals(UrlConfig.getPrivacyPolicyUrl(), started().getStringExtra(WebActivity.EXTRA_URL))
        fragment.view(ResourceId.about_us).tap()
        assertEquals(AboutUsActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun cfldMineDeletesTheAccountAfterAConfirmationAndShowsTheLoginOverTheMainScreen() {
        // The account's token is kept so the server can be called with it after the deletion.
        val token = signIn("13800001103")
        val fragment = CfldMineFragment()
        val activity = host(fragment)
        // The account-deletion entry first shows a confirm dialog with the log-off title and
        // content, and only the sure button goes on.
        fragment.view(ResourceId.un_regiest).tap()
        val dialog = activity.confirmDialog()!!.requireDialog()
        assertEquals(string(StringRes.tip_title_log_off), dialog.findViewById<TextView>(ResourceId.tv_title).text.toString())
        assertEquals(string(StringRes.tip_content_log_off), dialog.findViewById<TextView>(ResourceId.tv_content).text.toString())
        activity.confirm(ResourceId.btn_sure)

        // The deletion runs asynchronously and ends in a logged-out session, with the header
        // showing the logged-out text.
        waitUntil { !LoginSession.isLogin() }
        assertEquals(string(StringRes.please_login), fragment.userName())
        // Two screens are started: MainActivity with FLAG_ACTIVITY_CLEAR_TASK, and
        // CfldLoginActivity after it. Each started() call returns the most recent intent, so the
        // login screen comes out first.
        assertEquals(CfldLoginActivity::class.java.name, started().component!!.className)
        val main = started()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Kotlin's infix "and" binds tighter than "!=", so this tests whether the flag bit is set.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The old token no longer works.
        assertEquals(401.0, TestServer.server.post("user/nickname", mapOf("nickname" to "x"), token)["code"])
    }

    @Test
    fun confirmDialogHidesWhatItIsNotGivenAndTipDialogClosesOnOk() {
        // A bare Fragment serves only to get a host activity for the dialogs.
        val activity = host(Fragment())
        var confirmed = false
        // Shown with no title and the cancel button hidden, and with its own sure text; the lambda
        // runs when sure is tapped.
        ConfirmDialog.show(activity, content = "继续吗？", sureBtnText = "好的", isHideCancelBtn = true) { confirmed = true }
        // Idling the main looper lets the dialog fragment's transaction run, so it can then be
        // found by tag.
        ShadowLooper.idleMainLooper()
        val dialog = activity.confirmDialog()!!.requireDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(ResourceId.tv_title).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(ResourceId.btn_cancel).visibility)
        assertEquals("好的", dialog.findViewById<TextView>(ResourceId.btn_sure).text.toString())
        activity.confirm(ResourceId.btn_sure)
        assertTrue(confirmed)
        // After the sure button the dialog is removed, so looking it up by tag gives null.
        assertNull(activity.confirmDialog())

        TipDialog.show(activity, "先选科目")
        ShadowLooper.idleMainLooper()
        val tip = activity.supportFragmentManager.findFragmentByTag("TipDialog") as TipDialog
        // The tip's message must appear among the texts in the dialog window's decor view, and its
        // sure button removes the tip fragment.
        assertTrue(tip.requireDialog().window!!.decorView.texts().contains("先选科目"))
        tip.requireDialog().findViewById<View>(ResourceId.btn_sure).tap()
        assertNull(activity.supportFragmentManager.findFragmentByTag("TipDialog"))
    }
}
