/*
 * Drives the app from its launcher entry through the splash screen against the stub server: the
 * first-run agreement dialog and its links, login by SMS code, onboarding, token refresh and the
 * toast for a request error. Most tests set agreement, study-guide or token state through
 * UserSession, LoginSession and StudyGuideStore, then launch the splash and wait until it
 * finishes. They then read the screens it asked for from Robolectric's queue of started
 * activities. setUp points the API at the stub server and destroys screens left from earlier tests
 * before anything starts.
 */
package com.ralratec.cfleda

import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.res.ResourceId
import android.view.View
import android.widget.EditText
import com.ralratec.cfleda.ui.cfld.CfldNew2UserInfoActivity
import com.ralratec.cfleda.ui.login.LoginActivity
import com.ralratec.cfleda.ui.login.PhoneLoginActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.splash.SplashActivity
import com.ralratec.cfleda.ui.web.WebActivity
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.viewmodel.UserViewModel
import com.ralratec.cfleda.widget.DiscolorationTextView
import config.UrlConfig
import guide.StudyGuideStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun setUp() {
        useStubServer()
    }

    private fun launchApp(): SplashActivity {
        // This is the package's launcher intent, so the test starts wherever the manifest points,
        // which the cast expects to be the splash screen.
        val intent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)!!
        return launch(intent) as SplashActivity
    }

    /**
     * Each nextStartedActivity call pops one intent and returns null once the queue is empty,
     * which ends the sequence. The queue yields the newest first, so reversing gives the order of
     * starting, and draining it means a later call sees only new starts.
     */
    private fun startedClasses(): List<String> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.component!!.className }.toList().reversed()

    @Test
    fun firstLaunchShowsTheAgreementAndAgreeingGoesToLoginOverOnboarding() {
        val splash = launchApp()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.window!!.decorView.findViewById<TextView>(ResourceId.tv_private_content).text
        assertTrue(content.contains("《用户协议》") && content.contains("《隐私政策》"))
        // While the dialog is open the splash starts nothing.
        assertTrue(startedClasses().isEmpty())

        dialog.window!!.decorView.findViewById<TextView>(ResourceId.btn_sure).performClick()
        // The splash moves on after the tap without blocking, so the test waits for it to finish.
        waitUntil { splash.isFinishing }

        assertTrue(UserSession.isAgreementAccepted())
        assertFalse(dialog.isShowing)
        // Onboarding is started before login, so login ends up on top and is shown first.
        assertEquals(listOf(CfldNew2UserInfoActivity::class.java.name, LoginActivity::class.java.name), startedClasses())
    }

    @Test
    fun theFirstLaunchGoesThroughLoginAndOnboardingToMainAndTheNextLaunchStraightToMain() {
        UserSession.setAgreementAccepted(true)
        val splash = launchApp()
        waitUntil { splash.isFinishing }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The newest queued intent is the login screen. Launching it and then popping again yields
        // the onboarding intent, which is launched only after login succeeds.
        val login = launch(app.nextStartedActivity)
        val onboarding = app.nextStartedActivity
        assertEquals(CfldNew2UserInfoActivity::class.java.name, onboarding.component!!.className)

        login.findViewById<View>(ResourceId.layout_phone_login).performClick()
        val phoneLogin = login.followStarted()
        assertEquals(PhoneLoginActivity::class.java.name, phoneLogin.javaClass.name)
        phoneLogin.findViewById<EditText>(ResourceId.et_phone).setText("13800000077")
        phoneLogin.findViewById<View>(ResourceId.btn_send_code).performClick()
        // The stub server records the code it sends, and the test reads that code back. The send
        // request runs on another thread, so the test waits until a code exists.
        waitUntil { TestServer.server.lastSmsCode("13800000077") != null }
        phoneLogin.findViewById<EditText>(ResourceId.et_code).setText(TestServer.server.lastSmsCode("13800000077"))
        phoneLogin.findViewById<android.widget.CheckBox>(ResourceId.cb).isChecked = true
        phoneLogin.findViewById<View>(ResourceId.btn_login).performClick()
        waitUntil { phoneLogin.isFinishing }
        assertTrue(LoginSession.isLogin())

        // Completing onboarding starts the main screen and stores the study guide that is asserted
        // next.
        launch(onboarding).findViewById<View>(R.id.complete_btn).performClick()
        assertEquals(listOf(MainActivity::class.java.name), startedClasses())
        assertEquals("小学", StudyGuideStore.getStudyGuide())

        // On the second launch a study guide is stored, so the splash goes straight to the main
        // screen.
        val next = launchApp()
        waitUntil { next.isFinishing }
        assertEquals(listOf(MainActivity::class.java.name), startedClasses())
    }

    @Test
    fun agreementLinksOpenTheWebPage() {
        launchApp()
        val text = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(ResourceId.tv_private_content)
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // spans[1] is the second clickable span in the text. It opens the web page with the
        // privacy-policy URL, and following a link leaves the agreement unaccepted.
        spans[1].onClick(text)
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(UrlConfig.getPrivacyPolicyUrl(), web.getStringExtra(WebActivity.EXTRA_URL))
        assertFalse(UserSession.isAgreementAccepted())

        // A substring that the text lacks marks nothing; the other one still links.
        (text as DiscolorationTextView).applySpans("请阅读《隐私政策》", "《用户协议》", "《隐私政策》", Color.GRAY)
        val marked = text.text as Spanned
        // The new text is nine characters long with the linked title at indices 3 to 8, so the
        // single span runs from 3 to an exclusive end of 9.
        assertEquals(listOf(3 to 9), marked.getSpans(0, marked.length, ClickableSpan::class.java).map { marked.getSpanStart(it) to marked.getSpanEnd(it) })
    }

    @Test
    fun withAStudyGuideTheSplashGoesToMain() {
        UserSession.setAgreementAccepted(true)
        StudyGuideStore.saveStudyGuide("初中数学")
        val splash = launchApp()
        waitUntil { splash.isFinishing }
        // With the agreement already accepted, the splash shows no dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        assertEquals(listOf(MainActivity::class.java.name), startedClasses())
    }

    @Test
    fun aStoredTokenIsRefreshedBeforeTheSplashGoesOn() {
        UserSession.setAgreementAccepted(true)
        // A token issued by the server is valid, so the splash's refresh replaces it with a new
        // non-empty one. With no study guide stored, routing still goes to onboarding and login.
        val oldToken = TestServer.server.login("13800000001")
        LoginSession.setToken(oldToken)
        val splash = launchApp()
        waitUntil { splash.isFinishing }
        assertNotEquals(oldToken, LoginSession.getToken())
        assertTrue(LoginSession.getToken().isNotEmpty())
        assertEquals(listOf(CfldNew2UserInfoActivity::class.java.name, LoginActivity::class.java.name), startedClasses())
    }

    @Test
    fun aFailedRefreshDoesNotHoldTheSplash() {
        UserSession.setAgreementAccepted(true)
        LoginSession.setToken("not-a-token")
        val splash = launchApp()
        waitUntil { splash.isFinishing }
        // A token the server rejects makes the refresh fail. The stored token stays as it was, and
        // the splash still finishes.
        assertEquals("not-a-token", LoginSession.getToken())
    }

    @Test
    fun aRequestErrorWithoutHandlerShowsTheServerMessage() {
        // The main screen is built directly, without the splash. getUserInfo with a rejected token
        // is given no error handler, so the server's message appears as a toast and no user info
        // is stored.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LoginSession.setToken("not-a-token")
        ViewModelProvider(activity)[UserViewModel::class.java].getUserInfo()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertTrue(LoginSession.getUserInfo() == null)
    }
}
