/*
 * Pairs a support check on an event identifier with a handler that receives extras, a
 * FragmentManager and the target container id.
 */
package me.greenlight.platform.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface NavigationDelegate {
    fun canHandleNavigationEvent(eventIdentifier: String): Boolean
    fun handleNavigationEvent(
        eventIdentifier: String,
        extras: Bundle,
        fragmentManager: FragmentManager,
        containerId: Int
    )
}
