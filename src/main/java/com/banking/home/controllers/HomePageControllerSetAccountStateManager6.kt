/*
 * Binds HomePageController.showInternalAccountsError to one controller as a function of a nullable
 * ErrorResponse, mirroring the external-accounts error reference.
 */
package com.banking.home.controllers

import com.banking.core.models.response.ErrorResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HomePageController.showInternalAccountsError].
 */
internal class HomePageControllerSetAccountStateManager6(controller: Any?) :
    FunctionReferenceImpl(
        1, controller, HomePageController::class.java, "showInternalAccountsError",
        "showInternalAccountsError(Lcom/banking/core/models/response/ErrorResponse;)V", 0
    ),
    (ErrorResponse?) -> Any? {

    /**
     * A missing error response is forwarded as null.
     */
    override fun invoke(errorResponse: ErrorResponse?) {
        (receiver as HomePageController).showInternalAccountsError(errorResponse)
    }
}
