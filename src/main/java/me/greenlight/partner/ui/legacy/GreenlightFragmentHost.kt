/*
 * Operations a host offers SDK fragments: swap the shown fragment, close the host, and return a
 * result.
 */
package me.greenlight.partner.ui.legacy

import android.os.Bundle
import androidx.fragment.app.Fragment

interface GreenlightFragmentHost {
    fun replace(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true)
    fun close()
    fun setHostResult(resultCode: Int, identifier: String, bundle: Bundle? = null)
}
