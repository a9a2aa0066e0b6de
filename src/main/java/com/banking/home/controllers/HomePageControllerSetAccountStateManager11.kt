/*
 * Exposes HomePageController.showAccountsWidgetUtility as a one-argument function bound to a
 * controller; the name and descriptor given to the base class only describe the target.
 */
package com.banking.home.controllers

import com.banking.accounts.models.AccountsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showAccountsWidgetUtility].
 */
internal class HomePageControllerSetAccountStateManager11(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showAccountsWidgetUtility",
        "showAccountsWidgetUtility(Lcom/banking/accounts/models/AccountsViewModel;)V", 0
    ),
    (AccountsViewModel?) -> Any? {

    /**
     * Forwards the nullable AccountsViewModel unchanged to the bound controller.
     */
    override fun invoke(accountsViewModel: AccountsViewModel?) {
        (receiver as HomePageController).showAccountsWidgetUtility(accountsViewModel)
    }
}
