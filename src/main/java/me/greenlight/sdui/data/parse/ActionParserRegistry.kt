/*
 * Keeps one action parser per type string. The index operators just delegate to parser and
 * register, and plus builds a merged copy.
 */
package me.greenlight.sdui.data.parse

class ActionParserRegistry {
    private val parsers: MutableMap<String, ActionParser> = HashMap()

    operator fun get(actionType: String): ActionParser? {
        return parser(actionType)
    }

    fun parser(actionType: String): ActionParser? {
        return parsers[actionType]
    }

    /**
     * When both registries share a type, other's parser wins. Neither registry is changed.
     */
    operator fun plus(other: ActionParserRegistry): ActionParserRegistry {
        return (parsers + other.parsers).toRegistry()
    }

    fun register(actionType: String, parser: ActionParser) {
        // A second registration for the same type throws IllegalStateException.
        check(!parsers.containsKey(actionType)) {
            "Parser for $actionType is already registered. " +
                "Re-registering parsers is not allowed"
        }
        parsers[actionType] = parser
    }

    operator fun set(actionType: String, parser: ActionParser) {
        register(actionType, parser)
    }
}
