/*
 * Runs each interceptor in collection order, each on the previous result, and returns the last
 * result. With an empty collection, the input is returned unchanged.
 */
package me.greenlight.sdui.data.assemble.intercept

import me.greenlight.sdui.component.SDUiRenderComponent
import me.greenlight.sdui.data.parse.ParsedExperience

class ExperienceInterceptorChain(private val interceptors: Collection<ExperienceInterceptor>) : ExperienceInterceptor {

    override fun intercept(experience: ParsedExperience): ParsedExperience {
        var mutated = experience

        for (interceptor in interceptors) {
            val result = interceptor.intercept(mutated)

            (result.components.values.map { if (it is SDUiRenderComponent) it.actual else it }).forEach { newComponent ->
                if (!newComponent.hasMetadata()) {
                    // Render wrappers are unwrapped first. A replacement without metadata is
                    // given, in place, the metadata of the component that had the same id before
                    // this step, so flags such as required survive.
                    val oldComponent = mutated.components[newComponent.id]
                    if (oldComponent != null && oldComponent.hasMetadata()) {
                        newComponent.metadata = oldComponent.metadata
                    }
                }
            }

            mutated = result
        }

        return mutated
    }
}
