/*
 * Binds the ActionModel overload of HomePageController.onToolbarItemSelected to a controller; its
 * descriptor differs from the ToolbarItem reference, so the two never compare equal.
 */
package com.banking.home.controllers

import com.banking.core.models.response.ActionModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onToolbarItemSelected] taking an [ActionModel].
 */
internal class HomePageControllerToolbarObserver(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onToolbarItemSelected",
        "onToolbarItemSelected(Lcom/banking/core/models/response/ActionModel;)V", 0
    ),
    (ActionModel) -> Any? {

    /**
     * Forwards the toolbar action model to the cast receiver.
     */
    override fun invoke(toolbarItem: ActionModel) {
        (receiver as HomePageController).onToolbarItemSelected(toolbarItem)
    }
}
