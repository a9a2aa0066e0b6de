/*
 * Binds HomePageController.onActionLinkSelected to one controller as a function of a non-null
 * ActionUtilityModel, the same target as the external-accounts link reference.
 */
package com.banking.home.controllers

import com.banking.accounts.models.ActionUtilityModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onActionLinkSelected] used by the internal accounts.
 */
internal class HomePageControllerShowInternalAccounts3(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onActionLinkSelected",
        "onActionLinkSelected(Lcom/banking/accounts/models/ActionUtilityModel;)V", 0
    ),
    (ActionUtilityModel) -> Any? {

    /**
     * Forwards the action link model to the receiver cast to HomePageController.
     */
    override fun invoke(actionUtilityModel: ActionUtilityModel) {
        (receiver as HomePageController).onActionLinkSelected(actionUtilityModel)
    }
}
