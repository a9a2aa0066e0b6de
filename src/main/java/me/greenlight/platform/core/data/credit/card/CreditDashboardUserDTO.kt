package me.greenlight.platform.core.data.credit.card

/**
 * Every field may be absent; toCreditDashboardUser substitutes -1L, UNAUTHORIZED or "".
 */
data class CreditDashboardUserDTO(
    val id: Long?,
    val glUserId: Long?,
    val creditRole: CreditUserRole?,
    val firstName: String?,
    val lastName: String?,
    val dob: String?
)
