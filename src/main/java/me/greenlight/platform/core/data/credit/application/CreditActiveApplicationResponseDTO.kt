/*
 * Raw active-application body, where both the application and the flag may be missing.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditActiveApplicationResponseDTO(
    val creditApplication: CreditApplicationResponseDTO?,
    val hasActiveCreditApplication: Boolean?,
) {
    companion object
}
