/*
 * Mutable box that carries the response model to the controller; it starts as null.
 */
package com.banking.bankinglibrary.mfa

import com.banking.core.models.response.InitiateOTPResponseModel

class InitiateOTPResponseHolder {
    var responseModel: InitiateOTPResponseModel? = null
}
