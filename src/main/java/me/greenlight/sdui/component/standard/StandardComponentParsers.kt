/*
 * Turns component JSON objects into SDUi components, one parser per standard component kind. The
 * four container parsers (vertical list, horizontal list, grid and card) do not build their
 * container right away. Each returns a DeferredContainer that holds the child ids read from
 * "children" and a factory that captures the options parsed here, so the real container can be
 * built later from resolved children. The divider parsers and the exclude parser return finished
 * components directly. A grid without "cols" becomes a MalformedComponent instead of a container.
 */
package me.greenlight.sdui.component.standard

import com.google.gson.JsonObject
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.data.assemble.intermediate.DeferredContainer
import me.greenlight.sdui.data.assemble.intermediate.ExcludeComponent
import me.greenlight.sdui.data.assemble.intermediate.MalformedComponent
import me.greenlight.sdui.data.parse.ComponentParser
import me.greenlight.sdui.data.parse.ParsingContext
import me.greenlight.sdui.data.parse.id
import me.greenlight.sdui.data.parse.optional
import me.greenlight.sdui.data.parse.required
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

internal val ExcludeComponentParser: ComponentParser = object : ComponentParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
        // Only the id is read from the JSON; the second argument is always an empty string.
        return ExcludeComponent(componentJson.id(), "")
    }
}

internal val VerticalListParser: ComponentParser = object : ComponentParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
        val id = componentJson.id()
        val children = componentJson.containerChildren()
        // A missing "divider" key leaves the list without dividers.
        val showDivider = componentJson.showDivider()
        return DeferredContainer(
            id = id,
            childrenIds = children,
            factory = VerticalListFactory(
                id = id,
                isRoot = parsingContext.isRoot,
                showDivider = showDivider
            )
        )
    }
}

internal val HorizontalListParser: ComponentParser = object : ComponentParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
        val id = componentJson.id()
        val children = componentJson.containerChildren()
        // When optional yields null for "infinite", the list is treated as finite.
        val isInfinite = componentJson.optional("infinite")?.asBoolean ?: false
        return DeferredContainer(
            id = id,
            childrenIds = children,
            factory = HorizontalListFactory(
                id = id,
                infinite = isInfinite
            )
        )
    }
}

internal val VerticalGridParser: ComponentParser = object : ComponentParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
        val id = componentJson.id()
        // Children are read before the "cols" check, so a grid that lacks "children" fails at
        // required before it can become a MalformedComponent.
        val children = componentJson.containerChildren()
        // Presence is tested with has first, so a grid without "cols" is reported with a readable
        // issue and never reaches required("cols").
        return if (!componentJson.has("cols")) {
            MalformedComponent(id = id, issue = "Grid has no cols")
        } else {
            DeferredContainer(
                id = id,
                childrenIds = children,
                factory = VerticalGridFactory(
                    id = id,
                    columns = componentJson.required("cols").asInt,
                    isRoot = parsingContext.isRoot
                )
            )
        }
    }
}

internal val CardContainerParser: ComponentParser = object : ComponentParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
        val id = componentJson.id()
        val children = componentJson.containerChildren()
        return DeferredContainer(
            id = id,
            childrenIds = children,
            factory = CardContainerFactory(
                id = id,
                cardCTA = componentJson["cardCTA"]?.asString,
                type = componentJson["cardType"]?.asString ?: "elevated"
            )
        )
    }
}

internal val HorizontalDividerParser: ComponentParser = object : ComponentParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
        return SDUiHorizontalDivider(
            id = componentJson.id()
        )
    }
}

internal val VerticalDividerParser: ComponentParser = object : ComponentParser {
    @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
    override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent {
        return SDUiVerticalDivider(
            id = componentJson.id()
        )
    }
}

/**
 * Child ids keep their JSON order, and each array entry is read as a string id; for example,
 * ["a","b"] gives ["a","b"].
 */
private fun JsonObject.containerChildren(): List<String> =
    required("children").asJsonArray.map { it.asString }.toList()

/**
 * Absent means false, so dividers are opt-in for every parser that uses this helper.
 */
private fun JsonObject.showDivider(): Boolean =
    optional("divider")?.asBoolean ?: false
