package domain

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.banking.nydig.flow.transactiondetail.TransactionDetailItem
import com.banking.nydig.flow.transactiondetail.controller.TransactionDetailListener

/**
 * Loads the detail screen's transaction from the extras it was opened with (the item under
 * [EXTRA_TRANSACTION_DETAIL]); without one the listener is told the transaction could not be
 * loaded.
 */
class ExtrasTransactionDetailInteractor(
    private val listener: TransactionDetailListener,
) : TransactionDetailInteractor {

    override fun loadTransaction(extras: Bundle) {
        val item = BundleCompat.getParcelable(extras, EXTRA_TRANSACTION_DETAIL, TransactionDetailItem::class.java)
        if (item != null) {
            listener.onTransactionSelected(item)
        } else {
            listener.onRefresh()
        }
    }

    companion object {
        const val EXTRA_TRANSACTION_DETAIL = "TRANSACTION_DETAIL"
    }
}
