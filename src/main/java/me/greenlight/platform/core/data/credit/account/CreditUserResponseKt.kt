/*
 * Converts the nullable DTO into CreditUserResponse, giving missing required fields defaults.
 */
package me.greenlight.platform.core.data.credit.account

fun CreditUserResponseDTO.toCreditUserResponse(): CreditUserResponse {
    // A missing id or glUserId becomes 0, names become empty, and role becomes
    // AUTHORIZED_APPROVER. Velocity control becomes CreditVelocityControl(), whose zero spendLimit
    // makes getSpendPercentage return 100.
    return CreditUserResponse(
        id = this.id ?: 0,
        glUserId = this.glUserId ?: 0,
        creditRole = this.creditRole ?: CreditRole.AUTHORIZED_APPROVER,
        firstName = this.firstName ?: "",
        lastName = this.lastName ?: "",
        dob = this.dob,
        imageUrl = this.imageUrl,
        velocityControl = this.velocityControl ?: CreditVelocityControl(),
        card = this.card,
        permissions = this.permissions?.toModel()
    )
}
