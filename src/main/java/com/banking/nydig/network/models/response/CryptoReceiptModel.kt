package com.banking.nydig.network.models.response

/** The money side of a crypto trade: amount before fee, fee and total. */
data class CryptoReceiptModel(
    val subtotal: Double,
    val fee: Double,
    val feesPercentage: Double?,
    val total: Double,
)

/** Who made a trade and from or to which checking account. */
data class CryptoReceiptInfoModel(
    val name: String,
    val phone: String?,
    val address: Address?,
    val source: String,
) {
    /** A ten-digit phone number as (123) 456-7890; anything else as given. */
    fun formattedPhone(): String {
        val digits = phone.orEmpty().filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.substring(1) else it }
        return if (digits.length == 10) {
            "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
        } else {
            phone.orEmpty()
        }
    }
}
