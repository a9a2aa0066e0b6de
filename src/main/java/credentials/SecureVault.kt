package credentials

import com.intuit.security.SecureVaultException

/**
 * A vault of one session's secrets (the consumer key and secret the server hands out after the
 * second login factor), kept in memory under the vault's name. A vault is open only while its
 * session is the current one ([setCurrentSession]); writing to a closed vault throws.
 */
class SecureVault(val name: String) {
    private val values = mutableMapOf<String, String>()

    fun isOpen(): Boolean = name == currentSession

    fun put(key: String, value: String) {
        if (!isOpen()) {
            throw SecureVaultException("Secure Vault Not Open", null)
        }
        synchronized(values) { values[key] = value }
    }

    operator fun get(key: String): String? = synchronized(values) { values[key] }

    /** Forgets every secret of this vault. */
    fun clear() {
        synchronized(values) { values.clear() }
    }

    companion object {
        /** Name of the session whose vault is open; null when nobody is signed in. */
        @Volatile
        @JvmStatic
        var currentSession: String? = null
            private set

        /** Opens the vault of the named session (closing any other); null closes them all. */
        @JvmStatic
        fun setCurrentSession(session: String?) {
            currentSession = session
        }
    }
}
