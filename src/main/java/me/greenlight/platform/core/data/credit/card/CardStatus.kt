package me.greenlight.platform.core.data.credit.card

/**
 * The application status on the credit parent dashboard; toCardStatus passes a missing one on as
 * null.
 */
data class CardStatus(
    val status: ApplicationStatus?
)
