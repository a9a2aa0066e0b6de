/*
 * Non-null form of the notification preferences, produced by
 * toCreditNotificationPreferencesResponse.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditNotificationPreferencesResponse(
    val pushNotificationPreferences: CreditPushNotificationPreferences,
)
