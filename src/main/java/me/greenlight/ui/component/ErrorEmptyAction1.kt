/*
 * A singleton no-op callback that ErrorLambda4 passes as Connection's first argument.
 */
package me.greenlight.ui.component

internal object ErrorEmptyAction1 : () -> Unit { override fun invoke() { } }
