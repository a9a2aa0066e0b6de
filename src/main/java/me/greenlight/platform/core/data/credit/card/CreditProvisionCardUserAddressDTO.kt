/*
 * The provision reply's user address as received; any field may be absent, unlike
 * CreditProvisionCardUserAddress.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditProvisionCardUserAddressDTO(
    val name: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val phone: String?
)
