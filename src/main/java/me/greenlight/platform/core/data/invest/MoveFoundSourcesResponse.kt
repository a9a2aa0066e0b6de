/*
 * Makes a list of move-funds sources passable through an Android Parcel: writeToParcel writes the
 * list size and then each source, and the Creator reads that size back and rebuilds the same
 * number of sources in the same order.
 */
package me.greenlight.platform.core.data.invest

import android.os.Parcel
import android.os.Parcelable
import me.greenlight.platform.core.data.movefunds.MoveFundsSource

data class MoveFoundSourcesResponse(val moveFundsSources: List<MoveFundsSource>) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count has to come first because createFromParcel reads it to know how many sources
        // follow, so the write and read order must match.
        out.writeInt(moveFundsSources.size)
        moveFundsSources.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveFoundSourcesResponse> = Creator()
    }

    class Creator : Parcelable.Creator<MoveFoundSourcesResponse> {
        override fun newArray(size: Int): Array<MoveFoundSourcesResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): MoveFoundSourcesResponse {
            val moveFunds = mutableListOf<MoveFundsSource>()
            repeat(parcel.readInt()) {
                moveFunds.add(MoveFundsSource.CREATOR.createFromParcel(parcel))
            }
            return MoveFoundSourcesResponse(
                moveFunds
            )
        }
    }
}
