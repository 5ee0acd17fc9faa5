/*
 * Runs a color-spotting game: each level fills a grid with buttons of one color, except one cell
 * that has lower saturation, and the player must tap that cell. setupLevel builds the grid from
 * getGridSizes and makeColorPair, stores the odd cell in answerIndex and restarts a 60-second
 * CountDownTimer. A correct tap cancels the timer and builds the next level. A wrong tap or an
 * expired timer opens the end dialog, and its restart button resets level to 1.
 */
package com.tellerel.core.youxiaoke.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import java.util.Random

class PlayGameFourActivity : BaseActivity() {

    private lateinit var gridLayout: GridLayout
    private lateinit var countdownView: TextView
    private lateinit var levelView: TextView

    private var timer: CountDownTimer? = null
    private var level = 1
    /**
     * Index of the odd cell in the current grid; it stays -1 until the first setupLevel call.
     */
    private var answerIndex = -1

    /** 在原色基础上做饱和度偏移 */
    private fun shiftSaturation(base: Int, delta: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(base, hsv)
        // Saturation is clamped to 0..1, so near the edges the two shades differ by less than 0.2.
        // A base saturation of 0.95 gives 1.0 and 0.85; a gray base gives 0.1 and 0.
        hsv[1] = (hsv[1] + delta).coerceIn(0f, 1f)
        return Color.HSVToColor(hsv)
    }

    /** 用户点击格子 */
    @SuppressLint("SetTextI18n")
    private fun onCellClicked(position: Int) {
        // Cancelling first stops the old countdown from later firing its time-out dialog over the
        // next level.
        timer?.cancel()
        if (position == answerIndex) {
            // The prefix increment updates the field before the call, so level 4 becomes 5 and
            // getGridSizes switches to a 3-column, 9-cell grid.
            setupLevel(++level)
        } else {
            showEndDialog("答错了！游戏结束")
        }
    }

    /** 随机生成一个主色（alpha=255） */
    private fun randomColor(): Int {
        return Color.argb(
            0xFF,
            Random().nextInt(256),
            Random().nextInt(256),
            Random().nextInt(256)
        )
    }

    /**
     * 基于饱和度偏移生成相似色对：
     * @return Pair(normalColor, correctColor)
     */
    private fun makeColorPair(): Pair<Int, Int> {
        val base = randomColor()
        val deltaUp = 0.1f
        val deltaDown = -0.1f
        val normal = shiftSaturation(base, deltaUp)
        val correct = shiftSaturation(base, deltaDown)
        return Pair(normal, correct)
    }

    /**
     * 根据关数返回列数及格子数
     * @return Pair(spanCount, gridSize)
     */
    private fun getGridSizes(level: Int): Pair<Int, Int> {
        // Every level from 9 upward stays at 4 columns and 16 cells.
        return when (level) {
            in 1..4 -> Pair(2, 4)
            in 5..8 -> Pair(3, 9)
            else -> Pair(4, 16)
        }
    }

    /** 弹出游戏结束对话框 */
    private fun showEndDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle("游戏结束")
            .setMessage(message)
            .setPositiveButton("重新开始") { _, _ ->
                level = 1
                setupLevel(level)
            }
            .setNegativeButton("退出") { _, _ -> finish() }
            .show()
    }

    /** 启动 60s 倒计时 */
    private fun startCountdown() {
        timer?.cancel()
        timer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millis: Long) {
                // Integer division truncates, so 59999 ms shows as 59.
                countdownView.text = (millis / 1_000).toString()
            }
            override fun onFinish() {
                showEndDialog("时间到！游戏结束")
            }
        }.start()
    }

    /** 初始化当前关数的格子布局和颜色 */
    private fun setupLevel(level: Int) {
        // 更新关数显示
        levelView.text = "当前关数：第${level}关"
        gridLayout.removeAllViews()

        // 获取当前关的列数与格子数
        val (spanCount, gridSize) = getGridSizes(level)
        gridLayout.columnCount = spanCount

        // 生成本关颜色
        val (normalColor, correctColor) = makeColorPair()
        val colors = MutableList(gridSize) { normalColor }
        // The index is drawn from 0 until gridSize, so it always names an existing cell.
        answerIndex = Random().nextInt(gridSize)
        colors[answerIndex] = correctColor

        // 创建格子
        repeat(gridSize) { idx ->
            val cell = Button(this).apply {
                // The drawable is mutated below so that coloring one cell does not change other
                // buttons loaded from the same resource. The cast requires the resource to be a
                // shape drawable.
                setBackgroundResource(R.drawable.button_border)
                // 动态设置填充色
                (background.mutate() as GradientDrawable).setColor(colors[idx])
                setOnClickListener { onCellClicked(idx) }
            }

            val lp = GridLayout.LayoutParams().apply {
                width = 200
                height = 200

            }
            gridLayout.addView(cell, lp)
        }

        // 启动当前关倒计时
        startCountdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_game_four)

        gridLayout    = findViewById(R.id.gridLayout)
        countdownView = findViewById(R.id.tvCountdown)
        levelView     = findViewById(R.id.tvLevel)

        setupLevel(level)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops pending ticks and the finish callback from updating views or showing a dialog
        // after the activity is gone.
        timer?.cancel()
        timer = null
    }
}
