/*
 * Adapts a possibly null IntraFI recipient to a recipient-list row of view type 1. Its id, name
 * and account type are read from the recipient and are null when the recipient is null. Selected
 * and checked are plain mutable flags stored on the item.
 */
package app.transfers.schedule

import android.content.Context
import com.banking.bankinglibrary.model.datacontainer.intraFI.IntraFIRecipientBaseDataContainer
import com.banking.bankinglibrary.utils.TransferUtils

/**
 * A special type of [TransferListItem] used to represent Transfer IntraFI Recipient List Item.
 */
class IntraFIRecipientItem(val recipient: IntraFIRecipientBaseDataContainer?) :
    TransferListItem {

    override var isSelected: Boolean = false

    override val category: String
        get() = "RECIPIENT"

    override fun getTarget(): Any? = recipient

    override val id: String?
        get() = recipient?.id

    override fun getName(): String? = recipient?.intraFIRecipientName

    override fun getDescription(): String? = null

    /**
     * A new limits object with both values null is built on each call, and the context is not
     * read.
     */
    override fun getTransferLimits(context: Context): TransferUtils.TransferLimits? {
        return TransferUtils.TransferLimits(null, null)
    }

    override fun getAccountType(): String? = recipient?.accountType

    override var isChecked: Boolean = false

    override val type: Int
        get() = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        val that = other as IntraFIRecipientItem
        // Identity rests on the recipient id alone, so two items whose recipients or ids are null
        // are equal, and both hash to 0.
        return recipient?.id == that.recipient?.id
    }

    override fun hashCode(): Int {
        return recipient?.id?.hashCode() ?: 0
    }
}
