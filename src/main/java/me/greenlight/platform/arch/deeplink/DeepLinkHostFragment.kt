/*
 * On resume, routes any deep link string found in the arguments as a parsed Uri.
 */
package me.greenlight.platform.arch.deeplink

import android.net.Uri
import androidx.fragment.app.Fragment

abstract class DeepLinkHostFragment : Fragment(), DeepLinkRouter {

    override fun onResume() {
        super.onResume()
        val dataString = arguments?.getString(ARG_DEEPLINK_DATA)
        // Removed first so a later resume won't route the same link twice.
        arguments?.remove(ARG_DEEPLINK_DATA)
        dataString?.let { route(Uri.parse(dataString)) }
    }

    companion object {
        const val ARG_DEEPLINK_DATA = "deeplinkData"
    }
}
