/*
 * Function value that delegates each call to SendMoneyViewModel.initiateTransaction, holding no
 * state.
 */
package me.greenlight.movemoney.v2.sendmoney

internal class InitiateTransactionAction(
    private val viewModel: SendMoneyViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.initiateTransaction()
    }
}
