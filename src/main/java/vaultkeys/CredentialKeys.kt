package vaultkeys

/** Names under which a session's credentials are kept in its vault. */
object CredentialKeys {
    @JvmStatic
    fun consumerKeyAlias(): String = "consumerKey"

    @JvmStatic
    fun consumerSecretAlias(): String = "consumerSecret"
}
