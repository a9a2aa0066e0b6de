// Stand-in for the card network's in-app SDK core (com.visa.mobileEnablement, not available):
// the SDK's environment and configuration.
package com.visa.mobileEnablement.inAppCore

import android.content.Context

enum class VisaInAppEnvironment {
    Production,
    Sandbox,
}

class VisaInAppConfig(val environment: VisaInAppEnvironment, val appId: String)

object VisaInAppCore {
    var config: VisaInAppConfig? = null
        private set

    @JvmStatic
    fun configure(context: Context, config: VisaInAppConfig) {
        this.config = config
    }
}
