/*
 * A singleton no-op callback that ErrorLambda4 passes as Connection's second argument.
 */
package me.greenlight.ui.component

internal object ErrorEmptyAction2 : () -> Unit { override fun invoke() { } }
