/*
 * Holds a selectable funding-source row that can travel in a Parcel. fromAccount builds it from an
 * AccountDTO variant plus a selection flag. writeToParcel and Creator implement the Parcelable
 * contract by hand, so the field order written must match the order read.
 */
package me.greenlight.movemoney.ui

import android.os.Parcel
import android.os.Parcelable
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.v2.data.AccountDTO

data class InstantFundItem(
    val id: String, // AccountDTO id
    val icon: ImageDTO,
    val name: String,
    val subtitle: String,
    val isSelected: Boolean
) : Parcelable {

    /**
     * Writes fields in the order id, icon, name, subtitle, selection. isSelected is stored as 1 or
     * 0 because it is written as an Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(icon, flags)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InstantFundItem> {
        /**
         * Reads the fields in the order they were written. Each !! throws NullPointerException if
         * a string or the icon comes back null.
         */
        override fun createFromParcel(parcel: Parcel): InstantFundItem =
            InstantFundItem(
                id = parcel.readString()!!,
                icon = parcel.readParcelable<ImageDTO>(InstantFundItem::class.java.classLoader)!!,
                name = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )

        /**
         * Array entries start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<InstantFundItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstantFundItem> = Creator()

        /**
         * Only ExternalFundingSource keeps its own subtitle; FamilyBalance and
         * PrepaidParentAccount get an empty one. The when has no else, so it compiles only while
         * these three cases cover every AccountDTO subtype.
         */
        fun fromAccount(account: AccountDTO, isSelected: Boolean): InstantFundItem {
            return when (account) {
                is AccountDTO.ExternalFundingSource -> InstantFundItem(
                    id = account.id,
                    icon = account.image,
                    name = account.name,
                    subtitle = account.subtitle,
                    isSelected = isSelected
                )
                is AccountDTO.FamilyBalance -> InstantFundItem(
                    id = account.id,
                    icon = account.image,
                    name = account.name,
                    subtitle = "",
                    isSelected = isSelected
                )
                is AccountDTO.PrepaidParentAccount -> InstantFundItem(
                    id = account.id,
                    icon = account.image,
                    name = account.name,
                    subtitle = "",
                    isSelected = isSelected
                )
            }
        }
    }
}
