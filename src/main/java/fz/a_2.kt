package fz

import android.util.Log

/**
 * The banking screens' tree logger under its minified name: `a_2.a.a(format, args)` debug,
 * `a_2.a.j(format, args)` info, `a_2.a.c(format, args)` warning, `a_2.a.p(format, args)` verbose,
 * `a_2.a.b(e, message)` and `a_2.a.e(e, message)` errors.
 */
class a_2 {
    companion object a {
        private const val TAG = "Banking"

        private fun format(message: String, args: Array<out Any?>): String =
            if (args.isEmpty()) message else String.format(message, *args)

        @JvmStatic
        fun a(message: String, vararg args: Any?) {
            Log.d(TAG, format(message, args))
        }

        @JvmStatic
        fun j(message: String, vararg args: Any?) {
            Log.i(TAG, format(message, args))
        }

        @JvmStatic
        fun c(message: String, vararg args: Any?) {
            Log.w(TAG, format(message, args))
        }

        @JvmStatic
        fun p(message: String, vararg args: Any?) {
            Log.v(TAG, format(message, args))
        }

        @JvmStatic
        fun b(throwable: Throwable?, message: String) {
            Log.e(TAG, message, throwable)
        }

        @JvmStatic
        fun e(throwable: Throwable?, message: String) {
            Log.e(TAG, message, throwable)
        }
    }
}
