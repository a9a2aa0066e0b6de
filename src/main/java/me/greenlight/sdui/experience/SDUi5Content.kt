/*
 * Logs a screen impression each time the lifecycle reaches RESUMED, then renders the loaded
 * experience's root component.
 */
package me.greenlight.sdui.experience

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import me.greenlight.sdui.composition.analytics
import me.greenlight.sdui.data.SDUiExperience

@Composable
internal fun SDUiLoadedContent(
    lifecycleOwner: LifecycleOwner,
    experience: SDUiExperience,
    uiState: SDUiExperienceStateInternal,
    modifier: Modifier
) {
    val analytics = analytics()

    // Keying on sessionId keeps the collector across recompositions and restarts it for a new
    // session.
    LaunchedEffect(experience.sessionId) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            analytics.logScreenImpression(experience.screenTracking)
        }
    }

    // This needs a Loaded state, because any other state makes the cast throw.
    Success(
        component = (uiState as SDUiExperienceStateInternal.Loaded).experience.root,
        modifier = modifier
    )
}
