/*
 * Drives the game page, sign-in, verification, gift claim and the order pages through Robolectric
 * against a StubServer started before and stopped after each test. Helpers wait on the looper
 * until asynchronous replies have landed. rows waits until a list shows every item of its adapter,
 * next checks and starts the activity that an activity last launched, and signIn saves a user
 * through the real login call. The tests then read the views, toasts, dialogs and clipboard that
 * the screens produce.
 */
package com.tellerel.core

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.TestSupport.idleUntil
import com.tellerel.core.activities.PhoneLoginActivity
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.http.bean.UserInfo
import com.tellerel.core.net.api.GameRepository
import com.tellerel.core.net.user.info.UserManager
import com.tellerel.core.stub.StubServer
import com.tellerel.core.utils.LoginUtils
import com.tellerel.core.youxiaoke.activity.KeAccountActivity
import com.tellerel.core.youxiaoke.activity.KeGameDetailTwoActivity
import com.tellerel.core.youxiaoke.activity.MyOrderActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for every order row to be laid out
class GamePageAndOrdersTest {
    private lateinit var server: StubServer

    @Before fun start() { server = TestSupport.startServer() }

    @After fun stop() = server.stop()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Starts the activity that [from] started last, as Android would. */
    private inline fun <reified T : Activity> next(from: Activity): T {
        // nextStartedActivity takes the intent from the queue, so each call sees the following
        // start.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The rows [rv] shows once its reply has arrived. */
    private fun rows(rv: RecyclerView): List<View> {
        // Waits until the adapter exists and every item has a laid-out row, which the tall screen
        // of @Config allows.
        idleUntil("rows") { rv.adapter != null && rv.childCount == rv.adapter!!.itemCount }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun signIn(phone: String) {
        // Uses the real login call, so the uid comes from the server's reply.
        GameRepository.login(phone) { UserManager.save(data) }
        idleUntil("sign-in") { LoginUtils.isLoggedIn() }
    }

    @Test fun gamePageSignsInVerifiesClaimsAndShowsTheClaimedAccount() {
        val controller = Robolectric.buildActivity(KeGameDetailTwoActivity::class.java).setup()
        val game = controller.get()
        val button = game.findViewById<TextView>(R.id.getAccount)
        // Rows come from the gift list reply; the names and their order are those the server
        // returns.
        val gifts = rows(game.findViewById(R.id.giftRv)).map { it.findViewById<TextView>(R.id.giftName).text.toString() }
        assertEquals(listOf("新手礼包", "实名认证礼包", "周年庆豪华礼包"), gifts)
        // Game detail arrives in its own reply, so it is awaited apart from the gifts.
        idleUntil("game detail") { game.text(R.id.gameName).isNotEmpty() }
        assertEquals("星海传说", game.text(R.id.gameName))
        assertEquals("角色扮演 冒险", game.text(R.id.desc))

        button.performClick()
        val login = next<PhoneLoginActivity>(game)
        // Only spaces trims to empty, so sign-in must refuse and stay open.
        login.findViewById<EditText>(R.id.phoneEdit).setText("  ")
        login.findViewById<View>(R.id.loginButton).performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        login.findViewById<EditText>(R.id.phoneEdit).setText("13800000000")
        login.findViewById<View>(R.id.loginButton).performClick()
        idleUntil("sign-in") { login.isFinishing }
        assertTrue(LoginUtils.isLoggedIn())

        // The game page is paused and resumed as after returning from sign-in, and the next tap is
        // expected to open verification.
        controller.pause().resume()
        button.performClick()
        val verify = next<VerifiedActivity>(game)
        verify.findViewById<EditText>(R.id.nameEdit).setText("张三")
        verify.findViewById<View>(R.id.verifyButton).performClick()
        assertEquals("请填写姓名和身份证号", ShadowToast.getTextOfLatestToast())
        assertFalse(verify.isFinishing)
        verify.findViewById<EditText>(R.id.idCardEdit).setText("110101199001011234")
        verify.findViewById<View>(R.id.verifyButton).performClick()
        idleUntil("verification") { verify.isFinishing }
        assertTrue(UserManager.isVerified())

        // Keeps the click listener of the unverified state, so the wait below can see it replaced
        // once the gift check has answered.
        val unverifiedTap = shadowOf(button).onClickListener
        controller.pause().resume()
        idleUntil("gift check") { shadowOf(button).onClickListener !== unverifiedTap }
        assertEquals("一键领取全部礼包", button.text.toString())
        button.performClick()
        // The claim's dialog appears only after the server's reply.
        idleUntil("claim") { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("游戏：星海传说", dialog.findViewById<TextView>(R.id.tv2).text.toString())
        assertEquals("xhcs_gift_001", dialog.findViewById<TextView>(R.id.adminname).text.toString())
        assertEquals("Xh18161", dialog.findViewById<TextView>(R.id.pwdname).text.toString())
        // fuzhi1 copies account and password; both must be in the one clip.
        dialog.findViewById<View>(R.id.fuzhi1).performClick()
        val clip = (game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val copied = clip.getItemAt(0).text.toString()
        assertTrue(copied, "xhcs_gift_001" in copied && "Xh18161" in copied)

        // After the claim the button is expected to change to viewing the claimed gifts.
        controller.pause().resume()
        idleUntil("claimed check") { button.text.toString() == "查看已领礼包" }
        button.performClick()
        val accounts = next<KeAccountActivity>(game)
        // The claimed account is the single row of the account list.
        val row = rows(accounts.findViewById(R.id.accountRv)).single()
        assertEquals("xhcs_gift_001", row.findViewById<TextView>(R.id.adminname).text.toString())
        assertEquals("Xh18161", row.findViewById<TextView>(R.id.msg).text.toString())
    }

    @Test fun refusedOrFailedRequestShowsAToastAndKeepsTheScreen() {
        // A sign-in kept on the device that the server no longer knows.
        UserManager.save(UserInfo("u99", "13800000000", false))
        val verify = Robolectric.buildActivity(VerifiedActivity::class.java).setup().get()
        verify.findViewById<EditText>(R.id.nameEdit).setText("张三")
        verify.findViewById<EditText>(R.id.idCardEdit).setText("110101199001011234")
        verify.findViewById<View>(R.id.verifyButton).performClick()
        // The server refuses the unknown uid, so only the toast with its message appears.
        idleUntil("refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast())

        server.stop() // unreachable now; stopping it again in @After does nothing
        // Clears the earlier toast so the wait sees only the one from the failed request.
        ShadowToast.reset()
        verify.findViewById<View>(R.id.verifyButton).performClick()
        idleUntil("failure") { ShadowToast.getTextOfLatestToast() != null }
        // Neither refusal nor failure closes the screen or marks the user verified.
        assertFalse(verify.isFinishing)
        assertFalse(UserManager.isVerified())
    }

    /**
     * Takes the one resumed fragment's list, relying on only the shown tab's page being resumed.
     */
    private fun shownPage(activity: FragmentActivity): RecyclerView =
        activity.supportFragmentManager.fragments.single { it.isResumed }.requireView().findViewById(R.id.orderRv)

    @Test fun myOrdersTabsShowTheOrdersOfTheirStatus() {
        signIn("13800000000")
        val activity = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("全部", "待付款", "已完成", "已取消"), titles)
        // Expected orders per status from the server; the 全部 tab must show all eight with these
        // counts.
        val counts = mapOf("待付款" to 3, "已完成" to 3, "已取消" to 2)
        for (i in titles.indices) {
            // Tab 0 is selected on start; the others are opened by clicking their tab.
            if (i > 0) tabs.getTabAt(i)!!.view.performClick()
            val statuses = rows(shownPage(activity)).map { it.findViewById<TextView>(R.id.orderStatus).text.toString() }
            if (i == 0) assertEquals(counts, statuses.groupingBy { it }.eachCount())
            else assertEquals(List(counts.getValue(titles[i])) { titles[i] }, statuses)
            for (j in titles.indices) {
                val custom = tabs.getTabAt(j)!!.customView
                // Only the selected tab carries a custom view, a TextView with its title.
                if (j == i) assertEquals(titles[i], (custom as TextView).text.toString()) else assertNull(custom)
            }
        }
    }

    @Test fun myOrdersOfAUserWithoutOrdersShowTheEmptyView() {
        signIn("13700000000")
        val activity = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        val only = rows(shownPage(activity)).single() as ViewGroup // the adapter's frame around `empty`
        // The empty layout's first child carries the no-data text.
        assertEquals("暂无数据", (only.getChildAt(0) as TextView).text.toString())
    }
}
