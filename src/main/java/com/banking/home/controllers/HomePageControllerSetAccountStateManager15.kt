/*
 * Binds HomePageController.updateInternalAccountsView to a controller; the (Z)V descriptor is a
 * primitive boolean, so unlike the loading reference no null is accepted.
 */
package com.banking.home.controllers

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.updateInternalAccountsView].
 */
internal class HomePageControllerSetAccountStateManager15(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "updateInternalAccountsView",
        "updateInternalAccountsView(Z)V", 0
    ),
    (Boolean) -> Any? {

    /**
     * Forwards the visibility flag as given.
     */
    override fun invoke(visible: Boolean) {
        (receiver as HomePageController).updateInternalAccountsView(visible)
    }
}
