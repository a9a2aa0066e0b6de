package me.greenlight.platform.core.data.auth.base

import me.greenlight.platform.core.data.account.UserRegistrationAction

/**
 * What the email, phone and username checks have in common: the next registration action and,
 * when the check signs the user in, the access token.
 */
abstract class SignInMethodCheckResponse(
    open val action: UserRegistrationAction?,
    open val accessToken: String?
)
