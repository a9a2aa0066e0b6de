/*
 * Parses a one-component screen document by hand, using a registry that holds a single label
 * parser, then runs the result through the assembler with the component filter interceptor and an
 * empty post-processor chain. The parse helper builds the experience response, looks up each
 * component's parser by its type name, marks the root in the parsing context and keys the results
 * by id. The test assembles the same parsed experience twice, before and after tagging the root
 * hidden. It then checks the error a parser raises when a required property is absent.
 */
package me.greenlight.sdui.data.assemble

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.gson.Gson
import com.google.gson.JsonObject
import me.greenlight.sdui.analytics.ScreenTracking
import me.greenlight.sdui.analytics.Tracking
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiComponentMetadata
import me.greenlight.sdui.data.assemble.intercept.ComponentFilterInterceptor
import me.greenlight.sdui.data.assemble.intermediate.ExcludeComponent
import me.greenlight.sdui.data.assemble.post.ExperiencePostProcessorChain
import me.greenlight.sdui.data.parse.ComponentParser
import me.greenlight.sdui.data.parse.ComponentParserRegistry
import me.greenlight.sdui.data.parse.MissingPropertyException
import me.greenlight.sdui.data.parse.ParsedExperience
import me.greenlight.sdui.data.parse.ParsingContext
import me.greenlight.sdui.data.parse.id
import me.greenlight.sdui.data.parse.required
import me.greenlight.sdui.data.parse.typename
import me.greenlight.sdui.data.source.remote.response.ScreenExperienceResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A screen experience document is parsed component by component through the registered parser,
 * then assembled: the root component comes out, and a root tagged hidden is excluded.
 */
class ProcessingHierarchyAssemblerTest {

    /**
     * A test component whose Ui does nothing; as a data class it compares by id and text, which
     * lets the assembled root be checked with assertEquals.
     */
    private data class Label(override val id: String, val text: String) : SDUiComponent() {
        @Composable
        override fun Ui(modifier: Modifier) = Unit
    }

    private val gson = Gson()

    private val document = gson.fromJson(
        """{"id":"home","root":"greeting","actions":[],
           "components":[{"id":"greeting","__typename":"label","text":"Hello"}]}""",
        JsonObject::class.java,
    )

    private fun parse(): ParsedExperience {
        val experience = ScreenExperienceResponse(
            id = document["id"].asString,
            root = document["root"].asString,
            components = document["components"].asJsonArray.map { it.asJsonObject },
            actions = emptyList(),
            screenTracking = null,
        )
        val registry = ComponentParserRegistry().apply {
            register("label", object : ComponentParser {
                // required throws MissingPropertyException when the property is absent, as the end
                // of the test shows.
                override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent =
                    Label(componentJson.id(), componentJson.required("text").asString)
            })
        }
        val components = experience.components.associate { json ->
            val component = registry.parser(json.typename())!!.parse(
                json,
                ParsingContext(isRoot = json.id() == experience.root, gson = gson),
            )
            // Every component gets metadata marking it required, with empty tracking, before
            // assembly.
            component.metadata = SDUiComponentMetadata(required = true, tracking = Tracking.EMPTY)
            component.id to component
        }
        // The actions map is empty, and the root id names the component the assembler starts from.
        return ParsedExperience(experience.root, emptyMap(), components, ScreenTracking.EMPTY)
    }

    private val assembler = ProcessingHierarchyAssembler(
        ComponentFilterInterceptor(),
        ExperiencePostProcessorChain(emptyList()),
    )

    @Test
    fun assemblesTheRootAndExcludesItWhenHidden() {
        val parsed = parse()
        assertEquals(Label("greeting", "Hello"), assembler.assemble(parsed))

        // The tag is set on the very component object held by parsed, so the second assemble call
        // sees it.
        parsed.components.getValue("greeting").setTags(mapOf(ComponentFilterInterceptor.Hidden to true))
        assertTrue(assembler.assemble(parsed) is ExcludeComponent)

        // This registry's parser asks for title, which the document's label lacks, so parsing
        // throws and runCatching keeps the exception.
        val missingText = runCatching {
            ComponentParserRegistry().apply {
                register("label", object : ComponentParser {
                    override fun parse(componentJson: JsonObject, parsingContext: ParsingContext): SDUiComponent =
                        Label(componentJson.id(), componentJson.required("title").asString)
                })
            }.parser("label")!!.parse(document["components"].asJsonArray[0].asJsonObject, ParsingContext(true, gson))
        }.exceptionOrNull()
        assertEquals("title", (missingText as MissingPropertyException).propertyName)
    }
}
