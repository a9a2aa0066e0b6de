package me.greenlight.platform.navigation

import androidx.fragment.app.Fragment
import me.greenlight.platform.foundation.LegacyNavigation
import me.greenlight.platform.foundation.Navigation

/**
 * The nearest match wins. The walk starts at this fragment, goes up through its parents, and
 * checks the activity last.
 */
fun Fragment.findExternalModuleNavigationController(): Navigation {
    var currentFragment: Fragment? = this

    while (currentFragment != null) {
        when (currentFragment) {
            is Navigation -> {
                return currentFragment
            }
        }

        currentFragment = currentFragment.parentFragment
    }

    // A detached fragment has no activity, so it falls through to the exception.
    when (activity) {
        is Navigation -> {
            return activity as Navigation
        }
    }

    throw IllegalStateException("No implementation of Navigation found in the fragment hierarchy.")
}

/**
 * Same search as findExternalModuleNavigationController, but for LegacyNavigation.
 */
fun Fragment.findLegacyNavigationController(): LegacyNavigation {
    var currentFragment: Fragment? = this

    // Traverse the fragment hierarchy
    while (currentFragment != null) {
        if (currentFragment is LegacyNavigation) {
            return currentFragment
        }
        // Move upward in the hierarchy
        currentFragment = currentFragment.parentFragment
    }

    // Check the hosting activity if no match was found in fragment hierarchy
    if (activity is LegacyNavigation) {
        return activity as LegacyNavigation
    }

    // Throw an exception if no match is found
    throw IllegalStateException("No implementation of Navigation found in the fragment hierarchy.")
}
