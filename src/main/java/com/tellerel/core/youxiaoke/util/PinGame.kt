/*
 * Runs a pin game on a SurfaceView. surfaceCreated stores the holder, builds the shared Paint and
 * starts a thread that redraws about every 50 ms, and surfaceDestroyed stops and joins that
 * thread. Each spawnPin call puts a pin at a random angle on a 50 px circle around the center. A
 * pin within 20 px of an earlier one ends the game; otherwise the score rises, and every fifth
 * point raises the level and narrows the angles. Pins sit in a copy-on-write list, so the draw
 * thread can iterate them while pins are added.
 */
package com.tellerel.core.youxiaoke.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.cos
import kotlin.math.sin

class PinGame(context: Context, attrs: AttributeSet) : SurfaceView(context, attrs),
    SurfaceHolder.Callback {
    //Surface 持有者
    private var holder: SurfaceHolder? = null

    //画板
    private var canvas: Canvas? = null

    //画笔
    private var paint: Paint? = null

    //大头针，生成在界面线程，绘制在循环线程
    private val pins = CopyOnWriteArrayList<Pin>()

    //游戏结束
    private var gameOver = false

    //分数
    var score = 0

    //等级
    private var level = 1

    //角度范围
    private var angleRange = 360

    //游戏循环线程
    @Volatile
    private var loop: Thread? = null

    init {
        // Registers itself, so that surfaceCreated runs and starts the draw loop.
        getHolder().addCallback(this)
    }

    //大头针，构造函数三个参数：X 坐标，Y 坐标，角度
    private inner class Pin(val x: Float, val y: Float, val angle: Float) {

        //绘制针
        fun draw(canvas: Canvas) {
            //绘制路径
            val path = Path()
            // The pin is a 30 px segment from its base along its angle: angle 0 ends at (x + 30,
            // y) and angle 90 ends at (x, y + 30), below the base because canvas y grows downward.
            path.moveTo(x, y)
            path.lineTo(
                x + (30 * cos(Math.toRadians(angle.toDouble()))).toFloat(),
                y + (30 * sin(Math.toRadians(angle.toDouble()))).toFloat()
            )
            canvas.drawPath(path, paint!!)
        }
    }

    //绘制界面
    private fun drawFrame() {
        try {
            // lockCanvas gives null while the surface is unavailable; the finally block then posts
            // nothing and unlocks only a canvas it locked.
            canvas = holder?.lockCanvas()
            //填充黑色
            canvas?.drawColor(Color.BLACK)

            //绘制圆
            val centerX = width / 2.0f
            val centerY = height / 2.0f
            // width / 2 is integer division done before scaling, so width 1001 gives 500 * 0.8 =
            // 400 px.
            val radius = (width / 2 * 0.8).toFloat()
            paint?.color = Color.WHITE
            canvas?.drawCircle(centerX, centerY, radius, paint!!)

            //绘制大头针：黑色线条，画在白色圆上
            paint?.color = Color.BLACK
            paint?.style = Paint.Style.STROKE
            for (pin in pins) {
                pin.draw(canvas!!)
            }
            // Going back to FILL means the text below and the circle in the next frame are drawn
            // filled.
            paint?.style = Paint.Style.FILL

            //绘制分数和等级
            paint?.textSize = 30f
            paint?.color = Color.WHITE
            canvas?.drawText("分数: $score", 50f, 50f, paint!!)
            canvas?.drawText("关卡: $level", 50f, 80f, paint!!)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            //更新画布
            if (canvas != null) {
                holder?.unlockCanvasAndPost(canvas!!)
            }
        }
    }

    //开始游戏循环
    private fun startLoop() {
        // The thread runs only while loop still refers to it, so clearing loop or replacing it
        // ends the thread after its current sleep.
        loop = object : Thread() {
            override fun run() {
                // Redraws about every 50 ms until surfaceDestroyed ends the loop; frames are
                // skipped while the surface is missing or invalid.
                while (loop === this) {
                    //更新画面
                    if (holder != null && holder!!.surface != null && holder!!.surface.isValid) {
                        drawFrame()
                    }
                    try {
                        sleep(50)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        loop!!.start()
    }

    //判断两个图钉是否重叠：传入两个图钉，返回是否重叠
    private fun isOverlapping(pin1: Pin, pin2: Pin): Boolean {
        //定义半径
        val radius = 20
        //获取坐标差
        val deltaX = pin1.x - pin2.x
        val deltaY = pin1.y - pin2.y
        //判断距离是否小于半径
        return deltaX * deltaX + deltaY * deltaY < radius * radius
    }

    //生成一个图钉
    fun spawnPin() {
        //游戏结束，不生成图钉
        if (gameOver) {
            return
        }
        //生成一个图钉
        val centerX = width / 2.0f
        val centerY = height / 2.0f

        //起始角度，使角度范围居中
        val startAngle = (360 - angleRange) / 2

        //随机角度
        val angle = startAngle + Random().nextInt(angleRange)
        //圆的半径
        val radius = 50
        //配置大头针的坐标
        val pinX = centerX + (radius * cos(Math.toRadians(angle.toDouble()))).toFloat()
        val pinY = centerY + (radius * sin(Math.toRadians(angle.toDouble()))).toFloat()
        //在初始位置添加一个大头针
        val newPin = Pin(pinX, pinY, angle.toFloat())
        //判断是否重叠
        for (pin in pins) {
            // Both bases lie 50 px from the center, so the 20 px test ends the game when two
            // angles differ by less than about 23 degrees.
            if (isOverlapping(newPin, pin)) {
                //如果重叠，结束
                gameOver = true
                //不添加新图钉
                return
            }
        }

        //添加新图钉
        pins.add(newPin)
        //分数自增
        score++
        //每 5 分增加一级
        if (score % 5 == 0) {
            // Levels rise at scores 5, 10, 15 and so on. angleRange drops by 20 each time from
            // 360, reaches 40 at score 80 and stays there.
            level++
            //角度范围缩小
            angleRange -= 20
            if (angleRange < 40) {
                //设置最小的角度范围
                angleRange = 40
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The loop checks this stored holder; surfaceDestroyed stops the loop that this starts.
        this.holder = holder
        //初始化画笔，设置颜色，宽度和抗锯齿
        paint = Paint()
        paint!!.strokeWidth = 5f
        paint!!.color = Color.WHITE
        paint!!.isAntiAlias = true
        //启动游戏循环
        startLoop()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        //surface 改变处理
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        //surface 销毁处理：结束游戏循环，等它画完最后一帧
        val thread = loop
        loop = null
        // Waits until the loop thread finishes its current frame and sleep, so no frame touches
        // the surface after this method returns.
        thread?.join()
    }
}
