package me.greenlight.platform.core.data.credit.card

/**
 * Every field defaults to "", the address a provision reply without one maps to.
 */
data class CreditProvisionCardUserAddress(
    val name: String = "",
    val address1: String = "",
    val address2: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    val country: String = "",
    val phone: String = ""
)
