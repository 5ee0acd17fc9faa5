package com.tellerel.core.net.user.info

import android.content.Context
import com.tellerel.core.App
import com.tellerel.core.http.bean.UserInfo

/** The signed-in user, kept on the device. */
object UserManager {
    private val prefs get() = App.context.getSharedPreferences("user", Context.MODE_PRIVATE)

    /** Empty while nobody is signed in. */
    val uid: String get() = prefs.getString("uid", "")!!

    fun isVerified(): Boolean = prefs.getBoolean("verified", false)

    fun save(user: UserInfo) {
        prefs.edit().putString("uid", user.uid).putBoolean("verified", user.verified).apply()
    }
}
