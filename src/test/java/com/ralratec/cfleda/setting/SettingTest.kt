/*
 * Drives the settings, account, phone-change, account-deletion and about-us screens under
 * Robolectric, with the stub server selected before every test. Screens are created with launch,
 * and taps go through the shared tap helper. Navigation is checked by taking the next started
 * intent from the application shadow, so each tap that starts a screen has to be followed by one
 * started() read, in the same order as the taps. Tests that need an account sign in first, each
 * with its own phone number, and store the returned token in LoginSession before opening a screen.
 */
package com.ralratec.cfleda.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.res.ResourceId
import app.res.StringRes
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.dialog.ConfirmDialog
import com.ralratec.cfleda.dialog.MessageBoardDialog
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.login
import com.ralratec.cfleda.string
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.ui.cfld.CfldLoginActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.mine.MineFragment
import com.ralratec.cfleda.ui.setting.AboutUsActivity
import com.ralratec.cfleda.ui.setting.AccountNameActivity
import com.ralratec.cfleda.ui.setting.AccountSettingActivity
import com.ralratec.cfleda.ui.setting.ChangePhoneActivity
import com.ralratec.cfleda.ui.setting.ContactUsActivity
import com.ralratec.cfleda.ui.setting.SettingActivity
import com.ralratec.cfleda.ui.web.WebActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.waitUntil
import config.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    /**
     * JUnit runs this before every test method, so no test relies on another one having selected
     * the stub server first.
     */
    @Before
    fun setUp() {
        useStubServer()
    }

    /**
     * Builds an explicit intent on the application context and creates the activity. The result is
     * typed Activity, so callers cast it when they need FragmentActivity.
     */
    private fun open(cls: Class<out Activity>): Activity = launch(Intent(appContext, cls))

    /**
     * Takes the oldest started intent that has not been read yet from the application shadow. Each
     * call consumes one, and if nothing was started, the platform null fails the declared Intent
     * return type.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Looks the view up by id and taps it. An id missing from the layout makes findViewById return
     * null, which fails here.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).tap()

    /**
     * Converts the TextView's CharSequence to a String, so assertEquals compares text rather than
     * object types.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Replaces the field's whole content, as if the user cleared it and typed.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Logs the number in on the stub server and stores the token in LoginSession. The token is
     * also returned for callers that need it.
     */
    private fun signIn(phone: String): String = TestServer.server.login(phone).also { LoginSession.setToken(it) }

    @Test
    fun settingsShowTheVersionAndOpenAccountSettingAboutUsAndThePolicies() {
        val settings = open(SettingActivity::class.java)
        // The label must be version_name formatted with "1.0", so this checks both the format
        // string and the version it is given.
        assertEquals(string(StringRes.version_name, "1.0"), settings.text(ResourceId.tv_version))
        settings.tap(ResourceId.btn_account_setting)
        // Exactly one started() read follows each tap, so the intent checked is the one that tap
        // produced.
        assertEquals(AccountSettingActivity::class.java.name, started().component!!.className)
        settings.tap(ResourceId.btn_about_us)
        assertEquals(AboutUsActivity::class.java.name, started().component!!.className)
        settings.tap(ResourceId.btn_user_agreement)
        // Policy entries are identified by the URL extra handed to WebActivity, not by the
        // component name.
        assertEquals(UrlConfig.getUserAgreementUrl(), started().getStringExtra(WebActivity.EXTRA_URL))
        settings.tap(ResourceId.btn_privacy_policy)
        assertEquals(UrlConfig.getPrivacyPolicyUrl(), started().getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun theNicknameIsChangedOnTheServerAndAnEmptyOneIsRefused() {
        signIn("13800001111")
        // Seeds the session user, so the name screen has a nickname to prefill; the check below
        // expects exactly this value.
        LoginSession.setUserInfo(UserInfoEntity(nick_name = "用户1111"))
        val account = open(AccountSettingActivity::class.java)
        account.tap(ResourceId.btn_account_name)
        // Robolectric only records the start, so launch on that intent is what actually creates
        // the name screen.
        val name = launch(started())
        assertTrue(name is AccountNameActivity)
        assertEquals("用户1111", name.text(ResourceId.et_name))

        // A whitespace-only name must count as empty: a toast refuses it and the screen stays
        // open.
        name.type(ResourceId.et_name, "  ")
        name.tap(ResourceId.btn_sure)
        assertEquals(string(StringRes.please_input_nickname), ShadowToast.getTextOfLatestToast())
        assertFalse(name.isFinishing)

        name.type(ResourceId.et_name, "考研小王")
        name.tap(ResourceId.btn_sure)
        // The save answers asynchronously, so the test waits until the screen finishes itself.
        waitUntil { name.isFinishing }
        assertEquals(string(StringRes.modify_success), ShadowToast.getTextOfLatestToast())
        // Back on the Mine tab, the header shows the new name.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val mine = MineFragment()
        // commitNow attaches the fragment synchronously, so requireView works inside the wait
        // below.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // The header may fill in after a load, so the test waits for the new name instead of
        // reading it once.
        waitUntil { mine.requireView().findViewById<TextView>(ResourceId.tv_user_name).text.toString() == "考研小王" }
        host.pause().stop().destroy()
    }

    @Test
    fun thePhoneIsChangedWithTheSmsCodeSentToTheNewNumber() {
        signIn("13800001121")
        LoginSession.setUserInfo(UserInfoEntity(nick_name = "旧的"))
        val screen = open(ChangePhoneActivity::class.java)
        // Seven digits is not a valid phone number, so asking for a code must be refused with
        // phone_format_incorrect.
        screen.type(ResourceId.et_phone, "1390000")
        screen.tap(ResourceId.btn_send_code)
        assertEquals(string(StringRes.phone_format_incorrect), ShadowToast.getTextOfLatestToast())

        val newPhone = "13900002222"
        screen.type(ResourceId.et_phone, newPhone)
        screen.tap(ResourceId.btn_send_code)
        // The code is sent by an asynchronous request, so the test waits for the success toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == string(StringRes.send_sms_code_success) }
        // The cb box is ticked once here and stays ticked for both submissions below.
        screen.findViewById<CheckBox>(ResourceId.cb).isChecked = true
        // Picks a code that differs from the one the server sent. If the server sent "0000", this
        // types "1111"; otherwise it types "0000".
        screen.type(ResourceId.et_code, if (TestServer.server.lastSmsCode(newPhone) == "0000") "1111" else "0000")
        screen.tap(ResourceId.btn_sure)
        // The wrong-code message is matched as literal text, not as a StringRes entry.
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已失效" }
        assertFalse(screen.isFinishing)

        // Types the code the stub server recorded for the new number, the one a user would receive
        // by SMS.
        screen.type(ResourceId.et_code, TestServer.server.lastSmsCode(newPhone))
        screen.tap(ResourceId.btn_sure)
        waitUntil { screen.isFinishing }
        assertEquals(string(StringRes.modify_success), ShadowToast.getTextOfLatestToast())
        // The session's user was reloaded, and the account now signs in with the new number.
        assertEquals("用户1121", LoginSession.getUserInfo()!!.nick_name)
        val token = TestServer.server.login(newPhone)
        // Calls user/info directly over HttpURLConnection with the token header, outside the app's
        // own client.
        val info = java.net.URL(TestServer.server.baseUrl() + "user/info").openConnection() as java.net.HttpURLConnection
        info.setRequestProperty("token", token)
        // Reading inputStream throws on an error status, so a refused token fails the test here.
        assertTrue(info.inputStream.reader().readText().contains("用户1121"))
    }

    @Test
    fun accountSettingDeletesTheAccountAfterAConfirmation() {
        signIn("13800001131")
        // Cast to FragmentActivity, so the confirmation can be found in its fragment manager.
        val account = open(AccountSettingActivity::class.java) as FragmentActivity
        account.tap(ResourceId.btn_account_delete)
        // The delete tap must have added a ConfirmDialog tagged "ConfirmDialog"; if none was
        // added, the cast fails on null.
        val confirm = account.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        confirm.requireDialog().findViewById<View>(ResourceId.btn_sure).tap()
        // Waits until the session reports signed out after the server answers the deletion.
        waitUntil { !LoginSession.isLogin() }
        // Two screens start, the login screen first and then MainActivity, and the two reads must
        // keep that order.
        assertEquals(CfldLoginActivity::class.java.name, started().component!!.className)
        assertEquals(MainActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensTheWebsiteContactUsAndThePolicies() {
        val about = open(AboutUsActivity::class.java)
        // About us shows the same formatted label under a different id, version.
        assertEquals(string(StringRes.version_name, "1.0"), about.text(ResourceId.version))
        about.tap(ResourceId.layout_official_website)
        // The non-null assertion fails the test if the website intent carries no URL.
        val site = started().getStringExtra(WebActivity.EXTRA_URL)!!
        // Really opens the website URL and expects HTTP 200, so the address must be reachable from
        // the test run.
        assertEquals(200, (java.net.URL(site).openConnection() as java.net.HttpURLConnection).responseCode)
        about.tap(ResourceId.user_policy)
        assertEquals(UrlConfig.getUserAgreementUrl(), started().getStringExtra(WebActivity.EXTRA_URL))
        about.tap(ResourceId.private_policy)
        assertEquals(UrlConfig.getPrivacyPolicyUrl(), started().getStringExtra(WebActivity.EXTRA_URL))

        about.tap(ResourceId.layout_contract_us)
        // Cast so the message-board dialog can be looked up in this screen's fragment manager.
        val contact = launch(started()) as FragmentActivity
        assertTrue(contact is ContactUsActivity)
        contact.tap(ResourceId.tv_message_board)
        // The dialog is looked up by its simple class name, used as its tag.
        assertNotNull(contact.supportFragmentManager.findFragmentByTag(MessageBoardDialog::class.java.simpleName))
    }
}
