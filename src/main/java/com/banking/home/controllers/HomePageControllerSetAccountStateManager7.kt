/*
 * Binds HomePageController.showExternalAccounts to one controller; it takes a non-null
 * AccountsResponseModel, whereas the internal-accounts reference takes an AccountsViewModel.
 */
package com.banking.home.controllers

import com.banking.core.models.response.AccountsResponseModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showExternalAccounts].
 */
internal class HomePageControllerSetAccountStateManager7(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showExternalAccounts",
        "showExternalAccounts(Lcom/banking/core/models/response/AccountsResponseModel;)V", 0
    ),
    (AccountsResponseModel) -> Any? {

    /**
     * Forwards the external accounts response to the receiver cast to HomePageController.
     */
    override fun invoke(externalAccounts: AccountsResponseModel) {
        (receiver as HomePageController).showExternalAccounts(externalAccounts)
    }
}
