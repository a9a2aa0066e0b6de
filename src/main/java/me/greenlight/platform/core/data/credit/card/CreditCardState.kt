package me.greenlight.platform.core.data.credit.card

/**
 * The state of a credit card; nothing in the app names a state, so no constant is listed.
 */
enum class CreditCardState
