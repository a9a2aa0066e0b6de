/*
 * Builds the Parcelable UI models for a list of source accounts grouped into sections, converting
 * account and section-item DTOs into flat display fields. AccountSection and Account write and
 * read their parcel contents by hand, so each CREATOR must read fields in exactly the order its
 * writeToParcel writes them. AccountSection stores its accounts inline as a count followed by each
 * account's fields. Header and footer items are written with writeParcelable and use generated
 * Parcelize code.
 */
package me.greenlight.movemoney.v2.selectaccount

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.Section

object SourceSection {
	@Immutable
	data class AccountSection(
		val header: SectionItem?,
		val title: String?,
		val accounts: List<Account>,
		val footer: SectionItem?
	) : Parcelable {
		override fun describeContents() = 0

		/**
		 * Accounts are written as a size followed by each Account's own fields, not as nested
		 * parcelables, so createFromParcel must call Account.CREATOR directly the same number of
		 * times.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeParcelable(header, flags)
			parcel.writeString(title)
			parcel.writeInt(accounts.size)
			accounts.forEach { it.writeToParcel(parcel, flags) }
			parcel.writeParcelable(footer, flags)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<AccountSection> = object : Parcelable.Creator<AccountSection> {
				override fun createFromParcel(parcel: Parcel): AccountSection {
					val header = parcel.readParcelable<SectionItem>(AccountSection::class.java.classLoader)
					val title = parcel.readString()
					val accountsSize = parcel.readInt()
					// Reads exactly accountsSize accounts in sequence; a size of 0 yields an empty
					// list, and a size of 2 consumes two full Account field runs before the
					// footer.
					val accounts = (0 until accountsSize).map { Account.CREATOR.createFromParcel(parcel) }
					val footer = parcel.readParcelable<SectionItem>(AccountSection::class.java.classLoader)
					return AccountSection(header, title, accounts, footer)
				}

				override fun newArray(size: Int): Array<AccountSection?> = arrayOfNulls(size)
			}

		}
	}

	@StabilityInferred(parameters = 0)
	data class Account(
		val id: String,
		val image: ImageDTO,
		val title: String,
		val subtitle: String,
		val details: String?,
		val type: String,
	) : Parcelable {
		companion object {
			/**
			 * FamilyBalance and PrepaidParentAccount map identically: subtitle shows
			 * formattedEligibleBalance and details becomes an empty string, while
			 * ExternalFundingSource keeps its own subtitle and details.
			 */
			fun from(account: AccountDTO): Account {
				return when (account) {
					is AccountDTO.ExternalFundingSource -> {
						Account(
							id = account.id,
							image = account.image,
							title = account.name,
							subtitle = account.subtitle,
							details = account.details,
							type = account.type,
						)
					}

					is AccountDTO.FamilyBalance -> {
						Account(
							id = account.id,
							image = account.image,
							title = account.name,
							subtitle = account.formattedEligibleBalance,
							details = "",
							type = account.type,
						)
					}

					is AccountDTO.PrepaidParentAccount -> {
						Account(
							id = account.id,
							image = account.image,
							title = account.name,
							subtitle = account.formattedEligibleBalance,
							details = "",
							type = account.type,
						)
					}
				}
			}

			@JvmField
			val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
				override fun createFromParcel(parcel: Parcel): Account {
					// Each !! throws if a non-null field reads back as null, which happens if the
					// read order drifts from writeToParcel.
					val id = parcel.readString()!!
					val image = parcel.readParcelable<ImageDTO>(Account::class.java.classLoader)!!
					val title = parcel.readString()!!
					val subtitle = parcel.readString()!!
					// details is the only field that may be null, so it is read without !!.
					val details = parcel.readString()
					val type = parcel.readString()!!
					return Account(id, image, title, subtitle, details, type)
				}

				override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
			}
		}

		override fun describeContents() = 0

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(id)
			parcel.writeParcelable(image, flags)
			parcel.writeString(title)
			parcel.writeString(subtitle)
			parcel.writeString(details)
			parcel.writeString(type)
		}
	}


	interface SectionItem : Parcelable {
		companion object {
			/**
			 * Button takes icon into iconName, and Card takes message into subtitle.
			 */
			fun from(item: Section.Item): SectionItem {
				return when (item) {
					is Section.Item.Button -> Button(item.id, item.text, item.icon, item.style, item.cta)
					is Section.Item.Card -> Card(item.id, item.title, item.message)
				}
			}
		}

		/**
		 * Parcelize generates the parcel code that AccountSection relies on through
		 * writeParcelable and readParcelable.
		 */
		@Parcelize
		@StabilityInferred(parameters = 0)
		data class Button(
			val id: String,
			val text: String,
			val iconName: String?,
			val style: String,
			val cta: Section.ButtonCta
		) : SectionItem


		@Parcelize
		@StabilityInferred(parameters = 0)
		data class Card(
			val id: String,
			val title: String,
			val subtitle: String,
		) : SectionItem
	}
}
