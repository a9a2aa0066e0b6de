package me.greenlight.platform.core.data.credit.card

/**
 * The status of a card on the credit dashboard; nothing in the app names a status, so no constant
 * is listed.
 */
enum class CreditCardStatus
