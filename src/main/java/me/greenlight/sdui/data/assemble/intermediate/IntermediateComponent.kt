/*
 * Sealed base shared by the assembly placeholder types; each is an SDUiComponent, so it can sit in
 * a component map, but rendering one fails.
 */
package me.greenlight.sdui.data.assemble.intermediate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Base class for intermediate components that are never rendered.
 */
@ExcludeFromGeneratedCoverageReport(reason = "This is a marker class with not logic")
internal sealed class IntermediateComponent : SDUiComponent() {
    @Composable
    override fun Ui(modifier: Modifier) {
        // Throws IllegalStateException whenever composed.
        error("This component should never be rendered")
    }
}
