/*
 * Robolectric tests of the exam-choice screens: the subject and city pickers, the new-user info
 * screen and the onboarding screen. tap finds a text and clicks it. pick runs a picker that a
 * screen started for result, then hands the picker's result back to that screen. nextStarted reads
 * which activity was started next. The screens write UserSession and StudyGuideStore, and the
 * assertions read them back.
 */
package com.ralratec.cfleda

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralratec.cfleda.entity.CityEntity
import com.ralratec.cfleda.entity.SubSubjectEntity
import com.ralratec.cfleda.ui.cfld.CfldNew2UserInfoActivity
import com.ralratec.cfleda.ui.info.NewUserInfoActivity
import com.ralratec.cfleda.ui.info.city.SelectCityActivity
import com.ralratec.cfleda.ui.info.subject.SelectSubjectActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.widget.LetterBarView
import guide.StudyGuideStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChooseExamTest {

    /**
     * Calls useStubServer before each test; the subject and city lists the screens show then come
     * from that server.
     */
    @Before
    fun setUp() {
        useStubServer()
    }

    /** Taps the row or view showing [text] under [root], once the list has laid it out. */
    private fun tap(root: View, text: String) {
        var view: View? = null
        // Each poll advances the main looper by 20 ms, so list layout and posted answers can land
        // before the text is searched for again.
        waitUntil {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            view = root.withText(text)
            view != null
        }
        // A text inside a list row may have no listener of its own; then its direct parent, the
        // row, gets the click. Only one level up is tried.
        val target = if (view!!.hasOnClickListeners()) view!! else view!!.parent as View
        target.performClick()
        // The 600 ms advance lets work posted by the click run, such as a finish or a dialog. It
        // also exceeds View.click's 500 ms window, so two taps in a row on a view using it both
        // count.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Opens the picker that [caller] asked for, lets [choose] tap in it, and hands its result back. */
    private fun pick(caller: Activity, choose: (Activity) -> Unit): Intent {
        // Takes the caller's pending request; this is null, and fails, unless the caller started
        // something for result since the last pick.
        val request = shadowOf(caller).nextStartedActivityForResult.intent
        val picker = launch(request)
        choose(picker)
        // choose must leave the picker finished; a choice that keeps it open fails here.
        assertTrue(picker.isFinishing)
        // Delivers the picker's result code and intent to the caller under the original request,
        // as the framework does once a picker finishes.
        shadowOf(caller).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        ShadowLooper.idleMainLooper()
        // The request is returned so tests can check the extras the caller sent to the picker.
        return request
    }

    /**
     * Each call consumes one entry from the application's started activities, or gives null when
     * none is queued.
     */
    private fun nextStarted(): String? =
        shadowOf(appContext as android.app.Application).nextStartedActivity?.component?.className

    @Test
    fun subjectPickerListsTheServersSubjectsAndReturnsTheChoice() {
        // The saved sub-subject 1 under 教师资格证 is expected on screen as the current choice, "教师资格证
        // 幼儿园教师资格".
        UserSession.saveSubSubject(SubSubjectEntity(1, "幼儿园教师资格"))
        UserSession.saveSubjectName("教师资格证")
        val intent = Intent(appContext, SelectSubjectActivity::class.java).putExtra("isReselect", true)
        val picker = launch(intent)
        tap(picker, "教师招聘")
        assertTrue(picker.texts().containsAll(listOf("教师资格证", "教师招聘", "中学教师招聘", "教师资格证 幼儿园教师资格")))
        // Tapping the 教师招聘 category must list only its own sub-subjects, so another category's
        // 小学教师资格 stays hidden.
        assertFalse(picker.texts().contains("小学教师资格"))

        // With no sub-subject tapped yet, confirming only shows a toast and keeps the picker open.
        tap(picker, "确定")
        assertTrue(ShadowToast.showedToast("请选择考试科目"))
        assertFalse(picker.isFinishing)

        tap(picker, "中学教师招聘")
        tap(picker, "确定")
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertEquals(SubSubjectEntity(3, "中学教师招聘"), result.getParcelableExtra<SubSubjectEntity>("entity"))
        // The changed flag is true because id 3 differs from the saved id 1; the session then
        // holds category 3 and subject 教师招聘.
        assertTrue(result.getBooleanExtra("isSubSubjectChanged", false))
        assertEquals(3, UserSession.getCategoryId())
        assertEquals("教师招聘", UserSession.getSubjectName())
    }

    @Test
    fun reselectingTheSameSubSubjectIsNoChange() {
        UserSession.saveSubSubject(SubSubjectEntity(2, "小学教师资格"))
        val picker = launch(Intent(appContext, SelectSubjectActivity::class.java).putExtra("isReselect", true))
        waitUntil { picker.window.decorView.withText("小学教师资格") != null }
        tap(picker, "确定")
        // The default of true makes a missing extra fail too: picking the saved id 2 again must
        // send false explicitly.
        assertFalse(shadowOf(picker).resultIntent.getBooleanExtra("isSubSubjectChanged", true))
    }

    @Test
    fun cityPickerJumpsByLetterAndReturnsTheCity() {
        // The current city is passed in, and the list must show it in bold; a null typeface counts
        // as NORMAL.
        val picker = launch(Intent(appContext, SelectCityActivity::class.java).putExtra("city", "北京"))
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(Typeface.BOLD, (list.withText("北京") as TextView).typeface?.style ?: Typeface.NORMAL)
        // 上海 is not laid out yet, so the list starts near the top and needs the letter bar to
        // reach it.
        assertTrue(list.withText("上海") == null)

        val bar = picker.findViewById<LetterBarView>(R.id.letter_bar)
        val now = SystemClock.uptimeMillis()
        // Sweeps MOVE events down the bar one pixel at a time until the bar reports S as selected;
        // the UP that follows ends the gesture.
        for (y in 0 until bar.height) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5f, y.toFloat(), 0))
            if (bar.selectedLetter == "S") break
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 0f, 0))
        // The jump has landed once the list's first child is the S header.
        waitUntil {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            (list.getChildAt(0) as TextView).text == "S"
        }

        tap(list, "上海")
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(CityEntity("上海"), shadowOf(picker).resultIntent.getParcelableExtra<CityEntity>("entity"))
    }

    @Test
    fun newUserInfoTipsUntilCityAndSubjectAreChosenThenGoesHome() {
        val screen = launch(Intent(appContext, NewUserInfoActivity::class.java))
        assertTrue(screen.texts().any { it.contains("请选择所在城市") })

        // With neither city nor subject chosen, next must open a dialog with the tip; dismissing
        // it lets the test go on.
        screen.findViewById<View>(R.id.iv_next).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("请先选择所在城市和考试科目"))
        ShadowDialog.getLatestDialog().dismiss()

        screen.findViewById<View>(R.id.layout_select_address).performClick()
        pick(screen) { tap(it, "北京") }
        assertEquals("所在城市：北京", screen.findViewById<TextView>(R.id.tv_address).text.toString())
        // With only the city chosen the screen stays open; it finishes and opens MainActivity only
        // after the subject is chosen as well.
        assertFalse(screen.isFinishing)

        screen.findViewById<View>(R.id.layout_select_subject).performClick()
        pick(screen) {
            tap(it, "小学教师资格")
            tap(it, "确定")
        }
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted())
        // 小学教师资格 is expected to store category id 2.
        assertEquals(2, UserSession.getCategoryId())
    }

    /** Opens the onboarding screen and picks [grade] and, if given, [subject] from its option grid. */
    private fun onboard(grade: String, subject: String? = null): Activity {
        val screen = launch(Intent(appContext, CfldNew2UserInfoActivity::class.java))
        val options = screen.findViewById<View>(R.id.rc_view)
        screen.findViewById<View>(R.id.education_layout).performClick()
        tap(options, grade)
        if (subject != null) {
            screen.findViewById<View>(R.id.subject_layout).performClick()
            tap(options, subject)
        }
        return screen
    }

    /**
     * Completing must finish the screen and start MainActivity; the study guide it stored is
     * returned for comparison.
     */
    private fun complete(screen: Activity): String? {
        screen.findViewById<View>(R.id.complete_btn).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted())
        return StudyGuideStore.getStudyGuide()
    }

    @Test
    fun onboardingStoresTheStudyGuideBuiltFromGradeAndSubjectAndOpensMain() {
        val middle = onboard("初中", "英语")
        middle.findViewById<View>(R.id.city_layout).performClick()
        val request = pick(middle) { tap(it, "成都") }
        // The city picker is expected to receive 北京 as its city extra here, even though no city
        // has been picked yet in this test.
        assertEquals("北京", request.getStringExtra("city"))
        assertEquals("成都", middle.findViewById<TextView>(R.id.city_tv).text.toString())
        assertEquals("初中英语", complete(middle))
        assertEquals(listOf("初中", "英语", "成都"), listOf(UserSession.getGrade(), UserSession.getSubject(), UserSession.getCity()))

        val infant = onboard("幼儿")
        // 幼儿 has no subject: the subject row shows 无, clicking it leaves the option grid hidden,
        // and the guide is 幼师.
        assertEquals("无", infant.findViewById<TextView>(R.id.subject_tv).text.toString())
        infant.findViewById<View>(R.id.subject_layout).performClick()
        assertEquals(View.GONE, infant.findViewById<View>(R.id.select_layout).visibility)
        assertEquals("幼师", complete(infant))

        // For 小学 the chosen subject 物理 is not part of the guide, which is just 小学.
        assertEquals("小学", complete(onboard("小学", "物理")))
    }
}
