/*
 * Binds HomePageController.resetExternalAccountsView to one controller as a function taking a
 * non-null primitive boolean, per the (Z)V descriptor.
 */
package com.banking.home.controllers

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.resetExternalAccountsView].
 */
internal class HomePageControllerSetAccountStateManager3(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "resetExternalAccountsView",
        "resetExternalAccountsView(Z)V", 0
    ),
    (Boolean) -> Any? {

    /**
     * Passes the external-accounts loading flag straight to the controller.
     */
    override fun invoke(externalAccountsLoading: Boolean) {
        (receiver as HomePageController).resetExternalAccountsView(externalAccountsLoading)
    }
}
