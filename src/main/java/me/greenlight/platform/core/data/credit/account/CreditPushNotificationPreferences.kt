/*
 * Push alert settings whose defaults of zero ids, an empty token and every alert off are the
 * fallback for missing data.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditPushNotificationPreferences(
    val glUserId: Int = 0,
    val accountId: Int = 0,
    val accountToken: String = "",
    val purchaseAlert: Boolean = false,
    val paymentAlert: Boolean = false,
    val statementAlert: Boolean = false,
)
