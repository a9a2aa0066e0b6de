/*
 * The mapped provision reply; unlike its DTO, no field here is nullable.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditProvisionResponse(
    val opaquePaymentCard: String,
    val userAddress: CreditProvisionCardUserAddress,
    val lastFour: String
)
