/*
 * Passes each clicked CTA button straight to the view model's onCtaClicked, without filtering or
 * transforming it.
 */
package me.greenlight.movemoney.v3.requestreview

internal class RequestReviewCtaClickHandler(
    private val viewModel: RequestReviewViewModel,
) : (RequestReviewDTO.CtaButton) -> Unit {
    override fun invoke(ctaButton: RequestReviewDTO.CtaButton) {
        viewModel.onCtaClicked(ctaButton)
    }
}
