/*
 * Holds the dashboard prescreen's status as received, which may be absent.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditDashboardPrescreenDTO(
    val status: PrescreenStatus?
)
