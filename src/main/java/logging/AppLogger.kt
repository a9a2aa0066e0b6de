package logging

import android.util.Log

/** The banking app's log of the MFA and profile-linking steps: [logger] writes under "Banking". */
object AppLogger {
    private const val TAG = "Banking"

    @JvmField
    val logger = AppLog(TAG)

    class AppLog(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }

        fun logWarning(message: String) {
            Log.w(tag, message)
        }

        fun logError(message: String) {
            Log.e(tag, message)
        }
    }
}
