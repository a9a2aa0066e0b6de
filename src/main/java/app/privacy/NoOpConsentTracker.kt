/*
 * Implements ConsentTracker by ignoring every listener call and consent update; getConsent always
 * returns GRANTED whatever was passed to updateConsent.
 */
package app.privacy

import com.datadog.android.privacy.TrackingConsent
import consent.ConsentChangeListener

class NoOpConsentTracker : ConsentTracker {

    override fun registerCallback(callback: ConsentChangeListener) {
        // no-op
    }

    override fun unregisterCallback(callback: ConsentChangeListener) {
        // no-op
    }

    override fun clearCallbacks() {
        // no-op
    }

    override fun updateConsent(consent: TrackingConsent) {
        // no-op
    }

    override fun getConsent(): TrackingConsent = TrackingConsent.GRANTED
}
