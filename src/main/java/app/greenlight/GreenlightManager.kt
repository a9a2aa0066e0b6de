/*
 * Starts the Greenlight partner SDK on a child dashboard and watches that session for inactivity.
 * launchDashboard sets up the SDK with an environment, a token provider, the shared event listener
 * and the branded theme, then schedules the inactivity timer. SDK events go through
 * GreenlightEventListener to the registered home page listener, and user interaction also restarts
 * the timer. On expiry the timer is stopped and the session-expire listener is told. If either
 * listener is unset, its events do nothing.
 */
package app.greenlight

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.banking.bankinglibrary.utils.PreferenceKeys
import me.greenlight.partner.GreenlightSDK
import me.greenlight.partner.GreenlightSDKConfiguration
import me.greenlight.partner.GreenlightSDKEnvironment
import me.greenlight.partner.GreenlightSDKEventListener
import me.greenlight.partner.events.GreenlightSDKEvent
import session.SessionManager

object GreenlightManager {

    private var greenlightListener: HomePageEventListener? = null
    private var sessionExpireListener: SessionExpireListener? = null
    /**
     * Delay in milliseconds between launching the SDK and the first start of the inactivity timer.
     */
    private var sessionTimeoutMillis: Long = 1000
    private val eventListener: GreenlightEventListener = GreenlightEventListener()

    class GreenlightEventListener : GreenlightSDKEventListener {
        @SuppressLint("VisibleForTests")
        override fun onEvent(event: GreenlightSDKEvent) {
            // Events other than SendMoney and UserInteraction are ignored.
            if (event == GreenlightSDKEvent.SendMoney) {
                greenlightListener?.onSendMoney()
            } else if (event == GreenlightSDKEvent.UserInteraction) {
                greenlightListener?.onUserInteraction()
                // Reset comes before start so that each interaction begins a fresh inactivity
                // countdown.
                PreferenceKeys.getInstance().resetTimer()
                PreferenceKeys.getInstance().startTimer()
            }
        }
    }

    fun getGreenlightListener(): HomePageEventListener? {
        return greenlightListener
    }

    fun startSessionTimer() {
        PreferenceKeys.getInstance().resetTimer()
        // The callback runs when the inactivity period runs out and ends the session through
        // onSessionExpired.
        PreferenceKeys.getInstance().startInactivityTimer { expirationTime ->
            onSessionExpired(expirationTime)
        }
    }

    private fun onSessionExpired(expirationTime: Int) {
        PreferenceKeys.getInstance().stopTimer()
        sessionExpireListener?.onSessionExpired()
    }

    fun launchDashboard(context: Context, token: String?, familyUid: String?, childId: String?) {
        val currentContainer = SessionManager.getInstance().getFiConfiguration()
        val isGreenLightDemoFI = currentContainer?.isGreenLightDemoFI()
        val environmentType: GreenlightSDKEnvironment =
            if (isGreenLightDemoFI != true && "prod".equals("prod", ignoreCase = true)) {
                GreenlightSDKEnvironment.Production
            } else {
                GreenlightSDKEnvironment.Staging
            }
        GreenlightSDK.init(
            GreenlightSDKConfiguration(
                environmentType,
                GreenlightTokenProvider(token),
                null,
                eventListener,
                null,
                GreenlightThemeHolder.getTheme()
            ),
            context
        )
        // Posted on the main looper, so the timer starts about one second after init, whatever
        // thread calls launchDashboard.
        Handler(Looper.getMainLooper()).postDelayed({ startSessionTimer() }, sessionTimeoutMillis)
        // A null family id becomes an empty string; a child id that is not a number opens no child.
        GreenlightSDK.launchChildDashboard(context, familyUid ?: "", childId?.toIntOrNull())
    }

    fun setGreenlightListener(onGreenlightListener: HomePageEventListener) {
        greenlightListener = onGreenlightListener
    }

    fun setSessionExpireListener(greenlightSessionExpireListener: SessionExpireListener) {
        sessionExpireListener = greenlightSessionExpireListener
    }
}
