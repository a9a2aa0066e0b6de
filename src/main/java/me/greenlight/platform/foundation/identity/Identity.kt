package me.greenlight.platform.foundation.identity

/**
 * The signed-in user as the SDK sees them. The subtype ([Parent], [Child], [Approver]) tells
 * the kind of user.
 */
interface Identity {
    val id: Int
    val firstLegalName: String
    val firstName: String
    val lastName: String
    val phoneNumber: String
    val familyUid: String
    val role: Role
}
