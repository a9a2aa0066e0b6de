package me.greenlight.platform.core.data.auth

import android.os.Parcel
import android.os.Parcelable

import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName

/**
 * Login response holding the user and their token
 */
data class LoginResponse(
    @field:SerializedName("user")
    val user: User?,

    @field:SerializedName("token")
    val token: String?,
) : Parcelable {
    // A leading int flag tells whether a user follows in the parcel
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    )

    /**
     * Retrieves the token from the [LoginResponse]
     *
     * @return the [String] token of the user
     * @throws Exception thrown when response doesn't contain token field
     */
    @Throws(Exception::class)
    fun requireToken(): String {
        // A null token throws a plain Exception rather than returning null or an empty string.
        return token ?: throw Exception("Response doesn't contain the token")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes an int flag (1 = user present, 0 = absent), then the user, then the token; the parcel
     * constructor reads in this same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoginResponse> =
            object : Parcelable.Creator<LoginResponse> {
                override fun createFromParcel(parcel: Parcel): LoginResponse {
                    return LoginResponse(parcel)
                }

                override fun newArray(size: Int): Array<LoginResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
