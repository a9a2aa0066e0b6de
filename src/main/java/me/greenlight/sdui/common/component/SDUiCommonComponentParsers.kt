/*
 * Maps component type strings to parsers that turn one component's JSON object into an
 * SDUiComponent. Nine of the ten entries follow the same pattern: an anonymous ComponentParser
 * hands the whole object to the Gson instance carried by the ParsingContext and names the concrete
 * class to build. The infiniteStack entry reuses SDUiInfiniteStack.Parser instead. None of the
 * anonymous parsers keeps state, so each call depends only on its two arguments.
 */
package me.greenlight.sdui.common.component

import com.google.gson.JsonObject
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.data.parse.ComponentParser
import me.greenlight.sdui.data.parse.ParsingContext
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * The lazy delegate builds the map on its first read and returns that same map on every later
 * read. Kotlin's default lazy is synchronized, so concurrent first reads still build it only once.
 * Looking up a type string that is not listed here gives null from the map's get.
 */
val SDUiCommonComponentParsers: Map<String, ComponentParser> by lazy {
    // When keys repeat, mapOf keeps the last pair, so a new entry that reuses an existing key
    // would silently replace the earlier parser. Every key here is distinct.
    mapOf(
        "sduiButton" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            // Only the context's Gson is used, so any adapters or settings registered on that Gson
            // shape the resulting object.
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                // Gson matches the object's members to SDUiButton fields by name. Members with no
                // matching field are skipped, and a field absent from the JSON is left unset by
                // Gson, so a missing property does not fail here.
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiButton::class.java
                )
            }
        },

        "quickAction" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                // For example, an object handled by the quickAction entry comes back as an
                // SDUiQuickAction, which the return type widens to SDUiComponent.
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiQuickAction::class.java
                )
            }
        },

        "sectionEmptyState" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiSectionEmptyState::class.java
                )
            }
        },

        "productCardWithCTA" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiProductCardWithCTA::class.java
                )
            }
        },

        "sendMoney" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiSendMoney::class.java
                )
            }
        },

        "sectionTitle" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiSectionTitle::class.java
                )
            }
        },

        "smartSuggestion" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiSmartSuggestion::class.java
                )
            }
        },

        "transaction" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiTransaction::class.java
                )
            }
        },

        "infiniteStack" to SDUiInfiniteStack.Parser,

        "errorCard" to object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(
                reason = "This helper function has no logic"
            )
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext
            ): SDUiComponent {
                // If a member has the wrong JSON type, such as an object where a string field is
                // expected, Gson throws a JsonSyntaxException, and that exception propagates out
                // of parse unchanged.
                return parsingContext.gson.fromJson(
                    componentJson,
                    SDUiErrorCard::class.java
                )
            }
        },
    )
}
