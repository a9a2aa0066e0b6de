/*
 * Click action that forwards a picture tap to the view model's onPictureClicked.
 */
package me.greenlight.movemoney.v3.requestreview

internal class RequestReviewPictureClickAction(private val viewModel: RequestReviewViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onPictureClicked()
    }
}
