/*
 * Holds the Application given to init in a nullable field that stays null until init is called.
 */
package com.obraren.tool.network

import android.app.Application

// Keeps the app for network calls; no server is reachable here, so nothing else is set up.
object NetworkManager {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }
}
