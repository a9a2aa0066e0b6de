/*
 * Gives navigation delegates stateless FragmentManager helpers keyed by a tag string. openFragment
 * records the tag as the back-stack entry name, which backStackContains searches and popBackStack
 * targets, while clearBackStack empties the stack.
 */
package me.greenlight.platform.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class BasicNavigationDelegate : NavigationDelegate {

    /**
     * Scans entries from the bottom up and returns on the first whose name equals tag, so entries
     * added with a null tag never match.
     */
    fun backStackContains(fragmentManager: FragmentManager, tag: String): Boolean {
        for (i in 0 until fragmentManager.backStackEntryCount) {
            fragmentManager.getBackStackEntryAt(i).also {
                if (it.name == tag) {
                    return true
                }
            }
        }

        return false
    }

    fun clearBackStack(fragmentManager: FragmentManager) {
        if (fragmentManager.backStackEntryCount > 0) {
            val firstEntry = fragmentManager.getBackStackEntryAt(0)
            // Popping inclusively to the bottom entry's id removes that entry and everything above
            // it, which is the whole stack.
            fragmentManager.popBackStack(firstEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun openFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        tag: String? = null,
        addToBackStack: Boolean = true,
        fragment: () -> Fragment
    ) {
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.navigation_enter_from_right_long,
                R.anim.navigation_fade_out,
                R.anim.navigation_enter_from_left_long,
                R.anim.navigation_fade_out
            )
            // The tag is also the entry name, so a null tag leaves the entry unfindable by
            // backStackContains.
            if (addToBackStack) addToBackStack(tag)
            replace(containerId, fragment.invoke(), tag)
        }.commit()
    }

    /**
     * The default inclusive flag also pops the entry named tag, not only those above it.
     */
    fun popBackStack(fragmentManager: FragmentManager, tag: String?, flags: Int = FragmentManager.POP_BACK_STACK_INCLUSIVE) {
        fragmentManager.popBackStack(tag, flags)
    }
}
