/*
 * Common activity base of the app; adds nothing to AppCompatActivity.
 */
package com.tellerel.core.activities

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
