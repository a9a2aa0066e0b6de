/*
 * A single stateless callback that does nothing when invoked.
 */
package me.greenlight.ui.component

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
