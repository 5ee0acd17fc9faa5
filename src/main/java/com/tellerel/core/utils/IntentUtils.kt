/*
 * Starts an activity with simple extras, from any context.
 */
package com.tellerel.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object IntentUtils {
    /** Starts [cls] with one extra for each `"key" to value` pair (String, Int or Boolean). */
    fun startActivity(context: Context, cls: Class<*>, vararg extras: Pair<String, Any>) {
        val intent = Intent(context, cls)
        for ((key, value) in extras) {
            // Values of other types are skipped without a word, so no extra is set for them.
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
            }
        }
        // Android requires a new task when the start comes from a context that is not an activity,
        // such as App.context.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

fun launchActivity(context: Context, cls: Class<*>, vararg extras: Pair<String, Any>) {
    IntentUtils.startActivity(context, cls, *extras)
}
