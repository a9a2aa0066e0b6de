package vault

import credentials.SecureVault

/** The secure vaults of the app, one per session name. */
object VaultManager {
    private val vaults = mutableMapOf<String, SecureVault>()

    /** The vault of the named session, made on first use. */
    @JvmStatic
    fun getVault(session: String): SecureVault = synchronized(vaults) {
        vaults.getOrPut(session) { SecureVault(session) }
    }

    /** Drops the named vault and its secrets; false when there was no such vault. */
    @JvmStatic
    fun remove(session: String): Boolean = synchronized(vaults) {
        val vault = vaults.remove(session) ?: return false
        vault.clear()
        true
    }

    /** Drops every vault and its secrets, as when the session ends. */
    @JvmStatic
    fun reset() {
        synchronized(vaults) {
            vaults.values.forEach { it.clear() }
            vaults.clear()
        }
    }
}
