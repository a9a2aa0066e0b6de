/*
 * Carries the text and logo strings for a partner referral and implements Parcelable by hand,
 * writing all five strings in declaration order and reading them back in that same order.
 */
package me.greenlight.partner.data.models

import android.os.Parcel
import android.os.Parcelable

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport("Data class")
data class PartnerReferral(
    val referralTitle: String,
    val referralText: String,
    val referralCtaText: String,
    val referralBodyLogo: String,
    val referralHeaderLogo: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(referralTitle)
        out.writeString(referralText)
        out.writeString(referralCtaText)
        out.writeString(referralBodyLogo)
        out.writeString(referralHeaderLogo)
    }

    class Creator : Parcelable.Creator<PartnerReferral> {
        /**
         * Each readString result is asserted non-null, so a parcel holding fewer than five strings
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): PartnerReferral {
            return PartnerReferral(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PartnerReferral?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * unmarshalling looks it up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerReferral> = Creator()
    }
}
