/*
 * Walks a parsed experience's component map depth-first from its root, putting a required
 * MissingComponent under each referenced id that has no entry and swapping a DeferredContainer
 * left without present children for an ExcludeComponent.
 */
package me.greenlight.sdui.data.assemble.intercept

import me.greenlight.sdui.analytics.Tracking
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiComponentMetadata
import me.greenlight.sdui.data.assemble.intermediate.DeferredContainer
import me.greenlight.sdui.data.assemble.intermediate.ExcludeComponent
import me.greenlight.sdui.data.assemble.intermediate.MissingComponent
import me.greenlight.sdui.data.parse.ParsedExperience

internal class MissingComponentHandlerInterceptor : ExperienceInterceptor {

    private fun handleMissingComponentsRecursively(id: String, map: MutableMap<String, SDUiComponent>) {
        val component = map[id]
        if (component == null) {
            map[id] = MissingComponent(id).also {
                it.metadata =
                    SDUiComponentMetadata(
                        required = true,
                        tracking = Tracking.EMPTY
                    )
            }
            return
        }

        if (component !is DeferredContainer) return

        // Children must be handled first, so every child id has an entry by the check below and
        // its !! cannot fail.
        component.childrenIds.forEach { childId -> handleMissingComponentsRecursively(childId, map) }

        // A container whose children are all missing (or that has none) is excluded
        val allChildMissing = component.childrenIds
            .map { map[it]!! }
            .let { children -> children.isEmpty() || children.all { child -> child is MissingComponent } }

        // Only MissingComponent children count: with children a and b both absent, both become
        // MissingComponent and this container is excluded, but an ExcludeComponent child does not
        // count.
        if (allChildMissing) map[id] = ExcludeComponent(id, "")
    }

    override fun intercept(experience: ParsedExperience): ParsedExperience {
        // Copying leaves the incoming experience's own map unchanged.
        val map = HashMap(experience.components)
        val rootId = experience.rootId

        handleMissingComponentsRecursively(rootId, map)

        return experience.copy(components = map)
    }

}
