/*
 * Runs the optional clear callback; a null callback makes clicks do nothing.
 */
package me.greenlight.ui.component

private class ClearAction(
    private val onClear: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onClear?.invoke()
    }
}
