package com.banking.nydig.network.models.response

/** The side of a crypto trade. Sides the server sends that are neither buy nor sell read as UNKNOWN. */
enum class CryptoTransactionSide {
    BUY,
    SELL,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun parseTransactionSide(side: String?): CryptoTransactionSide =
            values().firstOrNull { it.name.equals(side, ignoreCase = true) } ?: UNKNOWN
    }
}
