package logging

import android.util.Log

/** Plain one-line debug log of the banking screens (tag "Banking"). */
object Logger {
    private const val TAG = "Banking"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(message: String, error: Throwable) {
        Log.d(TAG, message, error)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun e(message: String, error: Throwable) {
        Log.e(TAG, message, error)
    }

    /** The same log under the caller's own tag, as the family SDK writes it. */
    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
