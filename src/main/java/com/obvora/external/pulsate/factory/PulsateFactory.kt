package com.obvora.external.pulsate.factory

import com.obvora.external.pulsate.manager.IPulsateManager
import com.obvora.internal.PulsateProvider

/**
 * Hands out the SDK's one IPulsateManager. The SDK must have been started first, which
 * PulsateProvider does when the app process starts.
 */
object PulsateFactory {
    fun getInstance(): IPulsateManager {
        return PulsateProvider.getDI().pulsateManager()
    }
}
