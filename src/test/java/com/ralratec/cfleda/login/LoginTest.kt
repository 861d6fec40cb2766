/*
 * Drives the login screens under Robolectric against the stub server, covering WeChat sign-in,
 * phone sign-in with an SMS code and its countdown, the agreement checkbox and its links, and how
 * the stored session outlives the screens. Each test starts an activity through the shared launch
 * helper and taps views by resource id. It then reads the outcome from the latest toast, the next
 * started activity or LoginSession. Work that finishes asynchronously is awaited with waitUntil
 * before any assertion, and setUp points the app at the stub server before every test.
 */
package com.ralratec.cfleda.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.res.ResourceId
import app.res.StringRes
import com.ralratec.cfleda.MyApplication
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.string
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.ui.cfld.CfldLoginActivity
import com.ralratec.cfleda.ui.login.LoginActivity
import com.ralratec.cfleda.ui.login.PhoneLoginActivity
import com.ralratec.cfleda.ui.splash.SplashActivity
import com.ralratec.cfleda.ui.web.WebActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.waitUntil
import config.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        // Runs before each test, so every request the screens below make goes to the stub server.
        useStubServer()
    }

    /**
     * The reified type lets one helper build the Intent from T's class and also cast the launched
     * activity back to T, so a caller writes start<LoginActivity>() and gets the typed screen.
     */
    private inline fun <reified T> start(): T = launch(Intent(appContext, T::class.java)) as T

    /**
     * Holds the text of the most recent toast, or null if none was shown. A later toast replaces
     * it, so each check reads it right after the action that should show one.
     */
    private fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    @Test
    fun loginScreenOpensPhoneLoginAndSignsInWithWeChat() {
        val login = start<LoginActivity>()
        assertTrue(MyApplication.isForeground)
        login.findViewById<TextView>(ResourceId.layout_wx_login).tap()
        // WeChat sign-in completes asynchronously, and the screen finishing marks its end. From
        // then on the session must hold a user with a nickname, and the success toast must be the
        // latest.
        waitUntil { login.isFinishing }
        assertTrue(LoginSession.isLogin())
        assertNotNull(LoginSession.getUserInfo()?.nick_name)
        assertEquals(string(StringRes.login_success), lastToast())

        // A second login screen checks the phone entry. The tap must start PhoneLoginActivity and
        // also finish this screen.
        val again = start<LoginActivity>()
        again.findViewById<android.view.View>(ResourceId.layout_phone_login).tap()
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun sendingACodeChecksThePhoneThenCountsDown() {
        val screen = start<PhoneLoginActivity>()
        val phone = screen.findViewById<EditText>(ResourceId.et_phone)
        val send = screen.findViewById<TextView>(ResourceId.btn_send_code)

        // The checks run in order: an empty phone is refused first, then a seven-digit number is
        // refused as badly formatted.
        send.tap()
        assertEquals(string(StringRes.hint_input_phone), lastToast())
        phone.setText("1380000")
        send.tap()
        assertEquals(string(StringRes.phone_format_incorrect), lastToast())

        // An eleven-digit number is accepted. At once the button shows the text for 60 seconds and
        // is disabled, before the server has replied.
        phone.setText("13800000011")
        send.tap()
        assertEquals(string(StringRes.second, 60), send.text.toString())
        assertFalse(send.isEnabled)
        // The success toast comes only after the server answers, and by then the stub server holds
        // the code it sent to that number.
        waitUntil { lastToast() == string(StringRes.send_sms_code_success) }
        assertNotNull(TestServer.server.lastSmsCode("13800000011"))

        // Advancing the main looper clock by 61 seconds, one more than the countdown, lets the
        // countdown run out. That re-enables the button and restores its label.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(send.isEnabled)
        assertEquals(string(StringRes.send_sms_code), send.text.toString())
    }

    @Test
    fun phoneLoginChecksItsInputsAndAcceptsOnlyTheIssuedCode() {
        val screen = start<PhoneLoginActivity>()
        val phone = screen.findViewById<EditText>(ResourceId.et_phone)
        val code = screen.findViewById<EditText>(ResourceId.et_code)
        val login = screen.findViewById<TextView>(ResourceId.btn_login)

        // With a phone number but an unchecked agreement, the agreement hint comes before any code
        // check. Once the box is checked, an empty code and then a three-digit code are refused in
        // turn.
        phone.setText("13800000012")
        login.tap()
        assertEquals(string(StringRes.hint_read_user_agreement), lastToast())
        screen.findViewById<CheckBox>(ResourceId.cb).isChecked = true
        login.tap()
        assertEquals(string(StringRes.hint_input_code), lastToast())
        code.setText("123")
        login.tap()
        assertEquals(string(StringRes.code_format_incorrect), lastToast())

        // A real code is requested through the send button and then read back from the stub server
        // once it has been issued.
        screen.findViewById<TextView>(ResourceId.btn_send_code).tap()
        waitUntil { TestServer.server.lastSmsCode("13800000012") != null }
        val issued = TestServer.server.lastSmsCode("13800000012")
        // Builds a wrong code that always differs from the issued one: 1111 when the issued code
        // is 0000, otherwise 0000.
        code.setText(if (issued == "0000") "1111" else "0000")
        login.tap()
        // Waits for a toast other than the send success or the format error, which means the
        // server has answered the wrong code. After that the session must still be signed out and
        // the screen still open.
        waitUntil { lastToast() != string(StringRes.send_sms_code_success) && lastToast() != string(StringRes.code_format_incorrect) }
        assertFalse(LoginSession.isLogin())
        assertFalse(screen.isFinishing)

        // The issued code signs in. The expected nickname is the one the stub server gives this
        // phone, ending in its last four digits.
        code.setText(issued)
        login.tap()
        waitUntil { screen.isFinishing }
        assertTrue(LoginSession.isLogin())
        assertEquals("用户0012", LoginSession.getUserInfo()?.nick_name)
        assertEquals(string(StringRes.login_success), lastToast())
    }

    @Test
    fun wechatLoginNeedsTheAgreementAndItsLinksOpenThePages() {
        val screen = start<CfldLoginActivity>()
        val wx = screen.findViewById<TextView>(ResourceId.layout_wx_login)
        // Without the agreement checked, WeChat sign-in shows the hint and leaves the session
        // signed out.
        wx.tap()
        assertEquals(string(StringRes.hint_read_user_agreement), lastToast())
        assertFalse(LoginSession.isLogin())

        val policy = screen.findViewById<TextView>(ResourceId.tv_policy)
        // Collects every ClickableSpan in the policy text and clicks each one in text order, and
        // each click starts a WebActivity.
        val spans = (policy.text as Spanned).getSpans(0, policy.text.length, ClickableSpan::class.java)
        spans.forEach { it.onClick(policy) }
        // Drains the started activities. nextStartedActivity returns the most recent intent first
        // and returns null once none are left, which ends the sequence. Reversing the list
        // restores click order: the agreement page, then the privacy page.
        val pages = generateSequence { shadowOf(screen).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(UrlConfig.getUserAgreementUrl(), UrlConfig.getPrivacyPolicyUrl()), pages.map { it.getStringExtra(WebActivity.EXTRA_URL) })

        // With the box checked, the same WeChat tap signs in and finishes the screen.
        screen.findViewById<CheckBox>(ResourceId.cb).isChecked = true
        wx.tap()
        waitUntil { screen.isFinishing }
        assertTrue(LoginSession.isLogin())
    }

    @Test
    fun theSessionOutlivesTheScreensAndTheNextLaunchRefreshesIt() {
        // Signs in through WeChat and keeps the token that results.
        start<LoginActivity>().findViewById<TextView>(ResourceId.layout_wx_login).tap()
        waitUntil { LoginSession.isLogin() }
        val token = LoginSession.getToken()
        // The agreement flag is set before the splash screen is launched. The splash screen
        // finishing marks the end of its launch, after which the session must still be signed in
        // but with a different token.
        UserSession.setAgreementAccepted(true)
        val splash = launch(Intent(appContext, SplashActivity::class.java))
        waitUntil { splash.isFinishing }
        assertNotEquals(token, LoginSession.getToken())
        assertTrue(LoginSession.isLogin())
        // Logging out clears both the signed-in state and the stored user.
        LoginSession.logout()
        assertFalse(LoginSession.isLogin())
        assertNull(LoginSession.getUserInfo())
    }
}
