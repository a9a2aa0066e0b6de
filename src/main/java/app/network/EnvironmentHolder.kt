/*
 * Process-wide slot holding the selected Environment; it stays null until something assigns it.
 */
package app.network

import com.banking.core.net.Environment

object EnvironmentHolder {
    var environment: Environment? = null
}
