package me.greenlight.movemoney.featuretoggles

import me.greenlight.platform.foundation.featuretoggle.FeatureToggle

/**
 * Toggles read by the move-money view models.
 */
object MoneyMoveFeatureToggles {
    /**
     * On: a debit-card load that the backend answers with a 3DS contingency goes through the 3DS
     * flow before it is submitted again.
     */
    val debitCardLoad3DS = FeatureToggle(
        name = "debitCardLoad3DS",
        description = "Runs the 3DS flow for debit card loads that need it",
    )
}
