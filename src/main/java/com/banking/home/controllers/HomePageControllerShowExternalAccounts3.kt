/*
 * Binds HomePageController.onFavoriteIconSelected to a controller; with the same name, descriptor
 * and receiver it compares equal to HomePageControllerShowInternalAccounts4.
 */
package com.banking.home.controllers

import com.banking.accounts.models.IconTitleIconModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onFavoriteIconSelected] used by the external accounts.
 */
internal class HomePageControllerShowExternalAccounts3(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onFavoriteIconSelected",
        "onFavoriteIconSelected(Lcom/banking/accounts/models/IconTitleIconModel;)V", 0
    ),
    (IconTitleIconModel) -> Any? {

    /**
     * Forwards the tapped icon model to the receiver cast to HomePageController.
     */
    override fun invoke(iconTitleIconModel: IconTitleIconModel) {
        (receiver as HomePageController).onFavoriteIconSelected(iconTitleIconModel)
    }
}
