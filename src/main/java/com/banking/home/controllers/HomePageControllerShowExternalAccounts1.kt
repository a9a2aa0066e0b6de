/*
 * Binds HomePageController.onAccountCardSelected to a controller; since function reference
 * equality compares name, signature, owner and receiver, this equals
 * HomePageControllerShowInternalAccounts2 bound to that controller.
 */
package com.banking.home.controllers

import com.banking.accounts.models.AccountCardModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onAccountCardSelected] used by the external accounts.
 */
internal class HomePageControllerShowExternalAccounts1(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onAccountCardSelected",
        "onAccountCardSelected(Lcom/banking/accounts/models/AccountCardModel;)V", 0
    ),
    (AccountCardModel?) -> Any? {

    /**
     * A null card model is forwarded as null to the cast receiver.
     */
    override fun invoke(accountCardModel: AccountCardModel?) {
        (receiver as HomePageController).onAccountCardSelected(accountCardModel)
    }
}
