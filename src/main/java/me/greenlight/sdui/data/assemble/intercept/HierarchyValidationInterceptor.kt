/*
 * Checks, without changing anything, that the experience is fully assembled: every component must
 * be a render component whose wrapped component has metadata. Run before assembly, check throws
 * IllegalStateException listing the offending ids.
 */
package me.greenlight.sdui.data.assemble.intercept

import me.greenlight.sdui.component.SDUiRenderComponent
import me.greenlight.sdui.component.asRenderable
import me.greenlight.sdui.data.parse.ParsedExperience

class HierarchyValidationInterceptor : ExperienceInterceptor {

    private fun validate(experience: ParsedExperience): ParsedExperience {
        val nonRenderComponents = experience.components.filter { it.value !is SDUiRenderComponent }.values
        check(nonRenderComponents.isEmpty()) {
            "Malformed hierarchy: found non-render components ${nonRenderComponents.map { it.id }}"
        }

        // This relies on the first check having passed, so every value is a render component.
        val noMetadata = experience.components.filter { !it.value.asRenderable().actual.hasMetadata() }.values
        check(noMetadata.isEmpty()) {
            "Malformed hierarchy: " +
                "Components with missing metadata: " +
                "${noMetadata.map { it.id }}"
        }
        return experience
    }

    override fun intercept(experience: ParsedExperience): ParsedExperience {
        return validate(experience)
    }
}
