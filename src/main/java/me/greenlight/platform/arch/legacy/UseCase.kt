/*
 * Contract that turns one action into a stream of possibly null states.
 */
package me.greenlight.platform.arch.legacy

import io.reactivex.Flowable

interface UseCase<in Action, out State> {
    fun perform(action: Action): Flowable<out State?>
}
