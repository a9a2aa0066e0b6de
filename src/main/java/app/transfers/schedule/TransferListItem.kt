package app.transfers.schedule

import android.content.Context
import com.banking.bankinglibrary.utils.TransferUtils

/**
 * A row of the transfer lists (accounts, recipients, an empty state): what it stands for, its
 * texts and limits, its row type and whether it is selected or checked.
 */
interface TransferListItem {
    var isSelected: Boolean

    /** The list section the row belongs to, e.g. "RECIPIENT". */
    val category: String

    /** The object the row stands for (an account, a recipient), or null. */
    fun getTarget(): Any?

    val id: String?

    fun getName(): String?

    fun getDescription(): String?

    fun getAccountType(): String?

    fun getTransferLimits(context: Context): TransferUtils.TransferLimits?

    var isChecked: Boolean

    /** The row's view type. */
    val type: Int
}
