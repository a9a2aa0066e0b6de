@file:JvmName("RxExtKt")

package me.greenlight.platform.arch.ext

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs [action] once [delayTime] has passed after subscription, unless the source
 * succeeds or fails before that.
 */
fun <T> Single<T>.doOnDelayThreshold(
    delayTime: Long,
    timeUnit: TimeUnit,
    action: () -> Unit,
): Single<T> {
    // Holds the timer started on subscription; disposing it in any later callback keeps action
    // from running.
    return Single.defer<T> {
        var disposable: Disposable? = null
        this
            .doOnSubscribe { d ->
                disposable =
                    Single
                        .timer(delayTime, timeUnit)
                        .subscribe { action() }
            }
            .doOnSuccess { disposable?.dispose() }
            .doOnError { disposable?.dispose() }
            .doOnDispose { disposable?.dispose() }
    }
}
