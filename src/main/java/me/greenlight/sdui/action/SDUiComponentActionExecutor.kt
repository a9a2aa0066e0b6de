/*
 * Wraps another executor so that each action run through a component first logs a component click
 * to analytics, then passes the same action or id on to the delegate.
 */
package me.greenlight.sdui.action

import me.greenlight.sdui.analytics.ExperienceAnalytics
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.data.model.SDUiAction

class SDUiComponentActionExecutor(
    private val component: SDUiComponent,
    private val analytics: ExperienceAnalytics,
    private val delegate: ActionExecutor,
) : ActionExecutor {
    override suspend fun execute(actionId: String) {
        // For id-based actions, the tracking properties are copied with an extra "action" entry
        // holding the id, so the component's stored tracking stays unchanged.
        component.metadata.tracking.copy(
            properties = component.metadata.tracking.properties +
                ("action" to actionId),
        ).let(analytics::logComponentClick)

        delegate.execute(actionId)
    }

    override suspend fun execute(action: SDUiAction) {
        // Object actions log the unchanged tracking, and only when hasMetadata() returns true.
        if (component.hasMetadata()) {
            analytics.logComponentClick(component.metadata.tracking)
        }

        delegate.execute(action)
    }
}
