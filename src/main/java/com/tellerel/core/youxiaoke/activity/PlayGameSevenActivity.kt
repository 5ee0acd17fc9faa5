/*
 * Runs a character-riddle quiz screen over a fixed list of forty WordRiddle entries, stepped
 * through one at a time by a single index. showCurrentQuestion, the answer button and the next
 * button all read that index. onCreate must set the content view before calling
 * showCurrentQuestion, because every view is looked up with findViewById. The answer stays hidden
 * until the answer button is pressed, and the next button hides it again before moving on.
 */
package com.tellerel.core.youxiaoke.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity

class PlayGameSevenActivity : BaseActivity() {
    /**
     * The question order is fixed. Each entry gives the question text to display and the answer
     * text to reveal, and the list size drives both the progress label and the end-of-game check.
     */
    private val questions = listOf(
        WordRiddle(question = "格外大方。", answer = "回。"),
        WordRiddle(question = "一千零一夜。", answer = "歼。"),
        WordRiddle(question = "皇帝新衣。", answer = "袭。"),
        WordRiddle(question = "一流水准。", answer = "淮。"),
        WordRiddle(question = "石达开。", answer = "研。"),
        WordRiddle(question = "拱猪入门。", answer = "阂。"),
        WordRiddle(question = "走出深闺人结识。", answer = "佳。"),
        WordRiddle(question = "酿酒之后隔日香。", answer = "晒。"),
        WordRiddle(question = "半青半黄。", answer = "素。"),
        WordRiddle(question = "银川。", answer = "泉。"),
        WordRiddle(question = "一来再来。", answer = "冉。"),
        WordRiddle(question = "守门员。", answer = "闪。"),
        WordRiddle(question = "有人偷车。", answer = "输。"),
        WordRiddle(question = "半朋半友。", answer = "有。"),
        WordRiddle(question = "点点成金。", answer = "全。"),
        WordRiddle(question = "一人一张口，口下长只手。", answer = "拿。"),
        WordRiddle(question = "四面都是山，山山都相连。", answer = "田。"),
        WordRiddle(question = "种花要除草，一人来一刀。", answer = "化。"),
        WordRiddle(question = "存心不让出大门，你说烦人不烦人。", answer = "闷。"),
        WordRiddle(question = "一只黑狗，不叫不吼。", answer = "默。"),
        WordRiddle(question = "差一点六斤。", answer = "兵。"),
        WordRiddle(question = "自小在一起，目前少联系。", answer = "省。"),
        WordRiddle(question = "点点成金。", answer = "全。"),
        WordRiddle(question = "一人在内。", answer = "肉。"),
        WordRiddle(question = "一人腰上挂把弓。", answer = "夷。"),
        WordRiddle(question = "一口吃掉牛尾巴。", answer = "告。"),
        WordRiddle(question = "一口咬定。", answer = "交。"),
        WordRiddle(question = "一大二小。", answer = "奈。"),
        WordRiddle(question = "一斗米。", answer = "料。"),
        WordRiddle(question = "一月七日。", answer = "脂。"),
        WordRiddle(question = "一加一。", answer = "王。"),
        WordRiddle(question = "一字十三点，难在如何点。", answer = "汁。"),
        WordRiddle(question = "一百减一。", answer = "白。"),
        WordRiddle(question = "一夜又一夜。", answer = "多。"),
        WordRiddle(question = "一个人搬两个土。", answer = "佳。"),
        WordRiddle(question = "一个礼拜。", answer = "旨。"),
        WordRiddle(question = "一家十一口。", answer = "吉。"),
        WordRiddle(question = "一只牛。", answer = "生。"),
        WordRiddle(question = "一只狗四个口。", answer = "器。"),
        WordRiddle(question = "一箭穿心。", answer = "必。")
    )
    /**
     * This zero-based position is shared by every handler. Only the next button changes it, by
     * incrementing it, so after the last question it sits at or beyond questions.size.
     */
    private var questionIndex = 0

    /**
     * Writes the progress label and question text for questionIndex. If the index is out of range
     * it resets it to zero first, so the list lookup cannot throw.
     */
    private fun showCurrentQuestion() {
        if (questionIndex >= 0 && questionIndex < questions.size) {
            val questionNumber: TextView = findViewById(R.id.question_number_text_view)
            val question: TextView = findViewById(R.id.question_text_view)

            // The counter shown is one-based: with forty entries, index 0 renders 第1/40题 and index
            // 39 renders 第40/40题.
            questionNumber.text = "第${questionIndex + 1}/${questions.size}题"
            question.text = questions[questionIndex].question

            val backbtn = findViewById<ImageView>(R.id.backImg)
            // setOnClickListener replaces any earlier listener, so binding again on every call
            // still leaves exactly one handler, and it closes the screen.
            backbtn.setOnClickListener { finish() }
        } else {
            // Index out of range: fall back to the first question
            questionIndex = 0

            val questionNumber: TextView = findViewById(R.id.question_number_text_view)
            val question: TextView = findViewById(R.id.question_text_view)

            questionNumber.text = "第${questionIndex + 1}/${questions.size}题"
            question.text = questions[questionIndex].question
        }
    }

    /**
     * The layout has to be inflated first, since the title, buttons and the views used by
     * showCurrentQuestion are all found by id inside it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_game_five)

        val answerButton: Button = findViewById(R.id.answer_button)
        val nextButton: Button = findViewById(R.id.next_button)
        val title: TextView = findViewById(R.id.title_text_view)

        title.text = "猜字谜"

        showCurrentQuestion()

        answerButton.setOnClickListener {
            // This bounds check matters once next has pushed questionIndex past the last entry.
            // After that, pressing answer does nothing instead of indexing out of bounds.
            if (questionIndex >= 0 && questionIndex < questions.size) {
                val answer = questions[questionIndex].answer
                val questionAnswer: TextView = findViewById(R.id.question_answer)
                questionAnswer.visibility = View.VISIBLE
                questionAnswer.text = "答案是：$answer"
            }
        }

        // The answer is hidden before advancing so a revealed answer never stays visible under the
        // next question.
        nextButton.setOnClickListener {
            val questionAnswer: TextView = findViewById(R.id.question_answer)
            questionAnswer.visibility = View.GONE

            // The index is incremented before the check. On the last question (index 39) a press
            // makes it 40, which equals size, so the toast appears and the last question stays
            // displayed. Every later press raises the index again and repeats the toast.
            questionIndex++
            if (questionIndex < questions.size) {
                showCurrentQuestion()
            } else {
                // Game over
                Toast.makeText(this, "游戏结束！", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
