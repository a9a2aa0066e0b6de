/*
 * Turns parsing logic into ComponentParser instances, either from a lambda or by having the
 * context's Gson deserialize the full component JSON into a given class.
 */
package me.greenlight.sdui.data.parse

import com.google.gson.JsonObject
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * crossinline is needed because the lambda is invoked from the anonymous object's parse, where
 * non-local returns cannot happen.
 */
inline fun componentParser(
    crossinline block: (componentJson: JsonObject, parsingContext: ParsingContext) -> SDUiComponent
): ComponentParser {
    return object : ComponentParser {
        @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
        override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
            return block(componentJson, parsingContext)
        }
    }
}

/**
 * reified makes Component::class.java usable at runtime.
 */
inline fun <reified Component : SDUiComponent> gsonComponentParser(): ComponentParser {
    return object : ComponentParser {
        @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
        override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
            return parsingContext.gson.fromJson(componentJson, Component::class.java)
        }
    }
}
