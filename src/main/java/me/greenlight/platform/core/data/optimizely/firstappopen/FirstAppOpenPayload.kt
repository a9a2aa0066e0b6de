/*
 * Holds ordered lists of screen identifiers for each family plan, read by Gson from the
 * "standard", "max" and "infinity" keys. getScreenAtIndex picks a list through
 * getScreenListByPlan, then reads one entry. A missing plan or an out-of-range index gives null
 * rather than an exception. The companion factories build payloads in which all three plans share
 * one fixed list.
 */
package me.greenlight.platform.core.data.optimizely.firstappopen

import java.io.Serializable

import me.greenlight.platform.core.data.FamilyPlanType

import com.google.gson.annotations.SerializedName

data class FirstAppOpenPayload(
    @SerializedName("standard")
    val standard: List<String>,
    @SerializedName("max")
    val max: List<String>,
    @SerializedName("infinity")
    val infinity: List<String>
) : Serializable {
    /**
     * A null list short-circuits through the safe call. An index outside the list makes get throw
     * IndexOutOfBoundsException, which becomes null. For example, index 4 on asStandardFlow(),
     * which has four screens, returns null.
     */
    fun getScreenAtIndex(plan: FamilyPlanType?, index: Int) =
        try {
            getScreenListByPlan(plan)?.get(index)
        } catch (e: IndexOutOfBoundsException) {
            null
        }

    /**
     * Both a null plan and any plan other than these three fall to else and return null.
     */
    fun getScreenListByPlan(plan: FamilyPlanType?) =
        when (plan) {
            FamilyPlanType.STANDARD -> standard
            FamilyPlanType.MAX -> max
            FamilyPlanType.INFINITY -> infinity
            else -> null
        }

    companion object {
        private val STANDARD_FLOW = listOf(
            "experienceComparisonScreen",
            "featureListScreen",
            "verifyFundingSourceScreen",
            "orderCustomCardScreen"
        )
        private val MAX_FLOW = listOf(
            "experienceComparisonScreen",
            "featureListScreenMax",
            "verifyFundingSourceScreen",
            "setUpInvestProfileScreen",
            "orderCustomCardScreen"
        )
        private val INFINITY_FLOW = listOf(
            "experienceComparisonScreen",
            "featureListScreenInfinity",
            "verifyFundingSourceScreen",
            "familyLocationSharingSetUp"
        )
        /**
         * This list has one element, the two-character text "[]", so index 0 of an empty-flow
         * payload returns that text.
         */
        private val EMPTY_FLOW = listOf("[]")

        /**
         * Each factory passes the same list for every plan, so the screen sequence does not depend
         * on which plan is later looked up.
         */
        fun asEmptyFlow() =
            FirstAppOpenPayload(
                EMPTY_FLOW,
                EMPTY_FLOW,
                EMPTY_FLOW
            )

        fun asStandardFlow() =
            FirstAppOpenPayload(
                STANDARD_FLOW,
                STANDARD_FLOW,
                STANDARD_FLOW
            )

        fun asMaxFlow() =
            FirstAppOpenPayload(
                MAX_FLOW,
                MAX_FLOW,
                MAX_FLOW
            )

        fun asInfinityFlow() =
            FirstAppOpenPayload(
                INFINITY_FLOW,
                INFINITY_FLOW,
                INFINITY_FLOW
            )
    }
}
