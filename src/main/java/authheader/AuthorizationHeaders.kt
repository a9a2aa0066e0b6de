package authheader

/** Authorization header values the login's second factor sends. */
object AuthorizationHeaders {
    /**
     * The header that proves the one-time code: the code and the id of the contact action it was
     * sent through (empty when the code came another way, e.g. from customer support).
     */
    @JvmStatic
    fun generateAuthorizationHeader(verificationCode: String, contactActionId: String): String =
        "OTP code=\"$verificationCode\", contactActionId=\"$contactActionId\""
}
