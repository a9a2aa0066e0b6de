/*
 * Wraps HomePageController.onToolbarItemSelected as a one-argument function bound to one
 * controller; the descriptor names the ToolbarItem overload, not the ActionModel one in
 * HomePageControllerToolbarObserver.
 */
package com.banking.home.controllers

import com.banking.home.ui.HomePageToolbar
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onToolbarItemSelected] taking a [HomePageToolbar.ToolbarItem].
 */
internal class HomePageControllerErrorToolbarObserver(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onToolbarItemSelected",
        "onToolbarItemSelected(Lcom/banking/home/ui/HomePageToolbar\$ToolbarItem;)V", 0
    ),
    (HomePageToolbar.ToolbarItem) -> Any? {

    /**
     * The cast throws if the receiver passed in was null or not a HomePageController.
     */
    override fun invoke(item: HomePageToolbar.ToolbarItem) {
        (receiver as HomePageController).onToolbarItemSelected(item)
    }
}
