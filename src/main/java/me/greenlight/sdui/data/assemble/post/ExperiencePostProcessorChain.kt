/*
 * Combines several post-processors into one, passing the same root to each in the collection's
 * iteration order.
 */
package me.greenlight.sdui.data.assemble.post

import me.greenlight.sdui.component.SDUiComponent

internal class ExperiencePostProcessorChain(
    private val processors: Collection<ExperiencePostProcessor>,
) : ExperiencePostProcessor {

    override fun process(root: SDUiComponent) {
        // An empty collection does nothing, and an exception from one processor skips all later
        // ones.
        processors.forEach { it.process(root) }
    }
}
