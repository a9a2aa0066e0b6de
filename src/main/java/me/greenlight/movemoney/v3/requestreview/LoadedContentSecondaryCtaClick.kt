/*
 * Adapts a no-argument click into a call to onCtaClicked with the secondary button it holds.
 */
package me.greenlight.movemoney.v3.requestreview

internal class LoadedContentSecondaryCtaClick(
    private val onCtaClicked: (RequestReviewDTO.CtaButton) -> Unit,
    private val secondaryCta: RequestReviewDTO.CtaButton,
) : () -> Unit {
    override fun invoke() {
        onCtaClicked(secondaryCta)
    }
}
