// Stand-in for the toast extension of the com.gushenge.core library, which can't be had.
package com.gushenge.core

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
