/*
 * Binds HomePageController.showExternalAccountsMessage to one controller; its AccountsViewModel
 * parameter is non-null, the same shape as the internal-accounts message reference.
 */
package com.banking.home.controllers

import com.banking.accounts.models.AccountsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showExternalAccountsMessage].
 */
internal class HomePageControllerSetAccountStateManager8(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showExternalAccountsMessage",
        "showExternalAccountsMessage(Lcom/banking/accounts/models/AccountsViewModel;)V", 0
    ),
    (AccountsViewModel) -> Any? {

    /**
     * Forwards the model to the cast receiver unchanged.
     */
    override fun invoke(externalAccounts: AccountsViewModel) {
        (receiver as HomePageController).showExternalAccountsMessage(externalAccounts)
    }
}
