/*
 * Body of getRecentActivity: the ActivityItem entries listed under JSON key recentActivity.
 */
package me.greenlight.platform.core.data.dashboard

data class RecentActivityResponse(
    val recentActivity: List<ActivityItem>,
)
