package com.banking.bankinglibrary.mfa

import androidx.lifecycle.ViewModelProvider

/**
 * Attaches a retained VerifyOTPStateManager to the one-time-code screen, wired to the
 * profile-linking interactor and presenter, as InitiateOTPStateBinder does for the option
 * screens.
 */
object VerifyOTPStateBinder {
    @JvmStatic
    fun attach(controller: MFAVerifyOTPController) {
        // Scoped to the controller, so the same instance returns across configuration changes.
        val stateManager = ViewModelProvider(controller, VerifyOTPViewModelFactory())
            .get(VerifyOTPStateManager::class.java)
        // Wire the interactor/presenter chain only once per retained state manager.
        if (stateManager.navigator == null) {
            val presenter = ProfileLinkingPresenterImpl()
            val interactor = ProfileLinkingInteractor(controller.applicationContext)
            interactor.presenter = presenter
            presenter.controller = stateManager
            stateManager.navigator = interactor
        }
        controller.setVerifyOTPStateManager(stateManager)
    }
}
