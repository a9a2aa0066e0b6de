/*
 * Binds HomePageController.showExternalAccountsError to one controller as a function of a nullable
 * ErrorResponse, the external twin of the internal-accounts error reference.
 */
package com.banking.home.controllers

import com.banking.core.models.response.ErrorResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showExternalAccountsError].
 */
internal class HomePageControllerSetAccountStateManager9(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showExternalAccountsError",
        "showExternalAccountsError(Lcom/banking/core/models/response/ErrorResponse;)V", 0
    ),
    (ErrorResponse?) -> Any? {

    /**
     * A null reason is forwarded as null to the controller.
     */
    override fun invoke(externalAccountReason: ErrorResponse?) {
        (receiver as HomePageController).showExternalAccountsError(externalAccountReason)
    }
}
