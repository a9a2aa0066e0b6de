/*
 * Turns parsing logic into ActionParser instances, either from a lambda or by letting the
 * context's Gson deserialize the whole JSON into a given action class.
 */
package me.greenlight.sdui.data.parse

import com.google.gson.JsonObject
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * crossinline is needed because the lambda is called inside the anonymous object's parse, where
 * non-local returns are impossible.
 */
inline fun actionParser(
    crossinline block: (actionJson: JsonObject, parsingContext: ActionParsingContext) -> SDUiAction
): ActionParser {
    return object : ActionParser {
        @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
        override fun parse(actionJson: JsonObject, parsingContext: ActionParsingContext): SDUiAction {
            return block(actionJson, parsingContext)
        }
    }
}

/**
 * reified keeps Action's class available at runtime for Gson.
 */
inline fun <reified Action : SDUiAction> gsonActionParser(): ActionParser {
    return object : ActionParser {
        @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
        override fun parse(actionJson: JsonObject, parsingContext: ActionParsingContext): SDUiAction {
            return parsingContext.gson.fromJson(actionJson, Action::class.java)
        }
    }
}
