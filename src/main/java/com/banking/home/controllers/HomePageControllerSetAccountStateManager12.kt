/*
 * Binds HomePageController.showFavAccountsErrorMsg to one controller as a function of
 * AccountsResponseModel, whose parameter is non-null, unlike the AccountsViewModel references.
 */
package com.banking.home.controllers

import com.banking.core.models.response.AccountsResponseModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showFavAccountsErrorMsg].
 */
internal class HomePageControllerSetAccountStateManager12(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showFavAccountsErrorMsg",
        "showFavAccountsErrorMsg(Lcom/banking/core/models/response/AccountsResponseModel;)V", 0
    ),
    (AccountsResponseModel) -> Any? {

    /**
     * Hands the whole response model to the receiver cast back to HomePageController.
     */
    override fun invoke(accountsResponseModel: AccountsResponseModel) {
        (receiver as HomePageController).showFavAccountsErrorMsg(accountsResponseModel)
    }
}
