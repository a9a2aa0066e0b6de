package me.greenlight.sdui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode
import me.greenlight.platform.foundation.Analytics
import me.greenlight.sdui.action.ActionExecutor
import me.greenlight.sdui.action.SDUiComponentActionExecutor
import me.greenlight.sdui.analytics.ExperienceAnalytics
import me.greenlight.sdui.analytics.ScreenTracking
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.standard.containers.VerticalList
import me.greenlight.sdui.data.SDUiExperience
import me.greenlight.sdui.experience.ExperienceSession

/**
 * Static locals with no default: reading one outside a provider throws, naming the missing type.
 * Providing a new value recomposes the whole subtree below it.
 */
internal val LocalActionExecutor = staticCompositionLocalOf<ActionExecutor> {
    ActionExecutor::class.java.simpleName.noLocalProvidedFor()
}

internal val LocalExperienceAnalytics = staticCompositionLocalOf<ExperienceAnalytics> {
    ExperienceAnalytics::class.java.simpleName.noLocalProvidedFor()
}

internal val LocalExperienceSession = staticCompositionLocalOf<ExperienceSession> {
    ExperienceSession::class.java.simpleName.noLocalProvidedFor()
}

// Just lazy load so we don't allocate for it unless necessary or accessed
private val previewExperienceAnalytics by lazy {
    // Logged events are discarded and the experience is an empty placeholder list, so previews run
    // without real analytics.
    ExperienceAnalytics(
        analytics = object : Analytics {
            override fun logEvent(event: String, parameters: Map<String, Any?>) {}
        },
        experience = SDUiExperience(
            sessionId = "",
            root = VerticalList(
                id = "dummy_preview_root",
                isRoot = true,
                children = listOf(),
            ),
            idToAction = mapOf(),
            screenTracking = ScreenTracking(
                name = "dummy_preview_screen_tracking",
                properties = mapOf()
            )
        )
    )
}

/**
 * Wraps [remember] with state held by the current [ExperienceSession].
 *
 * @param inputs keys that trigger re-initialization when changed.
 * @param calculation the factory that creates the state value.
 */
@Composable
fun <T> SDUiComponent.rememberForSession(
    vararg inputs: Any?,
    calculation: @DisallowComposableCalls () -> T,
): T = LocalExperienceSession.current.remember(*inputs, calculation = calculation)

/**
 * Wraps [rememberSaveable] with state held by the current [ExperienceSession].
 *
 * @param inputs keys that trigger re-initialization when changed.
 * @param calculation the factory that creates the state value.
 */
@Composable
fun <T : Any> SDUiComponent.rememberForSessionSaveable(
    vararg inputs: Any?,
    calculation: @DisallowComposableCalls () -> T,
): T = LocalExperienceSession.current.rememberSaveable(
    *inputs,
    calculation = calculation,
)

/**
 * Wraps [remember] with state held by the current [ExperienceSession].
 *
 * @param inputs keys that trigger re-initialization when changed.
 * @param calculation the factory that creates the state value.
 */
@Composable
fun <T> rememberForSession(
    vararg inputs: Any?,
    calculation: @DisallowComposableCalls () -> T,
): T = LocalExperienceSession.current.remember(*inputs, calculation = calculation)

/**
 * Wraps [rememberSaveable] with state held by the current [ExperienceSession].
 *
 * @param inputs keys that trigger re-initialization when changed.
 * @param calculation the factory that creates the state value.
 */
@Composable
fun <T : Any> rememberForSessionSaveable(
    vararg inputs: Any?,
    calculation: @DisallowComposableCalls () -> T,
): T = LocalExperienceSession.current.rememberSaveable(
    *inputs,
    calculation = calculation,
)

/**
 * Previews get a no-op executor, so actions do nothing and no executor provider is needed.
 */
@Composable
internal fun SDUiComponent.actionExecutor(): ActionExecutor = if (LocalInspectionMode.current) {
    remember { NoOpActionExecutor() }
} else {
    val parent = LocalActionExecutor.current
    // Read here because the remember block below disallows composable calls.
    val analytics = analytics()

    // Keyed on the parent, the component and the analytics instance, so a change to any of them
    // builds a new executor.
    remember(parent, this, analytics) {
        SDUiComponentActionExecutor(this, analytics, parent)
    }
}

/**
 * Previews share one lazily built instance, so no analytics provider is required there.
 */
@Composable
internal fun analytics(): ExperienceAnalytics = if (LocalInspectionMode.current) {
    previewExperienceAnalytics
} else {
    LocalExperienceAnalytics.current
}

/**
 * Returning Nothing lets this serve as the default for a local of any type.
 */
private fun String.noLocalProvidedFor(): Nothing {
    error("CompositionLocal $this not present")
}
