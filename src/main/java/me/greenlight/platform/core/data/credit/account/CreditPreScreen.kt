/*
 * Pre-screen result with a non-null status; mapping substitutes INVALID when absent.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditPreScreen(
    val status: CreditPreScreenStatus
)
