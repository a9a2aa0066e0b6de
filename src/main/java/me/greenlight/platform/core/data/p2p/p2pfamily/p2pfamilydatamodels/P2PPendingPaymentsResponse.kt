/*
 * Wraps the pending payments returned under the payments_pending key and parcels them by hand.
 * writeToParcel puts the element count first and then each P2PPaymentOverview's own parcel data.
 * createFromParcel reads the count back and rebuilds that many elements in the same order.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class P2PPendingPaymentsResponse(
    @SerializedName("payments_pending")
    val paymentsPending: ArrayList<P2PPaymentOverview>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count must come before the elements, because the reader uses it to know how many
            // entries follow.
            writeInt(paymentsPending.size)
            paymentsPending.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<P2PPendingPaymentsResponse> {
        override fun createFromParcel(parcel: Parcel): P2PPendingPaymentsResponse {
            val count = parcel.readInt()
            return P2PPendingPaymentsResponse(
                ArrayList<P2PPaymentOverview>(count).apply {
                    // Sizing the list with count avoids regrowth, and an empty list round-trips as
                    // a lone zero.
                    repeat(count) { this.add(parcelableCreator<P2PPaymentOverview>().createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<P2PPendingPaymentsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
