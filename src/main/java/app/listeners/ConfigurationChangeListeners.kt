/*
 * Contract for adding and removing consumers that are passed Configuration objects.
 */
package app.listeners

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationChangeListeners {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
