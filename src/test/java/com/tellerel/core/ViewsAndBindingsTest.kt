/*
 * Checks custom views and bindings without the network: the paint screen's DrawingView, PinGame,
 * LevelConfig's level tables and every generated binding class. Drawing is verified by reading
 * pixels from bitmaps rendered in native graphics mode after synthetic touch events. PinGame is
 * driven by calling spawnPin and its surface callbacks with a proxy SurfaceHolder, and its private
 * level and pins fields are read by reflection. The binding classes are found on the test
 * classpath, and each is inflated with a themed inflater.
 */
package com.tellerel.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tellerel.core.binding.ItemAccountListHwBinding
import com.tellerel.core.binding.ItemSettingsSwitchBinding
import com.tellerel.core.youxiaoke.activity.PlayPaintActivity
import com.tellerel.core.youxiaoke.util.DrawingView
import com.tellerel.core.youxiaoke.util.LevelConfig
import com.tellerel.core.youxiaoke.util.PinGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ViewsAndBindingsTest {

    /**
     * 100 ms of looper time lets layout and posted callbacks, such as spinner selections, run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Events are stamped at time 0 and recycled after dispatch; the result says whether the view
     * consumed the event.
     */
    private fun touch(v: View, action: Int, x: Float, y: Float) =
        MotionEvent.obtain(0, 0, action, x, y, 0).let { v.dispatchTouchEvent(it).also { _ -> it.recycle() } }

    /**
     * The view must already be laid out, since a zero size makes createBitmap throw.
     */
    private fun render(v: View): Bitmap =
        Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun paint_strokeColourSizeBackgroundAndEraser() {
        val a = Robolectric.buildActivity(PlayPaintActivity::class.java).setup().get()
        settle()
        val view = a.findViewById<DrawingView>(R.id.drawingView)
        fun pick(id: Int, position: Int) = a.findViewById<Spinner>(id).setSelection(position).also { settle() }
        // Samples column x = 100, which every stroke from x 20 to 200 crosses.
        fun px(y: Int) = render(view).getPixel(100, y)

        // A horizontal stroke from x 20 to 200.
        fun stroke(y: Float) {
            // The view must accept the DOWN for a stroke to begin.
            assertTrue(touch(view, MotionEvent.ACTION_DOWN, 20f, y))
            for (x in 30..200 step 10) touch(view, MotionEvent.ACTION_MOVE, x.toFloat(), y)
            touch(view, MotionEvent.ACTION_UP, 200f, y)
        }
        stroke(40f)
        // First entries: black brush 5 px wide on white.
        assertEquals(Color.BLACK, px(40))
        assertEquals(Color.WHITE, px(46))
        assertEquals(Color.WHITE, px(120))

        // Colour and size apply to the next stroke; the background changes at once.
        pick(R.id.colorPicker, 1)
        pick(R.id.brushSizePicker, 3)
        pick(R.id.bgColorPicker, 2)
        // The old black line stays while the background around it turns yellow at once.
        assertEquals(Color.BLACK, px(40))
        assertEquals(Color.YELLOW, px(46))
        stroke(120f)
        assertEquals(Color.RED, px(120))
        // A 20 px brush reaches 10 px each side, so 8 px off the line still lies inside it.
        assertEquals("20 px reaches 8 px off the line", Color.RED, px(128))

        // The eraser, 10 px wide, clears only where it goes, down to the background.
        assertTrue(a.findViewById<View>(R.id.eraserButton).performClick())
        stroke(120f)
        // The 10 px eraser reaches 5 px each side: row 120 returns to yellow, row 128 keeps the
        // red of the 20 px stroke, and the line at 40 is untouched.
        assertEquals(Color.YELLOW, px(120))
        assertEquals(Color.RED, px(128))
        assertEquals(Color.BLACK, px(40))

        // The draw button returns to the brush with red and 20 px still selected, and the erased
        // row is not repainted.
        assertTrue(a.findViewById<View>(R.id.drawButton).performClick())
        stroke(80f)
        assertEquals(Color.RED, px(80))
        assertEquals("erased stays erased", Color.YELLOW, px(120))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pinGame_drawsPinsOnTheDiscAndStopsItsLoopWithTheSurface() {
        // Sized 400 × 400 by hand so the centre is (200, 200); one pin is spawned before any
        // surface exists.
        val game = PinGame(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        game.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        game.layout(0, 0, 400, 400)
        game.spawnPin()
        // A holder as the system hands one in: each frame goes to a fresh bitmap, posted with its thread.
        val surface = object : Surface() { override fun isValid() = true }
        val posted = LinkedBlockingQueue<Pair<Bitmap, Thread>>()
        var current: Bitmap? = null
        // Every lockCanvas makes a fresh bitmap kept in current; unlockCanvasAndPost queues it
        // with the posting thread, and every other method returns null.
        val holder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, m, _ ->
            when (m.name) {
                "getSurface" -> surface
                "lockCanvas" -> Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also { current = it })
                "unlockCanvasAndPost" -> posted.add(current!! to Thread.currentThread()).let { null }
                else -> null
            }
        } as SurfaceHolder
        game.surfaceCreated(holder)
        // Waits up to 10 s for the first frame; the !! fails if none is posted.
        val (frame, loop) = posted.poll(10, TimeUnit.SECONDS)!!
        // The pin lies 50 to 80 px from the centre, inside the white disc of radius 160.
        val onDisc = (80 until 320).flatMap { x -> (80 until 320).map { y -> x to y } }
            .filter { (x, y) -> (x - 200) * (x - 200) + (y - 200) * (y - 200) < 120 * 120 }
        assertEquals(Color.WHITE, frame.getPixel(200, 200))
        assertTrue("no pin on the disc", onDisc.any { (x, y) -> frame.getPixel(x, y) != Color.WHITE })

        // isAlive is checked at once, so surfaceDestroyed must end the drawing thread before it
        // returns.
        game.surfaceDestroyed(holder)
        assertFalse("the loop outlives its surface", loop.isAlive)
    }

    @Test
    fun pinGame_scoresLevelsAndEndsOnOverlap() {
        // level and pins are private, so they are read by reflection.
        val levelField = PinGame::class.java.getDeclaredField("level").apply { isAccessible = true }
        val pinsField = PinGame::class.java.getDeclaredField("pins").apply { isAccessible = true }
        var bestScore = 0
        var games = 0
        // Placement varies, so up to 300 games run until one scores 5, which also crosses from
        // level 1 into level 2.
        while (bestScore < 5 && games++ < 300) {
            val game = PinGame(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
            assertTrue("registered as its holder's callback", game in shadowOf(game).fakeSurfaceHolder.callbacks)
            game.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            game.layout(0, 0, 400, 400)

            var spawns = 0
            while (true) {
                val before = game.score
                game.spawnPin()
                // An unchanged score means the game is over, which ends this loop.
                if (game.score == before) break
                assertEquals(before + 1, game.score)
                // Integer division: scores 0–4 give level 1, and 5 gives 2.
                assertEquals(1 + game.score / 5, levelField.getInt(game))
                assertTrue("the game never ends", ++spawns < 100)
            }
            val end = game.score
            // After game over, spawns change nothing, and pins holds one pin per point, so the pin
            // that ended the game is not kept.
            repeat(10) { game.spawnPin() }
            assertEquals("no pins after game over", end, game.score)
            val pins = pinsField.get(game) as List<*>
            assertEquals(end, pins.size)
            val xy = pins.map { p ->
                val c = p!!.javaClass
                fun f(n: String) = c.getDeclaredField(n).apply { isAccessible = true }.getFloat(p)
                f("x") to f("y")
            }
            // Every pair of kept pins is at least 20 px apart: a squared distance of 400 or more.
            for (i in xy.indices) for (j in 0 until i) {
                val dx = xy[i].first - xy[j].first
                val dy = xy[i].second - xy[j].second
                assertTrue("overlapping pins kept", dx * dx + dy * dy >= 400f)
            }
            bestScore = maxOf(bestScore, end)
        }
        assertTrue("no game reached 5 points", bestScore >= 5)
    }

    @Test
    fun levelConfig_levelsOneAndTwoOthersRefused() {
        // Connection keys cover every node index, each edge is listed from both ends, and no node
        // links to itself.
        for ((level, nodes) in listOf(1 to 3, 2 to 5)) {
            val c = LevelConfig.forLevel(level)
            assertEquals(level, c.level)
            assertEquals(nodes, c.nodePositions.size)
            assertEquals((0 until nodes).toSet(), c.connections.keys)
            c.connections.forEach { (from, to) ->
                to.forEach { assertTrue("$level: $from-$it", it != from && from in c.connections.getValue(it)) }
            }
        }
        // Levels outside 1 and 2, such as 0 and 3, throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { LevelConfig.forLevel(3) }
        assertThrows(IllegalArgumentException::class.java) { LevelConfig.forLevel(0) }
    }

    /**
     * Each access makes a new inflater; the app theme lets layouts that use theme attributes
     * inflate.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindings_eachInflatesItsLayoutWithItsViews() {
        // Lists the directory that holds a binding's class file, so the compiled classes must be
        // on disk and not inside a jar.
        val dir = File(ItemSettingsSwitchBinding::class.java.getResource("ItemSettingsSwitchBinding.class")!!.toURI()).parentFile
        val classes = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.tellerel.core.binding." + it.removeSuffix(".class")) }
        // Fixes the number of bindings, so adding or removing one must update it.
        assertEquals(32, classes.size)
        val failures = classes.mapNotNull { cls ->
            try {
                // An exception inside inflate arrives wrapped in InvocationTargetException and is
                // reported as a failure rather than thrown.
                val b = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                val root = b.root
                // For every public final View field, the walk climbs parents from its view;
                // reaching null before the root means that view lies outside the binding's root.
                val outside = cls.fields.filter { View::class.java.isAssignableFrom(it.type) && Modifier.isFinal(it.modifiers) }
                    .filter { f ->
                        var v = f.get(b) as View?
                        while (v != null && v !== root) v = v.parent as? View
                        v == null
                    }
                if (outside.isEmpty()) null else "${cls.simpleName}: ${outside.map { it.name }} not in root"
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        // Each failing class adds one message, so this check shows them all at once.
        assertEquals(emptyList<String>(), failures)
        ItemAccountListHwBinding.inflate(inflater).let {
            // Fixes which view each similarly named field gets: gameNameLabel is gamename and
            // gameNameText is game_name.
            assertEquals(R.id.gamename, it.gameNameLabel.id)
            assertEquals(R.id.game_name, it.gameNameText.id)
        }
    }

    @Test
    fun settingsSwitchBinding_showsTitleAndSummary() {
        val b = ItemSettingsSwitchBinding.inflate(inflater)
        b.setTitle("t")
        b.setSummary("s")
        // setTitle shows in settingName and reads back through title.
        assertEquals("t", b.settingName.text.toString())
        assertEquals("t", b.title)
        assertEquals("s", b.summary)
        fun texts(v: View): List<String> = when (v) {
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            is TextView -> listOf(v.text.toString())
            else -> emptyList()
        }
        // The summary is only searched for in any TextView under the root, without naming the
        // view.
        assertTrue(texts(b.root).toString(), "s" in texts(b.root))
    }
}
