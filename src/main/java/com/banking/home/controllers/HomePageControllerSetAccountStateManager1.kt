/*
 * Binds HomePageController.updateInternalAccountsLoading to one controller as a function; the
 * Ljava/lang/Boolean; descriptor marks a boxed, nullable parameter.
 */
package com.banking.home.controllers

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.updateInternalAccountsLoading].
 */
internal class HomePageControllerSetAccountStateManager1(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "updateInternalAccountsLoading",
        "updateInternalAccountsLoading(Ljava/lang/Boolean;)V", 0
    ),
    (Boolean?) -> Any? {

    /**
     * A null loading flag is forwarded as null, not as false.
     */
    override fun invoke(loading: Boolean?) {
        (receiver as HomePageController).updateInternalAccountsLoading(loading)
    }
}
