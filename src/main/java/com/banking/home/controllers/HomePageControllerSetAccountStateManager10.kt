/*
 * Wraps HomePageController.showRegdd, bound to one controller, as a function taking a possibly
 * null AccountsViewModel.
 */
package com.banking.home.controllers

import com.banking.accounts.models.AccountsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showRegdd].
 */
internal class HomePageControllerSetAccountStateManager10(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showRegdd",
        "showRegdd(Lcom/banking/accounts/models/AccountsViewModel;)V", 0
    ),
    (AccountsViewModel?) -> Any? {

    /**
     * Each call casts the stored receiver back to HomePageController and forwards the model, null
     * included.
     */
    override fun invoke(accountsViewModel: AccountsViewModel?) {
        (receiver as HomePageController).showRegdd(accountsViewModel)
    }
}
