/*
 * Tests for the bundled question database and the two chapter-list screens. They cover
 * ChapterActivity, with subject tabs and counts taken from answers on the server, and
 * MainActivity's practice tab, which uses local counts when the server has none. In both, tapping
 * a chapter row must start ExerciseActivity with that chapter's question ids and put the chapter
 * first in ExerciseData.recordList. startedExercise consumes the started intent from the
 * application shadow.
 */
package com.ralratec.cfleda.exercise

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralratec.cfleda.R
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.login
import com.ralratec.cfleda.post
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.chapter.ChapterActivity
import com.ralratec.cfleda.ui.exercise.ExerciseActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.DatabaseProvider
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.waitUntil
import com.ralratec.cfleda.withText
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import study.guide.ExerciseData

@RunWith(RobolectricTestRunner::class)
class QuestionBankTest {

    @Before
    fun setUp() {
        useStubServer()
    }

    private fun startedExercise(): ChapterEntity {
        // nextStartedActivity removes the intent from the queue, so each call checks the next
        // start.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExerciseActivity::class.java.name, intent.component!!.className)
        return intent.getParcelableExtra("chapterEntity")!!
    }

    @Test
    fun theDatabaseHoldsTheThreeExamsWithTheirSubjectsChaptersAndQuestions() {
        val db = DatabaseProvider.getDatabase()!!
        // With argument 1, getCategories gives the three exam names. With 2 and 1 it gives ids 11
        // and 12, and with 3 the chapters checked below.
        assertEquals(listOf("幼儿园教师资格", "小学教师资格", "中学教师招聘"), db.categoryDao().getCategories(1).map { it.name })
        assertEquals(listOf(11, 12), db.categoryDao().getCategories(2, 1).map { it.id })
        val chapters = db.categoryDao().getCategories(3)
        chapters.forEach { chapter ->
            val types = db.chapterDao().getQuestionIds(chapter.id).map { db.questionDao().getQuestionById(it)!!.type }
            // Every chapter must hold at least one question of each of the types 1 to 4.
            assertEquals(setOf(1, 2, 3, 4), types.toSet())
        }
        assertEquals(44, db.chapterDao().countQuestions(chapters))
    }

    @Test
    fun subjectsAreTabsWithTheirChaptersCountsFromTheServerAndATapOpensPractice() {
        val phone = "13800000701"
        val token = TestServer.server.login(phone)
        LoginSession.setToken(token)
        // Answers given earlier (on this or another device): chapter 111 two right, one wrong.
        listOf(1 to 0, 2 to 1, 3 to 1).forEach { (question, status) ->
            TestServer.server.post("question/answer", mapOf("category_id" to 1, "subject_id" to 11, "chapter_id" to 111,
                "question_id" to question, "status" to status), token)
        }
        // The three posted answers give chapter 111 two right and one wrong, which appears as 3/4
        // answered and 2 ÷ 3 = 66% with the fraction dropped.
        val activity = launch(Intent(appContext, ChapterActivity::class.java)) as ChapterActivity
        // A dialog shows on launch and is dismissed before the tabs are read.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        val indicator = activity.findViewById<MagicIndicator>(R.id.magic_indicator)
        waitUntil { indicator.texts().size == 5 }
        assertEquals(listOf("综合素质（幼儿园）", "保教知识与能力", "综合素质（小学）", "教育教学知识与能力", "教育综合知识"), indicator.texts())

        val pager = activity.findViewById<ViewPager2>(R.id.view_pager2)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so the
        // current page is found by "f" plus currentItem.
        fun page() = activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
        waitUntil { page().texts().contains("正确率66%") }
        assertEquals(listOf("职业理念", "3/4", "正确率66%", "教育法律法规", "0/4", "正确率0%"), page().texts())
        // The other subjects' pages load as soon as they are built, before their tab is chosen.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f1")?.view?.texts()?.isNotEmpty() == true }

        // Tapping a tab title must move the pager and mark that title selected.
        indicator.withText("保教知识与能力")!!.performClick()
        waitUntil { pager.currentItem == 1 && page().texts().isNotEmpty() }
        assertEquals(listOf("学前儿童发展", "0/4", "正确率0%", "学前教育原理", "0/4", "正确率0%"), page().texts())
        assertTrue(indicator.withText("保教知识与能力")!!.isSelected)

        (page().withText("学前儿童发展")!!.parent as View).performClick()
        // Chapter 121 opens with its four question ids and becomes the first entry in the practice
        // record list.
        val chapter = startedExercise()
        assertEquals(121, chapter.chapterId)
        assertEquals(listOf(9, 10, 11, 12), chapter.questionIds)
        assertEquals(121, ExerciseData.recordList().first().chapterId)
    }

    @Test
    fun thePracticeTabListsEachSubjectsChaptersWithLocalCountsWhenTheServerHasNone() {
        // This records one local answer for question 5. No login is made, so the practice tab has
        // to show 1/4 for the chapter holding questions 5 to 8.
        UserSession.recordAnswered(5)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 1 of the bottom tab bar is the practice tab.
        activity.findViewById<android.widget.LinearLayout>(R.id.tab_layout).getChildAt(1).performClick()
        waitUntil { activity.texts().contains("1/4 正确率0%") }
        val texts = activity.texts()
        assertTrue(texts.containsAll(listOf("综合素质（幼儿园）", "职业理念", "0/4 正确率0%", "教育法律法规", "1/4 正确率0%", "教育综合知识", "心理学")))

        // The clickable row is the parent of the chapter-name text.
        val row = activity.window.decorView.withText("教育法律法规")!!.parent as ViewGroup
        row.performClick()
        val chapter = startedExercise()
        assertEquals(listOf(5, 6, 7, 8), chapter.questionIds)
        assertEquals(112, ExerciseData.recordList().first().chapterId)
    }
}
