/*
 * Builds an order screen with four tabs bound to a ViewPager of OrderFragment pages. onCreate sets
 * the layout and calls setupTabs, which fills titles, restyles whichever tab is selected, then
 * gives the pager an adapter built from the fragments and titles before linking the tabs to the
 * pager.
 */
package com.tellerel.core.youxiaoke.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gushenge.core.listeners.DataCallback
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.adapters.OrderPagerAdapter
import com.tellerel.core.youxiaoke.fragment.OrderFragment

class MyOrderActivity : BaseActivity(), DataCallback {
    /**
     * Appends to titles on each call, so running it twice would double every tab title.
     */
    private fun setupTabs() {
        titles.apply {
            add("全部")
            add("待付款")
            add("已完成")
            add("已取消")
        }
        val firstTabView = View.inflate(activity, R.layout.tab_text_me, null) as TextView
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        //获取tablayout的第一个tab
        val tab = tabLayout.getTabAt(0)
        //第一个tab，作为默认的 创建tab文本对象
        firstTabView.text = tab?.text
        tabLayout.getTabAt(0)?.customView = firstTabView
        //为TabLayout添加tab选择事件监听
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Inflates with activity rather than this, because inside this object this is the
                // listener, not a Context.
                val textView = View.inflate(activity, R.layout.tab_text_me, null) as TextView
                textView.text = tab?.text//选中了tab的逻辑
                tab?.customView = textView
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Clearing the custom view returns the tab to its default look, so only the
                // selected tab shows the tab_text_me style.
                tab?.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // Kept in the same order as titles, which goes to the same adapter, so page i sits under
        // title i.
        val fragmentList = arrayListOf<Fragment>(
            OrderFragment.create(" "),
            OrderFragment.create("2"),
            OrderFragment.create("3"),
            OrderFragment.create("4"))
        viewPager.adapter = OrderPagerAdapter(supportFragmentManager, fragmentList, titles)
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Gives the listener's anonymous object a way to reach the activity as a Context.
     */
    var activity=this

    private val titles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)
        setupTabs()
    }

}
