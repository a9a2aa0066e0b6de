/*
 * Contract for reading and updating a tracking consent value and for registering, removing or
 * clearing change listeners.
 */
package app.privacy

import com.datadog.android.privacy.TrackingConsent
import consent.ConsentChangeListener

interface ConsentTracker {

    fun registerCallback(callback: ConsentChangeListener)

    fun unregisterCallback(callback: ConsentChangeListener)

    fun clearCallbacks()

    fun updateConsent(consent: TrackingConsent)

    fun getConsent(): TrackingConsent
}
