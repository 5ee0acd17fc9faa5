/*
 * An AppCompatImageView under its own name; adds no behaviour of its own.
 */
package com.tellerel.core.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RadiuImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
