package me.greenlight.platform.arch.deeplink

import android.content.Context
import android.net.Uri
import io.reactivex.Single

/**
 * Defines an implementation that can handle a [Uri] and possibly navigate as a result of it.
 */
interface DeepLinkHandler {

    /**
     * Provides the flow to handle a [Uri].
     * @param deepLink The [Uri] received and requested for a transition.
     * @param context The context currently requesting the transition.
     * @return a [Single] that provides the status of the operation.
     *         Success if the operation succeeded, failure otherwise.
     */
    fun handleDeepLink(deepLink: Uri, context: Context): Single<Boolean>

    /**
     * Provides indication if this implementation can handle a given [Uri].
     * @param deepLink The [Uri] received and requested for a transition.
     * @return True if the [Uri] provided can be handled by this implementation, false otherwise.
     */
    fun canHandleDeepLink(deepLink: Uri): Boolean
}
