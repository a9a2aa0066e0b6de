package me.greenlight.sdui.data.parse

import java.io.Serializable

/**
 * Map keys are the action types the parsers get registered under.
 */
interface ActionParsersProvider : Serializable {
    /**
     * Provide [ActionParser] instances that will be used to [SDUiAction] parsing
     *
     * Map key - parser type
     * Map values - parser
     */
    fun provide(): Map<String, ActionParser>

    /**
     * Supplies no parsers, so a registry built from it resolves nothing.
     */
    object Empty : ActionParsersProvider {
        override fun provide(): Map<String, ActionParser> = emptyMap()
    }
}
