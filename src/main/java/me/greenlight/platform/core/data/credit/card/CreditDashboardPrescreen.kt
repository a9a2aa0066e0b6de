/*
 * Prescreen state; its no-argument default of INVALID stands in for missing dashboard data.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditDashboardPrescreen(
    val status: PrescreenStatus = PrescreenStatus.INVALID
)
