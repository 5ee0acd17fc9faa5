/*
 * Builds a page from three remote lists, one fixed list of short stories, and a set of links to
 * other screens. onCreateView inflates fragment_news and stores the host activity. onViewCreated
 * then calls setupLists, which starts two getIntroductions requests and fills the story list, and
 * calls loadThings, which starts a third request. Each request has its own inner handler that
 * builds the layout manager and adapter for its RecyclerView when the response arrives.
 * ThingResponseHandler also installs a load-more listener that shares currentPage and totalPage
 * with the later page requests.
 */
package com.tellerel.core.youxiaoke.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.toast
import com.tellerel.core.R
import com.tellerel.core.base.BaseFragment
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.InterductionBean
import com.tellerel.core.http.bean.IntroductionBean
import com.tellerel.core.requests.ke.KeRequest
import com.tellerel.core.uis.BaseClickListener
import com.tellerel.core.utils.launchActivity
import com.tellerel.core.youxiaoke.activity.KeIntroActivity
import com.tellerel.core.youxiaoke.activity.KeMainActivity
import com.tellerel.core.youxiaoke.activity.NewsActivity
import com.tellerel.core.youxiaoke.activity.PlayGameActivity
import com.tellerel.core.youxiaoke.activity.PlayGameDaActivity
import com.tellerel.core.youxiaoke.activity.PlayGameFiveActivity
import com.tellerel.core.youxiaoke.activity.PlayGameFourActivity
import com.tellerel.core.youxiaoke.activity.PlayGameSevenActivity
import com.tellerel.core.youxiaoke.activity.PlayGameSixActivity
import com.tellerel.core.youxiaoke.activity.PlayGameThreeActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.fragment_news.*

class LoveQuestionFragment : BaseFragment() {

    // Set in onCreateView and used as the Context for every layout manager built in setupLists and
    // the three handlers, so none of them may run before onCreateView; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var hostActivity: Activity
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // layout is never inflated without a host activity.
        hostActivity = requireActivity()
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    // Both counters are overwritten from each response in ThingResponseHandler and in the
    // load-more callback. For example, with page 1 of totalPage 3, two load-more events fetch
    // pages 2 and 3, and a third only shows the toast.
    var currentPage = 1
    var totalPage = 1

    // setupLists clears and refills the stories, so a rebuilt view shows each story once.
    var stories = ArrayList<String>()

    // 问答题目列表，本页未使用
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

    // setupLists and loadThings run here rather than in onCreateView because both touch the
    // synthetic view references, which need the created view.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLists()
        loadThings(currentPage)

        // tv1 and tv2 open the same KeMainActivity with isJoin true and differ only in
        // tabPosition, 2 versus 1.
        requireView().findViewById<TextView>(R.id.tv1).setOnClickListener {
            launchActivity(requireActivity(), KeMainActivity::class.java, "isJoin" to true, "tabPosition" to 2)
        }

        requireView().findViewById<TextView>(R.id.tv2).setOnClickListener {
            launchActivity(requireActivity(), KeMainActivity::class.java, "isJoin" to true, "tabPosition" to 1)
        }

        requireView().findViewById<TextView>(R.id.tv3).setOnClickListener {
            launchActivity(requireActivity(), NewsActivity::class.java)
        }

        // Each image opens its own game activity with no extras.
        requireView().findViewById<ImageView>(R.id.zhenxinhua).setOnClickListener {
            launchActivity(requireActivity(), PlayGameActivity::class.java)
        }

        requireView().findViewById<ImageView>(R.id.damaoxian).setOnClickListener {
            launchActivity(requireActivity(), PlayGameDaActivity::class.java)
        }

        requireView().findViewById<ImageView>(R.id.caishuzi).setOnClickListener {
            launchActivity(requireActivity(), PlayGameThreeActivity::class.java)
        }

