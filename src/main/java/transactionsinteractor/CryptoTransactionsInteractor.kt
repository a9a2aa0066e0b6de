/*
 * Runs CryptoCommand calls and reports their outcome through the state manager's LiveData:
 * loadingState is set to true before each call and back to false on every success and error path.
 * fetchTransactions publishes the response as it arrives. openTransactionDetail fetches one trade
 * and starts the detail screen with that trade and the void flag. A null trade is handled like an
 * error, which publishes empty dialog contents for observers to show.
 */
package transactionsinteractor

import android.content.Context
import android.content.Intent
import com.banking.nydig.flow.transactiondetail.TransactionDetailItem
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController
import com.banking.nydig.network.CryptoCommand
import com.banking.nydig.network.models.RoundedCornerDialogContents
import domain.ExtrasTransactionDetailInteractor
import transactionsstate.CryptoTransactionsStateManager

/**
 * Loads the user's crypto trades into [stateManager], and a trade's receipt, which opens the
 * transaction detail screen. A failed call shows the server-error dialog.
 */
class CryptoTransactionsInteractor(
    context: Context,
    private val stateManager: CryptoTransactionsStateManager,
) {
    /**
     * The application context is kept so this object holds no reference to the screen context it
     * was given; openTransactionDetail uses its own context argument only to start the activity.
     */
    private val context = context.applicationContext

    fun fetchTransactions() {
        stateManager.loadingState.value = true
        CryptoCommand(context, { it.getCryptoTransactions() }, { response ->
            stateManager.loadingState.value = false
            stateManager.transactionsResponseState.value = response
        }, { onError() }).execute()
    }

    fun openTransactionDetail(context: Context, id: String, isVoid: Boolean) {
        stateManager.loadingState.value = true
        CryptoCommand(this.context, { it.getCryptoTransaction(id) }, { transaction ->
            stateManager.loadingState.value = false
            if (transaction == null) {
                onError()
            } else {
                context.startActivity(
                    Intent(context, CryptoTransactionDetailController::class.java)
                        .putExtra(ExtrasTransactionDetailInteractor.EXTRA_TRANSACTION_DETAIL, TransactionDetailItem(transaction))
                        .putExtra("TRANSACTION_IS_VOID", isVoid),
                )
            }
        }, { onError() }).execute()
    }

    private fun onError() {
        stateManager.loadingState.value = false
        stateManager.dialogContentsState.value = RoundedCornerDialogContents()
    }
}
