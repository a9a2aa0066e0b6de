/*
 * Turns a parsed experience into one root component in three fixed steps. The interceptor rewrites
 * a copy, the root is looked up by rootId in the rewritten map, and the post-processor receives
 * that root.
 */
package me.greenlight.sdui.data.assemble

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.data.assemble.intercept.ExperienceInterceptor
import me.greenlight.sdui.data.assemble.post.ExperiencePostProcessor
import me.greenlight.sdui.data.parse.ParsedExperience

/**
 * An [HierarchyAssembler] which runs the parsed experience through an [ExperienceInterceptor],
 * takes the root component and hands it to an [ExperiencePostProcessor].
 * */
class ProcessingHierarchyAssembler(private val interceptor: ExperienceInterceptor, private val postProcessor: ExperiencePostProcessor) : HierarchyAssembler {

    private fun createHierarchy(experience: ProcessedExperience): SDUiComponent {
        // This fails when interceptors removed the root, for example a non-required container
        // whose children were all excluded.
        val firstRender = experience.processed.components[experience.processed.rootId] ?: throw EmptyHierarchyRootException()
        return firstRender
    }

    private fun intercept(experience: ParsedExperience): ProcessedExperience {
        return ProcessedExperience(
            original = experience,
            processed = interceptor.intercept(experience.copy())
        )
    }

    private fun postProcess(component: SDUiComponent): SDUiComponent {
        // The return value of process is ignored, so any change must be made on the component
        // itself, which is returned as is.
        postProcessor.process(component)
        return component
    }

    override fun assemble(experience: ParsedExperience): SDUiComponent {
        return postProcess(createHierarchy(intercept(experience)))
    }

    data class ProcessedExperience(
        val original: ParsedExperience,
        val processed: ParsedExperience,
    )
}