        requireView().findViewById<ImageView>(R.id.yanli).setOnClickListener {
            launchActivity(requireActivity(), PlayGameFourActivity::class.java)
        }
        requireView().findViewById<ImageView>(R.id.naoCai).setOnClickListener {
            launchActivity(requireActivity(), PlayGameFiveActivity::class.java)
        }
        requireView().findViewById<ImageView>(R.id.ziCai).setOnClickListener {
            launchActivity(requireActivity(), PlayGameSixActivity::class.java)
        }
        requireView().findViewById<ImageView>(R.id.dengCai).setOnClickListener {
            launchActivity(requireActivity(), PlayGameSevenActivity::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Starts two page-1 requests that differ only in their second argument (4 for the hot grid, 5
    // for the news row), then fills the story list at once. The requests' handlers run later,
    // after the story RecyclerView is already set up.
    fun setupLists() {
        KeRequest.getIntroductions(6, 4, 1, HotResponseHandler())
        KeRequest.getIntroductions(6, 5, 1, NewsResponseHandler())

        stories.clear()
        stories.add("秀才与箩：从前有个秀才喜欢卖弄才学。一天，他见一人挑着大小箩走过，便吟诗：“大箩是箩，小箩也是箩，小箩装在大箩里，两箩合一箩。” 那人听后立马对道：“秀才是才，棺材也是材，秀才装在棺材里，两才合一才。” 秀才无言以对。")
        stories.add("吝啬的财主：吝啬的财主让猎人找条机警的猎狗，猎人第二天牵来条肥大的狗。财主不满，猎人说：“等你养几天，不出五天它就会瘦掉了！”")
        stories.add("长工吃鱼：长工给地主干活总吃残羹剩饭。地主生日让长工买鱼，长工把鱼中段吃了，只交回鱼头鱼尾。地主责问，长工说：“我在你家干活快两年，以为只有鱼头鱼尾能吃呢！”")
        stories.add("准时的火车：小久常坐的火车常晚点，一次竟提前到站。他向车务管理员表示感谢，管理员却说：“请收回雪茄吧，这本是昨天应该到站的火车！”")
        stories.add("送礼的被告：被告想给法官送礼，律师说法官正直，送礼会输官司。结果被告胜诉，他告诉律师送了礼，还把原告名片附在礼品上。")
        stories.add("阿呆打听面价：阿呆被父亲叫去打听面价，他在城中桥头见一人高呼“吃拉面了”，以为不要钱，连吃三碗后被店家打了三个耳光。回家后，他告诉父亲拉面要一个耳光一碗。")
        stories.add("聪明的毛驴：小乐见磨房里毛驴拉磨脖子挂铃铛，问磨房主原因。磨房主说毛驴偷懒铃铛就不响。小乐又问毛驴停着摇头怎么办，磨房主说：“先生，我哪能买到像您这样聪明的毛驴啊！”")
        stories.add("糟糕的降落：航班飞行员降落失误，飞机重重落地。按规定，他需面带微笑送别乘客。当所有人都下飞机后，只剩一位拄拐老太太，她惊魂未定地问：“机长先生，我们是正常降落，还是被击落的？”")
        stories.add("阔太太与穷汉：穷汉为引起阔太太同情，跪在地上吃草。阔太太让他到院子里，穷汉以为会被招待，没想到阔太太说院子里的草更鲜嫩多汁，让他尝尝。")
        stories.add("两个猎人：两个猎人进森林打猎，一个猎人跌倒似停止呼吸。另一个猎人打电话求助，接线员让他先确定朋友是否死亡，电话里就传来一声枪响，猎人接着问：“现在第二步要怎么办？”")
        // The story list is local, so it gets its layout manager and adapter right away instead of
        // in a response handler.
        jockRv.layoutManager = LinearLayoutManager(
            hostActivity,
            RecyclerView.VERTICAL, false
        )
        jockRv.adapter = JockAdapter(R.layout.item_jock, stories)

    }



    // Only the first page is loaded through here; later pages come from the load-more listener,
    // which appends to the adapter rather than replacing it.
    fun loadThings(page: Int) {
        KeRequest.getIntroductions(6, 6, page, ThingResponseHandler())
    }

    // Implemented as an inner class of the function type so the callback can reach hotRv and
    // hostActivity. It lays the items out in a two-column grid.
    inner class HotResponseHandler() : ((Code<InterductionBean>) -> Unit) {
        override fun invoke(code: Code<InterductionBean>) {
            hotRv.layoutManager = GridLayoutManager(hostActivity, 2)
            val adapter = IntroAdapter(R.layout.item_introduction_hot, code.data.list)
            hotRv.adapter = adapter
            // With isUseEmpty on and the empty layout set, an empty response list shows
            // R.layout.empty instead of a blank area.
            adapter.isUseEmpty = true
            adapter.setEmptyView(R.layout.empty)

        }
    }

    // Shows the news items in a single horizontal row using NewsAdapter, which binds only the
    // picture.
    inner class NewsResponseHandler() : ((Code<InterductionBean>) -> Unit) {
        override fun invoke(code: Code<InterductionBean>) {
            newsRv.layoutManager = LinearLayoutManager(
                hostActivity,
                RecyclerView.HORIZONTAL, false
            )
            val adapter = NewsAdapter(R.layout.item_introduction_newsx, code.data.list)
            newsRv.adapter = adapter
            adapter.isUseEmpty = true
            adapter.setEmptyView(R.layout.empty)

        }
    }


    // Each call builds a new adapter and a new load-more listener on root, so calling loadThings
    // again drops any pages appended to the previous adapter.
    inner class ThingResponseHandler() : ((Code<InterductionBean>) -> Unit) {
        override fun invoke(response: Code<InterductionBean>) {

            tingRv.layoutManager = LinearLayoutManager(
                hostActivity,
                RecyclerView.VERTICAL, false
            )
            val adapter = IntroAdapter(R.layout.item_introduction_thing, response.data.list)
            tingRv.adapter = adapter
            adapter.isUseEmpty = true
            adapter.setEmptyView(R.layout.empty)
            // The page counters are taken from the server's reply, not from the page that was
            // requested.
            currentPage = response.data.page
            totalPage = response.data.totalPage
            // The listener captures the adapter built just above, so every later page is appended
            // to that same list.
            root.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    //更多的
                    if (currentPage < totalPage) {
                        // The trailing lambda reads data from its receiver, the response of the
                        // new request. It requests currentPage + 1, updates both counters from
                        // that reply, appends the new items, and ends the load-more indicator.
                        KeRequest.getIntroductions(6, 6, currentPage + 1) {
                            currentPage = data.page
                            totalPage = data.totalPage
                            adapter.addData(data.list)
                            root.finishLoadMore()
                        }
                    } else {
                        // This branch runs once currentPage has reached totalPage.
                        toast("没有更多了")
                        // finishLoadMore is called in both branches; without it the load-more
                        // indicator would keep spinning after the toast.
                        root.finishLoadMore()
                    }
                }
            })
        }
    }

