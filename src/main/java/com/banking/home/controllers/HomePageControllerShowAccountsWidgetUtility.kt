/*
 * Wraps HomePageController.onAccountWidgetUtilityCardSelected, bound to one controller, as a
 * function taking a non-null ActionModel for a selected widget utility card.
 */
package com.banking.home.controllers

import com.banking.core.models.response.ActionModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onAccountWidgetUtilityCardSelected].
 */
internal class HomePageControllerShowAccountsWidgetUtility(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onAccountWidgetUtilityCardSelected",
        "onAccountWidgetUtilityCardSelected(Lcom/banking/core/models/response/ActionModel;)V", 0
    ),
    (ActionModel) -> Any? {

    /**
     * Each call casts the stored receiver and forwards the action model unchanged.
     */
    override fun invoke(actionModel: ActionModel) {
        (receiver as HomePageController).onAccountWidgetUtilityCardSelected(actionModel)
    }
}
