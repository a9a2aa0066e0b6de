package me.greenlight.sdui.component

import androidx.compose.runtime.Immutable
import me.greenlight.sdui.analytics.Tracking

/**
 * Metadata associated with the presence of a component.
 */
@Immutable
data class SDUiComponentMetadata(
    /**
     * Flag to indicate weather this component is required for this experience to function normally.
     * The ID can uniquely identify the type of the requirement. It is up to this component to determine if an
     * incident should be fired in the cases of a requirement-failure.
     */
    val required: Boolean,

    /**
     * Analytics tracking information for this step.
     */
    val tracking: Tracking,

    /**
     * A set of heterogeneous properties that allow the data-source to associate certain data with a component.
     */
    val tags: Map<String, Any> = emptyMap(),
)
