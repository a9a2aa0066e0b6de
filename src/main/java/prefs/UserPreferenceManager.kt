package prefs

import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.SecurePreferences

/**
 * The saved users of the login page: the app's own (primary) user and the user first seen on the
 * web login, under the keys of [PreferenceKeyNames].
 */
class UserPreferenceManager private constructor() {
    /** Drops the saved user and the remember-me choice. */
    fun clearUser() {
        SecurePreferences.setStringForKey(PreferenceKeyNames.userNameKey(), null)
        PreferenceStore.putBoolean(PreferenceKeyNames.saveUserIdKey(), false)
    }

    /** Which of the two saved users was chosen: the primary one (true) or the web one. */
    fun setPrimaryUserSelected(selected: Boolean) {
        PreferenceStore.putBoolean(PRIMARY_USER_SELECTED, selected)
    }

    /** Forgets the choice between the saved users. */
    fun reset() {
        PreferenceStore.remove(PRIMARY_USER_SELECTED)
    }

    companion object {
        private const val PRIMARY_USER_SELECTED = "primaryUserSelected"
        private val INSTANCE = UserPreferenceManager()

        @JvmStatic
        fun getInstance(): UserPreferenceManager = INSTANCE
    }
}
