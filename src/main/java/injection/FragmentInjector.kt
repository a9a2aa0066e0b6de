package injection

import androidx.lifecycle.ViewModelProvider
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.buy.statemanager.CryptoBuyStateManager
import interactor.BuyInteractor

/**
 * Wires the buy screen to its state manager, kept by the screen's ViewModelProvider; the
 * interactor is made on the first setup and reports to the state manager.
 */
object FragmentInjector {
    fun inject(controller: CryptoBuyController) {
        val stateManager = ViewModelProvider(controller).get(CryptoBuyStateManager::class.java)
        if (stateManager.buyInteractor == null) {
            stateManager.buyInteractor = BuyInteractor(stateManager)
        }
        controller.observeStateManager(stateManager)
    }
}
