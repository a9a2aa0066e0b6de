package me.greenlight.platform.core.data.chores

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each constant's c_2 key is lowercase and separate from the constant's name.
 */
enum class ChoreType {
    @c_2("onetime")
    ONETIME,

    @c_2("standard")
    STANDARD,

    @c_2("custom")
    CUSTOM
}
