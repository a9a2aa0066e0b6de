/*
 * Model of a credit user whose required fields are non-null; dob, imageUrl, card and permissions
 * may stay null.
 */
package me.greenlight.platform.core.data.credit.account

import me.greenlight.platform.core.data.credit.card.CreditCardResponse

data class CreditUserResponse(
    val id: Int,
    val glUserId: Int,
    val creditRole: CreditRole,
    val firstName: String,
    val lastName: String,
    val dob: String?,
    val imageUrl: String?,
    val velocityControl: CreditVelocityControl,
    val card: CreditCardResponse?,
    val permissions: CreditUserPermissions?,
)
