/*
 * Null checks, Rx single-value wrappers, and turning a String, CharSequence or Int string-resource
 * id into text.
 */
package me.greenlight.common.extensions

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.Single

fun Any?.isNull(): Boolean {
    return this == null
}

fun Any?.isNotNull(): Boolean {
    return this != null
}

fun <T> T.wrapWithFlowable(): Flowable<T> {
    return Flowable.just(this)
}

fun <T> T.wrapWithSingle(): Single<T> {
    return Single.just(this)
}

/**
 * An Int is treated as a string resource id for context.getString; any other type, null included,
 * gives null.
 */
fun Any?.toString(context: Context): String? = when (this) {
    is String -> this
    is CharSequence -> this.toString()
    is Int -> context.getString(this)
    else -> null
}
