/*
 * Action that asks the view model to load the screen details each time it is invoked.
 */
package me.greenlight.movemoney.v3.requestreview

internal class RequestReviewLoadScreenDetailsAction(private val viewModel: RequestReviewViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.loadScreenDetails()
    }
}
