@file:JvmName("DeepLinkRouterKt")

package me.greenlight.platform.arch.deeplink

import androidx.fragment.app.Fragment

/**
 * Resolves up the fragment tree to find the external [DeepLinkRouter] implementation.
 * After the fragment hierarchy is exhausted if no implementation is found, this looks up the
 * hosting activity for an implementation. Failing here means a deep link cannot be routed
 *
 * @return an object of type [DeepLinkRouter].
 */
fun Fragment.findExternalDeepLinkRouter(): DeepLinkRouter {
    // Starts at the parent, so this fragment itself is never returned; the nearest ancestor
    // implementing DeepLinkRouter wins.
    var current: Fragment? = parentFragment
    while (current != null) {
        if (current is DeepLinkRouter) {
            return current
        }
        current = current.parentFragment
    }
    // Also throws when not attached, since activity is then null.
    if (activity !is DeepLinkRouter) {
        throw IllegalStateException("No implementation of DeepLinkRouter found in the fragment/ activity hierarchy.")
    }
    return activity as DeepLinkRouter
}
