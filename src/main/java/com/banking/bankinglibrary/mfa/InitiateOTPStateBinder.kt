/*
 * Links an MFA controller to a state manager that ViewModelProvider retains. Only on the first
 * attach, it builds the chain from interactor to presenter to state manager, and points the state
 * manager's listener back at the interactor.
 */
package com.banking.bankinglibrary.mfa

import androidx.lifecycle.ViewModelProvider

object InitiateOTPStateBinder {
    @JvmStatic
    fun attachToConfirmAddOrEditController(controller: MFAConfirmAddOrEditOptionController) {
        val factory = InitiateOTPStateManagerFactory()
        val stateManager = ViewModelProvider(controller, factory).get(
            InitiateOTPStateManager::class.java,
        )
        // Wire the interactor/presenter chain only once per retained state manager
        if (stateManager.listener == null) {
            val presenter = InitiateOTPPresenterImpl()
            // The controller also serves as the interactor's context, and it is given the
            // interactor as mfaOptionsState.
            val interactor = InitiateOTPInteractor(controller)
            interactor.presenter = presenter
            stateManager.listener = interactor
            presenter.controller = stateManager
            controller.mfaOptionsState = interactor
        }
        // This runs on every attach, so a recreated controller still gets the retained state
        // manager even though the chain is not rebuilt.
        controller.setInitiateOTPStateManager(stateManager)
    }

    @JvmStatic
    fun attachToOptionsController(controller: MFAOptionsController) {
        val factory = InitiateOTPStateManagerFactory()
        val stateManager = ViewModelProvider(controller, factory)
            .get(InitiateOTPStateManager::class.java)

        // Same wiring as above, except the interactor is stored as the controller's presenter.
        if (stateManager.listener == null) {
            val presenter = InitiateOTPPresenterImpl()
            val interactor = InitiateOTPInteractor(controller)
            interactor.presenter = presenter
            stateManager.listener = interactor
            presenter.controller = stateManager
            controller.presenter = interactor
        }

        controller.setInitiateOTPStateManager(stateManager)
    }
}
