/*
 * Drives the feedback screen SuggestActivity, its detail screen and the message-board dialog under
 * Robolectric, with the stub server selected before each test. signIn stores a per-test token in
 * both the field and LoginSession. Tests seed data by posting to suggest/add with that token, or
 * by replying through the server, before opening a screen. SuggestActivity puts either
 * PublishSuggestFragment or SuggestListFragment in its container, depending on whether the account
 * has suggestions, so tests wait for the expected fragment type before reading rows or fields.
 */
package com.ralratec.cfleda.suggest

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceId
import app.res.StringRes
import com.ralratec.cfleda.R
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.dialog.MessageBoardDialog
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.login
import com.ralratec.cfleda.post
import com.ralratec.cfleda.string
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.suggest.PublishSuggestFragment
import com.ralratec.cfleda.ui.suggest.SuggestActivity
import com.ralratec.cfleda.ui.suggest.SuggestDetailActivity
import com.ralratec.cfleda.ui.suggest.SuggestListFragment
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SuggestTest {

    /**
     * Set by signIn and read by tests that post to the server, so signIn must run first or the
     * lateinit access throws.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        useStubServer()
    }

    private fun signIn(phone: String) {
        token = TestServer.server.login(phone)
        LoginSession.setToken(token)
    }

    private fun openFeedback() = launch(Intent(appContext, SuggestActivity::class.java)) as SuggestActivity

    /**
     * The fragment currently in the container, or null until one is added.
     */
    private fun SuggestActivity.content() = supportFragmentManager.findFragmentById(ResourceId.container)

    /**
     * The list fragment's root view is itself the RecyclerView, so this cast fails while the
     * publish form is showing.
     */
    private fun SuggestActivity.rows(): RecyclerView = content()!!.requireView() as RecyclerView

    private fun RecyclerView.tapRow(position: Int) {
        // Runs 100 ms of main-looper work, so pending layout creates the view holders before one
        // is looked up.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Fails on null if the row at that position has not been laid out.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun withNoSuggestionsTheFormShowsAndEmptyTextIsRefused() {
        signIn("13800000501")
        val screen = openFeedback()
        // With no suggestions yet, the screen must settle on the publish form, which hides
        // publishIcon.
        waitUntil { screen.content() is PublishSuggestFragment }
        assertEquals(View.GONE, screen.publishIcon.visibility)

        // A whitespace-only suggestion must count as empty: it is refused with input_suggest and
        // the screen stays open.
        screen.findViewById<EditText>(ResourceId.et_suggest).setText("   ")
        screen.findViewById<View>(ResourceId.btn_sure).tap()
        assertEquals(string(R.string.input_suggest), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theListShowsAndPublishingFromItsIconReloadsIt() {
        signIn("13800000502")
        // Seeds one suggestion directly through the server with this account's token, so the list
        // shows one row.
        TestServer.server.post("suggest/add", mapOf("content" to "题目太少", "type" to 1), token)
        val list = openFeedback()
        waitUntil { list.content() is SuggestListFragment }
        assertEquals(View.VISIBLE, list.publishIcon.visibility)
        assertEquals(1, list.rows().adapter!!.itemCount)

        list.publishIcon.tap()
        // The icon opens a new SuggestActivity with isPublish true instead of swapping fragments
        // on this screen.
        val started = shadowOf(list).nextStartedActivity
        assertTrue(started.getBooleanExtra("isPublish", false))
        val publish = launch(started) as SuggestActivity
        // With isPublish true, the form shows at once and the icon is hidden, even though
        // suggestions exist.
        assertTrue(publish.content() is PublishSuggestFragment)
        assertEquals(View.GONE, publish.publishIcon.visibility)

        publish.findViewById<EditText>(ResourceId.et_suggest).setText("希望增加夜间模式")
        publish.findViewById<View>(ResourceId.btn_sure).tap()
        waitUntil { publish.isFinishing }
        assertEquals(string(R.string.publish_suggest_success), ShadowToast.getTextOfLatestToast())
        // The first screen, still open, must reload by itself to two entries after publishing
        // happened on the other screen.
        waitUntil { (list.content() as? SuggestListFragment)?.list?.size == 2 }
        // The newest suggestion must be the first text in the list.
        assertEquals("希望增加夜间模式", list.content()!!.requireView().texts().first())
    }

    @Test
    fun aTappedSuggestionShowsItsReplyWhenThereIsOne() {
        signIn("13800000503")
        TestServer.server.post("suggest/add", mapOf("content" to "解析看不懂", "type" to 1), token)
        // The reply goes to the latest suggestion at this moment, the first one. The suggestion
        // posted next stays unanswered.
        TestServer.server.replyToLatestSuggestion("已补充详细解析")
        TestServer.server.post("suggest/add", mapOf("content" to "加个收藏夹", "type" to 1), token)
        val list = openFeedback()
        waitUntil { list.content() is SuggestListFragment }

        // Position 1 is the older, answered suggestion, because newer suggestions are listed
        // first.
        list.rows().tapRow(1)
        val answered = launch(shadowOf(list).nextStartedActivity) as SuggestDetailActivity
        assertEquals("解析看不懂", answered.findViewById<TextView>(ResourceId.tv_suggest_content).text.toString())
        val reply = answered.findViewById<TextView>(ResourceId.tv_suggest_reply)
        assertEquals(View.VISIBLE, reply.visibility)
        assertEquals("已补充详细解析", reply.text.toString())

        // Position 0, the newer unanswered suggestion, must hide the reply view.
        list.rows().tapRow(0)
        val open = launch(shadowOf(list).nextStartedActivity) as SuggestDetailActivity
        assertEquals("加个收藏夹", open.findViewById<TextView>(ResourceId.tv_suggest_content).text.toString())
        assertEquals(View.GONE, open.findViewById<View>(ResourceId.tv_suggest_reply).visibility)
    }

    @Test
    fun theMessageBoardSendsAMessage() {
        signIn("13800000504")
        // A bare AppCompatActivity hosts the dialog, apart from any contact screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MessageBoardDialog.show(host)
        // Runs the queued fragment transaction, so the dialog exists before it is looked up by
        // tag.
        ShadowLooper.idleMainLooper()
        val dialog = host.supportFragmentManager.findFragmentByTag("MessageBoardDialog") as DialogFragment
        val board = dialog.requireDialog()

        // Sending with an empty field is refused with tip_suggest.
        board.findViewById<View>(ResourceId.btn_sure).tap()
        assertEquals(string(StringRes.tip_suggest), ShadowToast.getTextOfLatestToast())

        board.findViewById<EditText>(ResourceId.et_suggest).setText("想报名线下课")
        board.findViewById<View>(ResourceId.btn_sure).tap()
        // Waits until the dialog removes itself after the server accepts the message.
        waitUntil { host.supportFragmentManager.findFragmentByTag("MessageBoardDialog") == null }
        assertEquals(string(StringRes.add_suggest_success), ShadowToast.getTextOfLatestToast())
        // The message board posts with type 2, unlike the type 1 used when seeding suggestions in
        // the other tests.
        assertEquals(2, TestServer.server.latestSuggestionType())
    }
}
