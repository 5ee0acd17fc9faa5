/*
 * Exercises the offline game screens, none of which use the stub server: player entry and draws
 * for truth and dare, number guessing, the odd-colour grid and three riddle quizzes. Each test
 * builds an activity, clicks views by id and reads texts, toasts, dialogs or the next started
 * Intent. Timed behaviour is driven by advancing the paused main looper with idleFor, not by
 * sleeping. Player lists travel from entry to draw screens as a Parcelable ArrayList extra under
 * person_list, which the tests round-trip through a Parcel before reading.
 */
package com.tellerel.core

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.youxiaoke.activity.PlayGameActivity
import com.tellerel.core.youxiaoke.activity.PlayGameDaActivity
import com.tellerel.core.youxiaoke.activity.PlayGameFiveActivity
import com.tellerel.core.youxiaoke.activity.PlayGameFourActivity
import com.tellerel.core.youxiaoke.activity.PlayGameNextActivity
import com.tellerel.core.youxiaoke.activity.PlayGameNextDaActivity
import com.tellerel.core.youxiaoke.activity.PlayGameSevenActivity
import com.tellerel.core.youxiaoke.activity.PlayGameSixActivity
import com.tellerel.core.youxiaoke.activity.PlayGameThreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfflineGamesTest {

    /**
     * With a null Intent, Robolectric gives the activity a default one; setup() runs create,
     * start, resume and visible.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Advances the main looper's clock by ms and runs every task due in that span, so timers and
     * countdowns fire without real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * performClick returns false when no click listener is set, so clicking an inert view fails
     * the test.
     */
    private fun click(a: Activity, id: Int) = assertTrue(a.findViewById<View>(id).performClick())

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * The gender comes from clicking tv_boy or tv_girl inside the row; the entry screen turns that
     * click into the gender string the Person checks expect.
     */
    private fun fillRow(row: View, name: String, genderId: Int) {
        row.findViewById<EditText>(R.id.name_edit).setText(name)
        row.findViewById<View>(genderId).performClick()
    }

    /** The person_list as the receiving side gets it: the Intent goes through a Parcel, as between processes. */
    private fun <T : Parcelable> personsOf(intent: Intent, cls: Class<T>): List<T> {
        val p = Parcel.obtain()
        try {
            // Writing and re-reading the Intent copies the extras, so a Person whose parcel write
            // and read disagree fails here even though an in-process Intent would still hold the
            // original objects.
            intent.writeToParcel(p, 0)
            p.setDataPosition(0)
            val back = Intent.CREATOR.createFromParcel(p)
            // The Person classes are nested in app activities, so the re-read extras need their
            // class loader; the !! below fails if the extra is missing.
            back.setExtrasClassLoader(cls.classLoader)
            return back.getParcelableArrayListExtra("person_list", cls)!!
        } finally {
            p.recycle()
        }
    }

    /** Presses start on a draw screen; returns the question shown 1–3 s later and the names shown red. */
    private fun draw(a: Activity): Pair<String, List<String>> {
        click(a, R.id.startButton)
        idleFor(999)
        assertEquals("no pick before 1 s", "", text(a, R.id.questionText))
        // 999 plus 2001 ms brings the total to 3000 ms, the latest moment the pick may appear.
        idleFor(2001)
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Only laid-out children are scanned; a name counts as red when its background was
        // inflated from bg_5dp_red_jianbian.
        val red = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.nameText) }
            .filter { shadowOf(it.background).createdFromResId == R.drawable.bg_5dp_red_jianbian }
            .map { it.text.toString() }
        return text(a, R.id.questionText) to red
    }

    @Test
    fun truthPlayers_rowsGendersChecksAndStart() {
        val a = start(PlayGameActivity::class.java)
        val rows = a.findViewById<ViewGroup>(R.id.parent_layout)
        // The entry screen starts with two rows.
        assertEquals(2, rows.childCount)
        fillRow(rows.getChildAt(0), "张三", R.id.tv_boy)
        fillRow(rows.getChildAt(1), "李四", R.id.tv_girl)

        // The added third row stays empty, so confirm is refused with the fill-every-name toast
        // and no activity starts.
        click(a, R.id.add_button)
        assertEquals(3, rows.childCount)
        click(a, R.id.confirm_button)
        assertEquals("请填写所有姓名", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)

        // Removing the empty row leaves two filled rows, which pass.
        rows.getChildAt(2).findViewById<View>(R.id.closeImg).performClick()
        assertEquals(2, rows.childCount)
        click(a, R.id.confirm_button)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PlayGameNextActivity::class.java.name, next.component!!.className)
        // The list must follow row order, first row first, each with the gender from its clicked
        // view.
        assertEquals(
            listOf(PlayGameActivity.Person("张三", "男"), PlayGameActivity.Person("李四", "女")),
            personsOf(next, PlayGameActivity.Person::class.java)
        )

        // Down to one row: the at-least-two-players toast, and again nothing starts.
        rows.getChildAt(0).findViewById<View>(R.id.closeImg).performClick()
        assertEquals(1, rows.childCount)
        click(a, R.id.confirm_button)
        assertEquals("至少需要两个参与者", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun truthDraw_picksOnePlayerAfterOneToThreeSeconds() {
        val people = arrayListOf(PlayGameActivity.Person("张三", "男"), PlayGameActivity.Person("李四", "女"))
        // The draw screen is started directly with the extra the entry screen sends, so it is
        // tested on its own.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayGameNextActivity::class.java)
            .putParcelableArrayListExtra("person_list", people)
        val a = start(PlayGameNextActivity::class.java, intent)
        val (question, red) = draw(a)
        // Exactly one name must prefix the question; singleOrNull also fails if the prefix fits
        // two names, and the length check requires a question after it.
        val chosen = people.singleOrNull { question.startsWith("玩家 ${it.name}，请回答：") }
            ?: throw AssertionError("no single player in: $question")
        assertTrue(question.length > "玩家 ${chosen.name}，请回答：".length)
        // The red highlight must mark only the chosen player.
        assertEquals(listOf(chosen.name), red)
    }

    @Test
    fun darePlayers_startTheDareDraw() {
        val a = start(PlayGameDaActivity::class.java)
        val rows = a.findViewById<ViewGroup>(R.id.parent_layout)
        assertEquals(2, rows.childCount)
        fillRow(rows.getChildAt(0), "王五", R.id.tv_girl)
        // Only the first row is filled, so confirm is refused.
        click(a, R.id.confirm_button)
        assertEquals("请填写所有姓名", ShadowToast.getTextOfLatestToast())
        fillRow(rows.getChildAt(1), "赵六", R.id.tv_boy)
        click(a, R.id.confirm_button)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PlayGameNextDaActivity::class.java.name, next.component!!.className)
        assertEquals(
            listOf(PlayGameDaActivity.Person("王五", "女"), PlayGameDaActivity.Person("赵六", "男")),
            personsOf(next, PlayGameDaActivity.Person::class.java)
        )
    }

    @Test
    fun dareDraw_picksOnePlayerAndADare() {
        val people = arrayListOf(PlayGameDaActivity.Person("王五", "女"), PlayGameDaActivity.Person("赵六", "男"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayGameNextDaActivity::class.java)
            .putParcelableArrayListExtra("person_list", people)
        val (question, red) = draw(start(PlayGameNextDaActivity::class.java, intent))
        // The dare prefix is shorter than the truth one: the name followed by a comma only.
        val chosen = people.singleOrNull { question.startsWith("玩家 ${it.name}，") }
            ?: throw AssertionError("no single player in: $question")
        assertTrue(question.length > "玩家 ${chosen.name}，".length)
        assertEquals(listOf(chosen.name), red)
    }

    @Test
    fun guessNumber_binarySearchFindsItAndCountsTries() {
        val a = start(PlayGameThreeActivity::class.java)
        val input = a.findViewById<EditText>(R.id.numberEditText)
        click(a, R.id.guessButton)
        // An empty field and a number beyond Int range both give the enter-a-number toast; had the
        // overflow counted as a try, the final message's count would be one higher and fail.
        assertEquals("请输入一个数字", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        input.setText("99999999999")
        click(a, R.id.guessButton)
        assertEquals("too large for an Int, and not counted", "请输入一个数字", ShadowToast.getTextOfLatestToast())

        var lo = 1
        var hi = 100
        var tries = 0
        // Binary search over 1..100: a too-small reply raises lo, a too-large one lowers hi, any
        // other text ends the loop. For a target of 37: 50 is too large, 25 too small, then (26 +
        // 49) / 2 = 37 is right, in 3 tries.
        while (true) {
            // lo passing hi means the replies contradicted every target in 1..100.
            assertTrue("target outside 1..100", lo <= hi)
            val mid = (lo + hi) / 2
            input.setText(mid.toString())
            click(a, R.id.guessButton)
            tries++
            when (text(a, R.id.resultTextView)) {
                "猜的数字太小了，再试试！" -> lo = mid + 1
                "猜的数字太大了，再试试！" -> hi = mid - 1
                else -> break
            }
        }
        // Each guess halves the range, and 2^7 = 128 covers 100 values, so 7 tries are always
        // enough.
        assertTrue(tries <= 7)
        assertEquals("恭喜你，猜对了！你用了 $tries 次尝试。", text(a, R.id.resultTextView))
        // After a win the guess button is disabled.
        assertFalse(a.findViewById<Button>(R.id.guessButton).isEnabled)
    }

    @Test
    fun colourGrid_levelsWrongCellRestartAndTimeout() {
        val a = start(PlayGameFourActivity::class.java)
        val grid = a.findViewById<GridLayout>(R.id.gridLayout)
        // The !! and the cast assume each cell's background is a GradientDrawable with a solid
        // colour.
        fun colour(i: Int) = (grid.getChildAt(i).background as GradientDrawable).color!!.defaultColor
        // The answer cell is the one colour that occurs once; all others share one colour.
        fun answer(): Int {
            val colours = (0 until grid.childCount).map(::colour)
            // A cell is odd when its colour occurs exactly once; colours [A, A, B, A] give [2].
            val odd = colours.indices.filter { i -> colours.count { it == colours[i] } == 1 }
            assertEquals("one odd colour among $colours", 1, odd.size)
            assertEquals("two colours in $colours", 2, colours.distinct().size)
            return odd[0]
        }

        // Levels 1 to 8 are passed by clicking the answer; level 9 is only recorded, so the game
        // stays there for the wrong click below.
        val shapes = (1..9).map { level ->
            assertEquals("当前关数：第${level}关", text(a, R.id.tvLevel))
            val shape = grid.childCount to grid.columnCount
            if (level < 9) grid.getChildAt(answer()).performClick()
            shape
        }
        // Shapes by level: 4 cells in 2 columns for levels 1–4, 9 in 3 for 5–8, 16 in 4 at level
        // 9.
        assertEquals(List(4) { 4 to 2 } + List(4) { 9 to 3 } + listOf(16 to 4), shapes)

        // (answer + 1) mod count is always another cell; an answer of 15 among 16 wraps to cell 0.
        grid.getChildAt((answer() + 1) % grid.childCount).performClick()
        val wrong = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("答错了！游戏结束", wrong.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // 61 s passes the 60 s limit, so a time-up dialog would appear if the wrong answer had not
        // stopped the countdown.
        idleFor(61_000)
        assertSame("the stopped countdown opens no second dialog", wrong, ShadowDialog.getLatestDialog())
        // The positive button restarts at level 1 with 4 cells; the 10 ms idle lets the dismissal
        // run.
        wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
        assertFalse(wrong.isShowing)
        assertEquals("当前关数：第1关", text(a, R.id.tvLevel))
        assertEquals(4, grid.childCount)

        // After 50 s a right click restarts the timer: 59 s later nothing has fired, and 1.5 s
        // more passes the new 60 s mark, so the time-up dialog shows.
        idleFor(50_000)
        grid.getChildAt(answer()).performClick()
        idleFor(59_000)
        assertSame("a right click restarts the 60 s", wrong, ShadowDialog.getLatestDialog())
        idleFor(1_500)
        val timeUp = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(timeUp.isShowing)
        assertEquals("时间到！游戏结束", timeUp.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun riddles_countAnswerNextEndAndBack() {
        // Each quiz class with its title and question count; the same checks run on all three.
        listOf(
            Triple(PlayGameFiveActivity::class.java, "脑筋急转弯", 40),
            Triple(PlayGameSixActivity::class.java, "猜灯谜", 21),
            Triple(PlayGameSevenActivity::class.java, "猜字谜", 40),
        ).forEach { (cls, title, n) ->
            ShadowToast.reset()
            val a = start(cls)
            val answer = a.findViewById<TextView>(R.id.question_answer)
            assertEquals(title, text(a, R.id.title_text_view))
            assertEquals("第1/${n}题", text(a, R.id.question_number_text_view))
            // The answer stays hidden until asked for.
            assertEquals(View.GONE, answer.visibility)

            click(a, R.id.answer_button)
            assertEquals(View.VISIBLE, answer.visibility)
            val first = answer.text.toString()
            // The text must start with its four-character prefix and have content after it; first
            // doubles as the failure message.
            assertTrue(first, first.startsWith("答案是：") && first.length > 4)
            val q1 = text(a, R.id.question_text_view)

            // Next hides the answer and moves to a different question with a different answer.
            click(a, R.id.next_button)
            assertEquals(View.GONE, answer.visibility)
            assertEquals("第2/${n}题", text(a, R.id.question_number_text_view))
            assertNotEquals(q1, text(a, R.id.question_text_view))
            click(a, R.id.answer_button)
            assertNotEquals(first, answer.text.toString())

            // n − 2 more clicks from question 2 reach the last; for n = 40, 38 clicks land on 40.
            repeat(n - 2) { click(a, R.id.next_button) }
            assertEquals("第${n}/${n}题", text(a, R.id.question_number_text_view))
            // Null because toasts were reset at this quiz's start: nothing has shown before going
            // past the last question.
            assertNull(ShadowToast.getTextOfLatestToast())
            // Next on the last question ends the game with a toast and keeps the counter at n/n.
            click(a, R.id.next_button)
            assertEquals(title, "游戏结束！", ShadowToast.getTextOfLatestToast())
            assertEquals("第${n}/${n}题", text(a, R.id.question_number_text_view))

            click(a, R.id.backImg)
            // The back image finishes the activity.
            assertTrue(a.isFinishing)
        }
    }
}
