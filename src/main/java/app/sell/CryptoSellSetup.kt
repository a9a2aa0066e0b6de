package app.sell

import androidx.lifecycle.ViewModelProvider
import app.accounts.CheckingAccountsFragment
import app.nydig.config.CryptoTradeManager
import app.sell.bridge.WeakSellController
import com.banking.nydig.flow.sell.controller.CryptoSellController
import com.banking.nydig.flow.sell.statemanager.CryptoSellStateFactory
import com.banking.nydig.flow.sell.statemanager.CryptoSellStateManager
import java.lang.ref.WeakReference

/**
 * Wires up the Crypto Sell flow's [CryptoSellStateManager] and binds the given controller to it.
 * The state manager's collaborators are only created when it has none yet.
 */
object CryptoSellSetup {
    @JvmStatic
    fun attachStateManager(controller: CryptoSellController) {
        val factory = CryptoSellStateFactory()
        // The provider is keyed by the controller, so later calls return the same state manager.
        val stateManager =
            ViewModelProvider(controller, factory)[CryptoSellStateManager::class.java]
        // This guard stops a repeated attach from replacing the fragment and presenter built
        // earlier.
        if (stateManager.getFragment() == null) {
            val presenter = WeakSellController()
            val fragment = CheckingAccountsFragment()
            val router = CryptoTradeManager(controller)
            fragment.presenter = presenter
            fragment.cryptoTradeManager = router
            stateManager.setFragment(fragment)
            // A weak reference lets the presenter reach the state manager without keeping it
            // alive.
            presenter.controller = WeakReference(stateManager)
        }
        // The controller is bound on every call, including when the collaborators already existed.
        controller.setStateManager(stateManager)
    }
}
