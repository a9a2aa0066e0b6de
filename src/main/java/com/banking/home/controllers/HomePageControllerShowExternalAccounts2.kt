/*
 * Binds HomePageController.onActionLinkSelected to a controller; with the same name, descriptor
 * and receiver it compares equal to HomePageControllerShowInternalAccounts3.
 */
package com.banking.home.controllers

import com.banking.accounts.models.ActionUtilityModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onActionLinkSelected] used by the external accounts.
 */
internal class HomePageControllerShowExternalAccounts2(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onActionLinkSelected",
        "onActionLinkSelected(Lcom/banking/accounts/models/ActionUtilityModel;)V", 0
    ),
    (ActionUtilityModel) -> Any? {

    /**
     * Forwards the non-null action link model to the receiver cast to HomePageController.
     */
    override fun invoke(actionUtilityModel: ActionUtilityModel) {
        (receiver as HomePageController).onActionLinkSelected(actionUtilityModel)
    }
}
