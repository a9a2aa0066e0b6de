package me.greenlight.platform.arch.legacy

import io.reactivex.Flowable as h_2
import io.reactivex.FlowableTransformer as j_2

/**
 * Adapts a UseCase so it can sit in a stream of actions, handing each action to perform.
 */
class UseCaseTransformer<Action, State>(val useCase: UseCase<Action, State>) : j_2<Action, State> {
    override fun apply(upstream: h_2<Action>): h_2<State> {
        return upstream.flatMap {
            useCase.perform(it)
        }
    }
}
