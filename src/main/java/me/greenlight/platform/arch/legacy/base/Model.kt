package me.greenlight.platform.arch.legacy.base

import io.reactivex.Flowable as h_2

interface Model<in Action : BaseAction, State : BaseState, UiModel> {

    fun states(): h_2<State>

    fun model(): h_2<UiModel?>
    
    /**
     * Current snapshot. It may be null.
     */
    fun uiModel(): UiModel?

    fun dispatch(event: Action)
}
