/*
 * Tests for MainActivity's tabs and its two home screens, run at 360×800 dp with a subject name
 * and sub-subject 2 saved before launch. tab() gets a bottom-tab view, and shown() the single
 * visible fragment. started() consumes the next started activity and returns its class name. The
 * tests check that each tab shows its fragment, that home buttons switch tabs, that tiles and
 * images open screens with the expected extras, and that a subject-change result refreshes the
 * countdown tip.
 */
package com.ralratec.cfleda.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceId
import app.res.StringRes
import com.ralratec.cfleda.R
import com.ralratec.cfleda.ShadowPdfRenderer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.entity.SubSubjectEntity
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.string
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.ui.calendar.CalendarActivity
import com.ralratec.cfleda.ui.calendar.ExamDateActivity
import com.ralratec.cfleda.ui.cfld.CfldAllWrongQuestionCollectActivity
import com.ralratec.cfleda.ui.cfld.CfldHomeFragment
import com.ralratec.cfleda.ui.cfld.CfldMineFragment
import com.ralratec.cfleda.ui.cfld.CfldQuestionListFragment
import com.ralratec.cfleda.ui.cfld.CfldZxInfoActivity
import com.ralratec.cfleda.ui.chapter.ChapterActivity
import com.ralratec.cfleda.ui.collect.WrongQuestionCollectActivity
import com.ralratec.cfleda.ui.exam.ExamTypeActivity
import com.ralratec.cfleda.ui.home.HomeFragment
import com.ralratec.cfleda.ui.info.subject.SelectSubjectActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.mine.MineFragment
import com.ralratec.cfleda.ui.news.NewsActivity
import com.ralratec.cfleda.ui.pdf.PdfActivity
import com.ralratec.cfleda.ui.resource.ResourceFragment
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.DateUtils
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class], qualifiers = "w360dp-h800dp")
class HomeTest {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        useStubServer()
        UserSession.saveSubjectName("教师资格证")
        UserSession.saveSubSubject(SubSubjectEntity(2, "小学教师资格"))
        main = launch(Intent(appContext, MainActivity::class.java)) as MainActivity
    }

    private fun tab(index: Int) = main.findViewById<LinearLayout>(R.id.tab_layout).getChildAt(index)

    /**
     * single() fails when none or more than one fragment is visible, so tab switching must hide
     * the previous fragment.
     */
    private fun shown(): Fragment = main.supportFragmentManager.fragments.single { it.isVisible }

    /**
     * Each call removes the started intent it reads, so consecutive calls see consecutive starts.
     */
    private fun started(): String = shadowOf(main).nextStartedActivity.component!!.className

    private fun View.findText(id: Int) = findViewById<TextView>(id)

    @Test
    fun everyTabFragmentIsOneTapAway() {
        // The order must match the order of the tab bar's children, index 0 to 5.
        val expected = listOf(CfldHomeFragment::class, CfldQuestionListFragment::class, ResourceFragment::class,
            HomeFragment::class, MineFragment::class, CfldMineFragment::class)
        assertEquals(CfldHomeFragment::class, shown()::class)
        expected.forEachIndexed { index, cls ->
            tab(index).tap()
            assertEquals(cls, shown()::class)
            assertTrue(tab(index).isSelected)
        }
    }

    @Test
    fun homeButtonsSelectTabsThroughEvents() {
        val home = shown().requireView()
        home.findViewById<View>(ResourceId.go_to_qusttion_list).tap()
        assertEquals(CfldQuestionListFragment::class, shown()::class)
        // Each button is tapped from the home tab, which tab(0) restores.
        tab(0).tap()
        home.findViewById<View>(ResourceId.music_tab).tap()
        assertEquals(ResourceFragment::class, shown()::class)
        tab(0).tap()
        home.findViewById<View>(ResourceId.continu_answer).tap()
        // With no practice record, "continue" gives a toast and still switches to the question
        // list.
        assertEquals("未存在做题记录~", ShadowToast.getTextOfLatestToast())
        assertEquals(CfldQuestionListFragment::class, shown()::class)
    }

    @Test
    fun theCfldHomeShowsTheExamAndOpensItsScreens() {
        val home = shown().requireView()
        val title = home.findText(ResourceId.select_result_tv)
        // The title shows the saved sub-subject name after a fixed prefix.
        assertEquals("教资 丨 小学教师资格", title.text.toString())
        val day = home.findText(ResourceId.day_value)
        waitUntil { day.text.isNotEmpty() }
        assertTrue(day.text.toString().toInt() > 0)
        // With no answers yet, both the question count and the right rate read "0".
        assertEquals("0", home.findText(ResourceId.question_count).text.toString())
        assertEquals("0", home.findText(ResourceId.right_rate).text.toString())

        title.tap()
        assertEquals(SelectSubjectActivity::class.java.name, started())
        home.findViewById<RecyclerView>(ResourceId.rc_view).getChildAt(0).tap()
        val guide = shadowOf(main).nextStartedActivity
        assertEquals(CfldZxInfoActivity::class.java.name, guide.component!!.className)
        // The first guide row passes a title resource id; it is compared through its string.
        assertEquals(main.getString(app.res.StringIds.zx_title1), main.getString(guide.getIntExtra("titleResId", 0)))
        home.findViewById<View>(ResourceId.to_pdf_image).tap()
        val outline = shadowOf(main).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, outline.component!!.className)
        assertTrue(outline.getStringExtra(PdfActivity.EXTRA_URL)!!.endsWith("files/exam/rules/outline/jz.ksdg.pdf"))
        home.findViewById<View>(ResourceId.time_image).tap()
        assertEquals(CalendarActivity::class.java.name, started())
        home.findViewById<View>(ResourceId.error_list_image).tap()
        assertEquals(CfldAllWrongQuestionCollectActivity::class.java.name, started())
    }

    @Test
    fun theExamPrepHomeTilesOpenTheirScreens() {
        tab(3).tap()
        val home = shown().requireView()
        val tiles = home.findViewById<RecyclerView>(ResourceId.recycler_view)
        waitUntil { tiles.childCount == 6 }
        // Each tap waits until a start is queued and then consumes it, so the list holds the
        // starts in tile order.
        val opened = (0 until 6).map { index ->
            tiles.getChildAt(index).tap()
            waitUntil { shadowOf(main).peekNextStartedActivity() != null }
            shadowOf(main).nextStartedActivity
        }
        assertEquals(listOf(ChapterActivity::class, ExamTypeActivity::class, WrongQuestionCollectActivity::class,
            NewsActivity::class, PdfActivity::class, ExamDateActivity::class).map { it.java.name },
            opened.map { it.component!!.className })
        // The fifth tile opens the syllabus PDF with the syllabus string as its title.
        assertTrue(opened[4].getStringExtra(PdfActivity.EXTRA_URL)!!.endsWith("files/outline2.pdf"))
        assertEquals(string(StringRes.syllabus), opened[4].getStringExtra(PdfActivity.EXTRA_TITLE))
    }

    @Test
    fun theExamPrepHomeShowsProgressMonthAndCountdownAndFollowsASubjectChange() {
        tab(3).tap()
        val home = shown().requireView()
        // Calendar.MONTH counts from 0, so 1 is added to get the shown month.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1).toString(), home.findText(ResourceId.tv_month).text.toString())
        val tip = home.findText(ResourceId.tv_exam_day_tip)
        waitUntil { tip.text.isNotEmpty() }
        val before = tip.text.toString()
        assertTrue(home.findText(ResourceId.tv_progress).text.toString().contains("0.0"))

        home.findViewById<View>(ResourceId.iv_select_subject).tap()
        val picker = shadowOf(main).nextStartedActivity
        assertEquals(SelectSubjectActivity::class.java.name, picker.component!!.className)
        // The subject picker must be opened in reselect mode.
        assertTrue(picker.getBooleanExtra("isReselect", false))
        // This plays the picker's part by saving sub-subject 1 and returning RESULT_OK with
        // isSubSubjectChanged, after which the tip text has to change.
        UserSession.saveSubSubject(SubSubjectEntity(1, "幼儿园教师资格"))
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("isSubSubjectChanged", true))
        waitUntil { tip.text.toString() != before }
        // The new tip must contain the day count, from DateUtils.daysUntil, to a date 60 days
        // after today.
        assertTrue(tip.text.toString().contains(DateUtils.daysUntil(java.time.LocalDate.now().plusDays(60).toString()).toString()))
    }
}
