/*
 * Declares an analytics sink that records named events with optional parameters.
 */
package me.greenlight.platform.foundation

interface Analytics {
    fun logEvent(event: String, parameters: Map<String, Any?> = emptyMap())
}
