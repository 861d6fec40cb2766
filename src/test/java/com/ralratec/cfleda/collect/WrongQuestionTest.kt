/*
 * Tests the wrong-question collection end to end against the stub server. Answering in the
 * exercise screen adds or removes server entries and local records, and the collection screens
 * page, refresh and open questions. setUp clears the stored user session, picks sub-subject 1 and
 * logs in a new phone number, so each test starts with an empty server collection. serverList and
 * serverAdd call the server directly with that token to seed or inspect it. pick waits for the
 * shown question's options to bind before clicking one.
 */
package com.ralratec.cfleda.collect

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralratec.cfleda.R
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.ExerciseItemEntity
import com.ralratec.cfleda.entity.SubSubjectEntity
import com.ralratec.cfleda.followStarted
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.login
import com.ralratec.cfleda.post
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.cfld.CfldAllWrongQuestionCollectActivity
import com.ralratec.cfleda.ui.collect.WrongQuestionCollectActivity
import com.ralratec.cfleda.ui.exercise.ExerciseActivity
import com.ralratec.cfleda.ui.exercise.ExerciseAdapter
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import com.ralratec.cfleda.page
import com.ralratec.cfleda.settle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WrongQuestionTest {
    private lateinit var token: String

    @Before
    fun setUp() {
        useStubServer()
        // Clearing the session also drops local wrong-question records left by earlier tests.
        appContext.getSharedPreferences("user_session", 0).edit().clear().commit()
        UserSession.saveSubSubject(SubSubjectEntity(1, "幼儿园教师资格"))
        // A new user for each test: the server keeps its collections for the whole run.
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        token = TestServer.server.login(phone).also { LoginSession.setToken(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun serverList(page: Int = 1): List<Map<String, Any?>> =
        (TestServer.server.post("question/wrong/list", mapOf("category_id" to 1, "page" to page, "page_size" to 10), token)
            ["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>>

    private fun serverAdd(questionId: Int): Int =
        ((TestServer.server.post("question/wrong/add", mapOf("category_id" to 1, "question_id" to questionId), token)
            ["data"] as Map<*, *>)["id"] as Double).toInt()

    private fun openExercise(chapter: ChapterEntity) =
        launch(Intent(appContext, ExerciseActivity::class.java).putExtra("chapterEntity", chapter as Parcelable)) as ExerciseActivity

    /** Picks the option of the shown question, once it is bound. */
    private fun ExerciseActivity.pick(letter: String) {
        var list: RecyclerView? = null
        // The question loads over the network and the pager creates page fragments as needed, so
        // the test waits. "f<position>" is the tag ViewPager2's FragmentStateAdapter gives its
        // page fragments.
        settle {
            val pager = findViewById<ViewPager2>(R.id.view_pager2)
            val page = supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.childFragmentManager?.fragments?.firstOrNull()?.view
            list = page?.findViewById(R.id.recycler_view)
            (list?.adapter as? ExerciseAdapter)?.items?.isNotEmpty() == true
        }
        val items: List<ExerciseItemEntity> = (list!!.adapter as ExerciseAdapter).items
        // This clicks the option row whose index equals letter. An unknown letter gives -1, no
        // view holder, and the !! throws.
        list!!.findViewHolderForAdapterPosition(items.indexOfFirst { it.index == letter })!!.itemView.performClick()
    }

    private fun Intent.chapter() = getParcelableExtra<ChapterEntity>("chapterEntity")!!

    @Test
    fun aWrongAnswerGoesIntoTheServerCollectionAndTheLocalList() {
        // Each wrong answer to question 1 raises incorrect_count by one. The waits look for 1.0,
        // then 2.0, because Gson gives Doubles.
        repeat(2) {
            openExercise(ChapterEntity(11, 111, "职业理念", listOf(1, 2))).pick("A")
            settle { serverList().firstOrNull()?.get("incorrect_count") == it + 1.0 }
        }
        // The second answer updates the same server row instead of adding a new one.
        val row = serverList().single()
        assertEquals(1.0, row["question_id"])
        assertEquals("第1题", row["name"])
        assertTrue((row["updated_at"] as String).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))

        val local = UserSession.wrongQuestionList().single()
        // The local record counts both answers and stores the sub-subject that was active when the
        // answers were given.
        assertEquals(listOf(1, 2), listOf(local.question_id, local.incorrect_count))
        assertEquals(SubSubjectEntity(1, "幼儿园教师资格"), local.subSubjectEntity)
        assertEquals("第1题", local.name)
    }

    @Test
    fun aCollectedQuestionIsCheckedAndARightAnswerTakesItOut() {
        val entry = serverAdd(3)
        serverAdd(5)
        // isFromCollect makes the screen look up the question's collection entry, and
        // incorrectQuestion receives that entry's id.
        val exercise = openExercise(ChapterEntity(questionIds = listOf(3), isFromCollect = true))
        val state = ViewModelProvider(exercise)[ExerciseViewModel::class.java].incorrectQuestion
        settle { state.value?.id == entry }
        // B is the right answer to question 3 here. It removes the entry from the server and from
        // the local list, which leaves question 5.
        exercise.pick("B")
        settle { ShadowToast.getTextOfLatestToast() == "已移出错题集" }
        assertEquals(5.0, serverList().single()["question_id"])
        assertTrue(UserSession.wrongQuestionList().isEmpty())

        // Opened again it is no longer collected: the check answers nothing, a wrong answer adds it back.
        val again = openExercise(ChapterEntity(questionIds = listOf(3), isFromCollect = true))
        // settle() with its default condition lets the collection check run; the check finds no
        // entry.
        settle()
        again.pick("A")
        settle { serverList().size == 2 }
        // The re-added question 3 comes before 5, so the server lists the most recently changed
        // entries first.
        assertEquals(3.0, serverList().first()["question_id"])
    }

    private fun openCollection() =
        launch(Intent(appContext, WrongQuestionCollectActivity::class.java)) as WrongQuestionCollectActivity

    private val WrongQuestionCollectActivity.refresh get() = findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
    private val WrongQuestionCollectActivity.list get() = findViewById<RecyclerView>(R.id.recycler_view)
    private fun WrongQuestionCollectActivity.ids() = adapter.items.map { it.question_id }
    private fun WrongQuestionCollectActivity.settled(condition: () -> Boolean) =
        settle { refresh.state == RefreshState.None && condition() }

    @Test
    fun theCollectionRefreshesLoadsMoreAndOpensAQuestion() {
        (1..11).forEach { serverAdd(it) }
        // Adding question 4 again moves it to the front and raises its count to 2.
        serverAdd(4)
        val screen = openCollection()
        screen.settled { screen.ids().isNotEmpty() }
        // Page one holds ten entries, newest change first. Question 1, the oldest, falls to page
        // two.
        assertEquals(listOf(4, 11, 10, 9, 8, 7, 6, 5, 3, 2), screen.ids())
        val row = screen.list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = row.texts()
        assertEquals("第4题", texts[0])
        assertTrue(texts[1].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        // After the name and time, the row ends with the label and the count: question 4 was added
        // twice.
        assertEquals(listOf("错题数", ":2"), texts.drop(2))

        assertTrue(screen.refresh.autoLoadMore())
        screen.settled { screen.ids().size > 10 }
        assertEquals(listOf(4, 11, 10, 9, 8, 7, 6, 5, 3, 2, 1), screen.ids())
        // The second page holds a single row, so there is nothing more to load.
        assertFalse(screen.refresh.autoLoadMore())

        serverAdd(1)
        screen.refresh.autoRefresh()
        // Adding question 1 again puts it first. A refresh brings back page one only, so the list
        // returns to 10 rows.
        screen.settled { screen.ids().size == 10 && screen.ids()[0] == 1 }

        // After the refresh the row at position 1 is question 4. It opens the exercise screen with
        // only that question, flagged as coming from the collection, so the index reads "1/1".
        screen.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val exercise = screen.followStarted() as ExerciseActivity
        assertEquals(listOf(4), exercise.intent.chapter().questionIds)
        assertTrue(exercise.intent.chapter().isFromCollect)
        assertEquals("1/1", exercise.findViewById<android.widget.TextView>(R.id.tv_index).text.toString())
        // The question is bound before the test ends, so its load does not run into the next test.
        exercise.page()
    }

    @Test
    fun anEmptyCollectionShowsTheEmptyState() {
        val screen = openCollection()
        screen.settled { screen.texts().contains("暂无题目") }
        assertFalse(screen.refresh.autoLoadMore())
    }

    @Test
    fun aFailedLoadMoreKeepsThePage() {
        (1..11).forEach { serverAdd(it) }
        val screen = openCollection()
        screen.settled { screen.ids().size == 10 }
        val results = ViewModelProvider(screen)[ExerciseViewModel::class.java].wrongQuestionCollect
        // With an empty token the server refuses the next page.
        LoginSession.setToken("")
        screen.refresh.autoLoadMore()
        screen.settled { results.value is ApiResult.Error }
        // The failed load leaves page at 1, so the next load-more asks for page two again and gets
        // question 1.
        assertEquals(1, screen.page)
        assertEquals(10, screen.ids().size)

        LoginSession.setToken(token)
        screen.refresh.autoLoadMore()
        screen.settled { screen.ids().size == 11 }
        assertEquals(1, screen.ids().last())
    }

    @Test
    fun theLocalListShowsItsEmptyStateAndOpensARowInItsSubSubject() {
        // With no local records, the empty-state layout and its text are shown.
        var screen = launch(Intent(appContext, CfldAllWrongQuestionCollectActivity::class.java))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.null_data_layout).visibility)
        assertTrue(screen.texts().contains("暂无错题"))

        UserSession.saveSubSubject(SubSubjectEntity(2, "小学教师资格"))
        // A local record is tagged with the sub-subject saved when it is added: 17 under
        // sub-subject 2, then 5 under sub-subject 1.
        UserSession.addWrongQuestion(17)
        UserSession.saveSubSubject(SubSubjectEntity(1, "幼儿园教师资格"))
        UserSession.addWrongQuestion(5)
        // Opening the list again through Navigator starts a new screen, which shows the two
        // records.
        Navigator.openErrorList(screen)
        screen = screen.followStarted() as CfldAllWrongQuestionCollectActivity
        assertEquals(View.GONE, screen.findViewById<View>(R.id.null_data_layout).visibility)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Question 5 was added after 17 and is listed first.
        assertEquals(listOf("第5题", "第17题"), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.texts()[0] })
        // Question 17 was answered wrong once, so its row ends with ":1".
        assertEquals(":1", list.findViewHolderForAdapterPosition(1)!!.itemView.texts().last())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping a row first switches the saved sub-subject to the row's own, then opens the
        // exercise screen for that question.
        assertEquals(SubSubjectEntity(2, "小学教师资格"), UserSession.getSubSubject())
        val exercise = screen.followStarted() as ExerciseActivity
        assertEquals(listOf(17), exercise.intent.chapter().questionIds)
        assertTrue(exercise.intent.chapter().isFromCollect)
        exercise.page()
    }
}
