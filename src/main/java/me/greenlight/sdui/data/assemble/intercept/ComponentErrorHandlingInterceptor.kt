/*
 * Replaces each of five failure placeholders with either an error component or an exclusion,
 * chosen by metadata.required; every other component passes through unchanged. Both outcomes carry
 * the same reason text, which AssembleExperienceInterceptor logs for exclusions.
 */
package me.greenlight.sdui.data.assemble.intercept

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.standard.SDUiComponentError
import me.greenlight.sdui.data.assemble.intermediate.ExcludeComponent
import me.greenlight.sdui.data.assemble.intermediate.MalformedComponent
import me.greenlight.sdui.data.assemble.intermediate.MissingComponent
import me.greenlight.sdui.data.assemble.intermediate.ServerErrorComponent
import me.greenlight.sdui.data.assemble.intermediate.UnparseableComponent
import me.greenlight.sdui.data.assemble.intermediate.UnsupportedComponent
import me.greenlight.sdui.data.parse.ParsedExperience

/**
 * Handles components that couldn't be parsed (unsupported, malformed, unparseable, missing or server error):
 * - If the component is required to be present in the hierarchy, it is replaced with an [SDUiComponentError].
 * - If it isn't, it is replaced with an [ExcludeComponent].
 * Other components are left as they are.
 * */
class ComponentErrorHandlingInterceptor(
) : ExperienceInterceptor {

    private fun toErrorIfNeeded(component: SDUiComponent): SDUiComponent {
        // For example, an UnsupportedComponent with typename "carousel" and required false becomes
        // ExcludeComponent(id, "Unsupported Type: carousel"). With required true, it becomes an
        // SDUiComponentError with that same message.
        var c = component
        if (c is UnsupportedComponent) {
            c = if (c.metadata.required) SDUiComponentError(c.id, "$REASON_UNSUPPORTED_TYPE: ${c.typename}") else ExcludeComponent(c.id, "$REASON_UNSUPPORTED_TYPE: ${c.typename}")
        } else if (c is MalformedComponent) {
            c = if (c.metadata.required) SDUiComponentError(c.id, "$REASON_MALFORMED: ${c.issue}") else ExcludeComponent(c.id, "$REASON_MALFORMED: ${c.issue}")
        } else if (c is UnparseableComponent) {
            c = if (c.metadata.required) SDUiComponentError(c.id, "$REASON_UNEXPECTED_ERROR: ${c.reason}") else ExcludeComponent(c.id, "$REASON_UNEXPECTED_ERROR: ${c.reason}")
        } else if (c is MissingComponent) {
            c = if (c.metadata.required) SDUiComponentError(c.id, REASON_MISSING_COMPONENT) else ExcludeComponent(c.id, REASON_MISSING_COMPONENT)
        } else if (c is ServerErrorComponent) {
            // For server errors, the server's own message is used as the reason, with no prefix.
            c = if (c.metadata.required) SDUiComponentError(c.id, c.error) else ExcludeComponent(c.id, c.error)
        }
        return c
    }

    override fun intercept(experience: ParsedExperience): ParsedExperience {
        // Map keys stay the same, while each replacement takes the component's own id. A
        // replacement with no metadata gets it from the component it replaced, through
        // ExperienceInterceptorChain.
        return experience.copy(
            components = experience.components.mapValues { (_, component) ->
                toErrorIfNeeded(component)
            })
    }

    companion object {
        internal const val REASON_UNSUPPORTED_TYPE = "Unsupported Type"
        internal const val REASON_MISSING_COMPONENT = "Missing component"
        internal const val REASON_MALFORMED = "Malformed Json"
        internal const val REASON_UNEXPECTED_ERROR = "Unexpected error during parsing"
    }
}
