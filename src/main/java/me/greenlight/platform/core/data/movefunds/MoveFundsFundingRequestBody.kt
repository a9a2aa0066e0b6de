/*
 * Body for putMoveFundingRequest: the same core fields as MoveFundsBody, without type or extras,
 * and not Parcelable.
 */
package me.greenlight.platform.core.data.movefunds

import java.math.BigDecimal
import me.greenlight.platform.core.data.Comment

data class MoveFundsFundingRequestBody(
    val cardId: Int,
    val amount: BigDecimal,
    val source: MoveFundsSource,
    val destination: MoveFundsSource,
    val comment: Comment? = null
)
