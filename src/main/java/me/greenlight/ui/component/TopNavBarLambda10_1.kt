/*
 * Callback that does nothing; as a Function0, TopNavBarLambda10 passes it as a () -> Unit.
 */
package me.greenlight.ui.component

internal object TopNavBarLambda10_1 : Function0<Unit> {
    override fun invoke() {}
}
