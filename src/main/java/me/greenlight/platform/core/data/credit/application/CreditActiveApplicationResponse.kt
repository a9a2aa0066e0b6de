/*
 * Mapped active-application result: a non-null flag plus the details of the application.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditActiveApplicationResponse(
    val creditApplication: CreditApplicationResponse?,
    val hasActiveCreditApplication: Boolean,
)
