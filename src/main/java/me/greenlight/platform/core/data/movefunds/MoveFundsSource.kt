/*
 * Describes one endpoint of a funds move and makes it Parcelable by hand: writeToParcel writes the
 * six fields in declaration order, and the nested Creator, exposed as CREATOR, reads them back in
 * that same order to rebuild the instance.
 */
package me.greenlight.platform.core.data.movefunds

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MoveFundsSource(
    val id: String,
    val title: String = "",
    val subtitle: String? = null,
    val type: String = MoveFundsType.RULE.type,
    val balance: BigDecimal? = BigDecimal.ZERO,
    val tags: List<String> = emptyList()
) : Parcelable {

    /**
     * Any change to field order or types must be mirrored in createFromParcel, since Parcel reads
     * are positional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(title)
            writeString(subtitle)
            writeString(type)
            // Written via Java serialization, matching readSerializable in createFromParcel.
            writeSerializable(balance)
            writeStringList(tags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MoveFundsSource> {
        override fun createFromParcel(parcel: Parcel): MoveFundsSource {
            return MoveFundsSource(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<MoveFundsSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveFundsSource> = Creator()
    }
}
