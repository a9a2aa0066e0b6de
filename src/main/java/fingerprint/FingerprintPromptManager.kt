package fingerprint

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.PreferenceStore

/**
 * Offers fingerprint login once after login, when the device can and the user has not answered
 * yet; the listener hears the answer.
 */
class FingerprintPromptManager private constructor() {
    interface Listener {
        fun onFingerprintResult(isEnabled: Boolean)
    }

    /** True when the prompt was shown by this call. */
    fun showPromptIfNeeded(context: Context, listener: Listener): Boolean {
        if (PreferenceStore.getBoolean(promptShownKey)) return false
        val manager = androidx.biometric.BiometricManager.from(context)
        if (manager.canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG) !=
            androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
        ) return false
        PreferenceStore.putBoolean(promptShownKey, true)
        AlertDialog.Builder(context)
            .setTitle(R.string.fingerprint_prompt_title)
            .setMessage(R.string.fingerprint_prompt_text)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onFingerprintResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onFingerprintResult(false) }
            .show()
        return true
    }

    companion object {
        private const val promptShownKey = "FINGERPRINT_PROMPT_SHOWN"
        private val INSTANCE = FingerprintPromptManager()

        @JvmStatic
        fun getInstance(): FingerprintPromptManager = INSTANCE
    }
}
