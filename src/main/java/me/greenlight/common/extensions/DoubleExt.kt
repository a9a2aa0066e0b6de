/*
 * BigDecimal(double) keeps the exact binary value, so 2.675 at scale 2 gives 2.67.
 */
package me.greenlight.common.extensions

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.scale(scale: Int = 0, roundingMode: RoundingMode = RoundingMode.HALF_EVEN): Double =
    BigDecimal(this).setScale(scale, roundingMode).toDouble()
