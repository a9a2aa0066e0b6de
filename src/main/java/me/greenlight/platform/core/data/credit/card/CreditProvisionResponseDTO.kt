package me.greenlight.platform.core.data.credit.card

/**
 * Body of POST v1/cards/{id}/provision/android as received; see toCreditProvisionResponse.
 */
data class CreditProvisionResponseDTO(
    val opaquePaymentCard: String?,
    val userAddress: CreditProvisionCardUserAddressDTO?,
    val lastFour: String?
)
