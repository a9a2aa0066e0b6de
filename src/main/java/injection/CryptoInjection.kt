package injection

import androidx.lifecycle.ViewModelProvider
import com.banking.nydig.flow.registration.controller.CryptoRegistrationController
import com.banking.nydig.flow.registration.statemanager.CryptoRegistrationStateManager
import interactors.RegistrationInteractor

/**
 * Wires the crypto registration screen to its state manager, kept by the screen's
 * ViewModelProvider, and to an interactor bound to this instance of the screen.
 */
object CryptoInjection {
    fun inject(controller: CryptoRegistrationController) {
        val stateManager = ViewModelProvider(controller).get(CryptoRegistrationStateManager::class.java)
        stateManager.registrationInteractor = RegistrationInteractor(controller, stateManager, controller.routerInterface)
        controller.observeStateManager(stateManager)
    }
}
