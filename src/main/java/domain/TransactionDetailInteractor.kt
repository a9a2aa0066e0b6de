package domain

import android.os.Bundle

/** Loads the crypto transaction the detail screen was opened for, from the screen's extras. */
interface TransactionDetailInteractor {
    fun loadTransaction(extras: Bundle)
}
