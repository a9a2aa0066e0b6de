/*
 * Lists card states; Gson maps each lowercase JSON value to its constant, and toString returns
 * that same text.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import com.google.gson.annotations.SerializedName

@ExcludeFromGeneratedCoverageReport
enum class CardStatus(private val value: String) {
    @SerializedName("shipped") SHIPPED("shipped"),
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("active") ACTIVE("active"),
    @SerializedName("frozen") FROZEN("frozen"),
    @SerializedName("deactivated") DEACTIVATED("deactivated");

    /**
     * Only ACTIVE is unlocked; the list holds every other constant.
     */
    fun isUnlocked(): Boolean {
        return this !in listOf(FROZEN, DEACTIVATED, SHIPPED, PENDING)
    }

    override fun toString(): String = value
}
