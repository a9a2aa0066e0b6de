/*
 * Nullable wire counterpart; a missing preferences object is replaced with defaults when mapped.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditNotificationPreferencesResponseDTO(
    val pushNotificationPreferences: CreditPushNotificationPreferencesDTO?,
)
