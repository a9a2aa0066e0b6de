/*
 * Function value that forwards each invocation to SendMoneyViewModel.onPictureClicked, with no
 * state.
 */
package me.greenlight.movemoney.v2.sendmoney

internal class OnPictureClicked(
    private val viewModel: SendMoneyViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onPictureClicked()
    }

}
