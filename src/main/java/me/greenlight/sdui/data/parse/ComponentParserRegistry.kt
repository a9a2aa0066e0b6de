/*
 * Keeps one component parser per type string. The index operators delegate to parser and register,
 * getSupportedTypes exposes the known types, and plus builds a merged copy.
 */
package me.greenlight.sdui.data.parse

class ComponentParserRegistry {
    private val parsers: MutableMap<String, ComponentParser> = HashMap()

    operator fun get(componentType: String): ComponentParser? {
        return parser(componentType)
    }

    fun getSupportedTypes(): Collection<String> {
        // Copies the keys, so later registrations do not change a list already returned.
        return parsers.keys.toList()
    }

    fun parser(componentType: String): ComponentParser? {
        return parsers[componentType]
    }

    /**
     * On a shared type the right-hand registry's parser wins, and both inputs stay unchanged.
     */
    operator fun plus(other: ComponentParserRegistry): ComponentParserRegistry {
        return (parsers + other.parsers).toRegistry()
    }

    fun register(componentType: String, parser: ComponentParser) {
        check(!parsers.containsKey(componentType)) {
            "Parser for $componentType is already registered. " +
                "Re-registering parsers is not allowed"
        }
        parsers[componentType] = parser
    }

    operator fun set(componentType: String, parser: ComponentParser) {
        register(componentType, parser)
    }
}
