/*
 * Shows the players passed in by the launching screen as a grid. Each press of the button flashes
 * every laid-out name between light gray and red. After a random one to three seconds it stops the
 * flashing, highlights one randomly chosen player and shows a random question for them. The
 * activity holds the player list, the running animators and a handler, and each press first
 * cancels the animators and any pending stop from an earlier press, so only one round is ever in
 * flight. The nested adapter binds each player to a name cell and a gender icon, and the round
 * reaches those cells by adapter position.
 */
package com.tellerel.core.youxiaoke.activity

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
import com.tellerel.core.youxiaoke.activity.PlayGameActivity.Person
import java.util.Random

class PlayGameNextActivity : BaseActivity() {

    /**
     * Filled once in onCreate and handed to the adapter as its list, so an index here is also an
     * adapter position.
     */
    private val persons = ArrayList<Person>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var startButton: Button
    private lateinit var questionText: TextView
    private var currentHolder: PersonAdapter.PersonViewHolder? = null
    /**
     * One entry is drawn per round with random(), which throws on an empty list, so this must keep
     * at least one question.
     */
    private val questions = listOf(
        "上次接吻是什么时候？💏",
        "上次接吻是和谁？👥",
        "暗恋过几个异性？💓",
        "有主动追求过别人吗？💪",
        "有被别人追求过吗？💕",
        "现在心里最在意的异性是谁？💖",
        "初恋是什么时候结束的？怎么认识的？💑",
        "初恋对方现在过得怎么样？👀",
        "如果再给你一次机会，还会珍惜初恋吗？❤️",
        "最喜欢吃的食物是什么？🍔",
        "最讨厌的食物是什么？🤢",
        "饭店的菜好吃还是家里的好吃？🍲",
        "最喜欢的明星是谁？🎭",
        "最讨厌的明星是谁？😖",
        "想当明星吗？🌟",
        "当异性因为分手找你求安慰你会怎么做？🤗",
        "父母和对象孩子你怎么排序？👨‍👩‍👧‍👦",
        "会送内衣作为礼物吗？👙",
        "认为情侣一天都不联系对方正常吗？📱",
        "你对另一半有什么要求和底线？💡",
        "每天醒来后第一个想起的人是谁？🌅",
        "发生过最尴尬的事情是什么？😳",
        "见过别人最尴尬的事情是什么？😖",
        "做过最无聊的事情是什么？😴",
        "无聊的时候想干什么？🤔",
        "会经常便秘吗？💩",
        "上厕所看手机吗？📱",
        "上次哭是什么时候？😢",
        "最想哭的事情是什么？😢",
        "买过最贵的东西是多少钱？💰",
        "最贵的鞋子是多少钱？👟",
        "最贵的包包多少钱？👜",
        "身上有胎记吗？长在什么地方？什么形状的？🤰",
        "理想中的另一半是什么样子的？💑",
        "择偶的标准是什么？💍",
        "被甩过多少次？💔",
        "甩过别人多少次？💔",
        "甩别人的感觉是怎样的？😔",
        "有过空虚寂寞冷的时候吗？这时候会想起谁？😔",
        "会做什么事情来缓解空虚寂寞冷？🤔",
        "分享一下你的恋爱史？💬",
        "酒量如何，喝醉了会做什么事情？🍷",
        "你对另一半的要求有哪些？💡",
        "初恋是在什么情景下发生的？对方说了什么？💑",
        "男人善变还是女人善变？🤔",
        "男人的话可信还是女人的话？🤔",
        "如果可以选择，你会选做异性吗？⚖️",
        "如果做异性后，最想干的事情是什么？🤔",
        "自己拥有的最宝贵的东西是什么？💎",
        "自己最不想要的又是什么？🚫",
        "男女之间存在友谊吗？🤝",
        "分手后还会继续约吗？🤷‍♂️",
        "一个月开销多少钱？💸",
        "平时开销花在什么地方的最多？🛍️",
        "钱包里会放照片吗？是谁的？📸",
        "会不会向暗恋的人表白？通常会怎样表白？💌",
        "做过最浪漫的事情是什么？💕",
        "想给别人怎样的浪漫？💖",
        "男的是不是天生应该赚钱养家？女的天生负责貌美如花？💁‍♂️",
        "喜欢平胸的女生还是胸大的女生？🤔",
        "你会因为什么习惯一个人？🤔",
        "喜欢别人对你做什么小动作？🤗",
        "讨厌别人对你做什么动作？😖",
        "“我爱你”这三个字，你相信吗？你说过多少次？💕",
        "什么样的女人叫有女人味？👩‍💅",
        "什么样的男人叫有男人味？👨‍💼",
        "接受姐弟恋吗？相差多少岁可以接受？👨‍👧",
        "接受对方出轨吗？😖",
        "如果你有机会唱一首喜欢的歌给对方听，你要唱什么？🎶",
        "思想出轨和肉体出轨，哪个更容易接受？🤔",
        "什么样的分手方式最佳？💔",
        "你会选择什么方式跟对方分手？💔",
        "你喜欢爱一个人，还是被一个人爱？哪种会更幸福一些？💖",
        "如果给你一千万，你想怎么花？💰",
        "你觉得分手后还能当朋友吗？🤝",
        "在你心中谁最可信？🤝",
        "你在感情上劈过腿没有？😖",
        "和异性发生过最暧昧的事情？😜",
        "你对喜欢的异性有什么感觉？要具体！💖",
        "你上次吵架最伤心是什么时候？和谁？什么原因？😢",
        "如果跟你喜欢的人约会碰到前任，你会有什么反应？😖",
        "情人节最想收到什么礼物？🎁",
        "你有没有钟意的人？是谁？💓",
        "你觉得哪位异性的嘴唇看起来最想Kiss？💋",
        "你是否幻想过或希望和你喜欢的人做那些事？😏",
        "你觉得你曾经喜欢的人现在还喜欢吗？为什么？💔",
        "如果有来生你选择当什么？👼",
        "我在你眼里什么样？🤔",
        "你最关心的异性是谁？(除了亲人，不许说没有)💕",
        "如果时间能倒流你希望回到哪一时间，为什么？⏳",
        "如果突然有异性说爱上你了，你怎么办？💓",
        "如果时间能倒流，你喜欢回到哪个时候？⏳",
        "跟异性做过最亲密的事是什么？😏",
        "洗澡洗到一半没水了怎么办？（注意是身上有泡沫的时候)🛁",
        "你会不会在意ta的过去，为什么？🤔",
        "你会为了众人的反对放弃自己想要的东西或人吗？🤔",
        "你希望另一半哪个部位最好看？👀",
        "你对自己身上哪个部位最满意？🤗",
        "你的生日是什么时候？几月几号？🎂",
        "如果前任要求复合，你会怎么办？🤷‍♂️",
        "你最希望你的伴侣和你做一件什么事？🤔",
        "你心中理想的爱人是什么样的？💑",
        "结婚时你会选择你爱的人,还是爱你的人？💍",
        "你亲过同性吗？或者被同性亲过？🤔",
        "如果你拥有一种超能力，你想拥有什么？💪",
        "你最后悔的一件事是什么？😔",
        "你最希望你的伴侣改变哪一点？🤔",
        "你最讨厌自己身上哪一点？😖",
        "如果你的对象变成了同性恋，你会怎么办？🤷‍♀️",
        "你觉得自己最厉害的是哪方面？💪",
        "你认为精神出轨和肉体出轨哪个更严重？🤔",
        "前任结婚你会去参加婚礼吗？🎉",
        "最近一次哭是什么时候？😢",
        "当你发现你的对象在看别的好看的异性，你会怎么办？🤔",
        "你在乎别人对你的看法吗？🤔"
    )
    /**
     * Every animator started by the current round; it is cleared when a new press begins and when
     * the delayed stop fires, so cancel always reaches each running flash.
     */
    private val animators = mutableListOf<Animator>()

