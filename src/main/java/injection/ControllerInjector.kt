package injection

import androidx.lifecycle.ViewModelProvider
import com.banking.nydig.flow.transactions.controller.CryptoTransactionsFragmentController
import transactionsinteractor.CryptoTransactionsInteractor
import transactionsstate.CryptoTransactionsStateManager

/** Wires the crypto trades list to its state manager, kept by the fragment's ViewModelProvider, and its interactor. */
object ControllerInjector {
    fun inject(controller: CryptoTransactionsFragmentController) {
        val stateManager = ViewModelProvider(controller).get(CryptoTransactionsStateManager::class.java)
        controller.setStateManager(stateManager)
        controller.setInteractor(CryptoTransactionsInteractor(controller.requireContext(), stateManager))
    }
}
