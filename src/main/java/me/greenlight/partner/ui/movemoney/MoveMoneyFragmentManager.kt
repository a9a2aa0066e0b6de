/*
 * Shows the transfer-money flow as a fragment for hosts that use the fragment-based path, and
 * saves its child id in a Parcel so the manager can be rebuilt. showFragment creates the adapter
 * fragment, asks the host to swap it in, then listens for that fragment's result key and reports
 * RESULT_OK with the send-money identifier to the host.
 */
package me.greenlight.partner.ui.movemoney

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import me.greenlight.partner.ui.legacy.GreenlightFragmentHost
import me.greenlight.partner.ui.legacy.GreenlightFragmentManager
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
class MoveMoneyFragmentManager(
    private val childId: Int,
) : GreenlightFragmentManager {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Only childId is written, and createFromParcel reads it back with readInt, so the two
        // must stay in the same order and type.
        out.writeInt(childId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveMoneyFragmentManager> = Creator()
    }

    class Creator : Parcelable.Creator<MoveMoneyFragmentManager> {
        override fun createFromParcel(parcel: Parcel) = MoveMoneyFragmentManager(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<MoveMoneyFragmentManager?>(size)
    }

    override fun showFragment(containerId: Int, fragmentManager: FragmentManager, fragmentHost: GreenlightFragmentHost) {
        // The id is turned into a String because the fragment stores and reads "child-id" as a
        // string argument, for example 42 becomes "42".
        val f = TransferMoneyAdapterFragment.newInstance(childId.toString())
        fragmentHost.replace(
            fragment = f,
            tag = TransferMoneyAdapterFragment.TAG,
        )
        // Once the transfer flow reports its result, hand a success result back to the host.
        f.setFragmentResultListener(TransferMoneyAdapterFragment.REQUEST_KEY) { requestKey, _ ->
            if (requestKey == TransferMoneyAdapterFragment.REQUEST_KEY) {
                // The result bundle is never read here, so any result posted on this key becomes
                // RESULT_OK.
                fragmentHost.setHostResult(Activity.RESULT_OK, MoveMoneyNavigation.SEND_MONEY_RESULT_IDENTIFIER)
            }
        }
    }
}
