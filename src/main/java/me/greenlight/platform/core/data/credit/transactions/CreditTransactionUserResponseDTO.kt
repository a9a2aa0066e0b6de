/*
 * Nullable user payload that turns itself into CreditTransactionUserResponse through the DtoMapper
 * contract.
 */
package me.greenlight.platform.core.data.credit.transactions

import me.greenlight.platform.core.data.DtoMapper

data class CreditTransactionUserResponseDTO(
    val glUserId: Int?,
    val firstName: String?,
    val lastName: String?,
    val isAuthorizedUser: Boolean?,
    val imageUrl: String?
) : DtoMapper<CreditTransactionUserResponse>() {
    /**
     * A missing id maps to 0, so a real 0 cannot be told apart from an absent value.
     */
    override fun toModel(): CreditTransactionUserResponse =
        CreditTransactionUserResponse(
            glUserId = glUserId ?: 0,
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            isAuthorizedUser = isAuthorizedUser ?: false,
            imageUrl = imageUrl
        )
}
