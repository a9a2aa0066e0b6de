/*
 * Mutable holder for an OTP verification response, which may stay null.
 */
package com.banking.bankinglibrary.mfa

import com.banking.core.models.response.VerifyOTPResponseModel

class VerifyOTPResponseHolder {
    var responseModel: VerifyOTPResponseModel? = null
}
