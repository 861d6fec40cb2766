/*
 * Robolectric tests of the practice screen. Each test opens ExerciseActivity for a chapter built
 * from the given question ids. They check answering, explanation display, navigation, question
 * images and saved free-text answers. Options are clicked by letter through the adapter's items,
 * and each tap waits 600 ms of looper time before clicking and settles afterwards. Some tests
 * first log a phone number in on TestServer so that answers are sent. They then read the server's
 * per-chapter counts back with the same token.
 */
package com.ralratec.cfleda.exercise

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralratec.cfleda.R
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.ExerciseItemEntity
import com.ralratec.cfleda.followStarted
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.login
import com.ralratec.cfleda.post
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.exercise.ExerciseActivity
import com.ralratec.cfleda.ui.exercise.ExerciseAdapter
import com.ralratec.cfleda.ui.exercise.ScaleImageViewActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.page
import com.ralratec.cfleda.settle
import com.ralratec.cfleda.widget.ExerciseTextLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExerciseTest {

    @Before
    fun setUp() {
        useStubServer()
    }

    private fun open(vararg ids: Int): ExerciseActivity {
        // The vararg order is the question order. Chapter 111 is the id checked later in the
        // server counts and in getAnsweredCount(111).
        val chapter = ChapterEntity(11, 111, "职业理念", ids.toList())
        // The cast makes putExtra resolve to its Parcelable overload.
        val intent = Intent(appContext, ExerciseActivity::class.java).putExtra("chapterEntity", chapter as Parcelable)
        return launch(intent) as ExerciseActivity
    }

    private fun ExerciseActivity.tap(id: Int) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        findViewById<View>(id).performClick()
        settle()
    }

    private val ExerciseActivity.index get() = findViewById<TextView>(R.id.tv_index).text.toString()

    private fun View.options() = findViewById<RecyclerView>(R.id.recycler_view)
    private fun View.items(): List<ExerciseItemEntity> = (options().adapter as ExerciseAdapter).items
    private fun View.pick(vararg letters: String) = letters.forEach { letter ->
        val position = items().indexOfFirst { it.index == letter }
        options().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
    private fun View.explained() = findViewById<View>(R.id.layout_explain).visibility == View.VISIBLE

    /**
     * The returned token goes into LoginSession so that the app's requests carry it; the caller
     * also keeps it for direct server queries.
     */
    private fun loginAnswerer(phone: String): String = TestServer.server.login(phone).also { LoginSession.setToken(it) }

    /**
     * The numbers come back as Doubles, such as 111.0, because they are parsed into untyped JSON
     * values.
     */
    @Suppress("UNCHECKED_CAST")
    private fun serverCounts(token: String): List<Map<String, Any?>> =
        TestServer.server.post("question/correct_ratio", mapOf("subject_id" to 11), token)["data"] as List<Map<String, Any?>>

    @Test
    fun aWrongSingleChoiceShowsTheAnswerAndItIsSentAndRecorded() {
        val token = loginAnswerer("13800000711")
        val activity = open(1, 2, 3, 4)
        assertEquals("1/4", activity.index)
        val page = activity.page()
        assertEquals(listOf("A", "B", "C", "D"), page.items().map { it.index })
        assertFalse(page.explained())

        page.pick("A")
        // A wrong single choice reveals the explanation at once. The picked A gets 2 and the right
        // C gets 1, and the index stays at 1/4.
        settle { page.explained() }
        assertEquals(listOf(2, null, 1, null), page.items().map { it.correct })
        assertEquals("答案： C", page.findViewById<TextView>(R.id.tv_answer).text.toString())
        assertEquals("1/4", activity.index)
        // A later pick on an answered page leaves the marks as they were.
        page.pick("C")
        assertEquals(listOf(2, null, 1, null), page.items().map { it.correct })

        // The counts reach the server asynchronously, so the test waits until the list is
        // non-empty. One wrong answer gives incorrect_count 1, and the local answered count for
        // chapter 111 becomes 1.
        settle { serverCounts(token).isNotEmpty() }
        assertEquals(listOf(mapOf("chapter_id" to 111.0, "correct_count" to 0.0, "incorrect_count" to 1.0)), serverCounts(token))
        assertEquals(1, UserSession.getAnsweredCount(111))
    }

    @Test
    fun anImageInTheQuestionOpensTheScaleView() {
        val activity = open(1)
        val title = activity.page().findViewById<ExerciseTextLayout>(R.id.layout_title)
        // Child 0 of the title layout is the text and child 1 the inline image.
        assertTrue((title.getChildAt(0) as TextView).text.startsWith("单选题 某幼儿园四个班级"))
        val image = title.getChildAt(1) as ImageView
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        assertEquals(48, bitmap.width)
        image.performClick()
        val scale = activity.followStarted() as ScaleImageViewActivity
        // assertSame requires the scale screen to show the same Bitmap object, not a decoded copy.
        assertSame(bitmap, (scale.findViewById<ImageView>(R.id.photo_view).drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun multipleChoiceNeedsTwoPicksAndTheSortedLettersMustMatch() {
        val activity = open(2, 3)
        var page = activity.page()
        page.pick("A")
        activity.tap(R.id.btn_confirm)
        // Confirming with a single letter on a multiple-choice question gives a toast and no
        // explanation.
        assertEquals("请至少选择 2 个答案", ShadowToast.getTextOfLatestToast())
        page.pick("B")
        activity.tap(R.id.btn_confirm)
        assertTrue(page.explained())
        assertEquals(listOf(1, 2, 3, 3), page.items().map { it.correct })
        assertEquals("1/2", activity.index)

        // Answer mode hides the explanation and lets the question be answered again. The picks D,
        // C and A are confirmed as a set, and the page moves on to 2/2.
        activity.tap(R.id.btn_answer_mode)
        assertFalse(page.explained())
        page.pick("D", "C", "A")
        activity.tap(R.id.btn_confirm)
        settle { activity.index == "2/2" }
        page = activity.page()
        page.pick("B")
        // Picking B on the last question ends the chapter, and the result line appears.
        settle { activity.findViewById<View>(R.id.tv_exam_result).visibility == View.VISIBLE }
        assertEquals("本章已做完：答对2题，答错0题", activity.findViewById<TextView>(R.id.tv_exam_result).text.toString())
    }

    @Test
    fun previousNextAndQuestionModeShowTheAnswers() {
        val activity = open(3, 5, 9)
        assertEquals("1/3", activity.index)
        // Next and previous move one page each, and each move is awaited by its index text.
        activity.tap(R.id.btn_next_question)
        settle { activity.index == "2/3" }
        activity.tap(R.id.btn_next_question)
        settle { activity.index == "3/3" }
        activity.tap(R.id.btn_pre_question)
        settle { activity.index == "2/3" }
        val page = activity.page()
        assertFalse(page.explained())

        // Question mode shows the answer without a pick. A pick then leaves the index unchanged,
        // and the next page opens already explained.
        activity.tap(R.id.btn_question_mode)
        assertTrue(page.explained())
        assertEquals(listOf(null, 1, null, null), page.items().map { it.correct })
        page.pick("A")
        assertEquals("2/3", activity.index)
        activity.tap(R.id.btn_next_question)
        assertTrue(activity.page().explained())

        activity.tap(R.id.btn_answer_mode)
        assertFalse(activity.page().explained())
    }

    @Test
    fun aFreeTextAnswerIsSavedAndShownAgain() {
        var activity = open(4, 8)
        var page = activity.page()
        assertTrue(page.texts().first().startsWith("简答题 简述幼儿教师"))
        // The surrounding spaces test that the saved text is trimmed on confirm. Confirm also
        // disables the field.
        page.findViewById<EditText>(R.id.et_answer).setText("  耐心引导，保护自尊心  ")
        activity.tap(R.id.btn_confirm)
        assertTrue(page.explained())
        assertFalse(page.findViewById<EditText>(R.id.et_answer).isEnabled)
        activity.finish()

        // Reopening the same chapter must refill the field from storage; the text arrives
        // asynchronously, hence the wait.
        activity = open(4, 8)
        page = activity.page()
        settle { page.findViewById<EditText>(R.id.et_answer).text.isNotEmpty() }
        assertEquals("耐心引导，保护自尊心", page.findViewById<EditText>(R.id.et_answer).text.toString())
        // Only the confirmed free-text question counts, so chapter 111 shows one answered
        // question.
        assertEquals(1, UserSession.getAnsweredCount(111))
    }
}
