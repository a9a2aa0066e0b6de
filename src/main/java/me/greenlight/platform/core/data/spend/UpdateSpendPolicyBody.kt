/*
 * PUT body wrapping exactly one preference.
 */
package me.greenlight.platform.core.data.spend

data class UpdateSpendPolicyBody(
    val preference: SpendPolicyPreference
) {

    /**
     * Shortcut that builds the nested preference from a name and a flag.
     */
    constructor(name: String, value: Boolean) : this(
        preference = SpendPolicyPreference(
            name,
            value
        )
    )
}
