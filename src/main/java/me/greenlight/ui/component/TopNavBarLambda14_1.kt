package me.greenlight.ui.component

/**
 * No-op callback passed third to Back.Button in TopNavBarLambda14; invoking it does nothing.
 */
internal object TopNavBarLambda14_1 : Function0<Unit> {
    override fun invoke() {}
}
