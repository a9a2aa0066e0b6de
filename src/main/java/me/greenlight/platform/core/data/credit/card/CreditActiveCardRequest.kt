/*
 * Request body for card activation, sending the last four digits and expiration as strings.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditActiveCardRequest(
    val lastFour: String,
    val expiration: String
)
