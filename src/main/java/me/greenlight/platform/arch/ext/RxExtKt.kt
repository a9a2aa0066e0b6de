@file:JvmName("RxExtKt")

package me.greenlight.platform.arch.ext

import io.reactivex.Single as u
import io.reactivex.disposables.Disposable as b_2
import java.util.concurrent.TimeUnit

/**
 * Runs [action] once [delayTime] has passed after subscription, unless the source
 * succeeds or fails before that.
 */
fun <T> u<T>.doOnDelayThreshold(
    delayTime: Long,
    timeUnit: TimeUnit,
    action: () -> Unit,
): u<T> {
    // Holds the timer started on subscription; disposing it in any later callback keeps action
    // from running.
    return u.defer<T> {
        var disposable: b_2? = null
        this
            .doOnSubscribe { d ->
                disposable =
                    u
                        .timer(delayTime, timeUnit)
                        .subscribe { action() }
            }
            .doOnSuccess { disposable?.dispose() }
            .doOnError { disposable?.dispose() }
            .doOnDispose { disposable?.dispose() }
    }
}
