/*
 * Carries one child's dashboard data between Android components as a hand-written Parcelable.
 * writeToParcel flattens the fields in constructor order, and the nested Creator reads them back
 * in exactly that order, so the two methods must always change together. Booleans travel as ints,
 * the card type as its enum name, recent activity inline through its own writeToParcel, and the
 * learn profile as a nested parcelable.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import me.greenlight.partner.theming.CardType
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
internal data class ChildData(
    val id: Int,
    val firstName: String,
    val lastFour: String,
    val cardUnlocked: Boolean,
    val spendingBalance: String,
    val savingsBalance: String,
    val givingBalance: String,
    val showBalanceIcons: Boolean,
    val cardType: CardType,
    val recentActivity: RecentActivity,
    val learnProfile: LearnProfileState,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here shifts every later read in createFromParcel
     * unless it changes there too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastFour)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (cardUnlocked) 1 else 0)
        parcel.writeString(spendingBalance)
        parcel.writeString(savingsBalance)
        parcel.writeString(givingBalance)
        parcel.writeInt(if (showBalanceIcons) 1 else 0)
        // Stored by enum name, so CardType.valueOf on the read side throws if the name no longer
        // matches a constant.
        parcel.writeString(cardType.name)
        // Written inline with no class header, which is why the reader rebuilds it through
        // parcelableCreator rather than readParcelable.
        recentActivity.writeToParcel(parcel, flags)
        // writeParcelable records the class name, so readParcelable can resolve it with
        // ChildData's class loader.
        parcel.writeParcelable(learnProfile, flags)
    }

    class Creator : Parcelable.Creator<ChildData> {
        /**
         * Each !! throws if a string or the learn profile reads back null.
         */
        override fun createFromParcel(parcel: Parcel): ChildData {
            return ChildData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                CardType.valueOf(parcel.readString()!!),
                parcelableCreator<RecentActivity>().createFromParcel(parcel),
                parcel.readParcelable(ChildData::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<ChildData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildData> = Creator()
    }
}
