/*
 * Parses, creates and runs ReloadExperienceAction. The parser keeps the id found in the JSON,
 * while the factory and the executor extension use the default id.
 */
@file:JvmName("ReloadExperienceActionKt")

package me.greenlight.sdui.action.internal

import com.google.gson.JsonObject
import me.greenlight.sdui.action.ActionExecutor
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.parse.ActionParser
import me.greenlight.sdui.data.parse.ActionParsingContext
import me.greenlight.sdui.data.parse.required
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Parsed actions take their id from the required "id" field rather than from the constructor
 * default.
 */
val ReloadExperienceActionParser = object : ActionParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(actionJson: JsonObject, parsingContext: ActionParsingContext): SDUiAction =
        ReloadExperienceAction(
            id = actionJson.required("id").asString,
        )
}

@Suppress("FunctionName")
fun reloadExperience(): SDUiAction = ReloadExperienceAction()

suspend fun ActionExecutor.reloadExperience() {
    // The qualified name selects the top-level factory rather than this same-named extension.
    execute(me.greenlight.sdui.action.internal.reloadExperience())
}
