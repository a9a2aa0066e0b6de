/*
 * Runs a block only when every passed argument is non-null, else returns null.
 */
package me.greenlight.common.utils

inline fun <T, Q> onAllNotNull(vararg args: T?, body: (Array<out T?>) -> Q): Q? {
    args.forEach {
        if (it == null) {
            return null
        }
    }

    return body(args)
}
