package me.greenlight.sdui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

/**
 * Base class for components of the ServerDrivenUI abstraction layer. Use-cases of a component include:
 *  - Tree-diffing in order to determine which components should be recomposed.
 *  - Store optional metadata.
 *
 * Each Component shall have a unique identifier. It is only allowed to create a new unique identifier in case
 * the responsible person is 146% certain than this component represents an UI state that we are not yet able to
 * recreate.
 * If the new component only differs in a parameter or a type from its already existing sibling, then the same
 * id has to be given.
 */
@Immutable
abstract class SDUiComponent {

    /**
     * Late-initialized metadata of this component. This field is set when the component is initialized. Thus,
     * when a [SDUiComponent] is accessible, then the metadata is accessible aswell.
     */
    private var _metadata: SDUiComponentMetadata? = null
    /**
     * Reading before the first assignment throws IllegalStateException naming the id. Use
     * hasMetadata to check first.
     */
    internal var metadata: SDUiComponentMetadata
        get() = _metadata ?: error("Metadata for \"$id\" is not initialized")
        set(value) {
            _metadata = value
        }

    /**
     * Whether metadata has been set on this component.
     */
    internal fun hasMetadata() = _metadata != null

    /**
     * A unique identifier of this component. This is needed for tree-diffing during recompositions.
     */
    abstract val id: String

    /**
     * The compose function of this component to draw it on the screen.
     */
    @Composable
    abstract fun Ui(modifier: Modifier)

    /**
     * Needs metadata already set, or it throws. Replaces the whole tag map and keeps required and
     * tracking.
     */
    internal fun setTags(tags: Map<String, Any>) {
        metadata = metadata.copy(tags = tags)
    }

    /**
     * Null for an absent key, but throws when metadata is not set yet.
     */
    fun tag(key: String): Any? = metadata.tags[key]
}
