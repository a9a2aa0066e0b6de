/*
 * Maps nullable DTOs into non-null domain models, replacing each missing value with a fixed
 * default so callers never handle nulls.
 */
package me.greenlight.platform.core.data.credit.account

/**
 * A null preferences object becomes CreditPushNotificationPreferences(), whose defaults equal the
 * per-field fallbacks below.
 */
fun CreditNotificationPreferencesResponseDTO.toCreditNotificationPreferencesResponse(): CreditNotificationPreferencesResponse =
    CreditNotificationPreferencesResponse(
        pushNotificationPreferences = pushNotificationPreferences?.toCreditPushNotificationPreferences() ?: CreditPushNotificationPreferences()
    )

/**
 * Each field falls back on its own, so a DTO with only purchaseAlert=true yields zero ids, an
 * empty token and the other alerts false.
 */
fun CreditPushNotificationPreferencesDTO.toCreditPushNotificationPreferences(): CreditPushNotificationPreferences =
    CreditPushNotificationPreferences(
        glUserId = glUserId ?: 0,
        accountId = accountId ?: 0,
        accountToken = accountToken ?: "",
        purchaseAlert = purchaseAlert ?: false,
        paymentAlert = paymentAlert ?: false,
        statementAlert = statementAlert ?: false
    )
