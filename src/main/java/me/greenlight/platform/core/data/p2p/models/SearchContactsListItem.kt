package me.greenlight.platform.core.data.p2p.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over list items can cover the header, empty state, phone number and contact
 * rows without an else branch.
 */
sealed class SearchContactsListItem {
    /**
     * Represents the data for a header item in the contact search screen's list.
     *
     * @property title The main display text for this item/row.
     */
    data class HeaderItem(val title: String) : SearchContactsListItem()

    /**
     * Represents the data for the empty state item in the contact search screen's list.
     */
    object EmptyStateItem: SearchContactsListItem()

    /**
     * Represents the data for a single phone number item in the contact search screen's list.
     *
     * @property phoneNumber The main display text for this row.
     */
    data class ContactPhoneNumberItem(val phoneNumber: String) : SearchContactsListItem()

    /**
     * Represents the data for a single peer to peer payment contact.
     */
    data class PeerToPeerContact(
        val firstName: String,
        val lastName: String,
        val email: String?,
        val mobilePhoneNumber: String,
        // This will determine the image type
        val contactImageType: PeerToPeerContactImageType = PeerToPeerContactImageType.QUESTION_MARK
    )  : SearchContactsListItem()

    /**
     * Represents the image type of a payment contact.
     */
    enum class PeerToPeerContactImageType : Parcelable {
        GENERIC_PERSON,
        INITIALS,
        QUESTION_MARK;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant name is written, so createFromParcel depends on the names staying the
         * same; valueOf throws on an unknown name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }

        class Creator : Parcelable.Creator<PeerToPeerContactImageType> {
            override fun createFromParcel(parcel: Parcel): PeerToPeerContactImageType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PeerToPeerContactImageType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PeerToPeerContactImageType> = Creator()
        }
    }
}
