/*
 * Bridges text and nullable BigDecimal values to BigHelper checks.
 */
package me.greenlight.common.extensions

import java.math.BigDecimal
import me.greenlight.common.math.BigHelper
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
fun CharSequence?.asBigDecimal(): BigDecimal = if (isNullOrBlank()) BigDecimal.ZERO else {
    val amount = BigHelper.safeAmount(this.toString())
    // Blank text and any amount BigHelper.nullOrZero flags both give BigDecimal.ZERO.
    if (BigHelper.nullOrZero(amount)) BigDecimal.ZERO else amount!!
}

@ExcludeFromGeneratedCoverageReport
fun BigDecimal?.gtZero(): Boolean = BigHelper.gtZero(this)
