/*
 * Adapts a UseCase into a FlowableTransformer by flatMapping each action into its state stream, so
 * states from different actions may interleave.
 */
package me.greenlight.platform.arch.legacy

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

class UseCaseTransformer<Action, State>(val useCase: UseCase<Action, State>) : FlowableTransformer<Action, State> {
    override fun apply(upstream: Flowable<Action>): Flowable<State> {
        return upstream.flatMap {
            useCase.perform(it)
        }
    }
}
