/*
 * Parcelable theme holder with no fields. Writing stores nothing and the creator returns a new
 * default UiTheme, so a parcel round trip yields a fresh instance.
 */
package com.zenrolix.widgets

import android.os.Parcel
import android.os.Parcelable

class UiTheme : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, i: Int) {}

    fun setTheme(theme: UiTheme) {}

    class UiThemeCreator : Parcelable.Creator<UiTheme> {
        override fun createFromParcel(parcel: Parcel): UiTheme = UiTheme()
        override fun newArray(size: Int): Array<UiTheme?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = UiThemeCreator()
    }

}
