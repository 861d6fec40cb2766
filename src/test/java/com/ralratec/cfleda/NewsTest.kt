/*
 * Tests the news list and detail screens against the stub server. For the subject saved in setUp,
 * the server returns 28 items, ten per page. openNews starts the list screen, and the extension
 * properties reach its refresh layout and its list. settle moves the clock in 100 ms steps until
 * the refresh layout is idle and a condition holds, because a refresh or load-more gesture runs an
 * animation that must end before the next gesture is accepted.
 */
package com.ralratec.cfleda

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.res.ResourceId
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.ui.news.NewsActivity
import com.ralratec.cfleda.ui.news.NewsAdapter
import com.ralratec.cfleda.ui.news.NewsDetailActivity
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    @Before
    fun setUp() {
        useStubServer()
        UserSession.saveSubjectName("教师资格证")
    }

    private fun openNews() = launch(Intent(appContext, NewsActivity::class.java)) as NewsActivity

    private val NewsActivity.refresh get() = findViewById<SmartRefreshLayout>(ResourceId.smart_refresh_layout)
    private val NewsActivity.list get() = findViewById<RecyclerView>(ResourceId.recycler_view)
    /**
     * Returns the ids of the rows the adapter holds, in list order.
     */
    private fun NewsActivity.ids() = (list.adapter as NewsAdapter).items.map { it.id }

    /** Waits with the clock moving, so the refresh layout's animations run to their end. */
    private fun NewsActivity.settle(condition: () -> Boolean) = waitUntil {
        // Idling with a 100 ms step advances the clock so animations progress; a plain idle runs
        // only tasks that are already due.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        refresh.state == RefreshState.None && condition()
    }

    @Test
    fun opensOnPageOneLoadsMorePagesAndRefreshesToPageOne() {
        val news = openNews()
        news.settle { news.ids().isNotEmpty() }
        assertEquals((1..10).toList(), news.ids())
        assertTrue(news.texts().contains("教师资格证报名时间公布（第28期）"))

        // autoLoadMore returns true when a load starts; page two appends ids 11 to 20.
        assertTrue(news.refresh.autoLoadMore())
        news.settle { news.ids().size > 10 }
        assertEquals((1..20).toList(), news.ids())

        news.refresh.autoLoadMore()
        news.settle { news.ids().size > 20 }
        // Page three holds only the last 8 items, 21 to 28. After that the layout refuses to load
        // more, so autoLoadMore returns false.
        assertEquals((1..28).toList(), news.ids())
        assertFalse(news.refresh.autoLoadMore())

        news.refresh.autoRefresh()
        // A refresh reloads page one and replaces the list, so the 28 rows drop back to 10.
        news.settle { news.ids().size == 10 }
        assertEquals((1..10).toList(), news.ids())
    }

    @Test
    fun aSubjectWithoutNewsShowsTheEmptyState() {
        UserSession.saveSubjectName("公务员")
        val news = openNews()
        // A subject with no news shows the empty-state text, and loading more is turned off.
        news.settle { news.texts().contains("暂无资料") }
        assertFalse(news.refresh.autoLoadMore())
    }

    @Test
    fun aFailedLoadFinishesRefreshAndLoadMoreAndKeepsTheList() {
        val news = openNews()
        news.settle { news.ids().isNotEmpty() }
        // The list does not change when a request fails, so the test watches the newsItems result
        // to see each failure.
        val results = ViewModelProvider(news)[ExerciseViewModel::class.java].newsItems
        // Without a chosen subject the server refuses the news request.
        appContext.getSharedPreferences("user_session", 0).edit().clear().commit()

        news.refresh.autoRefresh()
        news.settle { results.value is ApiResult.Error }
        // The refresh error is kept so the next wait needs a different Error instance (!==). That
        // way it waits for the load-more failure instead of passing on the old value.
        val refreshError = results.value
        news.refresh.autoLoadMore()
        news.settle { results.value is ApiResult.Error && results.value !== refreshError }
        // Neither failure removes the first page or shows the empty state.
        assertEquals((1..10).toList(), news.ids())
        assertFalse(news.texts().contains("暂无资料"))
    }

    @Test
    fun tappingARowOpensItsDetail() {
        val news = openNews()
        news.settle { news.ids().isNotEmpty() }
        // Adapter position 1 is the second row, whose id is 2.
        news.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = news.followStarted() as NewsDetailActivity
        waitUntil { detail.texts().contains("来源：省教育考试院") }
        assertEquals(2, detail.newsId)
        val texts = detail.texts()
        val titleBar = detail.findViewById<View>(ResourceId.title_bar)
        assertEquals("教师资格证考试大纲解读（第27期）", titleBar.findViewById<TextView>(ResourceId.tv_title).text.toString())
        val body = detail.findViewById<TextView>(ResourceId.tv_content).text.toString()
        // The body is plain text: it starts with the title and contains no "<", so markup from the
        // server was turned into text.
        assertTrue(body.startsWith("教师资格证考试大纲解读（第27期）") && !body.contains("<"))
        // The link row is built from the server base URL plus h5/news/<id>.html.
        assertTrue(texts.contains("原文链接：${TestServer.server.baseUrl()}h5/news/2.html"))
    }

    @Test
    fun anItemWithoutSourceAndLinkHidesBothRows() {
        // Item 18 on the stub server has neither a source nor a link. It is opened directly by its
        // "id" extra.
        val intent = Intent(appContext, NewsDetailActivity::class.java).putExtra("id", 18)
        val detail = launch(intent) as NewsDetailActivity
        waitUntil { detail.texts().contains("教师资格证政策变化提醒（第11期）") }
        assertEquals(View.GONE, detail.findViewById<View>(ResourceId.tv_source).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(ResourceId.tv_link).visibility)
    }
}
