/*
 * Holds the values a transaction receipt screen shows and passes them between Android components
 * as a Parcelable. The secondary constructor flattens a CryptoTransactionDetailModel and its
 * nested receipt fields into one flat item. A missing fee percentage becomes 0.0 and a missing
 * receipt id falls back to the transaction id. The two total getters use the side parsed from the
 * raw string to decide whether totalAmount or transactionAmount applies. writeToParcel and
 * createFromParcel must list the fields in the same order, or restored items get shifted values.
 */
package com.banking.nydig.flow.transactiondetail

import android.os.Parcel
import android.os.Parcelable
import com.banking.nydig.network.models.response.Address
import com.banking.nydig.network.models.response.CryptoTransactionDetailModel
import com.banking.nydig.network.models.response.CryptoTransactionSide
import java.time.ZonedDateTime

class TransactionDetailItem (
    val side: String,
    val accountHolderName: String,
    val accountHolderPhoneNumber: String,
    val accountHolderAddress: Address?,
    val checkingAccountNumber: String,
    val transactionDate: ZonedDateTime?,
    val transactionId: String,
    val transactionQuantity: Double,
    val transactionAmount: Double,
    val transactionFeeAmount: Double,
    val transactionFeePercentage: Double,
    val exchangeRate: Double,
    val totalAmount: Double,
    val isConfirmation: Boolean,
    val transactionReceiptId: String
) : Parcelable {

    /**
     * The created date is read in the America/New_York zone, and isConfirmation is false unless
     * the caller passes true.
     */
    constructor(singleTransactionDetail: CryptoTransactionDetailModel, isConfirmation: Boolean = false ) : this(
        side = singleTransactionDetail.side,
        accountHolderName = singleTransactionDetail.receiptInfo.name,
        accountHolderPhoneNumber = singleTransactionDetail.receiptInfo.formattedPhone(),
        accountHolderAddress = singleTransactionDetail.receiptInfo.address,
        checkingAccountNumber = singleTransactionDetail.receiptInfo.source,
        transactionDate = singleTransactionDetail.getCreatedDate("America/New_York"),
        transactionId = singleTransactionDetail.id,
        transactionQuantity = singleTransactionDetail.quantity,
        transactionAmount = singleTransactionDetail.receipt.subtotal,
        transactionFeeAmount = singleTransactionDetail.receipt.fee,
        transactionFeePercentage = singleTransactionDetail.receipt.feesPercentage ?: 0.0,
        exchangeRate = singleTransactionDetail.price,
        totalAmount = singleTransactionDetail.receipt.total,
        isConfirmation = isConfirmation,
        transactionReceiptId = singleTransactionDetail.transactionReceiptId ?: singleTransactionDetail.id
    )

    // The receipt total is the amount after fee for a buy and before fee for a sell.
    val totalAfterFee: Double
        get() {
            // For example, a BUY with subtotal 100.0 and total 101.5 yields 101.5, while SELL and
            // any other parsed side yield the subtotal, transactionAmount.
            return when (transactionSide) {
                CryptoTransactionSide.BUY -> {
                    totalAmount
                }
                else -> {
                    transactionAmount
                }
            }
        }

    /**
     * This mirrors totalAfterFee: SELL yields totalAmount, and BUY or any other parsed side yields
     * transactionAmount.
     */
    val totalBeforeFee: Double
        get() {
            return when (transactionSide) {
                CryptoTransactionSide.SELL -> {
                    totalAmount
                }
                else -> {
                    transactionAmount
                }
            }
        }

    /**
     * The raw string is parsed again on every access, so both total getters re-parse it each time
     * they are read.
     */
    val transactionSide: CryptoTransactionSide
        get() {
            return CryptoTransactionSide.parseTransactionSide(side)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(side)
        parcel.writeString(accountHolderName)
        parcel.writeString(accountHolderPhoneNumber)
        // A presence flag precedes the optional address.
        if (accountHolderAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountHolderAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(checkingAccountNumber)
        // ZonedDateTime is Serializable, so a null date round-trips as null through
        // readSerializable.
        parcel.writeSerializable(transactionDate)
        parcel.writeString(transactionId)
        parcel.writeDouble(transactionQuantity)
        parcel.writeDouble(transactionAmount)
        parcel.writeDouble(transactionFeeAmount)
        parcel.writeDouble(transactionFeePercentage)
        parcel.writeDouble(exchangeRate)
        parcel.writeDouble(totalAmount)
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero value as true.
        parcel.writeInt(if (isConfirmation) 1 else 0)
        parcel.writeString(transactionReceiptId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TransactionDetailItem> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailItem {
            // Arguments are read positionally in exactly the order writeToParcel wrote them. The
            // non-null assertions hold because every String field is non-nullable when it is
            // written.
            return TransactionDetailItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls for the platform to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<TransactionDetailItem?> {
            return arrayOfNulls(size)
        }
    }

}
