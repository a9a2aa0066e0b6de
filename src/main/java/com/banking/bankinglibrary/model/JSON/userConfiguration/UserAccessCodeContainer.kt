/*
 * Carries a one-time code and its age as Gson parses them from JSON, and returns the age converted
 * from its text form.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

import com.google.gson.annotations.SerializedName

class UserAccessCodeContainer : BaseDataContainer() {
    @field:SerializedName("otp")
    private var otp: String? = null
    @field:SerializedName("otpAge")
    private var otpAge: String? = null

    fun getOtp(): String? {
        return otp
    }

    // The age arrives in seconds and is returned in whole minutes.
    fun getOtpAge(): String {
        val oa = otpAge?.toInt()
        // Integer division truncates, so "150" yields "2". A missing age makes !! throw, and
        // non-numeric text makes toInt throw.
        return (oa!! / 60).toString()
    }
}
