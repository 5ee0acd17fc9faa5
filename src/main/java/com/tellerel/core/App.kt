package com.tellerel.core

import android.app.Application
import android.content.Context

/**
 * Keeps the application context for the parts that have none of their own: the request layer
 * (the server address setting) and the signed-in user kept on the device.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        lateinit var context: Context
    }
}
