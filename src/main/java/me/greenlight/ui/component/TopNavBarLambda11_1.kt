package me.greenlight.ui.component

/**
 * No-op callback passed third to Back.Button in TopNavBarLambda11; invoking it does nothing.
 */
internal object TopNavBarLambda11_1 : Function0<Unit> {
    override fun invoke() {}
}
