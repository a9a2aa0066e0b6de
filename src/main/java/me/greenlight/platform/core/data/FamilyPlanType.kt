/*
 * Lists family plan tiers, each annotated so Gson reads and writes the same lowercase text that
 * the constant stores and that toString returns, such as "select" for SELECT.
 */
package me.greenlight.platform.core.data

import java.io.Serializable

import com.google.gson.annotations.SerializedName

enum class FamilyPlanType(private val value: String) : Serializable {
    @SerializedName("unknown")
    UNKNOWN("unknown"),

    @SerializedName("zero")
    ZERO("zero"),

    @SerializedName("select")
    SELECT("select"),

    @SerializedName("standard")
    STANDARD("standard"),

    @SerializedName("invest")
    INVEST("invest"),

    @SerializedName("max")
    MAX("max"),

    @SerializedName("infinity")
    INFINITY("infinity");

    override fun toString(): String = value
}
