package com.tellerel.core.youxiaoke.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Freehand drawing surface: each stroke keeps its own path and the paint it was drawn with, and
 * all strokes are redrawn each frame.
 */
class DrawingView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var path = Path()

    //每一笔的路径和画笔
    private val strokes = ArrayList<Pair<Path, Paint>>()

    //画笔
    private val brushPaint = Paint()

    //橡皮擦
    private val eraserPaint = Paint()

    //记录前一个x坐标
    private var lastX = 0f

    //记录前一个y坐标
    private var lastY = 0f

    //是否选择了橡皮擦
    private var eraserMode = false

    init {
        //初始化画笔

        //画笔颜色
        brushPaint.color = Color.BLACK

        //画笔样式
        brushPaint.style = Paint.Style.STROKE

        //画笔宽度
        brushPaint.strokeWidth = 5f

        //启用抗锯齿
        brushPaint.isAntiAlias = true

        //初始化橡皮擦

        //橡皮擦颜色为白色
        eraserPaint.color = Color.WHITE

        //橡皮擦的风格和画笔擦一样
        eraserPaint.style = Paint.Style.STROKE

        //橡皮擦的宽度和画笔不一样
        eraserPaint.strokeWidth = 10f

        //橡皮擦启用抗锯齿
        eraserPaint.isAntiAlias = true

        //橡皮擦和画笔有着天壤之别，橡皮擦的内容不能覆盖在背景上
        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    //绘制
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes are drawn in a layer of their own, so an eraser stroke clears earlier strokes
        // beneath it but not the background.
        val layer = canvas.saveLayer(null, null)
        for ((stroke, paint) in strokes) {
            canvas.drawPath(stroke, paint)
        }
        canvas.restoreToCount(layer)
    }

    //触摸事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            //按下时
            MotionEvent.ACTION_DOWN -> {
                // A new stroke takes a copy of the paint of the current mode.
                path = Path()
                strokes.add(path to Paint(if (eraserMode) eraserPaint else brushPaint))
                path.moveTo(x, y)
                lastX = x
                lastY = y
            }
            //抬起时
            MotionEvent.ACTION_UP -> {
                // Ends the stroke at the last accepted point, not at the release position.
                path.lineTo(lastX, lastY)
            }
            //移动时
            MotionEvent.ACTION_MOVE -> {
                // Curve control is the last accepted point and the end is the midpoint, e.g. last
                // (0,0), now (8,4) gives end (4,2).
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)
                //移动距离达到4时，连起来
                if (dx >= 4 || dy >= 4) {
                    //划曲线
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    // Updated only when a segment is added, so small moves add up until one axis
                    // reaches 4 px.
                    lastX = x
                    lastY = y
                }
            }
        }
        invalidate()
        // Returning true keeps MOVE and UP events coming for this gesture.
        return true
    }

    //设置画笔颜色
    fun setBrushColor(color: Int) {
        brushPaint.color = color
    }

    //设置画笔大小
    fun setBrushSize(size: Float) {
        brushPaint.strokeWidth = size
    }

    //设置使用橡皮擦
    fun setEraserMode(mode: Boolean) {
        // Takes effect from the next stroke; earlier strokes keep their paint.
        eraserMode = mode
    }

    //设置橡皮擦
    fun setEraserSize(size: Float) {
        eraserPaint.strokeWidth = size
    }
}
