/*
 * Request body that edits an auto-pay preference by id; unlike creation, threshold may be null.
 */
package me.greenlight.platform.core.data.funding.autofunding

import java.math.BigDecimal

class UpdateAutoPayRequest(
    val autopayPreferenceId: Int,
    val type: String,
    val isEnabled: Boolean,
    val threshold: BigDecimal?,
    val amount: BigDecimal,
)
