/*
 * Runs a riddle quiz screen that shows a fixed list of question–answer pairs one at a time. The
 * only state shared by the click listeners and showQuestion is currentIndex. onCreate loads the
 * layout, sets the title and shows the riddle at index 0. The answer button reveals the current
 * riddle's answer. The next button hides the answer and advances the index, then shows the next
 * riddle or, after the last one, a game-over toast.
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

class PlayGameFiveActivity : BaseActivity() {

    /**
     * Each Riddle pairs a question with its answer. List order is the play order, and the list
     * size (40) is the total shown in the counter.
     */
    private val questions = listOf(
        Riddle("有一天，有一班学生正在小考，有一个学生，他答出来之后，为什么老师还打了他","因为他作弊，是告诉别的同学答案"),
        Riddle("什么东西肥得快，瘦得也快 ？","气球"),
        Riddle("什么鸡没有翅膀？","田鸡"),
        Riddle("什么东西越洗越脏，不洗有人吃，洗了没人吃？","水"),
        Riddle("什么东西往上升永远掉不下来？","年龄"),
        Riddle("什么车子寸步难行？","风车"),
        Riddle("两对父子去买帽子，为什么只买了三顶？","三代人（爷爷、爸爸、儿子）"),
        Riddle("什么东西别人请你吃，但你自己还是要付钱？","吃官司"),
        Riddle("什么字全世界通用？","阿拉伯数字"),
        Riddle("什么人一年中只工作一天？","圣诞老人"),
        Riddle("什么东西天气越热，它爬得越高？","温度计"),
        Riddle("什么东西经常会来，但却从没真正来过？","明天"),
        Riddle("有一个字，人人见了都会念错。这是什么字？","错"),
        Riddle("什么东西只可以往前走，不可以往后退？","时间"),
        Riddle("什么东西掉进水里不会湿？","影子"),
        Riddle("什么东西晚上才露出尾巴？","流星"),
        Riddle("什么东西有五个头，但人不觉得它怪呢？","手和脚（每只手和脚都有五个指头/趾头）"),
        Riddle("什么东西肥得快，瘦得也快 ？","气球"),
        Riddle("什么东西越剪越大？","洞"),
        Riddle("什么东西说“父亲”是不会相碰，叫“爸爸”时却会碰到两次？","上嘴唇和下嘴唇"),
        Riddle("大勇说他和学校的教师很熟，在学校里哪里都能进去，但小涵偏说他有一处地方永远也不能进去，是什么地方呢？","女厕所"),
        Riddle("有个汽车司机，在交叉路口上突然撞进人群中，全速向前跑，警察也不责怪他。为什么？","汽车司机今日没开车"),
        Riddle("阿呆从热气球上掉下来，却没有受伤，为什么？","因为热气球就在地面上"),
        Riddle("李哲看起来平平常常，并无什么异常之处，但他却能够连续数小时不眨眼睛，他是怎样做到的呢？","把眼睛闭上就能够做到了"),
        Riddle("有一种棋仅有两种棋子，你明白是什么棋类吗？","围棋，仅有黑棋和白棋"),
        Riddle("大灰狼拖走了羊妈妈，小羊为什么也不声不响地跟了去？","小羊在羊妈妈的肚子里"),
        Riddle("甲，乙两只狼狗举行百米赛跑，假如两只狼狗同时跑到终点，那么哪只狼狗出汗多？","狼狗不出汗"),
        Riddle("三更半夜回家才发现忘记带钥匙，家里又没有其他人在，这时你最大的愿望是什么？","门忘了锁"),
        Riddle("生米不细心煮成熟饭时该怎样办？","准备开饭"),
        Riddle("一字四十八个头，内中有水不外流。猜一字。","井。此谜的关键理解出四个十和八个头，而不是四十八个"),
        Riddle("冬天，宝宝怕冷，到了屋里也不肯脱帽。可是他见了一个人乖乖地脱下帽，那人是谁？","理发师"),
        Riddle("什么地方开口说话要付钱？","打电话"),
        Riddle("哪一颗牙最终长出来？","假牙"),
        Riddle("一只鸡，一只鹅，放冰箱里，鸡冻死了，鹅却活着，为什么？","企鹅"),
        Riddle("一架飞机在天空飞翔时突然没油了，请问什么东西会最先掉下来？","油表的指针"),
        Riddle("有风不动无风动，不动无风动有风(猜一物)。","扇子"),
        Riddle("报纸上登的消息不必须百分之百是真的，但什么消息绝对假不了？","报纸上的年，月，日"),
        Riddle("为什么大雁秋天要飞到南方去？","因为走过去太慢了"),
        Riddle("有一头头朝北的牛，它先向左转三圈，然后再向后转两圈半，之后再往右转，这时候它的尾巴朝哪儿？","朝下"),
        Riddle("有一座独木桥承重80公斤，请问一个体重70公斤并带着两个重量均为10公斤的铁球的人如何在桥上经过？","颠着球")
    )

    /**
     * Index into questions of the riddle on screen. It starts at 0 and only the next button
     * increases it, so after the last riddle it moves past the end of the list.
     */
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_game_five)

        val answerButton = findViewById<Button>(R.id.answer_button)
        val nextButton = findViewById<Button>(R.id.next_button)
        val title = findViewById<TextView>(R.id.title_text_view)
        title.text="脑筋急转弯"
        showQuestion()



        answerButton.setOnClickListener {
            // Once the index has run past the end, this check makes the button do nothing instead
            // of failing on the list access.
            if (currentIndex in 0 until questions.size) {

                val questionData = questions[currentIndex]
                val answer= questionData.answer
                val questionAnswer=findViewById<TextView>(R.id.question_answer)
                questionAnswer.visibility=View.VISIBLE
                questionAnswer.text="答案是："+answer
            }
        }

        nextButton.setOnClickListener {
            val questionAnswer=findViewById<TextView>(R.id.question_answer)
            // The answer is hidden before advancing so that a revealed answer never stays on
            // screen under the next question.
            questionAnswer.visibility=View.GONE
            // After the last riddle, each further tap increments the index again and repeats the
            // toast, because nothing in this listener resets the index.
            currentIndex++
            if (currentIndex < questions.size) {
                showQuestion()
            } else {
                Toast.makeText(this, "游戏结束！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showQuestion() {
        if (currentIndex in 0 until questions.size) {
            val questionNumberTextView = findViewById<TextView>(R.id.question_number_text_view)
            // The counter is one-based, so index 0 of 40 riddles displays 第1/40题.
            questionNumberTextView.text = "第${currentIndex+1}/${questions.size}题"
            val questionData = questions[currentIndex]
            val questionTextView = findViewById<TextView>(R.id.question_text_view)
            questionTextView.text = questionData.question
            val back=findViewById<ImageView>(R.id.backImg)
            // The back listener is registered again on every in-range call, replacing the previous
            // one. It is set only here, so closing the screen depends on showQuestion having run
            // with a valid index.
            back.setOnClickListener {
                finish()
            }
        } else {
            // An out-of-range index wraps back to the first riddle, so the counter reads 第1/40题
            // again. The back listener is not set in this branch.
            currentIndex=0
            val questionNumberTextView = findViewById<TextView>(R.id.question_number_text_view)
            questionNumberTextView.text = "第${currentIndex+1}/${questions.size}题"
            val questionData = questions[currentIndex]
            val questionTextView = findViewById<TextView>(R.id.question_text_view)
            questionTextView.text = questionData.question
        }
    }
}
