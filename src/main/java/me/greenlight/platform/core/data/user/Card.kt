/*
 * Models a payment card with balances, dates and a custom card state, read from snake_case JSON
 * through Gson and sent between Android components as a Parcelable. writeToParcel writes each
 * field in sequence, and CREATOR.createFromParcel reads them back in the same sequence. Adding,
 * removing or reordering a field must therefore change both sides together. Money amounts and
 * dates travel as Serializable, which allows null.
 */
package me.greenlight.platform.core.data.user

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

import me.greenlight.platform.core.data.State
import me.greenlight.platform.core.data.card.CustomCard

import com.google.gson.annotations.SerializedName

class Card(
    val id: Int,
    val type: String?,
    val state: State,
    val balance: BigDecimal?,
    val savings: BigDecimal?,
    val giving: BigDecimal?,
    @SerializedName("card_number")
    val cardNumber: String?,
    @SerializedName("is_pending_funds_recovery")
    val isPendingFundsRecovery: Boolean,
    @SerializedName("has_set_debit_pin")
    val hasSetDebitPin: Boolean,
    @SerializedName("shipped_date")
    val shippedDate: Date?,
    @SerializedName("activated_date")
    val activatedDate: Date?,
    @SerializedName("state_changed_date")
    val stateChangedDate: Date?,
    @SerializedName("deactivated_date")
    val deactivatedDate: Date?,
    @SerializedName("activated_by")
    val activatedBy: Int?,
    @SerializedName("earning_amount")
    val earningAmount: BigDecimal?,
    @SerializedName("earning_frequency")
    val earningFrequency: String?,
    @SerializedName("deactivated_by")
    val deactivatedBy: Int?,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("updated_at")
    val updatedAt: Date?,
    @SerializedName("custom_card_state")
    val customCardState: CustomCard,
) : Parcelable {

    /**
     * Fields cross the Parcel in declaration order, nullable ints behind a 0/1 flag; the state
     * goes by its enum name. createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type)
        // The state goes as its enum name and is restored with State.valueOf, which throws if the
        // name no longer matches a constant.
        dest.writeString(state.name)
        dest.writeSerializable(balance)
        dest.writeSerializable(savings)
        dest.writeSerializable(giving)
        dest.writeString(cardNumber)
        // Booleans go as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isPendingFundsRecovery) 1 else 0)
        dest.writeInt(if (hasSetDebitPin) 1 else 0)
        dest.writeSerializable(shippedDate)
        dest.writeSerializable(activatedDate)
        dest.writeSerializable(stateChangedDate)
        dest.writeSerializable(deactivatedDate)
        // Example: a null activatedBy writes just 0, while 42 writes 1 then 42. createFromParcel
        // consumes the flag first and reads a second int only when the flag is nonzero.
        writeNullableInt(dest, activatedBy)
        dest.writeSerializable(earningAmount)
        dest.writeString(earningFrequency)
        writeNullableInt(dest, deactivatedBy)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        // This is a nested Parcelable. The flags are passed through, and the reader uses
        // CustomCard's class loader.
        dest.writeParcelable(customCardState, flags)
    }

    /**
     * Keeps null distinct from 0, since a plain writeInt could not show that the value is absent.
     */
    private fun writeNullableInt(dest: Parcel, value: Int?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(s: Parcel): Card = Card(
                id = s.readInt(),
                type = s.readString(),
                state = State.valueOf(s.readString()!!),
                balance = s.readSerializable() as BigDecimal?,
                savings = s.readSerializable() as BigDecimal?,
                giving = s.readSerializable() as BigDecimal?,
                cardNumber = s.readString(),
                isPendingFundsRecovery = s.readInt() != 0,
                hasSetDebitPin = s.readInt() != 0,
                shippedDate = s.readSerializable() as Date?,
                activatedDate = s.readSerializable() as Date?,
                stateChangedDate = s.readSerializable() as Date?,
                deactivatedDate = s.readSerializable() as Date?,
                activatedBy = if (s.readInt() == 0) null else s.readInt(),
                earningAmount = s.readSerializable() as BigDecimal?,
                earningFrequency = s.readString(),
                deactivatedBy = if (s.readInt() == 0) null else s.readInt(),
                createdAt = s.readSerializable() as Date?,
                updatedAt = s.readSerializable() as Date?,
                customCardState = s.readParcelable(CustomCard::class.java.classLoader)!!,
            )

            // Creates the empty array that Android fills when unparceling an array of cards.
            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
}
