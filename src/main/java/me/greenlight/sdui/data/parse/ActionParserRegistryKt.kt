/*
 * Builds a new registry and registers each map entry into it once.
 */
package me.greenlight.sdui.data.parse

fun Map<String, ActionParser>.toRegistry(): ActionParserRegistry =
    ActionParserRegistry().apply { this@toRegistry.forEach { (actionType, parser) -> register(actionType, parser) } }
