/*
 * Holds one rule record whose fields Gson fills from the snake_case keys in each @SerializedName.
 * It derives kind checks and display strings by comparing the type and category strings. It also
 * copies itself through an Android Parcel: writeToParcel writes every constructor field in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order into the constructor.
 * Read and write order must stay identical, because any shift makes every later read take the
 * wrong bytes.
 */
package me.greenlight.platform.core.data.rules

import java.math.BigDecimal
import java.util.Date
import me.greenlight.platform.core.data.AutoFundingType
import me.greenlight.platform.core.data.funding.FundingRequest
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes arguments by position, so a new field needs a matching write and read at
 * the same place in both lists. isPublic and shareLink are the only mutable fields, and the only
 * ones with defaults.
 */
data class SpendingRule(
	@SerializedName("id") val id: Int?,
	@SerializedName("card_id") val cardId: Int?,
	@SerializedName("creator_id") val creatorId: Int?,
	@SerializedName("type") val type: String?,
	@SerializedName("what") val what: String?,
	@SerializedName("is_online_item") val isOnlineItem: Boolean?,
	@SerializedName("image_bucket") val imageBucket: String?,
	@SerializedName("images_count") val imagesCount: Int?,
	@SerializedName("store_name") val storeName: String?,
	@SerializedName("store_display_location") val storeDisplayLocation: String?,
	@SerializedName("store_postal_code") val storePostalCode: String?,
	@SerializedName("category") val category: String?,
	@SerializedName("reserve_funds_category") val reserveFundsCategory: String?,
	@SerializedName("balance") val balance: BigDecimal?,
	@SerializedName("hold_balance") val holdBalance: BigDecimal?,
	@SerializedName("target_balance_pct_achieved") val targetBalancePercent: String?,
	@SerializedName("is_active") val isActive: Boolean?,
	@SerializedName("return_change_after_spend") val returnChangeAfterSpend: Boolean?,
	@SerializedName("change_goes_to_savings") val changeGoesToSavings: Boolean?,
	@SerializedName("autofunding_amount") val autoFundingAmount: BigDecimal?,
	@SerializedName("autofunding_type") val autoFundingType: AutoFundingType?,
	@SerializedName("autofunding_frequency") val autoFundingFrequency: String?,
	@SerializedName("autofunding_day") val autoFundingDay: Int?,
	@SerializedName("autofunding_last_changed_date") val autoFundingLastChangedDate: Date?,
	@SerializedName("target_balance") val targetBalance: BigDecimal?,
	@SerializedName("target_balance_reached_date") val targetBalanceReachedDate: Date?,
	@SerializedName("autofunding_last_processed_date") val autoFundingLastProcessedDate: Date?,
	@SerializedName("interest_rate") val interestRate: BigDecimal?,
	@SerializedName("created_at") val createdAt: Date?,
	@SerializedName("updated_at") val updatedAt: Date?,
	@SerializedName("pending_funding") val pendingFunding: FundingRequest?,
	@SerializedName("last_comment_date") val lastCommentDate: Date?,
	@SerializedName("recent_funding_requests") val recentFundingRequests: List<FundingRequest?>?,
	@SerializedName("processing_funding") val processingFunding: List<FundingRequest>?,
	@SerializedName("is_restricted") val isRestricted: Boolean?,
	@SerializedName("is_public") var isPublic: Boolean = false,
	@SerializedName("share_link") var shareLink: String? = null) : android.os.Parcelable {

	// Declared in the body rather than the constructor, so data class equals, hashCode and copy
	// ignore it, and writeToParcel never writes it; a rule rebuilt from a Parcel has it null,
	// which makes getTitle return null for category rules.
	var categoryTitle: String? = null

	override fun describeContents(): Int = 0

	// Balance plus in-flight funding; stays null only when there is neither
	fun getFullBalance(): BigDecimal? {
		var b = balance
		if (processingFunding != null) {
			// Starting from zero lets the sum run even without a balance, e.g. balance null with
			// processing amounts 5 and 3 gives 8; an empty processing list turns a null balance
			// into 0 rather than null.
			if (b == null) {
				b = BigDecimal.ZERO
			}
			for (r in processingFunding) {
				b = b!!.add(r.amount)
			}
		}
		return b
	}

	// Both this and isAnyGasStation require type "category", so a store rule whose category string
	// is "atm" still gives false.
	val isAnyATM: Boolean
		get() = isCategoryRule && "atm" == category

	val isAnyGasStation: Boolean
		get() = isCategoryRule && ("gas" == category || "payatpump" == category)

	val isCategoryRule: Boolean
		get() = "category" == type

	val isGiving: Boolean
		get() = "giving" == type

	val isPayAtPumpOnly: Boolean
		get() = isCategoryRule && "payatpump" == category

	val isSavings: Boolean
		get() = "savings" == type

	val isSavingsGoal: Boolean
		get() = "savings_goal" == type

	val isSpendAnywhere: Boolean
		get() = "spend_anywhere" == type

	val isZeroBalance: Boolean
		get() {
			// Unlike getFullBalance, a missing balance is treated as zero, so a rule with no
			// balance and no processing funding reports true.
			var b = if (balance != null) {
				balance
			} else {
				BigDecimal.ZERO
			}
			if (processingFunding != null) {
				for (r in processingFunding) {
					b = b.add(r.amount)
				}
			}
			// compareTo is used because BigDecimal.equals also compares scale: 0.00 equals 0 under
			// compareTo but not under equals.
			return b.compareTo(BigDecimal.ZERO) == 0
		}

	fun getPreposition(): String? {
		// Spend-anywhere rules get "to", category and store rules get "for", and every other type,
		// including a null type, gets "for a".
		return if (isSpendAnywhere) "to" else if (type == "category" || type == "store") "for" else "for a"
	}

	fun getTitle(): String? {
		return if (type != null) {
			// Unrecognised types fall back to what. Savings-goal titles append " Savings" to what,
			// e.g. what "Bike" gives "Bike Savings".
			when (type) {
				"category" -> categoryTitle
				"savings_goal" -> what + " Savings"
				"savings" -> "General Savings"
				"giving" -> "Giving"
				"spend_anywhere" -> "Spend Anywhere"
				"store" -> storeName
				else -> what
			}
		} else {
			// With no type at all, the store name is used.
			storeName
		}
	}

	fun getUseAtTitle(): String? {
		// Each branch pairs a preposition with a name. Giving goes through getTitle, giving "for
		// Giving"; a savings goal "Bike" gives "to Bike"; an unknown type with what "Bike" gives
		// "for a Bike".
		return if (isSpendAnywhere) "to Spend Anywhere" else if (type == "category") "for " + categoryTitle else if (type == "giving") "for " + getTitle() else if (type == "store") "to $storeName" else if (type == "savings") "to Savings" else if (isSavingsGoal) "to $what" else "for a $what"
	}

	override fun writeToParcel(out: android.os.Parcel, flags: Int) {
		// Nullable Int and Boolean fields are written as a presence flag, 0 for null, or 1
		// followed by the value, with Booleans as 1 or 0. Strings and Serializable values go out
		// directly, since Parcel encodes their null itself.
		if (id == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(id)
		}
		if (cardId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(cardId)
		}
		if (creatorId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(creatorId)
		}
		out.writeString(type)
		out.writeString(what)
		if (isOnlineItem == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isOnlineItem) 1 else 0)
		}
		out.writeString(imageBucket)
		if (imagesCount == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(imagesCount)
		}
		out.writeString(storeName)
		out.writeString(storeDisplayLocation)
		out.writeString(storePostalCode)
		out.writeString(category)
		out.writeString(reserveFundsCategory)
		out.writeSerializable(balance)
		out.writeSerializable(holdBalance)
		out.writeString(targetBalancePercent)
		if (isActive == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isActive) 1 else 0)
		}
		if (returnChangeAfterSpend == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (returnChangeAfterSpend) 1 else 0)
		}
		if (changeGoesToSavings == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (changeGoesToSavings) 1 else 0)
		}
		out.writeSerializable(autoFundingAmount)
		if (autoFundingType == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The enum is written by constant name and read back with AutoFundingType.valueOf, so
			// the written name must match an existing constant.
			out.writeString(autoFundingType.name)
		}
		out.writeString(autoFundingFrequency)
		if (autoFundingDay == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(autoFundingDay)
		}
		out.writeSerializable(autoFundingLastChangedDate)
		out.writeSerializable(targetBalance)
		out.writeSerializable(targetBalanceReachedDate)
		out.writeSerializable(autoFundingLastProcessedDate)
		out.writeSerializable(interestRate)
		out.writeSerializable(createdAt)
		out.writeSerializable(updatedAt)
		if (pendingFunding == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// Nested requests use FundingRequest's own Parcel format and are read back through
			// FundingRequest.CREATOR.
			pendingFunding.writeToParcel(out, flags)
		}
		out.writeSerializable(lastCommentDate)
		if (recentFundingRequests == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// Layout is flag, size, then per element its own null flag and body; e.g. [request,
			// null] writes 1, 2, 1, request, 0.
			out.writeInt(recentFundingRequests.size)
			for (r in recentFundingRequests) {
				if (r == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					r.writeToParcel(out, flags)
				}
			}
		}
		if (processingFunding == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(processingFunding.size)
			// The element type of processingFunding is non-null, so its items get no per-item
			// flag, and the reader reads that many requests directly.
			for (r in processingFunding) {
				r.writeToParcel(out, flags)
			}
		}
		if (isRestricted == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isRestricted) 1 else 0)
		}
		// isPublic is non-nullable, so it is written without a presence flag.
		out.writeInt(if (isPublic) 1 else 0)
		out.writeString(shareLink)
	}

	companion object {
		@JvmField
		val CREATOR: android.os.Parcelable.Creator<SpendingRule> = object : android.os.Parcelable.Creator<SpendingRule> {
			override fun newArray(size: Int): Array<SpendingRule?> {
				return arrayOfNulls(size)
			}

			override fun createFromParcel(`in`: android.os.Parcel): SpendingRule {
				// Kotlin evaluates arguments left to right, so each read consumes exactly what the
				// matching write produced. In expressions such as "readInt() == 0 then null else
				// readInt()", the first call reads the flag and the second reads the value.
				return SpendingRule(if (`in`.readInt() == 0) null else `in`.readInt(),        // id
						if (`in`.readInt() == 0) null else `in`.readInt(),        // cardId
						if (`in`.readInt() == 0) null else `in`.readInt(),        // creatorId
						`in`.readString(),                                    // type
						`in`.readString(),                                    // what
						if (`in`.readInt() == 0) null else `in`.readInt() != 0,    // isOnlineItem
						`in`.readString(),                                    // imageBucket
						if (`in`.readInt() == 0) null else `in`.readInt(),        // imagesCount
						`in`.readString(),                                    // storeName
						`in`.readString(),                                    // storeDisplayLocation
						`in`.readString(),                                    // storePostalCode
						`in`.readString(),                                    // category
						`in`.readString(),                                    // reserveFundsCategory
						`in`.readSerializable() as BigDecimal?,                // balance
						`in`.readSerializable() as BigDecimal?,                // holdBalance
						`in`.readString(),                                    // targetBalancePercent
						if (`in`.readInt() == 0) null else `in`.readInt() != 0,    // isActive
						if (`in`.readInt() == 0) null else `in`.readInt() != 0,    // returnChangeAfterSpend
						if (`in`.readInt() == 0) null else `in`.readInt() != 0,    // changeGoesToSavings
						`in`.readSerializable() as BigDecimal?,                // autoFundingAmount
						if (`in`.readInt() == 0) null else AutoFundingType.valueOf(`in`.readString()!!), //autoFundingType
						`in`.readString(),                                    // autoFundingFrequency
						if (`in`.readInt() == 0) null else `in`.readInt(),        // autoFundingDay
						`in`.readSerializable() as Date?,                    // autoFundingLastChangedDate
						`in`.readSerializable() as BigDecimal?,                // targetBalance
						`in`.readSerializable() as Date?,                    // targetBalanceReachedDate
						`in`.readSerializable() as Date?,                    // autoFundingLastProcessedDate
						`in`.readSerializable() as BigDecimal?,                // interestRate
						`in`.readSerializable() as Date?,                    // createdAt
						`in`.readSerializable() as Date?,                    // updatedAt
						if (`in`.readInt() == 0) null else FundingRequest.CREATOR.createFromParcel(`in`),// pendingFunding
						`in`.readSerializable() as Date?,                    // lastCommentDate
						if (`in`.readInt() == 0) null else run {   // recentFundingRequests
							val count: Int = `in`.readInt()
							// count is both the loop bound and the initial capacity; with count 0
							// the range 0..-1 is empty and an empty list results.
							val ret = ArrayList<FundingRequest?>(count)
							for (i in 0..count - 1) {
								ret.add(if (`in`.readInt() == 0) null else FundingRequest.CREATOR.createFromParcel(`in`))
							}
							ret
						},
						if (`in`.readInt() == 0) null else run {   // processingFunding
							val count = `in`.readInt()
							val ret = ArrayList<FundingRequest>(count)
							for (i in 0..count - 1) {
								// Every element is read as a request with no null flag, mirroring
								// how writeToParcel writes this list.
								ret.add(FundingRequest.CREATOR.createFromParcel(`in`))
							}
							ret
						},
						if (`in`.readInt() == 0) null else `in`.readInt() != 0,    // isRestricted
						`in`.readInt() != 0,                                    // isPublic
						`in`.readString())                                    // shareLink
			}
		}
	}
}
