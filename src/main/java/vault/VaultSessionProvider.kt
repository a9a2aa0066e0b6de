package vault

import credentials.SecureVault

/** Which vault belongs to the signed-in session. */
object VaultSessionProvider {
    /** The name of the current session's vault; "" while no session is open. */
    @JvmStatic
    fun current(): String = SecureVault.currentSession ?: ""
}
