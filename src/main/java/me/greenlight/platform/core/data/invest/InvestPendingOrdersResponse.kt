/*
 * Holds pending invest orders plus the summed amount of pending buy orders, as plain value holders
 * with no logic.
 */
package me.greenlight.platform.core.data.invest

import me.greenlight.platform.core.data.UnitNanoValue

data class InvestPendingOrdersResponse(
	val pendingOrders: List<PendingOrder>,
	val totalPendingBuyOrderAmount: TotalPendingBuyOrderAmount
) {
	companion object

	data class PendingOrder(
		val cashAmount: UnitNanoValue?,
		val createdAt: CreatedAt,
		val externalProviderId: String,
		val imageUrl: String,
		val instrumentType: InvestInstrumentType,
		val symbol: String,
		val title: String,
		val type: String,
		val orderId: String,
		val status: String
	) {
		/**
		 * Known values of the status string; the field's type does not restrict it to these three.
		 */
		companion object {
			const val AWAITING_PARENT_APPROVAL = "AWAITING_PARENT_APPROVAL"
			const val AWAITING_PROVIDER_CANCELLATION = "AWAITING_PROVIDER_CANCELLATION"
			const val AWAITING_PROVIDER_FULFILLMENT = "AWAITING_PROVIDER_FULFILLMENT"
		}

		/**
		 * Splits the creation time into whole seconds and a separate nanosecond part.
		 */
		data class CreatedAt(
			val nanos: Long,
			val seconds: Long
		)
	}

	/**
	 * Stores the total as Int units and nanos, not as the UnitNanoValue used for the nullable
	 * cashAmount.
	 */
	data class TotalPendingBuyOrderAmount(
		val nanos: Int,
		val units: Int
	)
}
