/*
 * Wire form of a credit user in which every field may be null. toModel delegates to the
 * toCreditUserResponse extension, which fills in defaults for missing required fields and maps
 * nested permissions.
 */
package me.greenlight.platform.core.data.credit.account

import me.greenlight.platform.core.data.DtoMapper
import me.greenlight.platform.core.data.credit.card.CreditCardResponse

data class CreditUserResponseDTO(
    val id: Int?,
    val glUserId: Int?,
    val creditRole: CreditRole?,
    val firstName: String?,
    val lastName: String?,
    val dob: String?,
    val imageUrl: String?,
    val velocityControl: CreditVelocityControl?,
    val card: CreditCardResponse?,
    val permissions: CreditUserPermissionsDTO?
): DtoMapper<CreditUserResponse>() {
    override fun toModel(): CreditUserResponse {
        return toCreditUserResponse()
    }
}
