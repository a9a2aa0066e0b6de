package logging

import android.util.Log

/**
 * The banking app's debug log. [logger] takes printf-style messages; [debugLog] is the plain
 * one-line form used by the screens.
 */
object Logger2 {
    private const val TAG = "Banking"

    @JvmField
    val logger = Logger(TAG)

    @JvmStatic
    fun debugLog(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun warn(throwable: Throwable?, message: String) {
        Log.w(TAG, message, throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable?, message: String) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    /** A logger that writes under [tag] instead of the app's tag. */
    @JvmStatic
    fun tagged(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        /** Debug line; [args] fill the %s/%d placeholders of [format]. */
        fun d(format: String, vararg args: Any?) {
            Log.d(tag, if (args.isEmpty()) format else String.format(format, *args))
        }

        /** Info line; [args] fill the %s/%d placeholders of [format]. */
        fun info(format: String?, vararg args: Any?) {
            Log.i(tag, if (args.isEmpty()) format.toString() else String.format(format.toString(), *args))
        }

        /** Warning line; [args] fill the %s/%d placeholders of [format]. */
        fun warn(format: String, vararg args: Any?) {
            Log.w(tag, if (args.isEmpty()) format else String.format(format, *args))
        }

        /** Debug line, as [d]; [args] fill the %s/%d placeholders of [format]. */
        fun log(format: String?, vararg args: Any?) {
            d(format.toString(), *args)
        }

        /** Debug line, as [d]; [args] fill the %s/%d placeholders of [format]. */
        fun debug(format: String, vararg args: Any?) {
            d(format, *args)
        }

        /** Error line; [args] fill the %s/%d placeholders of [format]. */
        fun error(format: String, vararg args: Any?) {
            Log.e(tag, if (args.isEmpty()) format else String.format(format, *args))
        }

        /** Error line with the caught exception's stack trace. */
        fun exception(throwable: Throwable?, message: String) {
            Log.e(tag, message, throwable)
        }

        /** Error line with the throwable's stack trace. */
        fun e(throwable: Throwable?, message: String) {
            Log.e(tag, message, throwable)
        }

        /** Error line made of the throwable's message and stack trace. */
        fun error(throwable: Throwable) {
            Log.e(tag, throwable.message ?: throwable.toString(), throwable)
        }
    }
}
