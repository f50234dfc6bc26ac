/*
 * Sends one named event whose JSON properties are the two given key/value pairs.
 */
package com.image.scanner.util

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

// Hands an event with two properties to SensorsData (a no-op instance until the SDK is started).
object AnalyticsUtils {
    fun trackEvent(event: String, k1: String, v1: String, k2: String, v2: String) {
        // put returns the same object, so the chain fills one JSONObject; if k1 equals k2, only v2
        // is kept.
        SensorsDataAPI.sharedInstance().track(event, JSONObject().put(k1, v1).put(k2, v2))
    }
}
