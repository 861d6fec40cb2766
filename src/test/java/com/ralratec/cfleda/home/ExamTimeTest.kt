/*
 * Tests for the exam-rules, countdown and guide screens reached from MainActivity, with
 * sub-subject 2 saved before launch and ShadowPdfRenderer installed for PDF rendering. Each test
 * opens a screen through Navigator, follows the started activity and waits for content that loads
 * asynchronously.
 */
package com.ralratec.cfleda.home

import android.widget.TextView
import app.res.ResourceId
import app.res.StringIds
import com.ralratec.cfleda.ShadowPdfRenderer
import com.ralratec.cfleda.entity.SubSubjectEntity
import com.ralratec.cfleda.followStarted
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.calendar.CalendarActivity
import com.ralratec.cfleda.ui.calendar.ExamDateActivity
import com.ralratec.cfleda.ui.cfld.CfldZxInfoActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.web.WebActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.DateUtils
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.waitUntil
import com.ralratec.cfleda.widget.NonScrollableViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class])
class ExamTimeTest {

    private lateinit var host: MainActivity

    @Before
    fun setUp() {
        useStubServer()
        // The sub-subject is saved before MainActivity is built, and the rules address checked
        // later ends in "2.html", matching this id.
        UserSession.saveSubSubject(SubSubjectEntity(2, "小学教师资格"))
        host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun theExamTimeScreenShowsTheFirstRulesAddressAndPdf() {
        // The renderer's open count is read first, so the wait below requires a new PDF to be
        // opened by this screen, whatever earlier tests did.
        val before = ShadowPdfRenderer.opened
        Navigator.openExamStartTime(host)
        val screen = host.followStarted() as ExamDateActivity
        val url = screen.findViewById<TextView>(ResourceId.tv_url)
        waitUntil { url.text.isNotEmpty() && ShadowPdfRenderer.opened > before }
        assertTrue(url.text.endsWith("h5/exam/2.html"))
        // Tapping the address row must open WebActivity with exactly the address shown.
        screen.findViewById<android.view.View>(ResourceId.layout_url).tap()
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(url.text.toString(), web.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun theCountdownShowsTheDaysLeftAsThreeDigits() {
        Navigator.openStudyTimer(host)
        val screen = host.followStarted() as CalendarActivity
        val date = screen.findViewById<TextView>(ResourceId.tv_time)
        waitUntil { date.text.isNotEmpty() }
        // Three pagers show the days left digit by digit. For example, 247 days gives pages 2, 4
        // and 7, from days / 100, days / 10 % 10 and days % 10.
        val days = DateUtils.daysUntil(date.text.toString())
        val digits = listOf(ResourceId.view_pager1, ResourceId.view_pager2, ResourceId.view_pager3)
            .map { screen.findViewById<NonScrollableViewPager>(it).currentItem }
        assertEquals(listOf(days / 100, days / 10 % 10, days % 10), digits)
        assertTrue(days > 0)
    }

    @Test
    fun aGuidePageShowsItsInjectedTitleAndText() {
        // The title resource and the body text are passed in, and both must appear on the guide
        // screen. Back must finish it.
        Navigator.openGuideDetail(host, StringIds.zx_title1, "年满十八周岁。")
        val screen = host.followStarted() as CfldZxInfoActivity
        assertTrue(screen.texts().containsAll(listOf(screen.getString(StringIds.zx_title1), "年满十八周岁。")))
        screen.findViewById<android.view.View>(ResourceId.back).tap()
        assertTrue(screen.isFinishing)
    }
}
