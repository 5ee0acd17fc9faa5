/*
 * Drives the home and news screens under Robolectric against a stub HTTP server, which each test
 * starts before it runs and stops after, so every row the screens show comes from that server.
 * Activities are built through their whole lifecycle with setup(). The main looper is then run,
 * either for a fixed time or with TestSupport.idleUntil polling until a list reaches a row count,
 * because replies arrive on other threads. Small helpers find the home fragment, read adapter
 * rows, drive SmartRefreshLayout's load-more and take the next started Intent, and the tests
 * assert on ids, layouts, toasts and Intents.
 */
package com.tellerel.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellerel.core.TestSupport.idleUntil
import com.tellerel.core.http.bean.IntroductionBean
import com.tellerel.core.stub.StubServer
import com.tellerel.core.youxiaoke.activity.KeIntroActivity
import com.tellerel.core.youxiaoke.activity.KeMainActivity
import com.tellerel.core.youxiaoke.activity.NewsActivity
import com.tellerel.core.youxiaoke.activity.PlayGameThreeActivity
import com.tellerel.core.youxiaoke.fragment.LoveQuestionFragment
import com.tellerel.core.youxiaoke.fragment.NewsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeAndNewsTest {
    private var server: StubServer? = null

    @Before fun start() { server = TestSupport.startServer() }
    @After fun stop() { server?.stop() }

    /**
     * Builds KeMainActivity from a launcher Intent carrying the given Int extras and runs it
     * through create, start and resume. Pairs are put in order, so a repeated key keeps its last
     * value.
     */
    private fun launchMain(vararg extras: Pair<String, Int>): KeMainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(KeMainActivity::class.java, intent).setup().get()
    }

    /**
     * single() throws unless exactly one LoveQuestionFragment is attached, so a test fails if the
     * pager has not created the home page or holds two of them.
     */
    private fun home(a: FragmentActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<LoveQuestionFragment>().single()

    /**
     * The cast is unchecked: a missing or different adapter gives an empty list rather than an
     * exception, while a BaseQuickAdapter with other item types passes here and only fails once an
     * item's id is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun items(rv: RecyclerView) =
        (rv.adapter as? BaseQuickAdapter<IntroductionBean, *>)?.data ?: emptyList<IntroductionBean>()

    /**
     * Counts through the adapter, so a list with no adapter yet counts as 0 and a poll on the
     * count keeps waiting instead of failing.
     */
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    /** Lets earlier animations end, then the load-more one run to where it calls the listener. */
    private fun loadMore(root: SmartRefreshLayout): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The Boolean is what the tests assert: true when a load-more began, false when the layout
        // refused one, as after the last page in the NewsActivity test. The second idle carries
        // the started load-more through to its request.
        val started = root.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return started
    }

    /** Lets the list lay out its rows, then clicks the row at [pos]. */
    private fun clickRow(rv: RecyclerView, pos: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Without the 100 ms idle the rows are not yet bound, findViewHolderForAdapterPosition
        // returns null and the !! throws.
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    /**
     * Takes the Intent off the shadow's queue, so each call consumes one and a second call after a
     * single click returns null.
     */
    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    // The launcher shows page 0, the home page.
    @Test fun launcherShowsHomePage() {
        val a = launchMain()
        assertEquals(0, a.findViewById<ViewPager>(R.id.mainPager).currentItem)
        val v = home(a).requireView()
        assertTrue(v.isShown)
        // caishuzi is the tile the click test expects to open PlayGameThreeActivity.
        assertNotNull(v.findViewById<View>(R.id.hotRv))
        assertNotNull(v.findViewById<View>(R.id.caishuzi))
    }

    // tabPosition 2 selects the news list page, filled from the server.
    @Test fun tabPositionTwoShowsNewsListFromServer() {
        val a = launchMain("tabPosition" to 2)
        assertEquals(2, a.findViewById<ViewPager>(R.id.mainPager).currentItem)
        // The tab strip must follow the pager, so both report index 2.
        assertEquals(2, a.findViewById<TabLayout>(R.id.mainTabs).selectedTabPosition)
        val page = a.supportFragmentManager.fragments.filterIsInstance<NewsListFragment>().single()
        assertTrue(page.requireView().isShown)
        val rv = page.requireView().findViewById<RecyclerView>(R.id.tingRv)
        // Page 1 of this list holds ids n11 to n16, the same rows the home page's tingRv shows.
        idleUntil("news page 1") { count(rv) == 6 }
        assertEquals((11..16).map { "n$it" }, items(rv).map { it.id })
    }

    // Each list gets its type and shape from the replies.
    @Test fun homeListsFillFromServer() {
        val v = home(launchMain()).requireView()
        val hot = v.findViewById<RecyclerView>(R.id.hotRv)
        val news = v.findViewById<RecyclerView>(R.id.newsRv)
        val ting = v.findViewById<RecyclerView>(R.id.tingRv)
        // Checked before any waiting, so the ten jockRv rows are already there when setup()
        // returns.
        assertEquals(10, count(v.findViewById(R.id.jockRv)))
        // The three lists are awaited together since their replies may arrive in any order; the
        // ids n1–n6, n7–n10 and n11–n16 show each list got its own slice.
        idleUntil("home replies") { count(hot) == 6 && count(news) == 4 && count(ting) == 6 }
        assertEquals((1..6).map { "n$it" }, items(hot).map { it.id })
        assertEquals((7..10).map { "n$it" }, items(news).map { it.id })
        assertEquals((11..16).map { "n$it" }, items(ting).map { it.id })
        // Two spans plus rows 0 and 1 side by side confirm a two-column grid; the news list
        // scrolls horizontally.
        assertEquals(2, (hot.layoutManager as GridLayoutManager).spanCount)
        assertEquals(RecyclerView.HORIZONTAL, (news.layoutManager as LinearLayoutManager).orientation)
        // Lets the grid lay out so rows 0 and 1 have view holders: equal tops and a larger left
        // mean they share one row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val first = hot.findViewHolderForAdapterPosition(0)!!.itemView
        val second = hot.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(first.top, second.top)
        assertTrue(second.left > first.left)
        // The bound row's gameTitle must match its item, so the adapter binds data and does not
        // just count it.
        assertEquals(items(hot)[0].newsConsultationTitle, first.findViewById<TextView>(R.id.gameTitle).text.toString())
    }

    // Load-more appends page 2, the last, then says 没有更多了.
    @Test fun homeLoadMoreAppendsUntilNoMore() {
        val f = home(launchMain())
        val v = f.requireView()
        val ting = v.findViewById<RecyclerView>(R.id.tingRv)
        val root = v.findViewById<SmartRefreshLayout>(R.id.root)
        idleUntil("things page 1") { count(ting) == 6 }
        assertTrue(loadMore(root))
        // Page 2 appends four rows, ten in total, with ids n11 to n20.
        idleUntil("things page 2") { count(ting) == 10 }
        assertEquals((11..20).map { "n$it" }, items(ting).map { it.id })
        // Ten distinct titles show the appended rows carry their own content and are not copies of
        // page 1.
        assertEquals(10, items(ting).map { it.newsConsultationTitle }.distinct().size)
        // currentPage counts loaded pages: 2 after one load-more.
        assertEquals(2, f.currentPage)
        // Reset so that the toast checked next can only come from the second load-more.
        ShadowToast.reset()
        // The second load-more still starts, but with no page 3 the fragment shows the no-more
        // toast, keeps currentPage at 2, ends loading and adds no rows.
        assertTrue(loadMore(root))
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast())
        assertEquals(2, f.currentPage)
        assertFalse(root.isLoading)
        assertEquals(10, count(ting))
    }

    // Tiles, tv1/tv2/tv3 and a hot item each open their screen with their extras.
    @Test fun homeClicksOpenTheirScreens() {
        val a = launchMain()
        val v = home(a).requireView()
        // Each click is followed by exactly one next(), so each assertion reads the Intent that
        // click started.
        v.findViewById<View>(R.id.caishuzi).performClick()
        assertEquals(PlayGameThreeActivity::class.java.name, next(a).component!!.className)
        v.findViewById<View>(R.id.tv1).performClick()
        next(a).let {
            assertEquals(KeMainActivity::class.java.name, it.component!!.className)
            // The defaults -1 and false make a missing extra fail the check.
            assertEquals(2, it.getIntExtra("tabPosition", -1))
            assertTrue(it.getBooleanExtra("isJoin", false))
        }
        v.findViewById<View>(R.id.tv2).performClick()
        // tv2 opens the main screen on tab 1; only its index is checked.
        assertEquals(1, next(a).getIntExtra("tabPosition", -1))
        v.findViewById<View>(R.id.tv3).performClick()
        assertEquals(NewsActivity::class.java.name, next(a).component!!.className)
        val hot = v.findViewById<RecyclerView>(R.id.hotRv)
        idleUntil("hot reply") { count(hot) == 6 }
        // The hot row's Intent carries the item id as the data extra, and row 0 is n1.
        clickRow(hot, 0)
        next(a).let {
            assertEquals(KeIntroActivity::class.java.name, it.component!!.className)
            assertEquals("n1", it.getStringExtra("data"))
        }
    }

    // The detail shows title, time, HTML body with the image bridge, and related news.
    @Test fun newsDetailShowsItemAndOpensRelated() {
        // The detail screen takes a news id in the data extra; for n11 its related list holds n11
        // to n16.
        val a = Robolectric.buildActivity(KeIntroActivity::class.java,
            Intent().putExtra("data", "n11")).setup().get()
        val title = a.findViewById<TextView>(R.id.gameTitle)
        val rv = a.findViewById<RecyclerView>(R.id.newsRv)
        // Title and related rows are awaited together, whatever order their replies arrive in.
        idleUntil("detail and related") { title.text.isNotEmpty() && count(rv) == 6 }
        assertEquals("新手入门：从零开始的冒险", title.text.toString())
        assertEquals("发布：2026-12-10", a.findViewById<TextView>(R.id.gameTime).text.toString())
        val web = a.findViewById<WebView>(R.id.newsConsultationContent)
        // lastLoadData records the last loadData call; the mime type is checked with startsWith so
        // a charset suffix still passes.
        val body = shadowOf(web).lastLoadData
        assertTrue(body.data.startsWith("<p>【游戏攻略】新手入门") && body.data.contains("<img src="))
        assertTrue(body.mimeType.startsWith("text/html"))
        assertTrue(web.settings.javaScriptEnabled)
        // JavaScript and an ImageBridge registered as imagelistner are what let a tapped image
        // reach openImage below.
        assertTrue(shadowOf(web).getJavascriptInterface("imagelistner") is KeIntroActivity.ImageBridge)
        assertEquals((11..16).map { "n$it" }, items(rv).map { it.id })
        // Row 1 of the related list opens the detail again, for n12.
        clickRow(rv, 1)
        next(a).let {
            assertEquals(KeIntroActivity::class.java.name, it.component!!.className)
            assertEquals("n12", it.getStringExtra("data"))
        }
        // A tapped image opens the screen again, showing that image in place of a news item.
        val image = "http://127.0.0.1:8765/img/n11.png"
        KeIntroActivity.ImageBridge(a).openImage(image)
        // Building the Intent that openImage started shows the image URL handed to loadUrl,
        // recorded as lastLoadedUrl, instead of a news item's HTML.
        val shown = Robolectric.buildActivity(KeIntroActivity::class.java, next(a)).setup().get()
        assertEquals(image, shadowOf(shown.findViewById<WebView>(R.id.newsConsultationContent)).lastLoadedUrl)
    }

    // The request layer's error paths: an error reply and an unreachable server each end in a toast.
    @Test fun errorRepliesAndNoServerShowToasts() {
        // The stub server answers n999 with an error reply; its message becomes the toast and the
        // title stays empty.
        val a = Robolectric.buildActivity(KeIntroActivity::class.java,
            Intent().putExtra("data", "n999")).setup().get()
        idleUntil("error reply") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("资讯不存在", ShadowToast.getTextOfLatestToast())
        assertEquals("", a.findViewById<TextView>(R.id.gameTitle).text.toString())
        // Without the server every request of the main screen fails.
        server!!.stop(); server = null
        // Reset so the count below sees only the main screen's toasts.
        ShadowToast.reset()
        val hot = home(launchMain()).requireView().findViewById<RecyclerView>(R.id.hotRv)
        // At least three toasts, one per failed request, and the hot list never gets an adapter
        // because its data never arrives.
        idleUntil("the failures") { ShadowToast.shownToastCount() >= 3 }
        assertNull(hot.adapter)
    }

    // NewsActivity: the same list; its load-more appends page 2, then stops with no more data.
    @Test fun newsActivityLoadMoreStopsAtLastPage() {
        // NewsActivity needs no extras; its list and refresh layout use the same ids as the home
        // fragment's.
        val a = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.tingRv)
        val root = a.findViewById<SmartRefreshLayout>(R.id.root)
        idleUntil("page 1") { count(rv) == 6 }
        assertTrue(loadMore(root))
        idleUntil("page 2") { count(rv) == 10 }
        assertEquals((11..20).map { "n$it" }, items(rv).map { it.id })
        // The second load-more starts, finds no page 3 and ends; once loading is over, a third
        // attempt is refused and the count stays 10.
        assertTrue(loadMore(root))
        idleUntil("no request in flight") { !root.isLoading }
        assertFalse(loadMore(root))
        assertEquals(10, count(rv))
    }
}
