package me.greenlight.ui.component

/**
 * No-op callback passed fourth to Back.Button in TopNavBarLambda11; invoking it does nothing.
 */
internal object TopNavBarLambda11_2 : Function0<Unit> {
    override fun invoke() {}
}
