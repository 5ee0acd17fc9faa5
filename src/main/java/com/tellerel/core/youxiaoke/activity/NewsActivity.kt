package com.tellerel.core.youxiaoke.activity

import android.os.Bundle
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.youxiaoke.fragment.NewsListFragment

/** The news list of the main screen's news page, on its own. */
class NewsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.newsContainer, NewsListFragment()).commit()
        }
    }
}