    // Serves both the hot grid and the vertical list; only the item layout passed in differs. It
    // binds the title text and loads the picture.
    class IntroAdapter(layout: Int, beans: ArrayList<IntroductionBean>) :
        BaseQuickAdapter<IntroductionBean, BaseViewHolder>(layout, beans) {
        override fun convert(helper: BaseViewHolder, item: IntroductionBean) {

            // Tapping an item opens KeIntroActivity, passing the item's id under the key "data",
            // the same key NewsAdapter uses.
            helper.itemView.setOnClickListener(object : BaseClickListener() {
                override fun onViewClick(v: View?) {
                    launchActivity(context,
                        KeIntroActivity::class.java,
                        "data" to item.id)

                }
            })

            helper.setText(R.id.gameTitle, item.newsConsultationTitle)
            // Glide ties the image load to the adapter's context and puts the picture URL into
            // gameImg.
            Glide.with(context)
                .load(item.newsConsultationPicture)
                .into(helper.getView<ImageView>(R.id.gameImg))
        }

    }

    // Same click behaviour as IntroAdapter but binds no title, so item_introduction_newsx only
    // needs the gameImg view.
    class NewsAdapter(layout: Int, beans: ArrayList<IntroductionBean>) :
        BaseQuickAdapter<IntroductionBean, BaseViewHolder>(layout, beans) {
        override fun convert(helper: BaseViewHolder, item: IntroductionBean) {

            helper.itemView.setOnClickListener(object : BaseClickListener() {
                override fun onViewClick(v: View?) {

                    launchActivity(context, KeIntroActivity::class.java, "data" to item.id)

                }
            })
            Glide.with(context)
                .load(item.newsConsultationPicture)
                .into(helper.getView<ImageView>(R.id.gameImg))
        }
    }
    // Binds each story string straight into jockTv, with no click handling.
    class JockAdapter(layout: Int, beans: ArrayList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layout, beans) {
        override fun convert(helper: BaseViewHolder, item: String) {


            helper.setText(R.id.jockTv,item)
        }

    }
}
