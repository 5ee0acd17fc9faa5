/*
 * Runs a random-pick party game. A list of people arrives through the launching intent and is
 * shown four per row in a grid. Each press of the start button makes every visible name flash
 * between light gray and red. After a random delay of one to three seconds, a posted task stops
 * the flashing, restores each bound name's gray background, marks one randomly chosen person in
 * red and shows that person's name with a random line from the fixed prompt list. The button
 * handler, the delayed task and the adapter share the person and animator lists, and reach rows
 * only through view holders the grid has currently bound.
 */
package com.tellerel.core.youxiaoke.activity

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import java.util.Random

class PlayGameNextDaActivity : BaseActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var startButton: Button
    private lateinit var questionText: TextView
    /**
     * Filled once in onCreate and not changed afterwards. The adapter holds this same list, so one
     * index points to the same person in both the grid and the name lookup.
     */
    private val persons = ArrayList<PlayGameDaActivity.Person>()
    /**
     * Holds every flashing animator started by the latest press, so that both a new press and the
     * delayed stop can cancel them.
     */
    private val animators = ArrayList<Animator>()
    // Holds the pending stop, so a new press can drop the one from an earlier press.
    private val handler = Handler()
    private var selectedHolder: PersonAdapter.PersonViewHolder? = null
    /**
     * Draw pool for the prompt. Some entries appear more than once, so those come up
     * proportionally more often.
     */
    private val questions = listOf(
        "跳舞转圈",
        "对最近的人擦鞋",
        "右手跨过后脑勺从左边摸右眼",
        "男生做十五下俯卧撑女生原地跳十次",
        "走到对面的包房坐下然后猛然站起走回来",
        "打着伞到一位陌生人面前盯着他说一声我是蘑菇",
        "模仿古代青楼女子拉客",
        "亲吻一分钟墙壁",
        "原地转十圈然后靠一个人身上",
        "随便抓个人说我怀了你的孩子",
        "站在厕所门口对进去的人说欢迎光临",
        "对着在场一名女生唱《世上仅有妈妈好》",
        "给最近的人擦嘴巴",
        "每个人在惩罚者脸上用水笔画一笔",
        "打开你的钱包",
        "给最近的人擦鞋",
        "原地转十圈然后靠一个人身上",
        "用手纸当围巾围脖子上持续一轮游戏",
        "被抽到者面对墙壁大声地喊三声我爱你",
        "发消息给任意互关好友一起拉屎吗我出纸",
        "吃下每个人为你夹得菜",
        "表演便秘的样貌",
        "模仿古代青楼女子拉客",
        "站在厕所门口对出去的人说好吃再来啊",
        "对着在场一名女生唱《世上仅有妈妈好》",
        "亲左数第二个的额头",
        "模仿脑白金广告边唱边跳",
        "一个人用嘴叼住一张牌另一个人用嘴叼过去",
        "正面相隔做接吻陶醉状秒",
        "站起来大喊我是超人我要回家了",
        "找一男生把腿架他肩膀上让他捶腿",
        "学水兵月做动作然后对一个人说我要代替月亮惩罚你",
        "躺在床上摆poe说饭在锅里我在床上",
        "选择自己QQ群组里的第三个分组第二个人进行表白然后截图",
        "打开抖音模仿推荐的第一个人",
        "舔下嘴唇跟正对面的玩家说你看起来真可口",
        "大喊我是人见人爱花见花开的小萝莉",
        "选一个人对着他唱《好爸爸坏爸爸》",
        "到隔壁包间唱一首歌KTV",
        "对喂一口菜",
        "模仿古代特殊职业女子拉客",
        "摆个芙蓉姐姐S形",
        "如果给你一个机会去世界上任何一个地方旅行你会去",
        "最想实现的三个愿望是什么",
        "如何向喜欢的人表白",
        "头顶簸箕手拿笤帚边跳边唱道我爱劳动我爱卫生",
        "大学到现在共挂过几门课",
        "你觉得在座的哪个男生最帅你最喜欢",
        "你最讨厌什么样的人",
        "讲述未来年的事业规划",
        "跳草裙舞",
        "模仿古代特殊职业女子拉客",
        "对窗外大喊我好寂寞啊",
        "上次哭是什么时候",
        "模仿奥特曼的经典造型并指定某个人大声说我要代表月亮消灭你",
        "随便找个人正面相隔做接吻陶醉状秒",
        "摆一个芙蓉姐姐S造型",
        "女生仰躺地上男生撑在上面做三下俯卧撑",
        "男生单腿下跪女生亲男生额头",
        "对窗外大喊我好寂寞啊",
        "一个人背另一个绕场一周",
        "做一个大家都满意的鬼脸",
        "正面对着十指交扣深情对视深情朗诵骆宾王的《鹅》",
        "任选两个男生一起摆芙蓉姐姐的S形",
        "男生单腿下跪女生亲男生额头",
        "在地板上坐蛙跳并发出呱呱声音",
        "正面相隔做接吻陶醉状十秒",
        "用手纸当围巾围脖子上持续一轮游戏",
        "蹲凳子上上做便秘状是秒钟",
        "一个男生和一个女生当众亲密拥抱一分钟",
        "做一个大家都满意的鬼脸",
        "打开抖音模仿推荐的第一个人",
        "男生单腿下跪女生亲男生额头",
        "跳肚皮舞",
        "背起右边第一个女生"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_game_next_da)

        recyclerView = findViewById(R.id.recyclerView)
        startButton = findViewById(R.id.startButton)
        questionText = findViewById(R.id.questionText)

        // 获取传递过来的名字列表
        val receivedPersons = intent.getParcelableArrayListExtra<PlayGameDaActivity.Person>("person_list") ?: arrayListOf()
        // A missing extra falls back to an empty list, and then the start button does nothing.
        persons.addAll(receivedPersons)

        // 设置RecyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 4) // 一行四个
        // The adapter gets the activity's own list, so it sees the persons added just above.
        recyclerView.adapter = PersonAdapter(persons)

        // 设置按钮点击事件
        startButton.setOnClickListener {
            // Guards the random pick below, since nextInt with a bound of zero throws on an empty
            // list.
            if (persons.isNotEmpty()) {
                // 停止所有之前的动画
                animators.forEach { it.cancel() }
                animators.clear()
                // Dropping any pending stop means only the latest press picks a winner, even if
                // earlier presses are still waiting.
                handler.removeCallbacksAndMessages(null)

                // findViewHolderForAdapterPosition returns null for rows not currently laid out,
                // so only on-screen names flash and get reset.
                repeat(persons.size) { index ->
                    val holder = recyclerView.findViewHolderForAdapterPosition(index) as? PersonAdapter.PersonViewHolder
                    holder?.let {
                        // 设置背景颜色动画
                        val animator = ObjectAnimator.ofArgb(
                            it.nameText,
                            "backgroundColor",
                            Color.LTGRAY,
                            Color.RED
                        )
                        animator.setEvaluator(ArgbEvaluator())
                        animator.duration = 500
                        // With a 500 ms duration, infinite repeats and REVERSE mode, each name
                        // goes from light gray to red and back once per second until cancelled.
                        animator.repeatCount = ObjectAnimator.INFINITE
                        animator.repeatMode = ObjectAnimator.REVERSE
                        animator.start()
                        animators.add(animator)
                    }
                }

                // nextInt(2000) gives 0 to 1999, so the delay lies between 1000 and 2999 ms. For
                // example, a draw of 1500 stops the flashing after 2.5 seconds.
                val duration = Random().nextInt(2000) + 1000
                handler.postDelayed({
                    // 停止动画
                    animators.forEach { it.cancel() }
                    animators.clear()

                    // 重置所有名字的背景颜色
                    repeat(persons.size) { index ->
                        val holder = recyclerView.findViewHolderForAdapterPosition(index) as? PersonAdapter.PersonViewHolder
                        // Setting a drawable resource replaces whatever color the cancelled
                        // animator left as the background.
                        holder?.nameText?.setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray) // 恢复原来的背景
                    }

                    // 随机选择一个名字并变色
                    val selectedIndex = Random().nextInt(persons.size)
                    // If the chosen row is off-screen, its holder is null and no row turns red,
                    // yet the question text still names that person.
                    val selectedHolder = recyclerView.findViewHolderForAdapterPosition(selectedIndex) as? PersonAdapter.PersonViewHolder
                    selectedHolder?.nameText?.setBackgroundResource(R.drawable.bg_5dp_red_jianbian) // 设置为红色

                    // 随机选择一个问题
                    val randomQuestion = questions[Random().nextInt(questions.size)]
                    // selectedIndex matches both the holder position and persons, because the
                    // adapter shows persons in list order.
                    questionText.text = "玩家 ${persons[selectedIndex].name}，$randomQuestion"

                }, duration.toLong())
            }
        }
    }

    /**
     * Turns each person into a grid cell showing the name and a gender picture.
     */
    class PersonAdapter(private val persons: List<PlayGameDaActivity.Person>) :
        RecyclerView.Adapter<PersonAdapter.PersonViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_person_two, parent, false)
            return PersonViewHolder(view)
        }

        /**
         * Any gender value other than the exact string 男 gets the girl image.
         */
        override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
            val person = persons[position]
            holder.nameText.text = person.name
            // The color set here is replaced at once by the drawable on the next line. Rebinding a
            // recycled row therefore also clears any red highlight left from an earlier pick.
            holder.nameText.setBackgroundColor(Color.LTGRAY) // 初始化为灰色
            holder.nameText.setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray) // 恢复到原始背景

            // 根据性别设置不同的图片
            holder.genderImage.setImageResource(
                if (person.gender == "男") R.drawable.boy else R.drawable.girl
            )
        }

        override fun getItemCount(): Int {
            return persons.size
        }

        /**
         * Holds the two views of one cell. The activity reaches nameText directly to animate and
         * recolor it.
         */
        class PersonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val genderImage: ImageView = view.findViewById(R.id.genderImage)
            val nameText: TextView = view.findViewById(R.id.nameText)
        }
    }
}
