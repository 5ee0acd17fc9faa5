// Stand-in for ArcButton of the com.gushenge.atools library, which can't be had: a plain button
// that inflates from XML.
package com.gushenge.atools.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ArcButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
