/*
 * A FrameLayout under its own name; adds no behaviour of its own.
 */
package com.tellerel.core.uis

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TitleView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
