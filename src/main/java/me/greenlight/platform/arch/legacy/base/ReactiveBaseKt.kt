@file:JvmName("ReactiveBaseKt")

package me.greenlight.platform.arch.legacy.base

import io.reactivex.Flowable as h_2

/**
 * Wraps this state, cast to [T], in a single-item flowable.
 */
inline fun <reified T> BaseState.flowable(): h_2<T> {
    // With reified T the cast is checked at run time and throws ClassCastException if this state
    // is not a T.
    return h_2.just(this as T)
}
