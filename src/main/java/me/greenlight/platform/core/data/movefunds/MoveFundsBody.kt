/*
 * Parcelable body for postMoveFunds, so it can pass between Android components before it is sent.
 */
package me.greenlight.platform.core.data.movefunds

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import me.greenlight.platform.core.data.Comment

@Parcelize
data class MoveFundsBody(
    val cardId: Int,
    val amount: BigDecimal,
    val source: MoveFundsSource,
    val destination: MoveFundsSource,
    val comment: Comment? = null,
    val type: String? = null,
    val extras: Extras? = null
) : Parcelable
