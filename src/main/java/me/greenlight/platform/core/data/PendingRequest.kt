/*
 * Mutable, Serializable pending request; amount defaults to the literal text "$0.0", not a number.
 */
package me.greenlight.platform.core.data

import java.io.Serializable
import java.math.BigDecimal

data class PendingRequest(
    var amount: String = "$0.0",
    var destinationType: String = "",
    var expectedBalance: BigDecimal? = null
) : Serializable
