/*
 * Stands in as an empty recipient-list row. Every data getter returns null, the view type is 90,
 * and the selected and checked flags always read false because their setters discard the value.
 */
package app.transfers.schedule

import android.content.Context
import com.banking.bankinglibrary.utils.TransferUtils

/**
 * A special type of [TransferListItem] used to represent a possible empty state in Transfer
 * Recipient List.
 */
class EmptyRecipientItem : TransferListItem {

    override var isSelected: Boolean
        get() = false
        set(isSelected) {}

    override val category: String
        get() = "RECIPIENT"

    override fun getTarget(): Any? = null

    override val id: String?
        get() = null

    override fun getName(): String? = null

    override fun getDescription(): String? = null

    override fun getAccountType(): String? = null

    override fun getTransferLimits(context: Context): TransferUtils.TransferLimits? = null

    override var isChecked: Boolean
        get() = false
        set(checked) {}

    override val type: Int
        get() = 90

    /**
     * Any two instances are equal and share the class hash, so they count as a single item
     * wherever equality or hashing is used.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other != null && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
