package com.tellerel.core.youxiaoke.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.adapters.OrderPagerAdapter
import com.tellerel.core.youxiaoke.fragment.GameListFragment
import com.tellerel.core.youxiaoke.fragment.LoveQuestionFragment
import com.tellerel.core.youxiaoke.fragment.NewsListFragment

/** The main screen: home, riddle games, news; the extra "tabPosition" selects the page. */
class KeMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ke_main)
        val pager = findViewById<ViewPager>(R.id.mainPager)
        pager.adapter = OrderPagerAdapter(supportFragmentManager,
            listOf(LoveQuestionFragment(), GameListFragment(), NewsListFragment()), listOf("首页", "猜谜", "资讯"))
        // All three pages keep their views, so that a page that is waiting for replies is not torn down.
        pager.offscreenPageLimit = 2
        findViewById<TabLayout>(R.id.mainTabs).setupWithViewPager(pager)
        pager.currentItem = intent.getIntExtra("tabPosition", 0)
    }
}
