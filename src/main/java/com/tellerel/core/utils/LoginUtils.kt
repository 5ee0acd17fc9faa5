/*
 * Signed in means UserManager holds a non-empty uid.
 */
package com.tellerel.core.utils

import com.tellerel.core.net.user.info.UserManager

object LoginUtils {
    fun isLoggedIn(): Boolean = UserManager.uid.isNotEmpty()
}
