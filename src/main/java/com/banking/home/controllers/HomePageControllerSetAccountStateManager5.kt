/*
 * Binds HomePageController.showInternalAccountsMessage to one controller; its AccountsViewModel
 * parameter is non-null, unlike the nullable one in the showInternalAccounts reference.
 */
package com.banking.home.controllers

import com.banking.accounts.models.AccountsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showInternalAccountsMessage].
 */
internal class HomePageControllerSetAccountStateManager5(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showInternalAccountsMessage",
        "showInternalAccountsMessage(Lcom/banking/accounts/models/AccountsViewModel;)V", 0
    ),
    (AccountsViewModel) -> Any? {

    /**
     * Forwards the internal accounts model to the receiver cast to HomePageController.
     */
    override fun invoke(internalAccounts: AccountsViewModel) {
        (receiver as HomePageController).showInternalAccountsMessage(internalAccounts)
    }
}
