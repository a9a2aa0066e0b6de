package app.theme

/**
 * A deposit account of the signed-in member, as the banking app hands it to the deposit
 * framework: the member and account ids sent with a deposit, the name shown in the account
 * picker, and whether deposits for it go to the deposit server (remote) or stay on the device.
 */
class Account2(
    private val memberId: String,
    private val accountId: String,
    private val displayName: String,
    private val loggedIn: Boolean = true,
    private val remote: Boolean = true
) {
    fun memberId(): String = memberId

    fun getMember(): String = memberId

    fun accountId(): String = accountId

    fun displayName(): String = displayName

    fun isLoggedIn(): Boolean = loggedIn

    fun isRemote(): Boolean = remote

    override fun toString(): String = displayName
}
