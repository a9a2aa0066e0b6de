/*
 * Binds HomePageController.onAccountCardSelected to one controller as a function taking a nullable
 * AccountCardModel, the same target as the external-accounts card reference.
 */
package com.banking.home.controllers

import com.banking.accounts.models.AccountCardModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onAccountCardSelected] used by the internal accounts.
 */
internal class HomePageControllerShowInternalAccounts2(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onAccountCardSelected",
        "onAccountCardSelected(Lcom/banking/accounts/models/AccountCardModel;)V", 0
    ),
    (AccountCardModel?) -> Any? {

    /**
     * A null card model is passed through as null.
     */
    override fun invoke(accountCardModel: AccountCardModel?) {
        (receiver as HomePageController).onAccountCardSelected(accountCardModel)
    }
}
