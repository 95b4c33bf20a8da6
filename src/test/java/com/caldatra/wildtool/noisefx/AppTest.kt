package com.caldatra.wildtool.noisefx

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun appStartsAppsFlyer() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // AppsFlyer's start, once per process, records that it was started with the Application.
        assertEquals("{\"start_with\":\"application\"}", app.getSharedPreferences("appsflyer-data", 0).getString("first_launch", null))
    }
}
