package com.banking.accounts.controllers

import androidx.lifecycle.ViewModelProvider
import com.banking.home.controllers.HomePageController
import screens.AccountsScreenImpl
import routers.AccountsRouter

object AccountsStateBinder {

    /**
     * Safe to call on every attach: the observer is registered each time, and the screen and
     * router are wired each time too, so they always reference the current controller.
     */
    @JvmStatic
    fun attach(controller: HomePageController) {
        val accountsStateUpdaterFactory = AccountsStateManagerFactory()
        // Returns the same AccountsStateManager for this controller's store for as long as that
        // store lives.
        val viewModelProvider = ViewModelProvider(controller, accountsStateUpdaterFactory)
        val accountsStateManager = viewModelProvider.get(AccountsStateManager::class.java)
        run {
            val accountsRouter = AccountsRouter()
            val accountsScreen = AccountsScreenImpl(controller)
            accountsScreen.setRouter(accountsRouter)
            accountsStateManager.accountsScreen = accountsScreen
            accountsRouter.setStateManager(accountsStateManager)
            controller.setAccountsInteractor(accountsScreen)
        }
        controller.observeAccountStateManager(accountsStateManager)
    }
}
