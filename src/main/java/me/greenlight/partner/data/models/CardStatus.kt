package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import com.google.gson.annotations.SerializedName as c_2

@ExcludeFromGeneratedCoverageReport
enum class CardStatus(private val value: String) {
    @c_2("shipped") SHIPPED("shipped"),
    @c_2("pending") PENDING("pending"),
    @c_2("active") ACTIVE("active"),
    @c_2("frozen") FROZEN("frozen"),
    @c_2("deactivated") DEACTIVATED("deactivated");

    /**
     * Only ACTIVE counts as unlocked. Any constant added later counts as unlocked unless it is
     * listed here.
     */
    fun isUnlocked(): Boolean {
        return this !in listOf(FROZEN, DEACTIVATED, SHIPPED, PENDING)
    }

    /**
     * Returns the lowercase value, not the constant name.
     */
    override fun toString(): String = value
}
