package me.greenlight.sdui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import me.greenlight.sdui.analytics.ExperienceAnalytics
import me.greenlight.sdui.analytics.onVisibilityChange
import me.greenlight.sdui.composition.analytics

/**
 * A simple state-holder that is nested onto the component tree directly before rendering
 * in order to track states like the [isVisible] flow.
 */
@Immutable // isVisible is mutable, but that is ok as compose does not need to react on that property.
data class SDUiRenderComponent(val actual: SDUiComponent) : SDUiComponent() {

    /**
     * Only equals on actual counts, so this flag never affects equality.
     */
    internal var isVisible = false

    /**
     * Copies the wrapped id so tree-diffing treats the wrapper as the component itself.
     */
    override val id: String = actual.id

    @Composable
    override fun Ui(modifier: Modifier) {
        actual.Ui(modifier.trackImpressionIfNeeded(analytics()))
    }

    /**
     * Reads actual.metadata.tracking on every onVisible callback, so the wrapped component needs
     * metadata set.
     */
    private fun Modifier.trackImpressionIfNeeded(analytics: ExperienceAnalytics) = onVisibilityChange(
        horizontalThreshold = 0.75f,
        verticalThreshold = 0.75f,
        onVisible = {
            isVisible = true
            analytics.logComponentImpression(id, actual.metadata.tracking)
        },
        onNotVisible = { isVisible = false }
    )
}
