/*
 * Declares route-based navigation to a destination string with a Bundle of arguments.
 */
package me.greenlight.platform.foundation

import android.os.Bundle

interface Navigation {
    fun navigate(destination: String, args: Bundle)
}
