/*
 * Initialises and then starts the AppsFlyer SDK once, when the application process is created,
 * before any activity runs.
 */
package com.caldatra.wildtool.noisefx

import android.app.Application

import com.appsflyer.AppsFlyerLib

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)
    }
}
