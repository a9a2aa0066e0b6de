package me.greenlight.sdui.component

import androidx.compose.runtime.Immutable

/**
 * A component that lays out other components.
 */
@Immutable
abstract class SDUiContainer : SDUiComponent() {
    /**
     * The child components, in display order.
     */
    abstract val children: List<SDUiComponent>
}
