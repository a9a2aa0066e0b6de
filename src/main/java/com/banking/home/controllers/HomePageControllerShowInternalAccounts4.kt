/*
 * Binds HomePageController.onFavoriteIconSelected to one controller as a function of a non-null
 * IconTitleIconModel, the same target as the external-accounts favourite reference.
 */
package com.banking.home.controllers

import com.banking.accounts.models.IconTitleIconModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.onFavoriteIconSelected] used by the internal accounts.
 */
internal class HomePageControllerShowInternalAccounts4(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "onFavoriteIconSelected",
        "onFavoriteIconSelected(Lcom/banking/accounts/models/IconTitleIconModel;)V", 0
    ),
    (IconTitleIconModel) -> Any? {

    /**
     * Forwards the icon model to the receiver cast to HomePageController.
     */
    override fun invoke(iconTitleIconModel: IconTitleIconModel) {
        (receiver as HomePageController).onFavoriteIconSelected(iconTitleIconModel)
    }
}
