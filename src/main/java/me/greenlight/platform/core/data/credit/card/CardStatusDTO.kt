package me.greenlight.platform.core.data.credit.card

/**
 * The "application" part of the credit parent dashboard as received.
 */
data class CardStatusDTO(
    val status: ApplicationStatus?
)
