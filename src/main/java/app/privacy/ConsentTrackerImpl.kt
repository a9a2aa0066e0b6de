/*
 * Keeps the current consent in a volatile field next to a listener list, and changes both only
 * under the instance lock. updateConsent returns early when given the current value; otherwise it
 * swaps the value and calls each listener, in registration order, with the old and new consent
 * while still holding the lock. getConsent reads the volatile field without locking.
 */
package app.privacy

import com.datadog.android.privacy.TrackingConsent
import java.util.LinkedList
import consent.ConsentChangeListener

class ConsentTrackerImpl(initialConsent: TrackingConsent) : ConsentTracker {

    @JvmField
    val callbacks: LinkedList<ConsentChangeListener> = LinkedList()

    @Volatile
    @JvmField
    var currentConsent = initialConsent

    @Synchronized
    override fun registerCallback(callback: ConsentChangeListener) {
        callbacks.add(callback)
    }

    @Synchronized
    override fun unregisterCallback(callback: ConsentChangeListener) {
        callbacks.remove(callback)
    }

    @Synchronized
    override fun clearCallbacks() {
        callbacks.clear()
    }

    @Synchronized
    override fun updateConsent(consent: TrackingConsent) {
        if (consent == currentConsent) {
            return
        }
        val previous = currentConsent
        currentConsent = consent
        notifyConsentChanged(previous, consent)
    }

    override fun getConsent(): TrackingConsent = currentConsent

    fun notifyConsentChanged(
        previous: TrackingConsent,
        next: TrackingConsent
    ) {
        for (callback in callbacks) {
            callback.onConsentChanged(previous, next)
        }
    }
}
