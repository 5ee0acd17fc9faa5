/*
 * Starts the stub server, builds whichever activity the launcher Intent names, and waits until its
 * tingRv list has rows. It then draws the window's decor view into a bitmap and writes that bitmap
 * as a PNG; native graphics mode makes the drawing produce real pixels. The server is stopped in
 * finally, so a failed wait or write still stops it.
 */
package com.tellerel.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (mvn -B test -Dtest=StartApp): the stub server, then the app as the
 * launcher intent starts it, and a screenshot of what it shows in target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = TestSupport.startServer()
        try {
            val context = RuntimeEnvironment.getApplication()
            // The !! fails if no launcher activity is declared.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(launcher, intent).setup().get()
            TestSupport.idleUntil("the home page") {
                (activity.findViewById<RecyclerView>(R.id.tingRv)?.adapter?.itemCount ?: 0) > 0
            }
            val root = activity.window.decorView
            // setup() has laid the decor view out; createBitmap throws on a width or height of 0.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screenshots/home.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
            println("screenshot: ${out.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
