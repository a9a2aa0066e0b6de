package me.greenlight.sdui.data.assemble.post

import me.greenlight.sdui.component.SDUiComponent

/**
 * Implementations change the given tree in place, since nothing is returned.
 */
interface ExperiencePostProcessor {

    /**
     * Modifies the layout
     * @param root the layout to process
     */
    fun process(root: SDUiComponent)
}
