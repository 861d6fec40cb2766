/*
 * Tests the resources tab against the stub server: its category tabs, the dialog that edits them,
 * each category's list, the owner's own list with paging and swipe delete, search with history,
 * and PDF upload. openResources hosts the tab in MainActivity's container, and selectTab finds the
 * pager page by the "f" plus position tag that ViewPager2's fragment adapter uses. Test resources
 * are either uploaded through the server's presigned-URL flow by uploadDirectly, or picked on the
 * upload screen with a faked file picker. The tab choice is saved through UserSession before the
 * tab is opened, and lists are measured by hand so their rows exist without a frame.
 */
package com.ralratec.cfleda.resource

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.ResourceId
import app.res.StringRes
import com.ralratec.cfleda.R
import com.ralratec.cfleda.TestServer
import com.ralratec.cfleda.appContext
import com.ralratec.cfleda.dialog.PlainTitleAdapter
import com.ralratec.cfleda.dialog.ResourceTitleAdapter
import com.ralratec.cfleda.dialog.ResourceTypeDialog
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.launch
import com.ralratec.cfleda.login
import com.ralratec.cfleda.post
import com.ralratec.cfleda.settle
import com.ralratec.cfleda.string
import com.ralratec.cfleda.tap
import com.ralratec.cfleda.texts
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.pdf.PdfActivity
import com.ralratec.cfleda.ui.resource.ResourceAdapter
import com.ralratec.cfleda.ui.resource.ResourceFragment
import com.ralratec.cfleda.ui.resource.ResourceItemFragment
import com.ralratec.cfleda.ui.resource.search.ResourceSearchActivity
import com.ralratec.cfleda.ui.resource.upload.UploadResourceActivity
import com.ralratec.cfleda.useStubServer
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import com.ralratec.cfleda.entity.ResourceTitleEntity
import com.ralratec.cfleda.waitUntil
import com.ralratec.cfleda.withText
import com.scwang.smart.refresh.layout.constant.RefreshState
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ResourceTest {

    /**
     * A getter, so each use reads TestServer.server anew rather than once at construction.
     */
    private val server get() = TestServer.server
    /**
     * The owner-only category, marked by isOwner. Adding it to a saved selection gives a tab
     * listing the signed-in user's own uploads.
     */
    private val mine = ResourceTitleEntity(name = "我的", isOwner = true)

    @Before
    fun setUp() {
        useStubServer()
    }

    /**
     * Logs the phone in on the stub server, stores the token in the session and returns it.
     */
    private fun signIn(phone: String): String = server.login(phone).also { LoginSession.setToken(it) }

    /** Uploads a PDF as the user would from another device. */
    @Suppress("UNCHECKED_CAST")
    private fun uploadDirectly(token: String, title: String) {
        // Takes three steps: ask the server for a pdf upload target, PUT the bytes to its
        // presigned URL (which must answer 200), then submit its relative URL with the title under
        // category 0.
        val target = server.post("resource/upload_url", mapOf("file_ext" to "pdf"), token)["data"] as Map<String, Any?>
        val put = URL(target["presigned_url"] as String).openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use { it.write("%PDF-1.4".toByteArray()) }
        assertEquals(200, put.responseCode)
        server.post("resource/submit", mapOf("url" to target["relative_url"], "title" to title, "category_id" to 0), token)
    }

    /** The resources tab, hosted in the main screen's container. */
    private fun openResources(): ResourceFragment {
        // Launches MainActivity and swaps a fresh ResourceFragment into its container, so each
        // call reads the saved selection anew. It returns only once the tab strip has labels.
        val host = launch(Intent(appContext, MainActivity::class.java)) as MainActivity
        val fragment = ResourceFragment()
        host.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        waitUntil { fragment.tabs().isNotEmpty() }
        return fragment
    }

    private fun ResourceFragment.tabs() = requireView().findViewById<MagicIndicator>(ResourceId.magic_indicator).texts()

    private fun ResourceFragment.selectTab(name: String): ResourceItemFragment {
        // Clicks the tab label, then waits until the pager's fragment for the current item, tagged
        // f plus its position, has a view.
        requireView().findViewById<MagicIndicator>(ResourceId.magic_indicator).withText(name)!!.performClick()
        val pager = requireView().findViewById<ViewPager2>(ResourceId.view_pager2)
        waitUntil { childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view != null }
        return childFragmentManager.findFragmentByTag("f${pager.currentItem}") as ResourceItemFragment
    }

    private val ResourceItemFragment.list: RecyclerView get() = binding.recyclerView
    /**
     * Titles in adapter order, including rows that are not laid out.
     */
    private fun ResourceItemFragment.titles() = (list.adapter as ResourceAdapter).items.map { it.title }

    /** Lays the list out now, as the next frame would. */
    private fun RecyclerView.laidOut() = apply {
        // Measures the list at exactly 480 by 1600 and lays it out, so its child views exist
        // without waiting for a frame. Rows below that height are not created.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 1600)
    }

    /**
     * Only the children laid out within the fixed size, in the order the list holds them.
     */
    private fun RecyclerView.rows() = laidOut().let { (0 until childCount).map { getChildAt(it) } }

    /**
     * The first laid-out row that holds a view with this text. first throws NoSuchElementException
     * if no such row is on screen.
     */
    private fun ResourceItemFragment.row(title: String): View = list.rows().first { it.withText(title) != null }

    @Test
    fun theTabsAreTheFirstFiveCategoriesOrTheSavedSelection() {
        // With no saved selection, the tabs are the first five categories. A saved list replaces
        // them, in its own order.
        assertEquals(listOf("真题", "教材", "笔记", "大纲", "课件"), openResources().tabs())

        UserSession.saveResourceTypes(listOf(ResourceTitleEntity(name = "笔记", category_id = 3), mine))
        assertEquals(listOf("笔记", "我的"), openResources().tabs())
    }

    @Test
    fun theTypeDialogAddsRemovesAndReordersAndTheTabsRebuild() {
        val fragment = openResources()
        // The more-types icon shows the ResourceTypeDialog, with the chosen categories above and
        // the rest below.
        fragment.requireView().findViewById<View>(ResourceId.iv_more_type).tap()
        val dialog = fragment.parentFragmentManager.findFragmentByTag("ResourceTypeDialog") as ResourceTypeDialog
        val view = dialog.requireView()
        val my = view.findViewById<RecyclerView>(ResourceId.recycler_view_my)
        val other = view.findViewById<RecyclerView>(ResourceId.recycler_view_other)
        assertEquals(listOf("真题", "教材", "笔记", "大纲", "课件"), my.laidOut().texts())
        // 我的 is third among the unchosen categories, which is why index 2 is clicked next.
        assertEquals(listOf("试卷", "其他", "我的"), other.laidOut().texts())

        other.rows()[2].performClick()                                 // add 我的
        // Before edit mode a tap on the lower list adds a category. After it, a tap on the upper
        // list removes one, which puts it back at the front of the lower list.
        view.findViewById<View>(ResourceId.btn_edit).tap()
        my.rows()[0].performClick()                                    // remove 真题 (edit mode)
        // Laid out again after the two changes. One category was added and one removed, so the
        // list holds five entries with 我的 at index 4, and both view holders must exist.
        my.laidOut()
        val dragged = my.findViewHolderForAdapterPosition(4)!!
        val target = my.findViewHolderForAdapterPosition(0)!!
        with(dialog.powerfulDragSortHelper) {                          // drag 我的 first, as ItemTouchHelper does
            assertTrue(onMove(my, dragged, target))
            // onMove must accept the move, then onMoved applies it from 4 to 0; the two zeros are
            // the drop coordinates. It is a move rather than a swap, so 教材 through 课件 each shift
            // down one place.
            onMoved(my, dragged, 4, target, 0, 0, 0)
        }
        assertEquals(listOf("我的", "教材", "笔记", "大纲", "课件"), (my.adapter as ResourceTitleAdapter).items.map { it.name })
        assertEquals(listOf("真题", "试卷", "其他"), (other.adapter as PlainTitleAdapter).items.map { it.name })

        // Closing the dialog rebuilds the tabs in the new order and saves that order to
        // UserSession.
        view.findViewById<View>(ResourceId.iv_close).tap()
        waitUntil { fragment.tabs().first() == "我的" }
        assertEquals(listOf("我的", "教材", "笔记", "大纲", "课件"), fragment.tabs())
        assertEquals(listOf("我的", "教材", "笔记", "大纲", "课件"), UserSession.getSelectedResourceTitles().map { it.name })
    }

    @Test
    fun aCategoryPageListsItsResourcesAndARowOpensThePdf() {
        val page = openResources().selectTab("笔记")
        waitUntil { page.titles().isNotEmpty() }
        assertEquals(listOf("教育法规速记笔记", "心理学高频考点笔记", "教育学核心考点笔记"), page.titles())

        // Tapping the row's content area opens PdfActivity with the resource's title and its file
        // URL on the stub server.
        page.row("心理学高频考点笔记").findViewById<View>(ResourceId.layout_content).tap()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, started.component!!.className)
        assertEquals("心理学高频考点笔记", started.getStringExtra(PdfActivity.EXTRA_TITLE))
        assertEquals(server.baseUrl() + "files/sample6.pdf", started.getStringExtra(PdfActivity.EXTRA_URL))
    }

    @Test
    fun mineListsOnlyOwnUploadsWithEmptyStateRefreshAndLoadMore() {
        val token = signIn("13800000601")
        // Another user's upload must not show up in this user's list.
        uploadDirectly(server.login("13800000602"), "别人的资料")
        UserSession.saveResourceTypes(listOf(ResourceTitleEntity(name = "真题", category_id = 1), mine))
        val page = openResources().selectTab("我的")
        // With no own uploads the list shows its empty-state text.
        waitUntil { page.list.texts().contains("暂无资料") }

        (1..11).forEach { uploadDirectly(token, "我的资料$it") }
        assertTrue(page.binding.refreshLayout.autoRefresh())
        settle { page.titles().size == 10 }
        assertEquals((11 downTo 2).map { "我的资料$it" }, page.titles())

        // A failed load-more asks for the same page again next time.
        LoginSession.setToken("")
        assertTrue(page.binding.refreshLayout.autoLoadMore())
        // The empty token makes the load-more fail. The wait needs both the view model's Error
        // result and the refresh layout back at idle, so the retry below starts clean.
        settle {
            ViewModelProvider(page)[ExerciseViewModel::class.java].resources.value is ApiResult.Error &&
                page.binding.refreshLayout.state == RefreshState.None
        }
        // With the token restored, the retried load brings the eleventh and oldest item. A further
        // load-more is then refused, because no page is left.
        LoginSession.setToken(token)
        assertTrue(page.binding.refreshLayout.autoLoadMore())
        settle { page.titles().size == 11 }
        assertEquals("我的资料1", page.titles().last())
        assertFalse(page.binding.refreshLayout.autoLoadMore()) // no more pages
    }

    /** Swipes the row open and taps its delete button. */
    private fun ResourceItemFragment.swipeDelete(title: String) {
        // The row must be on screen.
        val row = row(title)
        // A drag from x 400 to x 100 at y 20, with every event sharing one timestamp, swipes the
        // row open. A positive scrollX shows the delete button has been revealed.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
            .forEach { (action, x) -> row.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 20f, 0)) }
        assertTrue(row.scrollX > 0)
        row.findViewById<View>(ResourceId.iv_delete).tap()
    }

    @Test
    fun swipeDeleteRemovesAnOwnRowWhenTheServerConfirms() {
        val token = signIn("13800000603")
        uploadDirectly(token, "要删除的资料")
        uploadDirectly(token, "留下的资料")
        UserSession.saveResourceTypes(listOf(mine))
        val page = openResources().selectTab("我的")
        waitUntil { page.titles().size == 2 }

        page.swipeDelete("要删除的资料")
        waitUntil { page.titles() == listOf("留下的资料") }
        @Suppress("UNCHECKED_CAST")
        val left = (server.post("resource/list", mapOf("is_owner" to true), token)["data"] as Map<String, Any?>)["total"]
        assertEquals(1.0, left)
    }

    @Test
    fun aDeleteTheServerRefusesLeavesTheRow() {
        val token = signIn("13800000604")
        uploadDirectly(token, "已在别处删除的资料")
        UserSession.saveResourceTypes(listOf(mine))
        val page = openResources().selectTab("我的")
        waitUntil { page.titles().size == 1 }
        @Suppress("UNCHECKED_CAST")
        val id = ((server.post("resource/list", mapOf("is_owner" to true), token)["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>>)[0]["id"]
        server.post("resource/delete", mapOf("id" to id), token) // deleted on another device

        page.swipeDelete("已在别处删除的资料")
        // There is no condition to wait for. The looper is advanced one second, real time is given
        // for the request, then pending work is run, after which the row must still be listed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("已在别处删除的资料"), page.titles())
    }

    private fun openSearch(): ResourceSearchActivity {
        val fragment = openResources()
        fragment.requireView().findViewById<View>(ResourceId.iv_search).tap()
        // The search icon starts the search screen through the host activity, and that intent is
        // launched to get the screen.
        return launch(shadowOf(fragment.requireActivity()).nextStartedActivity) as ResourceSearchActivity
    }

    private fun ResourceSearchActivity.search(text: String) {
        findViewById<EditText>(ResourceId.et_content).setText(text)
        findViewById<View>(ResourceId.btn_search).tap()
    }

    /**
     * The results are the titles held by the ResourceItemFragment that a search puts into the
     * screen's container.
     */
    private fun ResourceSearchActivity.results() =
        (supportFragmentManager.findFragmentById(ResourceId.container) as ResourceItemFragment).titles()

    @Test
    fun searchingWithNoTextAsksForIt() {
        val screen = openSearch()
        // Text of only spaces counts as empty: a toast asks for content, and no result fragment is
        // added.
        screen.search("  ")
        assertEquals(string(StringRes.please_input_search_content), ShadowToast.getTextOfLatestToast())
        assertEquals(null, screen.supportFragmentManager.findFragmentById(ResourceId.container))
    }

    @Test
    fun aKeywordListsItsMatchesAndGoesIntoTheHistoryWhoseChipsSearchAgain() {
        val screen = openSearch()
        val history = screen.findViewById<RecyclerView>(ResourceId.recycler_view_history)
        // With no history yet, the history title is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(ResourceId.tv_title_history).visibility)

        screen.search("大纲")
        // The first search is what adds the result fragment, so the wait covers both its view and
        // its rows.
        waitUntil { screen.supportFragmentManager.findFragmentById(ResourceId.container)?.view != null && screen.results().isNotEmpty() }
        assertEquals(listOf("小学教师资格考试大纲", "幼儿园教师资格考试大纲"), screen.results())

        screen.search("课件")
        waitUntil { screen.results().contains("试讲与答辩课件") }
        assertEquals(listOf("试讲与答辩课件", "结构化面试技巧课件"), screen.results())
        // The history holds the newest keyword first, both in UserSession and in the chip list.
        assertEquals(listOf("课件", "大纲"), UserSession.searchHistory)
        assertEquals(listOf("课件", "大纲"), history.laidOut().texts())

        // Index 1 is the older keyword 大纲. Tapping it searches again and moves it to the front of
        // the history.
        history.rows()[1].performClick()
        waitUntil { screen.results().contains("小学教师资格考试大纲") }
        assertEquals(listOf("大纲", "课件"), UserSession.searchHistory)
        assertEquals(View.VISIBLE, screen.findViewById<View>(ResourceId.tv_title_history).visibility)
    }

    private fun openUpload(): UploadResourceActivity {
        val fragment = openResources()
        fragment.requireView().findViewById<View>(ResourceId.iv_add).tap()
        return launch(shadowOf(fragment.requireActivity()).nextStartedActivity) as UploadResourceActivity
    }

    /** Taps the upload area and answers the file picker with a file of this name. */
    private fun UploadResourceActivity.pick(name: String): File {
        findViewById<View>(ResourceId.layout_upload).tap()
        // The upload area must ask for content with ACTION_GET_CONTENT. A small file named as
        // given is written under the cache directory and returned to the screen as the picker's
        // result, through its file Uri.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val file = File(File(appContext.cacheDir, "picked").apply { mkdirs() }, name)
        file.writeText("%PDF-1.4 $name")
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper()
        return file
    }

    @Test
    fun aFileThatIsNotAPdfIsRefused() {
        signIn("13800000605")
        val screen = openUpload()
        // A .txt file is refused with a toast before any loading dialog is created.
        screen.pick("notes.txt")
        assertEquals(string(StringRes.please_select_pdf_file), ShadowToast.getTextOfLatestToast())
        assertEquals(null, screen.loadingDialog)
    }

    @Test
    fun aPdfIsUploadedShowsTheTipForThreeSecondsAndAppearsUnderMine() {
        signIn("13800000606")
        val screen = openUpload()
        val tip = screen.findViewById<View>(ResourceId.tv_tip_upload_success)
        // The title stored for this name must be 上传讲义, the part before the first dot, as the
        // assertion below expects.
        screen.pick("上传讲义.v2.pdf")
        waitUntil { tip.visibility == View.VISIBLE }
        assertEquals(string(StringRes.upload_success), ShadowToast.getTextOfLatestToast())
        // 2900 ms in the tip is still shown, and after 200 ms more (3100 in all) it is gone, which
        // bounds the tip at three seconds.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, tip.visibility)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, tip.visibility)

        UserSession.saveResourceTypes(listOf(mine))
        val page = openResources().selectTab("我的")
        waitUntil { page.titles().isNotEmpty() }
        assertEquals(listOf("上传讲义"), page.titles())
        // The stored file, fetched from the resource's URL, must hold exactly the bytes that pick
        // wrote.
        assertEquals("%PDF-1.4 上传讲义.v2.pdf", URL((page.list.adapter as ResourceAdapter).items[0].url).readText()) // the stored file
    }

    @Test
    fun aFailedUploadSaysSo() {
        val screen = openUpload() // signed out: the server gives no upload URL
        screen.pick("讲义.pdf")
        // Waits for the failure toast. The success tip must stay hidden.
        waitUntil { ShadowToast.getTextOfLatestToast() == string(StringRes.upload_failed) }
        assertEquals(View.GONE, screen.findViewById<View>(ResourceId.tv_tip_upload_success).visibility)
    }
}
