/*
 * Maps the JSON key "landingPageInfo" to a list of users, each with names, status text, access
 * flags and optional contact destinations. User and its nested Destinations, Destination and
 * DestinationId also implement Parcelable. Each constructor reads its fields from the Parcel in
 * declaration order, and writeToParcel writes them in that same order, so the two must change
 * together. holdUser and unholdUser rewrite a user's status text and access flags in place, while
 * isUserActive and isUserLocked test the status text.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

import android.os.Parcel
import android.os.Parcelable

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.utils.Utils

import com.google.gson.annotations.SerializedName

class UserAccessConfiguration : BaseDataContainer() {

    @field:SerializedName("landingPageInfo")
    val mUsers: MutableList<User> = ArrayList()
    /**
     * Returns mUsers itself typed as a read-only List, so later changes to mUsers show through it.
     */
    val userList: List<User>
        get() = mUsers

    /**
     * Each property initializer below consumes the next Parcel value as the object is built, so
     * moving a property changes the read order. destinations is read last, by the init block at
     * the end.
     */
    class User(parcel: Parcel) : Parcelable {
        @field:SerializedName("firstName")
        val firstName: String? = parcel.readString()
        @field:SerializedName("middleName")
        val middleName: String? = parcel.readString()
        @field:SerializedName("lastName")
        val lastName: String? = parcel.readString()
        @field:SerializedName("status")
        var status: String? = parcel.readString()
            private set

        /**
         * Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
         * back as true.
         */
        @field:SerializedName("pending")
        val isPending: Boolean = parcel.readByte().toInt() != 0
        @field:SerializedName("access")
        var isAccess: Boolean = parcel.readByte().toInt() != 0
            private set
        @field:SerializedName("userId")
        val userId: String? = parcel.readString()
        @field:SerializedName("admin")
        val isAdmin: Boolean = parcel.readByte().toInt() != 0
        @field:SerializedName("disabled")
        var isDisabled: Boolean = parcel.readByte().toInt() != 0
            private set
        @field:SerializedName("locked")
        val isLocked: Boolean = parcel.readByte().toInt() != 0
        /**
         * Declared without an initializer so the trailing init block can read it after every other
         * field, matching its last place in writeToParcel.
         */
        @field:SerializedName("destinations")
        val destinations: Destinations?
        fun isUserActive(): Boolean {
            // A null status compares unequal to "Active", so this returns false. The match ignores
            // case, so "ACTIVE" counts.
            return status.equals(
                "Active",
                ignoreCase = true
            )
        }

        fun isUserLocked(): Boolean {
            return status.equals(
                "Locked",
                ignoreCase = true
            )
        }

        /**
         * Changes only this object's fields: status becomes the localized on-hold text, disabled
         * is set and access is cleared.
         */
        fun holdUser() {
            status = Utils.getStringResource(R.string.user_access_on_hold_text)
            isDisabled = true
            isAccess = false
        }

        fun unholdUser() {
            // Status depends on isLocked, which holdUser never changes, so a locked user keeps the
            // locked text after unholding. Either way disabled is cleared and access is restored.
            if (isLocked) {
                status = Utils.getStringResource(R.string.user_access_locked_text)
            } else {
                status = Utils.getStringResource(R.string.user_access_active_text)
            }
            isDisabled = false
            isAccess = true
        }

        /**
         * Carries the destination list as one Parcel entry: writeList on the way out, and
         * readArrayList on the way in, using Destination's class loader to rebuild the elements.
         */
        class Destinations(parcel: Parcel) : Parcelable {
            @field:SerializedName("destination")
            var destinationList: List<Destination?>? = ArrayList()
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeList(destinationList)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Destinations> = object : Parcelable.Creator<Destinations> {
                    override fun createFromParcel(parcel: Parcel): Destinations {
                        return Destinations(parcel)
                    }

                    override fun newArray(size: Int): Array<Destinations?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            init {
                // readArrayList returns an untyped list, so the cast is unchecked. A null list
                // written by writeList reads back as null, which the nullable type allows.
                destinationList = parcel.readArrayList(
                    Destination::class.java.classLoader
                ) as List<Destination?>?
            }

            /**
             * The Parcel layout is the destination id as a nested Parcelable, then contact info,
             * then protocol, then the activated byte. The initializers and writeToParcel keep that
             * order.
             */
            class Destination(parcel: Parcel) :
                Parcelable {
                @field:SerializedName("id")
                val destinationId: DestinationId? = parcel.readParcelable(
                    DestinationId::class.java.classLoader
                )
                @field:SerializedName("contactInfo")
                val contactInfo: String? = parcel.readString()

                @field:SerializedName("protocol")
                val protocol: String? = parcel.readString()
                @field:SerializedName("activated")
                val isActivated: Boolean = parcel.readByte().toInt() != 0

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(destinationId, flags)
                    parcel.writeString(contactInfo)
                    parcel.writeString(protocol)
                    parcel.writeByte((if (isActivated) 1 else 0).toByte())
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Destination> = object : Parcelable.Creator<Destination> {
                        override fun createFromParcel(parcel: Parcel): Destination {
                            return Destination(parcel)
                        }

                        override fun newArray(size: Int): Array<Destination?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Holds one string value, written and read as a single Parcel string.
                 */
                class DestinationId(parcel: Parcel) : Parcelable {
                    @field:SerializedName("value")
                    val value: String? = parcel.readString()

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(value)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<DestinationId> = object : Parcelable.Creator<DestinationId> {
                            override fun createFromParcel(parcel: Parcel): DestinationId {
                                return DestinationId(parcel)
                            }

                            override fun newArray(size: Int): Array<DestinationId?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fields in the exact order the property initializers read them, ending with
         * destinations for the init block. For example, an admin who is not locked writes 1 for
         * admin and 0 for locked.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(firstName)
            parcel.writeString(middleName)
            parcel.writeString(lastName)
            parcel.writeString(status)
            parcel.writeByte((if (isPending) 1 else 0).toByte())
            parcel.writeByte((if (isAccess) 1 else 0).toByte())
            parcel.writeString(userId)
            parcel.writeByte((if (isAdmin) 1 else 0).toByte())
            parcel.writeByte((if (isDisabled) 1 else 0).toByte())
            parcel.writeByte((if (isLocked) 1 else 0).toByte())
            parcel.writeParcelable(destinations, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                override fun createFromParcel(parcel: Parcel): User {
                    return User(parcel)
                }

                override fun newArray(size: Int): Array<User?> {
                    return arrayOfNulls(size)
                }
            }
        }

        init {
            destinations = parcel.readParcelable(
                Destinations::class.java.classLoader
            )
        }
    }
}
