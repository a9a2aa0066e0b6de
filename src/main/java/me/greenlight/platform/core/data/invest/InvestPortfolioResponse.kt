/*
 * Data classes for an investment portfolio response, read from JSON through Gson and made
 * Serializable so instances can be passed as serialized objects. The top-level response holds one
 * portfolio snapshot and a list of pending funding requests. The portfolio groups its cash and
 * value totals, each as a small class with integer units and nanos fields, alongside a list of
 * held assets.
 */
package me.greenlight.platform.core.data.invest

import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

import me.greenlight.platform.core.data.Comment
import me.greenlight.platform.core.data.movefunds.MoveFundsSource

import com.google.gson.annotations.SerializedName

data class InvestPortfolioResponse(
	var investmentPortfolio: InvestmentPortfolio,
	@SerializedName("pendingFunding")
	val pendingFundingRequests: List<InvestFundingRequest>
) : Serializable {
	companion object

	/**
	 * One request to move an amount between two MoveFundsSource endpoints; state is kept as an
	 * unparsed string.
	 */
	data class InvestFundingRequest(
		var id: Int,
		var source: MoveFundsSource,
		var destination: MoveFundsSource,
		var amount: BigDecimal,
		var requestDate: Date,
		var comments: List<Comment>,
		var state: String,
	) : Serializable

	/**
	 * Gain/loss figures arrive as strings, not numbers, while goodFaithViolations is nullable.
	 */
	data class InvestmentPortfolio(
		val assetList: ArrayList<Asset>,
		val cashBalance: CashBalance,
		val cashSettlement: CashSettlement,
		val cashToInvest: CashToInvest,
		val cashToWithdraw: CashToWithdraw,
		val totalInvestmentValue: TotalInvestmentValue,
		val totalPortfolioValue: TotalPortfolioValue,
		val unrealizedGainLossDollars: String,
		val unrealizedGainLossPercentage: String,
		val goodFaithViolations: Int?,
		val pendingDeposits: PendingDepositsValue,
	) : Serializable {
		/**
		 * Each total in this group has the same units and nanos shape and differs only in type
		 * name.
		 */
		data class TotalPortfolioValue(
			val nanos: Int,
			val units: Int
		) : Serializable

		data class TotalInvestmentValue(
			val nanos: Int,
			val units: Int
		) : Serializable

		data class CashToWithdraw(
			val nanos: Int,
			val units: Int
		) : Serializable

		data class CashToInvest(
			val nanos: Int,
			val units: Int
		) : Serializable

		data class CashSettlement(
			val nanos: Int,
			val units: Int
		) : Serializable

		data class PendingDepositsValue(
			val nanos: Int,
			val units: Int
		) : Serializable

		data class CashBalance(
			val nanos: Int,
			val units: Int
		) : Serializable

		/**
		 * Kotlin callers may omit the defaulted fields; the three pending fields are var, so they
		 * can be changed after construction.
		 */
		data class Asset(
			val assetTicker: String,
			val imageUrl: String = "",
			val instrumentType: InvestInstrumentType,
			val pendingValueDelta: PendingValueDelta = PendingValueDelta(0, 0),
			val shares: Double = 0.0,
			val title: String,
			val unrealizedGainLossDollars: String = "",
			val unrealizedGainLossPercentage: String = "",
			val value: Value = Value(0, 0),
			var pendingPrice: String? = null,
			var pendingType: String? = null,
			var pendingStatus: String = "",
		) : Serializable {
			data class PendingValueDelta(
				val nanos: Int,
				val units: Int
			) : Serializable

			data class Value(
				val nanos: Int,
				val units: Int
			) : Serializable
		}

	}
}
