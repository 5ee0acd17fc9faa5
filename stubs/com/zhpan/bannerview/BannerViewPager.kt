// Stand-in for com.zhpan.bannerview.BannerViewPager, which no registry here serves: a plain view
// of that name that inflates from XML.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BannerViewPager(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
