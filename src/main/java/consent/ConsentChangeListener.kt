package consent

import com.datadog.android.privacy.TrackingConsent

/** Told when the user's tracking consent changes (app/privacy ConsentTracker). */
fun interface ConsentChangeListener {
    fun onConsentChanged(previous: TrackingConsent, next: TrackingConsent)
}
