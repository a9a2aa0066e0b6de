/*
 * Provides a stateless parser that builds a DeeplinkAction from the id and deeplink fields of an
 * action JSON object and ignores the parsing context.
 */
@file:JvmName("StandardActionParsersKt")

package me.greenlight.sdui.action

import com.google.gson.JsonObject
import me.greenlight.sdui.data.model.DeeplinkAction
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.parse.ActionParser
import me.greenlight.sdui.data.parse.ActionParsingContext
import me.greenlight.sdui.data.parse.required
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Both fields go through required(...) before asString turns each JSON element into text, and one
 * shared object instance serves every caller.
 */
val DeeplinkActionParser = object : ActionParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(actionJson: JsonObject, parsingContext: ActionParsingContext): SDUiAction =
        DeeplinkAction(
            id = actionJson.required("id").asString,
            deeplink = actionJson.required("deeplink").asString,
        )
}
