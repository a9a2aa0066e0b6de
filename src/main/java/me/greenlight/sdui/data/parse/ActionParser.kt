package me.greenlight.sdui.data.parse

import com.google.gson.JsonObject
import me.greenlight.sdui.data.model.SDUiAction
import java.io.Serializable

/**
 * Extends Serializable, so every implementation and anything its fields hold must be serializable
 * too.
 */
interface ActionParser : Serializable {
    /**
     * @param actionJson json with data required for [SDUiAction] instance parsing
     */
    fun parse(actionJson: JsonObject, parsingContext: ActionParsingContext): SDUiAction
}
