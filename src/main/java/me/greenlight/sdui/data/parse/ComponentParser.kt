package me.greenlight.sdui.data.parse

import com.google.gson.JsonObject
import me.greenlight.sdui.component.SDUiComponent
import java.io.Serializable

/**
 * Extends Serializable, so every implementation and anything its fields hold must be serializable
 * too.
 */
interface ComponentParser : Serializable {
    /**
     * @param componentJson json with data required for [SDUiComponent] instance parsing
     * @param parsingContext provides additional information [ComponentParser] may need to perform parsing logic
     */
    fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent
}
