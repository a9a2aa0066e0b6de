package me.greenlight.platform.arch.deeplink

import android.net.Uri

/**
 * Defines an implementation capable of routing a deep link.
 */
interface DeepLinkRouter {

    /**
     * Delegates the deep link to its correct implementation.
     * @param deepLink The [Uri] received and requested for a transition.
     */
    fun route(deepLink: Uri)
}
