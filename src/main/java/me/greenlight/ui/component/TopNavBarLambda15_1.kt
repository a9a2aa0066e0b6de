package me.greenlight.ui.component

/**
 * No-op callback that TopNavBarLambda15 passes to Close.Base; invoking it does nothing.
 */
internal object TopNavBarLambda15_1 : Function0<Unit> {
    override fun invoke() {}
}
