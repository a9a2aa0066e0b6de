/*
 * Request body for creating a user's spend preference, with the name defaulting to
 * spend_save_flexibility.
 */
package me.greenlight.platform.core.data.spend

data class CreateUserSpendPolicyBody(
    val value: String,
    val name: String = "spend_save_flexibility"
)
