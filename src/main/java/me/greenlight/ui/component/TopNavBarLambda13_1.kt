package me.greenlight.ui.component

/**
 * No-op callback passed third to Back.Button in TopNavBarLambda13; invoking it does nothing.
 */
internal object TopNavBarLambda13_1 : Function0<Unit> {
    override fun invoke() {}
}
