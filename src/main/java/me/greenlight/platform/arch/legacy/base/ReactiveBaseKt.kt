@file:JvmName("ReactiveBaseKt")

package me.greenlight.platform.arch.legacy.base

import io.reactivex.Flowable

/**
 * Wraps this state, cast to [T], in a single-item flowable.
 */
inline fun <reified T> BaseState.flowable(): Flowable<T> {
    // With reified T the cast is checked at run time and throws ClassCastException if this state
    // is not a T.
    return Flowable.just(this as T)
}
