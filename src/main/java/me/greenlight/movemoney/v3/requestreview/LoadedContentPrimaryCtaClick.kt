/*
 * Adapts a no-argument click into a call to onCtaClicked with the primary button it holds.
 */
package me.greenlight.movemoney.v3.requestreview

internal class LoadedContentPrimaryCtaClick(
    private val onCtaClicked: (RequestReviewDTO.CtaButton) -> Unit,
    private val primaryCta: RequestReviewDTO.CtaButton,
) : () -> Unit {
    override fun invoke() {
        onCtaClicked(primaryCta)
    }
}
