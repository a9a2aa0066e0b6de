/*
 * Binds HomePageController.updateOtherAccountsFavIcon to a controller as an Int function, with the
 * same (I)V shape as the favourite-accounts reference.
 */
package com.banking.home.controllers

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.updateOtherAccountsFavIcon].
 */
internal class HomePageControllerSetAccountStateManager14(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "updateOtherAccountsFavIcon",
        "updateOtherAccountsFavIcon(I)V", 0
    ),
    (Int) -> Any? {

    /**
     * Forwards the Int unchanged to the bound controller.
     */
    override fun invoke(int: Int) {
        (receiver as HomePageController).updateOtherAccountsFavIcon(int)
    }
}
