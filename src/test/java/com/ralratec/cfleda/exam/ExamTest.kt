/*
 * Robolectric tests that drive the exam flow against a stub server. The type screen opens the two
 * paper screens and the history. A paper screen lists a paper's questions, jumps to a picked
 * number and starts an exam. An exam run takes answers without marking them, counts down, ends on
 * the last answer, on confirm or on timeout, and stores a record in ExamHistory. openPaper and
 * takeExam reach these screens by tapping a type tile, or by calling Navigator.openExam from an
 * ExamHistoryActivity host, and then following the started activity. The View helpers act on
 * whichever question page ExerciseActivity.page() returns.
 */
package com.ralratec.cfleda.exam

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralratec.cfleda.R
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.dialog.SelectQuestionDialog
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.ExamQuestionEntity
import com.ralratec.cfleda.entity.ExerciseItemEntity
import com.ralratec.cfleda.followStarted
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.exam.ExamGenerateActivity
import com.ralratec.cfleda.ui.exam.ExamHistory
import com.ralratec.cfleda.ui.exam.ExamHistoryActivity
import com.ralratec.cfleda.ui.exam.ExamTypeActivity
import com.ralratec.cfleda.ui.exercise.ExerciseActivity
import com.ralratec.cfleda.ui.exercise.ExerciseAdapter
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.page
import com.ralratec.cfleda.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExamTest {

    @Before
    fun setUp() {
        // Runs before every test, ahead of any activity launch, so no screen is built before the
        // stub server is in place.
        useStubServer()
    }

    /**
     * Reads a TextView's text as a String; an id missing from the layout throws when `.text` is
     * read.
     */
    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ExamGenerateActivity.questions() = findViewById<RecyclerView>(R.id.recycler_view)

    /** The paper screen once its paper's questions are listed. */
    private fun openPaper(type: Int): ExamGenerateActivity {
        // Type 1 taps the first tile and any other value taps the second, so openPaper(2) and
        // openPaper(5) open the same paper screen.
        val types = launch(Intent(appContext, ExamTypeActivity::class.java))
        types.findViewById<View>(if (type == 1) R.id.layout_exam_type1 else R.id.layout_exam_type2).tap()
        val activity = types.followStarted() as ExamGenerateActivity
        // Waits until the list has at least one row; a missing adapter counts as zero rows, so the
        // wait also covers the adapter not being attached yet.
        settle { (activity.questions().adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun takeExam(paper: ChapterEntity, minutes: Int = 10): ExerciseActivity {
        // The history screen serves only as the context for Navigator.openExam; the cast below
        // fails if anything other than ExerciseActivity was started.
        val host = launch(Intent(appContext, ExamHistoryActivity::class.java))
        Navigator.openExam(host, paper, minutes)
        return host.followStarted() as ExerciseActivity
    }

    /**
     * The position text has the form "current/total", as in "2/3".
     */
    private val ExerciseActivity.index get() = text(R.id.tv_index)
    private fun View.options() = findViewById<RecyclerView>(R.id.recycler_view)
    private fun View.items(): List<ExerciseItemEntity> = (options().adapter as ExerciseAdapter).items
    /**
     * Clicks options in the order given, so pick("D", "A", "C") clicks D first. A letter that is
     * not among the items gives position -1, a null holder, and a failure at `!!`.
     */
    private fun View.pick(vararg letters: String) = letters.forEach { letter ->
        options().findViewHolderForAdapterPosition(items().indexOfFirst { it.index == letter })!!.itemView.performClick()
    }
    /** Whether the page shows right or wrong: a right/wrong mark on an option, or the answer and explanation. */
    private fun View.marked() = findViewById<View>(R.id.layout_explain).visibility == View.VISIBLE ||
        (0 until options().childCount).map { options().getChildAt(it).findViewById<ImageView>(R.id.iv_state) }.any {
            // An option counts as marked only when its state icon is visible with a drawable other
            // than ic_temp_selected, so a plain selection does not count. Only children currently
            // laid out are checked.
            it.visibility == View.VISIBLE && shadowOf(it.drawable).createdFromResId != R.drawable.ic_temp_selected
        }

    private fun ExerciseActivity.confirm() {
        // Lets 600 ms of delayed main-looper work run before the click, then settles so the
        // confirm's effects have landed before the caller asserts.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        findViewById<View>(R.id.btn_confirm).performClick()
        settle()
    }

    @Test
    fun theExamTypesOpenTheirPapersAndTheHistory() {
        val activity = launch(Intent(appContext, ExamTypeActivity::class.java))
        activity.findViewById<View>(R.id.layout_exam_type1).tap()
        // The same type screen takes all three taps; followStarted returns whatever the latest tap
        // started.
        assertEquals("真题模拟", (activity.followStarted() as FragmentActivity).text(R.id.tv_exam_type))
        activity.findViewById<View>(R.id.layout_exam_type2).tap()
        assertEquals("自主组卷", (activity.followStarted() as FragmentActivity).text(R.id.tv_exam_type))
        activity.findViewById<View>(R.id.layout_history_exam).tap()
        assertTrue(activity.followStarted() is ExamHistoryActivity)
    }

    @Test
    fun thePaperIsChosenShownPickedByNumberAndStarted() {
        val activity = openPaper(1)
        assertEquals("综合素质（幼儿园）", activity.text(R.id.tv_exam_paper_name))
        assertEquals(6, activity.questions().adapter!!.itemCount)

        // Picking spinner index 1 switches to the second paper; the settle waits for the name to
        // change before time, score and tip are read.
        activity.findViewById<Spinner>(R.id.spinner_exam_paper).setSelection(1)
        settle { activity.text(R.id.tv_exam_paper_name) == "保教知识与能力" }
        assertEquals("12分钟", activity.text(R.id.tv_exam_time))
        assertEquals("100分", activity.text(R.id.tv_exam_paper_score))
        assertTrue(activity.text(R.id.tv_exam_paper_tip).startsWith("共6题"))
        assertEquals(
            listOf("1. 单选题 幼儿思维的主要特点是：", "2. 多选题 幼儿注意发展的特点有：", "3. 判断题 三岁左右的幼儿常出现第一反抗期。"),
            activity.questions().texts().take(3)
        )

        // Starting the exam must pass the 12 minutes shown on the screen as examTime, along with
        // the paper's question ids in the listed order.
        activity.findViewById<View>(R.id.btn_start).tap()
        val exam = shadowOf(activity).nextStartedActivity
        assertTrue(exam.getBooleanExtra("isExam", false))
        assertEquals(12, exam.getIntExtra("examTime", 0))
        val paper = exam.getParcelableExtra<ChapterEntity>("chapterEntity")!!
        assertEquals("保教知识与能力", paper.name)
        assertEquals(listOf(9, 10, 11, 13, 14, 15), paper.questionIds)
    }

    @Test
    fun aWholeExamsPaperJumpsToAPickedNumber() {
        val activity = openPaper(2)
        assertEquals("幼儿园教师资格", activity.text(R.id.tv_exam_paper_name))
        assertEquals(12, activity.questions().adapter!!.itemCount)
        // Tapping the tip opens SelectQuestionDialog, which is found by its fragment tag.
        activity.findViewById<View>(R.id.tv_exam_paper_tip).tap()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SelectQuestionDialog") as SelectQuestionDialog
        val numbers = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        settle { numbers.childCount == 12 }
        // Position 10 is the eleventh number. The click must close the dialog and scroll the paper
        // so that the eleventh row lies inside the visible window.
        numbers.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        settle { activity.supportFragmentManager.findFragmentByTag("SelectQuestionDialog") == null }

        val scroll = activity.findViewById<NestedScrollView>(R.id.layout_content)
        val row = activity.questions().layoutManager!!.findViewByPosition(10)!!
        // The list's top inside the scroll content plus the row's top inside the list gives the
        // row's y in scroll coordinates. The row is visible when scrollY <= rowTop < scrollY +
        // height.
        val rowTop = activity.questions().top + row.top
        assertTrue(scroll.scrollY > 0)
        assertTrue(rowTop >= scroll.scrollY && rowTop < scroll.scrollY + scroll.height)
    }

    @Test
    fun theExamKeepsAnswersUnmarkedRunsTheTimeAndStoresTheResult() {
        val activity = takeExam(ChapterEntity(name = "模拟卷", questionIds = listOf(3, 5, 2)), minutes = 6)
        // Six minutes show as 06:00, and one second of looper time must bring the clock to 05:59.
        assertEquals("剩余时间 06:00", activity.text(R.id.tv_exam_time))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("剩余时间 05:59", activity.text(R.id.tv_exam_time))
        // The switch to answer mode is hidden during an exam.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_answer_mode).visibility)

        var page = activity.page()
        page.pick("B")
        // A single-choice pick shows no mark and moves to the next page by itself, so the test
        // waits for "2/3" instead of tapping next.
        assertFalse(page.marked())
        settle { activity.index == "2/3" }
        page = activity.page()
        page.pick("A")
        assertFalse(page.marked())
        settle { activity.index == "3/3" }
        page = activity.page()
        page.pick("D", "A", "C")
        // The multiple-choice page needs an explicit confirm. Its answer is stored as "ACD", with
        // the letters sorted whatever the click order.
        activity.confirm()
        assertFalse(page.marked())

        settle { activity.findViewById<View>(R.id.tv_exam_result).visibility == View.VISIBLE }
        // The 66 matches 100 × 2 ÷ 3 with the fraction dropped, and the 50 in the timeout test
        // matches 100 × 1 ÷ 2.
        assertEquals("考试结束：答对2题，得分66分", activity.text(R.id.tv_exam_result))
        val time = activity.text(R.id.tv_exam_time)
        // Three more seconds leave the clock text unchanged, which shows the countdown stops once
        // the exam ends.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(time, activity.text(R.id.tv_exam_time))
        // single() fails unless exactly one record exists, so the run must store its result only
        // once.
        val record = ExamHistory.records().single()
        assertEquals(66, record.score)
        assertEquals("模拟卷", record.chapter.name)
        // Answers are stored per question id, in paper order.
        assertEquals(
            listOf(ExamQuestionEntity(3, "B"), ExamQuestionEntity(5, "A"), ExamQuestionEntity(2, "ACD")),
            record.chapter.exam!!.questions
        )
    }

    @Test
    fun theExamEndsWhenTheTimeRunsOut() {
        val activity = takeExam(ChapterEntity(name = "限时卷", questionIds = listOf(3, 5)), minutes = 1)
        activity.page().pick("B")
        // Sixty-one seconds passes the one-minute limit. Only question 3 was answered, and the
        // record holds just that entry.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        settle { activity.findViewById<View>(R.id.tv_exam_result).visibility == View.VISIBLE }
        assertEquals("考试结束：答对1题，得分50分", activity.text(R.id.tv_exam_result))
        assertEquals(listOf(ExamQuestionEntity(3, "B")), ExamHistory.records().single().chapter.exam!!.questions)
    }

    @Test
    fun theHistoryListsNewestFirstAndReviewsGivenAgainstRightAnswers() {
        // This uses the default 10 minutes. The one-question paper ends on its only pick, so no
        // confirm is needed; the wait is for the record to be stored.
        var exam = takeExam(ChapterEntity(name = "第一卷", questionIds = listOf(3)))
        exam.page().pick("A")
        settle { ExamHistory.records().isNotEmpty() }
        exam = takeExam(ChapterEntity(name = "第二卷", questionIds = listOf(5, 2)))
        exam.page().pick("B")
        settle { exam.index == "2/2" }
        exam.page().pick("A", "B")
        exam.confirm()
        // The second paper's two-letter answer needs confirm before its record appears.
        settle { ExamHistory.records().size == 2 }

        val history = launch(Intent(appContext, ExamHistoryActivity::class.java))
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        settle { list.childCount == 2 }
        // Rows list the newest paper first. Text 0 is the paper name and text 2 the score.
        assertEquals(listOf("第二卷", "50分"), list.getChildAt(0).texts().let { listOf(it[0], it[2]) })
        assertEquals(listOf("第一卷", "0分"), list.getChildAt(1).texts().let { listOf(it[0], it[2]) })

        list.getChildAt(0).tap()
        val review = history.followStarted() as ExerciseActivity
        // Opening a record shows a review, not a new exam.
        assertFalse(review.isExamMode)
        // These are the same lists ExerciseTest sees for questions 5 and 2 when it shows their
        // answers in practice.
        assertEquals(listOf(null, 1, null, null), review.page().items().map { it.correct })
        review.findViewById<View>(R.id.btn_next_question).tap()
        settle { review.index == "2/2" }
        assertEquals(listOf(1, 2, 3, 3), review.page().items().map { it.correct })
    }
}
