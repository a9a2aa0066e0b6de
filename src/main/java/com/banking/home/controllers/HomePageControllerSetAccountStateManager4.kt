/*
 * Wraps HomePageController.showInternalAccounts, bound to one controller, as a function of a
 * nullable AccountsViewModel, matching the Lcom/banking/accounts/models/AccountsViewModel;
 * descriptor.
 */
package com.banking.home.controllers

import com.banking.accounts.models.AccountsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showInternalAccounts].
 */
internal class HomePageControllerSetAccountStateManager4(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showInternalAccounts",
        "showInternalAccounts(Lcom/banking/accounts/models/AccountsViewModel;)V", 0
    ),
    (AccountsViewModel?) -> Any? {

    /**
     * A null model is forwarded as null to the cast receiver.
     */
    override fun invoke(accountViewModel: AccountsViewModel?) {
        (receiver as HomePageController).showInternalAccounts(accountViewModel)
    }
}
