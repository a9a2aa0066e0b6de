/*
 * Holds the names, a nullable birth date, and an optional glUserId and spendLimit that default to
 * null.
 */
package me.greenlight.platform.core.data.credit.account

import org.threeten.bp.LocalDate

data class CreditAddAuthorizedUserRequest(
    val glUserId: Int? = null,
    val firstName: String,
    val lastName: String,
    val dob: LocalDate?,
    val spendLimit: Int? = null,
)
