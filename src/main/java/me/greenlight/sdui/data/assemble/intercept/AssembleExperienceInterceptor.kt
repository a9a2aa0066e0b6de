/*
 * Builds the renderable tree bottom-up from the root id, working on a copy of the component map.
 * Leaves are wrapped first, then each container is built by its factory from the children that
 * remain, in childrenIds order. Afterwards only render components are kept, so entries never
 * reached from the root are dropped unless they were already renderable.
 */
package me.greenlight.sdui.data.assemble.intercept

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiRenderComponent
import me.greenlight.sdui.component.standard.SDUiComponentError
import me.greenlight.sdui.component.toRenderable
import me.greenlight.sdui.data.assemble.intermediate.DeferredContainer
import me.greenlight.sdui.data.assemble.intermediate.ExcludeComponent
import me.greenlight.sdui.data.parse.ParsedExperience
import me.greenlight.sdui.log.logw

class AssembleExperienceInterceptor(
) : ExperienceInterceptor {

    private fun createRecursively(id: String, map: MutableMap<String, SDUiComponent>) {
        val component = map[id]
        if (component == null) {
            // A missing entry usually means the id was already removed earlier in this walk as
            // excluded, or never existed.
            logw("Component with id \"$id\" cannot be found in the mapping. Possible reason: duplicate ids for excluded components in the hierarchy.")
            return
        }
        if (component is ExcludeComponent) {
            map.remove(id)
            if (component.reason.isNotBlank()) {
                logw("Component \"$id\" was excluded. Reason: ${component.reason}")
            }
            return
        }
        // Error components are logged but still rendered like any other leaf.
        if (component is SDUiComponentError) {
            logw("Component \"$id\" has error. Reason: ${component.reason}")
        }
        if (component !is DeferredContainer) {
            map[id] = component.toRenderable()
            return
        }

        for (childId in component.childrenIds) {
            createRecursively(childId, map = map)
        }

        // For example, if container A has children B (excluded) and C (a plain leaf), A is created
        // from [C]. If both children were excluded, A becomes an error when required and is
        // otherwise removed, and its own parent then skips it.
        val children = component.childrenIds.mapNotNull { childId -> map[childId] }
        if (children.isEmpty()) {
            if (component.metadata.required) {
                val message = "Container \"${component.id}\" doesn't have displayable children. Show an error instead."
                map[id] = SDUiComponentError(id, message).toRenderable()
            } else {
                map.remove(id)
            }
        } else {
            map[id] = component.factory.create(children).toRenderable()
        }
    }

    override fun intercept(experience: ParsedExperience): ParsedExperience {
        val rootId = experience.rootId
        val copy = HashMap(experience.components)
        createRecursively(rootId, copy)
        return experience.copy(components = copy.filter { (_, value) -> value is SDUiRenderComponent })
    }
}
