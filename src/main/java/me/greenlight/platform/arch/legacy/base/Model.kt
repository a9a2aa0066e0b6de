/*
 * Exposes state and ui model streams plus a current snapshot; dispatch feeds actions in.
 */
package me.greenlight.platform.arch.legacy.base

import io.reactivex.Flowable

interface Model<in Action : BaseAction, State : BaseState, UiModel> {

    fun states(): Flowable<State>

    fun model(): Flowable<UiModel?>
    
    fun uiModel(): UiModel?

    fun dispatch(event: Action)
}
