/*
 * Renders one SDUi component on its own for tests by supplying the composition locals it reads. An
 * ExperienceAnalytics over a stand-alone experience whose root is the component, plus the caller's
 * ActionExecutor, are provided through CompositionLocalProvider around the component's Ui call,
 * while a LaunchedEffect keyed on the component assigns default metadata.
 */
package me.greenlight.sdui.test

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import me.greenlight.platform.foundation.Analytics
import me.greenlight.sdui.action.ActionExecutor
import me.greenlight.sdui.analytics.ExperienceAnalytics
import me.greenlight.sdui.analytics.ScreenTracking
import me.greenlight.sdui.analytics.Tracking
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiComponentMetadata
import me.greenlight.sdui.composition.LocalActionExecutor
import me.greenlight.sdui.composition.LocalExperienceAnalytics
import me.greenlight.sdui.data.SDUiExperience

@Composable
public fun DisplaySDUiComponent(
    actionExecutor: ActionExecutor,
    component: SDUiComponent,
) {
    // Keyed on component, so the analytics and its experience are rebuilt only when a different
    // component is passed, and recompositions reuse the same instance.
    val analytics = remember(component) {
        ExperienceAnalytics(
            object : Analytics {
                // Every event is dropped here, so tests cannot observe logged analytics.
                override fun logEvent(event: String, parameters: Map<String, Any?>) {
                    // TODO: expose this analytics monitoring somehow
                }
            },
            SDUiExperience(
                sessionId = "test_session_id",
                root = component,
                idToAction = emptyMap(),
                screenTracking = ScreenTracking(
                    name = "test_screen_tracking",
                    properties = emptyMap(),
                ),
            ),
        )
    }

    // Set metadata accessed for all components
    LaunchedEffect(component) {
        // We will default to non-editable for component tests
        component.metadata = SDUiComponentMetadata(
            required = false,
            tracking = Tracking.EMPTY,
            tags = emptyMap(),
        )
    }

    CompositionLocalProvider(
        LocalActionExecutor provides actionExecutor,
        LocalExperienceAnalytics provides analytics,
    ) {
        // The bare Modifier companion is the empty modifier, so the component gets no outside
        // sizing or styling.
        component.Ui(Modifier)
    }
}
