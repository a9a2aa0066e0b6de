package me.greenlight.sdui.data.parse

import java.io.Serializable

interface ComponentParsersProvider : Serializable {
    /**
     * Provide [ComponentParser] instances that will be used to [SDUiComponent] parsing
     *
     * Map key - parser type
     * Map values - parser
     */
    fun provide(): Map<String, ComponentParser>

    /**
     * Supplies no parsers, so every component type would come out as UnsupportedComponent.
     */
    object Empty : ComponentParsersProvider {
        override fun provide(): Map<String, ComponentParser> = emptyMap()
    }
}
