/*
 * Shared action that does nothing, for callers that require a callback but need no effect.
 */
package me.greenlight.movemoney.v2.addmoney

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
