package com.obvora.external.pulsate.listener

/**
 * Told the number of unread inbox items whenever it is fetched.
 */
fun interface IPulsateBadgeUpdateListener {
    fun onBadgeUpdate(badgeCount: Int)
}
