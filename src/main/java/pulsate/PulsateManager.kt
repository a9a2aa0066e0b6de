package pulsate

import marketing.MarketingNotificationsProvider
import pushsettings.PushPreferences

/**
 * The marketing notifications' push switch as the app's web features see it: the user's push
 * consent, which the marketing notifications manager changes.
 */
class PulsateManager private constructor() {
    val isPushFeatureEnabled: Boolean
        get() = PushPreferences.hasPushConsent()

    fun setPushFeatureEnabled(enabled: Boolean) {
        MarketingNotificationsProvider.getManager()?.setPushEnabled(enabled)
    }

    companion object {
        private val instance = PulsateManager()

        @JvmStatic
        fun getInstance(): PulsateManager = instance
    }
}
