package com.alvetec.rdcframework.api

/**
 * The decision of an [RDCDepositContinuationHandler], with the values it wants on the deposit.
 */
class RDCDepositContinuationResult(
    private val method: RDCDepositContinuationMethod,
    private val clientId: String? = null,
    private val nickname: String? = null,
    private val memo: String? = null,
    private val showConfirmation: Boolean = true
) {
    fun method(): RDCDepositContinuationMethod = method

    fun clientId(): String? = clientId

    fun nickname(): String? = nickname

    fun memo(): String? = memo

    fun showConfirmation(): Boolean = showConfirmation
}
