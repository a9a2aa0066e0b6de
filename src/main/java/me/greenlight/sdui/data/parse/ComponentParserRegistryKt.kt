/*
 * Builds a new registry from the map; map keys are unique, so registration cannot throw here.
 */
package me.greenlight.sdui.data.parse

fun Map<String, ComponentParser>.toRegistry(): ComponentParserRegistry =
    ComponentParserRegistry().apply { this@toRegistry.forEach { (componentType, parser) -> register(componentType, parser) } }
