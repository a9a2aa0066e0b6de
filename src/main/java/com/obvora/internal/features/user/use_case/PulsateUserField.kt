package com.obvora.internal.features.user.use_case

/**
 * The profile fields a PulsateUpdateUserData call can change.
 */
enum class PulsateUserField {
    UPDATE_AGE,
    UPDATE_AVATAR,
    UPDATE_EMAIL,
    UPDATE_FIRST_NAME,
    UPDATE_GENDER,
    UPDATE_IN_APP,
    UPDATE_LAST_NAME,
    UPDATE_PHONE_NUMBER,
    UPDATE_PRIVACY,
    UPDATE_PUSH
}
