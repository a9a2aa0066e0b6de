/*
 * Controls an Activity's toolbar, either one property at a time or all at once through
 * applyToolbarConfiguration with a ToolbarConfiguration; every call names the Activity whose
 * toolbar it changes.
 */
package me.greenlight.platform.foundation.toolbar

import android.app.Activity

interface ToolbarController {
    fun showToolbar(activity: Activity)
    fun hideToolbar(activity: Activity)
    fun updateTitle(activity: Activity, title: String)
    fun showNavigationIcon(activity: Activity, iconRes: Int)
    fun hideNavigationIcon(activity: Activity)
    fun showRightOptionIcon(activity: Activity, iconRes: Int)
    fun hideRightOptionIcon(activity: Activity)
    fun updateBackgroundColor(activity: Activity, color: Int)
    /**
     * Only the activity and imageUrl are required; fallbackText defaults to empty and
     * backgroundColor to 0.
     */
    fun updateProfileIconImageUrl(
        activity: Activity,
        imageUrl: String, fallbackText: String = "",
        backgroundColor: Int = 0
    )

    fun applyToolbarConfiguration(activity: Activity, configuration: ToolbarConfiguration)

    fun reset(activity: Activity)
}
