package com.banking.home.controllers

import androidx.lifecycle.ViewModelProvider
import app.aspects.AspectsHandler

object HomePageStateInitializer {
    @JvmStatic
    fun initialize(controller: HomePageController) {
        val factory = HomePageStateManagerFactory()
        // For the same owner, ViewModelProvider returns the existing instance instead of calling
        // the factory again.
        val stateManager =
            ViewModelProvider(controller, factory).get(HomePageStateManager::class.java)
        // The collaborators are wired on every call, so they always reference the current controller
        run {
            val interactor = f8.HomePageInteractor()
            val handler = AspectsHandler()
            val navigator = e8.HomePageNavigatorImpl(controller)
            val presenter = v4.AspectsPresenterImpl(controller)
            navigator.setInteractor(interactor)
            presenter.setAspectsHandler(handler)
            stateManager.navigator = navigator
            stateManager.presenter = presenter
            interactor.setListener(stateManager)
            handler.controller = stateManager
            controller.setInteractor(navigator)
            controller.setAspectInteractor(presenter)
        }
        // Every call, including after recreation, attaches the controller to the retained manager.
        controller.observeStateManager(stateManager)
    }

}
