package me.greenlight.ui.component

/**
 * No-op callback passed second to Close.Avatar in TopNavBarLambda16; invoking it does nothing.
 */
internal object TopNavBarLambda16_1 : Function0<Unit> {
    override fun invoke() {}
}
