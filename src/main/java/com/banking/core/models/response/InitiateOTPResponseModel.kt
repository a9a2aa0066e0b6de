package com.banking.core.models.response

/**
 * Reply of the one-time-code INITIATE call.
 */
class InitiateOTPResponseModel
