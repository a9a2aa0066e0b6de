package unnamed

/** What an MFA contact option button does. */
enum class ContactActionType {
    Text,
    Call,
    Email,
    Authenticator,
    Edit,
    CustomerSupport
}
