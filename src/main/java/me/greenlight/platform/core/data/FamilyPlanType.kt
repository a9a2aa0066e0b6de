package me.greenlight.platform.core.data

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

enum class FamilyPlanType(private val value: String) : Serializable {
    @c_2("unknown")
    UNKNOWN("unknown"),

    @c_2("zero")
    ZERO("zero"),

    @c_2("select")
    SELECT("select"),

    @c_2("standard")
    STANDARD("standard"),

    @c_2("invest")
    INVEST("invest"),

    @c_2("max")
    MAX("max"),

    @c_2("infinity")
    INFINITY("infinity");

    /**
     * Returns the lowercase wire value, so MAX prints as "max" rather than the constant name.
     */
    override fun toString(): String = value
}
