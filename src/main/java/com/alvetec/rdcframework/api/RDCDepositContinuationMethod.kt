package com.alvetec.rdcframework.api

/**
 * What the app's continuation handler decides for a deposit about to be submitted: ACCEPT submits
 * it as it is, HOLD submits it with the handler's client id and nickname, CANCEL stops.
 */
enum class RDCDepositContinuationMethod {
    ACCEPT,
    HOLD,
    CANCEL
}
