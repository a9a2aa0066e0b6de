/*
 * Defines fragment-based navigation where callers pass a factory lambda rather than a fragment
 * instance, so the implementation decides when the fragment is built.
 */
package me.greenlight.platform.foundation

import androidx.fragment.app.Fragment

interface LegacyNavigation {
    fun openFragment(
        tag: String? = null,
        addToBackStack: Boolean = true,
        createFragment: () -> Fragment,
    )
    fun openFragmentWithTransition(
        tag: String? = null,
        addToBackStack: Boolean = true,
        createFragment: () -> Fragment,
    )
    fun openFragmentWithFadeTransition(
        tag: String? = null,
        addToBackStack: Boolean = true,
        createFragment: () -> Fragment,
    )
    /**
     * Takes already built fragments, unlike the open methods, which receive a factory.
     */
    fun addFragmentsToBackStack(fragments: List<Fragment>)
}