    // Holds the pending stop, so a new press can drop the one from an earlier press.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_game_next)

        recyclerView = findViewById(R.id.recyclerView)
        startButton = findViewById(R.id.startButton)
        questionText = findViewById(R.id.questionText)
        // If the extra is absent the list stays empty, and the button's guard then makes every
        // press do nothing.
        persons.addAll(intent.getParcelableArrayListExtra("person_list") ?: arrayListOf())

        // Four players per row.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = PersonAdapter(persons)

        startButton.setOnClickListener {
            // Also keeps the later persons.indices.random() from running on an empty range, which
            // would throw.
            if (persons.isNotEmpty()) {
                animators.forEach { it.cancel() }
                animators.clear()
                handler.removeCallbacksAndMessages(null)

                for (i in persons.indices) {
                    // RecyclerView only has holders for laid-out positions; off-screen players
                    // give null here and are neither animated nor reset.
                    val holder = recyclerView.findViewHolderForAdapterPosition(i) as? PersonAdapter.PersonViewHolder
                    holder?.nameText?.let { textView ->
                        val colorAnimator = ObjectAnimator.ofArgb(textView, "backgroundColor", Color.LTGRAY, Color.RED).apply {
                            setEvaluator(ArgbEvaluator())
                            duration = 500
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            start()
                        }
                        animators.add(colorAnimator)
                    }
                }
                // 随机停止动画
                val stopDelay = (Random().nextInt(2000) + 1000).toLong()

                // nextInt(2000) gives 0 to 1999, so the delay is 1000 to 2999 ms; for example a
                // draw of 450 stops the round after 1450 ms.
                handler.postDelayed({
                    animators.forEach { it.cancel() }
                    animators.clear()
                    // 统一重置所有背景为灰色
                    for (i in persons.indices) {
                        val holder = recyclerView.findViewHolderForAdapterPosition(i) as? PersonAdapter.PersonViewHolder
                        // Puts the gray gradient drawable back, since the cancelled animation left
                        // a flat color in place of it.
                        holder?.nameText?.setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                    }
                    // 随机选择一个 item，设置背景为红色
                    val selectedIndex = (persons.indices).random()
                    // The chosen player may be off-screen, in which case no cell turns red, but
                    // the question below still names that player.
                    val selectedHolder = recyclerView.findViewHolderForAdapterPosition(selectedIndex) as? PersonAdapter.PersonViewHolder
                    selectedHolder?.nameText?.setBackgroundResource(R.drawable.bg_5dp_red_jianbian)

                    // 显示随机问题
                    val randomQuestion = questions.random()
                    // Uses the same selectedIndex as the highlight, so the named player and the
                    // red cell always match.
                    questionText.text = "玩家 ${persons[selectedIndex].name}，请回答：$randomQuestion"

                }, stopDelay)
            }
        }
    }

    /**
     * Binds each player to one grid cell; the activity reaches into these holders directly to
     * animate and highlight them.
     */
    class PersonAdapter(private val personList: List<Person>) : RecyclerView.Adapter<PersonAdapter.PersonViewHolder>() {

        /**
         * Both views are looked up once per holder, and the activity's round reads nameText from
         * holders found by position.
         */
        class PersonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val genderImage: ImageView = view.findViewById(R.id.genderImage)
            val nameText: TextView = view.findViewById(R.id.nameText)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_person_two, parent, false)
            return PersonViewHolder(view)
        }

        override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
            val person = personList[position]
            holder.nameText.text = person.name
            holder.nameText.setBackgroundColor(Color.LTGRAY)
            // Applied on every bind, so a recycled cell never keeps a red highlight or flat
            // animated color from an earlier round.
            holder.nameText.setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
            // Only the exact value 男 gets the boy icon; any other gender value, including null,
            // gets the girl icon.
            holder.genderImage.setImageResource(if (person.gender == "男") R.drawable.boy else R.drawable.girl)
        }

        /**
         * Matches the list size, so adapter positions run over exactly persons.indices.
         */
        override fun getItemCount(): Int = personList.size
    }
}
