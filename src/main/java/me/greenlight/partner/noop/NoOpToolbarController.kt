/*
 * Implements ToolbarController with every operation returning Unit and touching nothing, so
 * callers can pass any Activity, configuration, icon id, colour or text and the toolbar stays as
 * it was. Being an object, it is one shared instance with no state, so its calls can come in any
 * order.
 */
package me.greenlight.partner.noop

import android.app.Activity
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.toolbar.ToolbarConfiguration
import me.greenlight.platform.foundation.toolbar.ToolbarController

@ExcludeFromGeneratedCoverageReport
object NoOpToolbarController : ToolbarController {
    override fun applyToolbarConfiguration(activity: Activity, configuration: ToolbarConfiguration) = Unit
    override fun hideNavigationIcon(activity: Activity) = Unit
    override fun hideRightOptionIcon(activity: Activity) = Unit
    override fun hideToolbar(activity: Activity) = Unit
    override fun reset(activity: Activity) = Unit
    override fun showNavigationIcon(activity: Activity, iconResId: Int) = Unit
    override fun showRightOptionIcon(activity: Activity, iconResId: Int) = Unit
    override fun showToolbar(activity: Activity) = Unit
    override fun updateBackgroundColor(activity: Activity, backgroundColor: Int) = Unit
    /**
     * The image URL, fallback text and background colour are all ignored, and nothing is loaded or
     * drawn.
     */
    override fun updateProfileIconImageUrl(activity: Activity, imageUrl: String, fallbackText: String, backgroundColor: Int) = Unit
    override fun updateTitle(activity: Activity, title: String) = Unit
}
