package me.greenlight.platform.foundation

interface Analytics {
    /**
     * Params default to empty, so a bare event name can be logged.
     */
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap())
}
