package logging

import android.util.Log

/** Plain one-line debug log of the banking screens (tag "Banking"). */
object Logger {
    private const val TAG = "Banking"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
