package me.greenlight.ui.component

/**
 * Function0 object whose invoke does nothing, so it fits any () -> Unit parameter.
 */
internal object TopNavBarLambda18_1 : Function0<Unit> {
    override fun invoke() {}
}
