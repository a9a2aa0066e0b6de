package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each annotation argument equals `value`; keep them equal. Parcels store the constant name
 * instead, so renaming a constant also changes parcel contents.
 */
enum class UserActionStatus(val value: String) {
    @c_2("complete") COMPLETE("complete"),
    @c_2("pending") PENDING("pending")
}
