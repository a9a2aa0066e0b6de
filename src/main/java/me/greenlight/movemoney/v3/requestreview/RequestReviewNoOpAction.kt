package me.greenlight.movemoney.v3.requestreview

/**
 * Shared action for callbacks that must be supplied but should do nothing.
 */
internal object RequestReviewNoOpAction : () -> Unit {
    override fun invoke() {
        // This is a no-op
    }
}
