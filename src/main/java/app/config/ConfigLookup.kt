package app.config

import com.banking.bankinglibrary.model.JSON.fiConfiguration.FIConfiguration

/**
 * Sections of the FI's pre-login configuration, by class. The pre-login config worker stores
 * each section it receives with [put]; a section that was never received is answered by a new
 * one with its defaults, as the user configuration lookup (ConfigLookup2) does.
 */
object ConfigLookup {
    private val sections = mutableMapOf<Class<*>, FIConfiguration>()

    @JvmStatic
    fun <T : FIConfiguration> put(type: Class<T>, section: T) {
        synchronized(sections) { sections[type] = section }
    }

    @JvmStatic
    fun <T : FIConfiguration> get(type: Class<T>): T {
        synchronized(sections) {
            @Suppress("UNCHECKED_CAST")
            return (sections[type] as T?) ?: type.getDeclaredConstructor().newInstance()
        }
    }

    /** Same as [get]. */
    @JvmStatic
    fun <T : FIConfiguration> getConfiguration(type: Class<T>): T = get(type)

    /** The section only if it was received, else null. */
    @JvmStatic
    fun <T : FIConfiguration> find(type: Class<T>): T? {
        synchronized(sections) {
            @Suppress("UNCHECKED_CAST")
            return sections[type] as T?
        }
    }

    /** Drops every section, as after a logout. */
    @JvmStatic
    fun clear() {
        synchronized(sections) { sections.clear() }
    }
}
