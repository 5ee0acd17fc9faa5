package com.tellerel.core.uis

import android.view.View

/** The same click listener as ClickListener, for subclasses that handle the click in onViewClick. */
abstract class BaseClickListener : ClickListener() {
    abstract fun onViewClick(v: View?)

    override fun onClicked(v: View?) {
        onViewClick(v)
    }
}
