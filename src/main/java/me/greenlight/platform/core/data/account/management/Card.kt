/*
 * Makes an optional card id Parcelable, writing a presence flag before the id so null survives the
 * trip.
 */
package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("id")
    var id: Int?
) : Parcelable {
    /**
     * Flag 0 means no id follows; for example, a parcel holding 1 then 42 yields id 42.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        // A leading flag marks whether an id follows
        val value = id
        if (value == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(source: Parcel): Card = Card(source)
            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
}
