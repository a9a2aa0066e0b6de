package vault

/**
 * Tells which vault holds a profile's credentials: [storage] keeps each vault's name under the
 * key of the profile it belongs to.
 */
class SessionCleaner private constructor(private val storage: Map<String, String>) {

    /** Name of the vault of the profile kept under [profileKey]; "" when it has none. */
    fun getVaultName(profileKey: String): String = storage[profileKey] ?: ""

    companion object {
        @JvmStatic
        fun getInstance(storage: Map<String, String>): SessionCleaner = SessionCleaner(storage)
    }
}
