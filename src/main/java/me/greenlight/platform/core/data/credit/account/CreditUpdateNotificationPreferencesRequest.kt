/*
 * Notification-preference update request; each alert flag defaults to null when not given.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditUpdateNotificationPreferencesRequest(
        val purchaseAlert: Boolean? = null,
        val paymentAlert: Boolean? = null,
        val statementAlert: Boolean? = null,
)
