/*
 * Binds HomePageController.updateFavAccountsFavIcon to a controller; the (I)V descriptor means one
 * primitive int and no return value.
 */
package com.banking.home.controllers

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.updateFavAccountsFavIcon].
 */
internal class HomePageControllerSetAccountStateManager13(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "updateFavAccountsFavIcon",
        "updateFavAccountsFavIcon(I)V", 0
    ),
    (Int) -> Any? {

    /**
     * Forwards the Int unchanged.
     */
    override fun invoke(int: Int) {
        (receiver as HomePageController).updateFavAccountsFavIcon(int)
    }
}
