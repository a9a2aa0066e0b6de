package app.greenlight

import android.app.Activity
import android.os.Bundle
import com.banking.home.controllers.HomePageAnalyticsListener
import session.SessionManager

/**
 * The family dashboard's navigation item (GREENLIGHT): hands the SDK's events to the home page's
 * listener, opens the child dashboard with the session's token and closes, so that back from the
 * SDK returns to the screen that opened it. A session that runs out inside the SDK logs out on the
 * next banking screen.
 */
class GreenlightLaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GreenlightManager.setGreenlightListener(HomePageAnalyticsListener())
        GreenlightManager.setSessionExpireListener(object : SessionExpireListener {
            override fun onSessionExpired() {
                SessionManager.getInstance().setForceLogoutRequired(true)
            }
        })
        GreenlightManager.launchDashboard(this, SessionManager.getInstance().sessionToken, null, null)
        finish()
    }
}
