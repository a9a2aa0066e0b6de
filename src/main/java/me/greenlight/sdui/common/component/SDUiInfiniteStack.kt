/*
 * Renders a server-driven, swipeable stack of child components and parses its JSON definition. The
 * companion parser reads only the child ids and defers building the stack until those children are
 * resolved, then reads optional tuning fields from the same JSON. At render time the resolved
 * children become remembered state, and each swipe moves the swiped child to the end of that list.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.gson.JsonObject

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.component.standard.containers.LocalSDUiContainerHorizontalPadding
import me.greenlight.sdui.composition.rememberForSession
import me.greenlight.sdui.data.assemble.intermediate.DeferredContainer
import me.greenlight.sdui.data.parse.ComponentParser
import me.greenlight.sdui.data.parse.ParsingContext
import me.greenlight.sdui.data.parse.id
import me.greenlight.sdui.data.parse.optional
import me.greenlight.sdui.data.parse.required
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.InfiniteStack

/**
 * Each nullable tuning field is null when its JSON key was absent, and Ui substitutes a fixed
 * default in that case.
 */
public data class SDUiInfiniteStack(
    override val id: String,
    override val children: List<SDUiComponent>,
    private val itemPeekHeight: Int?,
    private val displayCount: Int?,
    private val maxRotationDegrees: Int?,
    private val scaleMultiplier: Float?,
    private val itemShouldBePartiallyVisibleOnSwipe: Boolean?,
) : SDUiContainer() {

    @Composable
    override fun Ui(
        modifier: Modifier,
    ) {
        // The stack is inset by the horizontal padding that the surrounding container provides
        // through this composition local.
        val horizontalPadding = LocalSDUiContainerHorizontalPadding.current

        // The order is held in state created through rememberForSession, keyed on this component
        // and its children, so swipes are not lost when the composable recomposes.
        var orderedItems by rememberForSession(this, children) {
            mutableStateOf(children)
        }

        // A swipe reorders the list so the swiped item goes to the back: for example, swiping A in
        // [A, B, C] gives [B, C, A]. minus removes only the first equal element, so if two
        // children are equal, only one of them moves.
        InfiniteStack(
            items = orderedItems,
            modifier = modifier.padding(horizontal = horizontalPadding),
            displayCount = displayCount ?: 3,
            itemPeekHeight = itemPeekHeight?.dp ?: InfiniteStack.DefaultPeekHeight,
            maxRotationDegrees = maxRotationDegrees ?: 30,
            scaleMultiplier = scaleMultiplier ?: .05f,
            itemShouldBePartiallyVisibleOnSwipe = itemShouldBePartiallyVisibleOnSwipe ?: true,
            onSwiped = { item ->
                // A swiped item moves to the back of the stack
                orderedItems = orderedItems.minus(item).plus(item)
            },
        ) {
            // Each child is drawn with an empty Modifier rather than the stack's own modifier.
            it.Ui(Modifier)
        }
    }

    public companion object {
        /**
         * This string is the type name that identifies this component in the JSON.
         */
        public const val Typename: String = "infiniteStack"

        public val Parser: ComponentParser = object : ComponentParser {
            @ExcludeFromGeneratedCoverageReport(reason = "This helper function has no logic")
            override fun parse(
                componentJson: JsonObject,
                parsingContext: ParsingContext,
            ): SDUiComponent {

                // The id is read once here and captured, so the placeholder and the finished stack
                // share it.
                val id = componentJson.id()
                return DeferredContainer(
                    id = id,
                    childrenIds =
                    componentJson.required("children").asJsonArray
                        .map { it.asString }
                        .toList(),
                    factory = object : DeferredContainer.Factory {
                        // The optional fields are read from the captured JSON only when this
                        // factory runs. A present key whose value has the wrong type makes the
                        // Gson accessor throw here.
                        override fun create(resolvedChildren: List<SDUiComponent>): SDUiContainer {
                            return SDUiInfiniteStack(
                                id = id,
                                children = resolvedChildren,
                                itemPeekHeight = componentJson.optional("itemPeekHeight")?.asInt,
                                displayCount = componentJson.optional("displayCount")?.asInt,
                                maxRotationDegrees = componentJson.optional("maxRotationDegrees")?.asInt,
                                scaleMultiplier = componentJson.optional("scaleMultiplier")?.asFloat,
                                itemShouldBePartiallyVisibleOnSwipe = componentJson.optional("itemShouldBePartiallyVisibleOnSwipe")?.asBoolean,
                            )
                        }
                    }
                )
            }
        }
    }
}
