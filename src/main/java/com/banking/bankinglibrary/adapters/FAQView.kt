/*
 * FAQView is the parcelable base for two kinds of FAQ row: a Header with a title and an Item
 * holding a question, an answer and an expanded flag. Its parcel form is one int, and
 * createFromParcel reads that int back and returns a plain FAQView, so a parcel round trip always
 * yields the base type without any subclass fields.
 */
package com.banking.bankinglibrary.adapters

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

open class FAQView() : Parcelable {
    @SuppressLint("ParcelCreator")
    @StabilityInferred(parameters = 1)
    data class Header(val title: String) : FAQView()

    @SuppressLint("ParcelCreator")
    @StabilityInferred(parameters = 0)
    data class Item(val question: String, var answer: String, var isExpanded: Boolean) : FAQView()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FAQView> =
            object : Parcelable.Creator<FAQView> {
                override fun createFromParcel(source: Parcel): FAQView {
                    // Reads the single int that writeToParcel wrote, so reading stays in step with
                    // writing.
                    source.readInt()
                    return FAQView()
                }

                override fun newArray(size: Int): Array<FAQView?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
