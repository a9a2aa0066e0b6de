package analytics

import com.banking.bankinglibrary.analytics.IfsAppEvent
import tracking.AnalyticsTracker

/** Analytics of the login page. */
object LoginAnalytics {
    /** The user pressed login with a user name filled in. */
    @JvmStatic
    fun trackLoginAttempt() {
        AnalyticsTracker.trackEvent(IfsAppEvent.LOGIN_ATTEMPT)
    }
}
