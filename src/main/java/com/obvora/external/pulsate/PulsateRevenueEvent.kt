/*
 * A revenue event to log: its name, amount and currency, as passed to createRevenueEvent.
 */
package com.obvora.external.pulsate

import com.obvora.external.pulsate.common.PulsateCurrency

data class PulsateRevenueEvent(val mEventName: String, val mAmount: Double, val mCurrency: PulsateCurrency)
