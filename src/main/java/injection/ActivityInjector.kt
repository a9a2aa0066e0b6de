package injection

import androidx.lifecycle.ViewModelProvider
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController
import com.banking.nydig.flow.transactiondetail.statemanager.CryptoTransactionDetailStateManager
import com.banking.nydig.flow.transactiondetail.statemanager.CryptoTransactionDetailStateManagerFactory
import domain.ExtrasTransactionDetailInteractor

/**
 * Wires a crypto activity to its state manager: the state manager is kept by the activity's
 * ViewModelProvider, its data source is made on the first setup, and the activity observes it.
 */
class ActivityInjector {
    companion object {
        fun inject(controller: CryptoTransactionDetailController) {
            val stateManager = ViewModelProvider(controller, CryptoTransactionDetailStateManagerFactory())
                .get(CryptoTransactionDetailStateManager::class.java)
            if (stateManager.dataSource == null) {
                stateManager.dataSource = ExtrasTransactionDetailInteractor(stateManager)
            }
            controller.observeStateManager(stateManager)
        }
    }
}
