/*
 * Reads typed Serializable and Parcelable values from a Bundle, using the class-taking getters on
 * Android 13 and later, and the deprecated untyped getters with an unchecked cast before that.
 */
package me.greenlight.common.extensions

import android.os.Build
import android.os.Bundle
import java.io.Serializable

inline fun <reified T: Serializable> Bundle.obtainSerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else @Suppress("DEPRECATION") getSerializable(key) as T?
}

inline fun <reified T> Bundle.obtainParcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else @Suppress("DEPRECATION") getParcelable(key) as T?
}
