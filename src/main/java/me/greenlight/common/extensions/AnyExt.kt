package me.greenlight.common.extensions

import android.content.Context
import io.reactivex.Flowable as h_2
import io.reactivex.Single as u

fun Any?.isNull(): Boolean {
    return this == null
}

fun Any?.isNotNull(): Boolean {
    return this != null
}

fun <T> T.wrapWithFlowable(): h_2<T> {
    return h_2.just(this)
}

fun <T> T.wrapWithSingle(): u<T> {
    return u.just(this)
}

/**
 * An Int is read as a string resource id; types other than text or Int give null.
 */
fun Any?.toString(context: Context): String? = when (this) {
    is String -> this
    is CharSequence -> this.toString()
    is Int -> context.getString(this)
    else -> null
}
