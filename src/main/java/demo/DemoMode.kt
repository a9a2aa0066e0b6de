package demo

import com.banking.bankinglibrary.utils.PreferenceStore

/**
 * Demo mode of the app: on for a login whose user id matches the FI's demo pattern, when the app
 * carries demo data ("demoModeAvailable").
 */
object DemoMode {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isAvailable(): Boolean = PreferenceStore.getBoolean("demoModeAvailable", false)
}
