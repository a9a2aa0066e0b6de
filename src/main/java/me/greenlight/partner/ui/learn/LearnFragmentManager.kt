/*
 * Parcelable fragment manager that opens the Learn SDK in a given container for one child, then
 * hands off to a second manager for the move-money screen when the SDK fires its reward callback.
 * Its only state is the child config and the chained manager. Both are written to a Parcel and
 * read back in the same order, so writeToParcel and CREATOR must stay in step.
 */
package me.greenlight.partner.ui.learn

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.FragmentManager

import me.greenlight.learn.LearnSDK
import me.greenlight.learn.data.model.ParentVisibilityChildInfo
import me.greenlight.learn.data.model.ParentVisibilityData
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceFlow
import me.greenlight.partner.ui.legacy.GreenlightFragmentHost
import me.greenlight.partner.ui.legacy.GreenlightFragmentManager
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
class LearnFragmentManager(
    private val config: LearnNavigationConfig,
    private val moveMoneyFragmentManager: GreenlightFragmentManager
) : GreenlightFragmentManager {
    override fun showFragment(containerId: Int, fragmentManager: FragmentManager, fragmentHost: GreenlightFragmentHost) {
        // The reward callback reuses the same container, fragment manager and host, so the
        // move-money screen is shown where Learn was. Closing the SDK closes the host.
        LearnSDK.open(
            fragmentManager = fragmentManager,
            containerId = containerId,
            firstTimeUserExperience = FirstTimeExperienceFlow.Parent(
                config.childName,
                config.childProfileData,
            ),
            parentVisibilityData = ParentVisibilityData(ParentVisibilityChildInfo(),
                rewardCallback = { moveMoneyFragmentManager.showFragment(containerId, fragmentManager, fragmentHost) }),
            onCloseCallback = fragmentHost::close
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        config.writeToParcel(dest, flags)
        // This is written after the config, and createFromParcel reads the config first, so
        // swapping these two writes would break unparceling.
        dest.writeParcelable(moveMoneyFragmentManager, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnFragmentManager> = object : Parcelable.Creator<LearnFragmentManager> {
            override fun createFromParcel(parcel: Parcel): LearnFragmentManager {
                // The !! throws if the parcel holds null for the chained manager.
                return LearnFragmentManager(
                    config = LearnNavigationConfig.CREATOR.createFromParcel(parcel),
                    moveMoneyFragmentManager = parcel.readParcelable<GreenlightFragmentManager>(LearnFragmentManager::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<LearnFragmentManager?> {
                return arrayOfNulls(size)
            }
        }
    }
}
