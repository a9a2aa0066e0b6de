/*
 * Holds one recurring investment schedule and flattens it to a Parcel. writeToParcel and the
 * nested Creator must handle all eleven fields in the same order and with matching types, and the
 * companion exposes a Creator instance as the static CREATOR field that Parcel looks up.
 */
package me.greenlight.platform.core.data.invest

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class RecurringInvestment(
        val id: String,
        val accountId: String,
        val amount: BigDecimal,
        val expectedNextInvestmentDate: String,
        val symbol: String,
        val title: String,
        val status: String,
        val frequency: String,
        val dayOf: Int,
        val name: String,
        val instrumentType: InvestInstrumentType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(accountId)
        // BigDecimal goes through Java serialization, so createFromParcel casts readSerializable
        // back to BigDecimal.
        out.writeSerializable(amount)
        out.writeString(expectedNextInvestmentDate)
        out.writeString(symbol)
        out.writeString(title)
        out.writeString(status)
        out.writeString(frequency)
        out.writeInt(dayOf)
        out.writeString(name)
        // The enum travels as its constant name; createFromParcel rebuilds it with valueOf, which
        // throws on an unknown name.
        out.writeString(instrumentType.name)
    }

    class Creator : Parcelable.Creator<RecurringInvestment> {
        override fun createFromParcel(parcel: Parcel) = RecurringInvestment(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                InvestInstrumentType.valueOf(parcel.readString())
        )

        override fun newArray(size: Int): Array<RecurringInvestment?>? {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecurringInvestment> = Creator()
    }
}
