package me.greenlight.sdui.data.assemble.intercept

import me.greenlight.sdui.data.assemble.intermediate.ExcludeComponent
import me.greenlight.sdui.data.parse.ParsedExperience

/**
 * Interceptor which removes a component from the hierarchy if it is tagged so.
 *
 * Tags are checked for the keys:
 * - [Hidden]
 * */
class ComponentFilterInterceptor : ExperienceInterceptor {

    override fun intercept(experience: ParsedExperience): ParsedExperience {
        return experience.copy(
            components = experience.components.mapValues { (key, value) ->
                if (value.tag(Hidden) == true) {
                    // A blank reason makes AssembleExperienceInterceptor exclude it without
                    // logging.
                    ExcludeComponent(key, "")
                } else {
                    value
                }
            }
        )
    }

    companion object {
        /**
         * The class-name prefix keeps this key distinct from other tag keys.
         */
        internal val Hidden = "${ComponentFilterInterceptor::class.simpleName}_key_hidden"
    }
}
