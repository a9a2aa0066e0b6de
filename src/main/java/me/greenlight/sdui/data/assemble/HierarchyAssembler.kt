package me.greenlight.sdui.data.assemble

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.data.parse.ParsedExperience

/**
 * Builds the component tree of a parsed experience and returns its root.
 */
interface HierarchyAssembler {
    fun assemble(experience: ParsedExperience): SDUiComponent
}
