/*
 * Runs a lantern-riddle quiz screen over twenty-one RiddleItem entries, whose questions state the
 * kind of answer expected. One shared index selects the current entry. showCurrentQuestion renders
 * the entry, the answer button reveals its answer and the next button hides that answer and
 * advances. The content view must be set in onCreate before any of these look up their views.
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

class PlayGameSixActivity : BaseActivity() {
    /**
     * The entries are shown in list order, and the list size is the total in the progress label.
     * An answer can be longer than one character, for example a phrase or a name with a
     * parenthesised alternative.
     */
    private val questions = listOf(
        RiddleItem(
            question = "一人一张口，口下长只手。（打一字）",
            answer = "拿"
        ),
        RiddleItem(
            question = "一口咬掉牛尾巴。（打一字）",
            answer = "告"
        ),
        RiddleItem(
            question = "十张口，一颗心。（打一字）",
            answer = "思"
        ),
        RiddleItem(
            question = "说它小，下边大，说它大，上边小。（打一字）",
            answer = "尖"
        ),
        RiddleItem(
            question = "一只黑狗，不叫不吼。（打一字）",
            answer = "默"
        ),
        RiddleItem(
            question = "差一点六斤。（打一字）",
            answer = "兵"
        ),
        RiddleItem(
            question = "屋子方方，有门没窗，屋外热烘，屋里冰霜。（打一家用电器）",
            answer = "冰箱"
        ),
        RiddleItem(
            question = "圆筒白浆糊，早晚挤一股，兄弟三十二，都说有好处。（打一生活用品）",
            answer = "牙膏"
        ),
        RiddleItem(
            question = "小小诸葛亮，独坐军中帐，摆成八卦阵，专抓飞来将。（打一动物或物品）",
            answer = "蜘蛛（蜘蛛网）"
        ),
        RiddleItem(
            question = "颜色白如雪，身子硬如铁，一日洗三遍，夜晚柜中歇。（打一生活用品）",
            answer = "碗"
        ),
        RiddleItem(
            question = "头戴珊瑚帽，身穿梅花袄，腿儿细又长，翻山快如飞。（打一动物）",
            answer = "鹿"
        ),
        RiddleItem(
            question = "唐僧的肚皮。（打一成语）",
            answer = "慈悲为怀"
        ),
        RiddleItem(
            question = "铁公鸡。（打一成语）",
            answer = "一毛不拔"
        ),
        RiddleItem(
            question = "爱好旅游。（打一成语）",
            answer = "喜出望外"
        ),
        RiddleItem(
            question = "农产品。（打一成语）",
            answer = "土生土长"
        ),
        RiddleItem(
            question = "盲人摸象。（打一成语）",
            answer = "不识大体"
        ),
        RiddleItem(
            question = "金银铜铁。（打一中国城市名）",
            answer = "无锡"
        ),
        RiddleItem(
            question = "风平浪静。（打一中国城市名）",
            answer = "宁波"
        ),
        RiddleItem(
            question = "两个胖子拥抱。（打一中国城市名）",
            answer = "合肥"
        ),
        RiddleItem(
            question = "大家都笑你。（打一中国城市名）",
            answer = "齐齐哈尔"
        ),
        RiddleItem(
            question = "海中绿洲。（打一中国城市名）",
            answer = "青岛"
        )
    )

    /**
     * This is a zero-based index into questions. Only the next button increments it, and nothing
     * decrements it, so the quiz runs forward only.
     */
    private var questionIndex = 0

    /**
     * Renders the entry at questionIndex. An out-of-range index is reset to the first entry, so
     * questions[questionIndex] is always valid here.
     */
    private fun showCurrentQuestion() {
        if (questionIndex >= 0 && questionIndex < questions.size) {
            val questionNumber: TextView = findViewById(R.id.question_number_text_view)
            val question: TextView = findViewById(R.id.question_text_view)

            // For example, index 20 of the twenty-one entries displays 第21/21题.
            questionNumber.text = "第${questionIndex + 1}/${questions.size}题"
            question.text = questions[questionIndex].question

            val backbtn = findViewById<ImageView>(R.id.backImg)
            // Each call replaces the back image's listener rather than adding one, so pressing
            // back always calls finish exactly once.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views read below and in showCurrentQuestion, such as the answer, next, title and
        // question views, must exist in this layout.
        setContentView(R.layout.activity_play_game_five)

        val answerButton: Button = findViewById(R.id.answer_button)
        val nextButton: Button = findViewById(R.id.next_button)
        val title: TextView = findViewById(R.id.title_text_view)

        title.text = "猜灯谜"

        showCurrentQuestion()

        answerButton.setOnClickListener {
            // The bounds check prevents an out-of-range lookup after the last question has been
            // passed.
            if (questionIndex >= 0 && questionIndex < questions.size) {
                val answer = questions[questionIndex].answer
                // The answer view is looked up on every press and made visible before its text is
                // set.
                val questionAnswer: TextView = findViewById(R.id.question_answer)
                questionAnswer.visibility = View.VISIBLE
                questionAnswer.text = "答案是：$answer"
            }
        }

        nextButton.setOnClickListener {
            val questionAnswer: TextView = findViewById(R.id.question_answer)
            // The answer view is hidden first, so each new question starts with its answer
            // concealed.
            questionAnswer.visibility = View.GONE

            // The index is advanced before the comparison. Pressing next on index 20 makes it 21,
            // equal to the list size, so the toast is shown instead of a new question. Later
            // presses keep increasing the index and show the toast again.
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
