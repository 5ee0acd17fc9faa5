/*
 * An AppCompatRatingBar under its own name; adds no behaviour of its own.
 */
package com.tellerel.core.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

class ScaleRatingBar(context: Context, attrs: AttributeSet? = null) : AppCompatRatingBar(context, attrs)
