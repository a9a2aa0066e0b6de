package prefs

/**
 * Names of the stored login preferences. Keys with a `secondary`/`remembered` flag have one
 * variant for the primary user and one for the second (remembered) user.
 */
object PreferenceKeyNames {
    private fun variant(base: String, secondary: Boolean) = if (secondary) "${base}_2" else base

    /** Key of the encrypted credential kept for automatic login. */
    @JvmStatic
    @JvmOverloads
    fun getSecureKey(secondary: Boolean = false): String = variant("secureCredential", secondary)

    /** Key under which the signed-in profile's vault name is kept. */
    @JvmStatic
    fun getCurrentProfileKey(): String = "currentProfile"

    /** Key of the encrypted user store; its presence means the app ran before. */
    @JvmStatic
    fun getStorageKey(): String = "userStorage"

    @JvmStatic
    @JvmOverloads
    fun userNameKey(secondary: Boolean = false): String = variant("userName", secondary)

    @JvmStatic
    fun saveUserIdKey(): String = "saveUserId"

    @JvmStatic
    fun webLoginFirstKey(secondary: Boolean): String = variant("webLoginFirst", secondary)

    @JvmStatic
    fun rememberedGroupKey(secondary: Boolean): String = variant("rememberedGroup", secondary)

    @JvmStatic
    fun preferredLoginModeKey(): String = "preferredLoginMode"

    @JvmStatic
    fun getSavedUserKey(secondary: Boolean): String = variant("savedUser", secondary)

    @JvmStatic
    fun getDisplayLoginKey(): String = "displayLogin"
}
