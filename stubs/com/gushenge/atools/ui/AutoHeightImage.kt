// Stand-in for AutoHeightImage of the com.gushenge.atools library, which can't be had: a plain
// ImageView that inflates from XML.
package com.gushenge.atools.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AutoHeightImage(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
