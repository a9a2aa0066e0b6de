/*
 * Click action that forwards a note tap to the view model's onNoteClicked.
 */
package me.greenlight.movemoney.v3.requestreview

internal class RequestReviewNoteClickAction(private val viewModel: RequestReviewViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onNoteClicked()
    }
}
