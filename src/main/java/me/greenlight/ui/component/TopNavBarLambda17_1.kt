package me.greenlight.ui.component

/**
 * No-op callback passed second to Close.Avatar in TopNavBarLambda17; invoking it does nothing.
 */
internal object TopNavBarLambda17_1 : Function0<Unit> {
    override fun invoke() {}
}
