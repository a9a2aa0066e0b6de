package com.obvora.internal.features.debug

import android.util.Log

/**
 * Debug switches of the SDK. A message is printed only when the flag passed with it is on; all
 * flags are off by default.
 */
object PulsateDebugLogger {

    var LOG_LOCATION_MANAGER = false
    var LOG_PULSATE_DATA_MANAGER = false
    var LOG_PULSATE_NEW_RELIC = false
    var LOG_PULSATE_USER_MANAGER = false
    var LOG_ROOM = false
    var PULSATE_LOG_NETWORK = false
    var PULSATE_TEST_MODE = false
    var MULTI_LOGIN_MODE = false

    fun showLog(enabled: Boolean, tag: PulsateLogTag, message: String) {
        if (enabled) {
            Log.d(tag.name, message)
        }
    }
}
