package biocatch

import android.app.Activity
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.commands.BioCatchInitCommand

/** Starts BioCatch for a signed-in session, when the FI has BioCatch on. */
object BioCatchInitializer {
    /**
     * Makes sure the session has a BioCatch session id and asks for the login policy; the answer
     * goes to [callback]. Does nothing when BioCatch is off.
     */
    @JvmStatic
    fun initialize(activity: Activity, callback: BioCatchInitCommand.BioCatchCallback) {
        if (!Utils.isBioCatchEnabled()) {
            return
        }
        BioCatchTracker.prepare()
        BioCatchInitCommand(activity, callback).execute()
    }
}
