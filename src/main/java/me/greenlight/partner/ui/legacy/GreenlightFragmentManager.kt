package me.greenlight.partner.ui.legacy

import android.os.Parcelable
import androidx.fragment.app.FragmentManager

/**
 * Shows the SDK's fragments in a container of the given host.
 */
interface GreenlightFragmentManager : Parcelable {
    /**
     * Parcelable so it can travel as an Intent extra to the host activity.
     */
    fun showFragment(containerId: Int, fragmentManager: FragmentManager, host: GreenlightFragmentHost)
}
