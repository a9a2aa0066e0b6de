/*
 * Displays scheduled transfers in a RecyclerView, with optional Active and Expired section headers
 * placed among the rows. submitList inserts header view models into the caller's list in place and
 * passes a copy to ListAdapter, which diffs rows by id and then by equality. Each row's view type
 * is its view model's type. showHeaders picks detailed or compact cells for transfers, and the
 * combined or expired-only holder for headers. Row holders send clicks, long clicks and remove
 * taps to the ScheduleTransferListener, swipe callbacks arrive through onSelectedChanged, and
 * header rows are reported to the sticky header decoration.
 */
package app.transfers.schedule

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.branding.BrandingColors
import com.banking.bankinglibrary.components.StickyHeaderDecoration
import com.banking.bankinglibrary.model.datacontainer.ScheduleTransferHeader
import com.banking.bankinglibrary.model.datacontainer.intraFI.IntraFIRecipientsUtils
import com.banking.bankinglibrary.utils.AccountLookup
import com.banking.bankinglibrary.utils.AuthManager
import com.banking.bankinglibrary.utils.TransferUtils
import com.banking.bankinglibrary.utils.TransferUtils.ScheduleTransferType
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.viewmodel.BaseTransferViewModel
import databinding.ActiveHeaderBinding
import databinding.CompactTransferBinding
import databinding.DetailedTransferBinding
import databinding.ExpiredHeaderBinding
import swipe.SwipeActionListener

/**
 * Adapter implementation for Schedule Transfer list
 */
class ScheduleTransferAdapter(
    private val context: Context,
    private val listener: ScheduleTransferListener,
    private val showHeaders: Boolean
) :
    ListAdapter<BaseTransferViewModel, ViewHolder>(ItemDiffCallback),
    StickyHeaderDecoration.StickyHeaderCallback,
    SwipeActionListener {

    /**
     * The caller's list handed to submitList, with headers added, so its indices match adapter
     * positions.
     */
    private var items: MutableList<BaseTransferViewModel>? = ArrayList()
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Only the two header view types return true, so those are the rows StickyHeaderDecoration may
     * treat as sticky; a transfer row never is.
     */
    override fun isStickyPosition(itemPosition: Int): Boolean {
        val item = getItem(itemPosition)
        return item.type ==
                ScheduleTransferType.ACTIVE_HEADER.ordinal || item.type == ScheduleTransferType.EXPIRED_HEADER
                    .ordinal
    }

    override fun getItemViewType(position: Int): Int {
        // The view model's type doubles as the view type, and onCreateViewHolder compares it with
        // the ScheduleTransferType ordinals to choose a holder.
        return getItem(position).type
    }

    /**
     * The flag passed in is showHeaders, not whether the header is Active. True gives the holder
     * that renders both header kinds, and false gives the expired-only holder, which matches
     * insertHeaders adding only an Expired header when showHeaders is false.
     */
    private fun createHeaderViewHolder(parent: ViewGroup, active: Boolean): ViewHolder {
        return when (active) {
            true -> {
                ActiveHeaderViewHolder(
                    ActiveHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            false -> {
                ExpiredHeaderViewHolder(
                    ExpiredHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Also receives showHeaders. With headers every transfer row, active or expired, gets the
     * detailed layout, and without them every row gets the compact one; each holder then dims
     * non-active rows by view type.
     */
    private fun createItemViewHolder(parent: ViewGroup, active: Boolean): ViewHolder {
        return when (active) {
            // View holder for detailed cells for active transfers
            true -> {
                DetailedTransferViewHolder(
                    DetailedTransferBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // View holder for compact cells for expired transfers
            false -> {
                CompactTransferViewHolder(
                    CompactTransferBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Reads the header-inclusive list kept by submitList rather than ListAdapter's current list.
     * It returns null for a negative or out-of-range position, or when there is no list, instead
     * of throwing.
     */
    fun itemAt(position: Int): BaseTransferViewModel? =
        items?.getOrNull(position)

    /**
     * actionState is compared with ItemTouchHelper direction constants, not with its ACTION_STATE
     * values.
     */
    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        //  Ignore if this is for "Active" or "Expired" section header
        if (viewHolder == null ||
            viewHolder.itemViewType ==
            ScheduleTransferType.ACTIVE_HEADER.ordinal || viewHolder.itemViewType == ScheduleTransferType
                .EXPIRED_HEADER.ordinal
        ) {
            return
        }

        // The layout position counts header rows, so the index handed to the listener is a
        // position in the header-inclusive list.
        val index = viewHolder.layoutPosition
        val item = getItem(index)

        // LEFT and START both report a swipe and END reports an action; any other value, RIGHT
        // among them, does nothing.
        when (actionState) {
            ItemTouchHelper.LEFT, ItemTouchHelper.START -> {
                listener.onItemSwipe(item, index)
            }
            ItemTouchHelper.END -> {
                listener.onItemAction(item, index)
            }
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // Returning false refuses every drag, so rows can never be reordered.
        return false
    }

    /**
     *  Function inserting schedule transfer headers between active and expired transfers
     */
    private fun insertHeaders(list: MutableList<BaseTransferViewModel>?) {

        // With the feature off, the method returns before any removal, so headers already in the
        // list stay and no new ones are added.
        if (!AuthManager.isScheduledTransferHeaderEnabled()) return

        //  Remove the header in case it already exists
        val header1 = ScheduleTransferHeader()
        // Every existing Active or Expired header is removed before new ones are added.
        list?.removeAll { it == header1 }

        //  Add "Active" header when scheduled transfer list has active transfers
        if (showHeaders) {

            //  Finding index of first active transfer
            var firstActiveIndex = list?.indexOfFirst {
                // Only the first ACTIVE row gets a header, so a single Active section needs the
                // active transfers grouped together. A null list yields -1 and nothing is
                // inserted.
                it.type == ScheduleTransferType.ACTIVE.ordinal
            } ?: -1

            if (firstActiveIndex != -1) {

                //  Create "Active" header
                val header = ScheduleTransferHeader()
                // Setting the type after construction is what makes this header render, and report
                // as sticky, as the Active header.
                header.type = ScheduleTransferType.ACTIVE_HEADER.ordinal

                //  Add the new header
                list?.let { transfers ->
                    transfers.add(firstActiveIndex, header)
                }
            }
        }

        //  Finding index of first expired transfer
        val firstExpiredIndex = list?.indexOfFirst {
            // This search runs after the Active header went in, so its index already includes that
            // shift. Example, with A an active and E an expired transfer: [A, A, E] becomes [H, A,
            // A, E], the first EXPIRED is at 3, and the result is [H, A, A, H, E].
            it.type == ScheduleTransferType.EXPIRED.ordinal
        } ?: -1

        // The Expired header is added whether or not showHeaders is set; only the Active one
        // depends on it.
        if (firstExpiredIndex != -1) {

            //  Create "Expired" header
            val header = ScheduleTransferHeader()
            header.type = ScheduleTransferType.EXPIRED_HEADER.ordinal

            //  Add the new header
            list?.let { transfers ->
                transfers.add(firstExpiredIndex, header)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // ACTIVE and EXPIRED are the transfer rows; every other view type gets a header holder.
        return if (viewType == ScheduleTransferType.ACTIVE.ordinal ||
            viewType == ScheduleTransferType.EXPIRED.ordinal
        ) {
            createItemViewHolder(parent, showHeaders)
        } else {
            createHeaderViewHolder(parent, showHeaders)
        }
    }

    @Suppress("unchecked_cast")
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dispatch follows the holder class made in onCreateViewHolder. Transfer holders also get
        // the view type so they can dim non-active rows, and the combined header holder uses it to
        // choose its text.
        when (holder) {
            is DetailedTransferViewHolder -> {
                holder.bind(getItem(position), listener, getItemViewType(position), context)
            }
            is CompactTransferViewHolder -> {
                holder.bind(getItem(position), listener, getItemViewType(position), context)
            }
            is ExpiredHeaderViewHolder -> {
                holder.bind()
            }
            is ActiveHeaderViewHolder -> {
                holder.bindSubHeader(getItemViewType(position))
            }
        }
    }

    override fun submitList(list: MutableList<BaseTransferViewModel>?) {
        // Kept by reference, so the headers are inserted into the caller's own list as well.
        items = list
        // Headers go in before submission, so ListAdapter diffs the same header-inclusive sequence
        // that items holds and itemAt reads.
        insertHeaders(items)
        // ListAdapter skips a resubmitted list that is the same instance as the current one, so a
        // copy is submitted and a list edited in place and submitted again is still diffed.
        super.submitList(items?.toMutableList())
    }

    /**
     * View holder for compact cells for expired transfers
     */
    class CompactTransferViewHolder(binding: CompactTransferBinding) :
        ViewHolder(binding.root) {

        private val binding: CompactTransferBinding = binding

        @SuppressLint("SetTextI18n")
        fun bind(
            transferItem: BaseTransferViewModel,
            listener: ScheduleTransferListener,
            viewType: Int,
            context: Context
        ) {

            with(binding) {

                //  Set the transfer date
                transferDate.text = transferItem.transferDate

                //  Set the from account
                val fromAccount = if (TextUtils.isEmpty(transferItem.fromAccount)) {
                    // A null or empty source account shows the unknown-account text.
                    Utils.getString(R.string.unknown_account)
                } else {
                    transferItem.fromAccount
                }

                //  Set the to account
                val toAccount: String? =
                    if (transferItem.recipientId != null) {
                        // A recipient id takes priority over toAccount. The nickname looked up by
                        // that id is shown, or the unknown text if none is found, and toAccount is
                        // read only when there is no recipient id. Example: a set recipientId with
                        // no nickname shows the unknown text even if toAccount has a value.
                        IntraFIRecipientsUtils.getRecipientNickName(
                            transferItem
                                .recipientId
                        )
                            ?: Utils.getString(R.string.unknown_account)
                    } else if (TextUtils.isEmpty(transferItem.toAccount)) {
                        Utils.getString(R.string.unknown_account)
                    } else {
                        transferItem.toAccount
                    }

                //  Set the from account
                accountFrom.text = Utils.getFormattedString(R.string.srt_from_account, fromAccount)

                //  Set the to account
                accountTo.text = Utils.getFormattedString(R.string.srt_to_account, toAccount)

                //  Set the amount
                amount.text = transferItem.amount

                //  Set the memo
                if (!TextUtils.isEmpty(transferItem.memoText)) {
                    itemMemo.visibility = VISIBLE
                    itemMemo.text = transferItem.memoText
                } else {
                    itemMemo.visibility = GONE
                }

                //  Set the frequency
                if (!TextUtils.isEmpty(transferItem.frequencyText)) {
                    // The frequency text is shown in the cannotSchedule view of the compact
                    // layout.
                    cannotSchedule.visibility = VISIBLE
                    cannotSchedule.text = transferItem.frequencyText

                } else {
                    cannotSchedule.visibility = GONE
                }

                // Only the ACTIVE view type keeps full opacity; every other type dims the shadow
                // layout to 0.87 and sets the remove label.
                if (TransferUtils.ScheduleTransferType.ACTIVE.ordinal == viewType) {
                    itemLayout.alpha = 1f
                } else {
                    shadowLayout.alpha = 0.87f
                    removeText.text = Utils.getString(R.string.srt_remove_row)
                }

                //  Set click listener on remove button (end of row remove)
                removeButton.setOnClickListener { listener.onRemoveClick(transferItem) }

                // isShowingRemove on the view model decides whether the remove button shows, and
                // since this is read only in bind, a change takes effect on the next rebind.
                removeButton.visibility = if (transferItem.isShowingRemove) VISIBLE else GONE

                //  Set click listener on whole row
                root.setOnClickListener {
                    listener.onItemClick(transferItem)
                }

                //  Set long click listener on whole row when enabled for this context
                if (AccountLookup.isLongClickEnabled(
                        context
                            .applicationContext
                    )
                ) {
                    // Long clicks return the listener's result, which tells the view whether the
                    // press was consumed.
                    root.setOnLongClickListener {
                        listener.onItemLongClick(transferItem)
                    }
                }
            }
        }
    }

    /**
     * View holder for detailed cells for active transfers
     */
    class DetailedTransferViewHolder(binding: DetailedTransferBinding) :
        ViewHolder(binding.root) {

        private val binding: DetailedTransferBinding = binding

        @SuppressLint("SetTextI18n")
        fun bind(
            transferItem: BaseTransferViewModel,
            listener: ScheduleTransferListener,
            viewType: Int,
            context: Context
        ) {
            with(binding) {

                //  Set the transfer date
                transferDate.text = transferItem.transferDate

                //  700 is the bold font weight, 400 the regular one
                transferDate.setTextColor(lightTheme.textColors().primary())
                // Colors and fonts always come from the shared light theme, not from the context.
                transferDate.typeface = lightTheme.headingFont().typeface(700)

                //  Set the from account
                val fromAccount = if (TextUtils.isEmpty(transferItem.fromAccount)) {
                    Utils.getString(R.string.unknown_account)
                } else {
                    transferItem.fromAccount
                }

                //  Set the to account
                val toAccount: String? =
                    if (transferItem.recipientId != null) {
                        // Uses the same destination rule as the compact cell: the recipient
                        // nickname first, the unknown text when the lookup finds none, and
                        // toAccount only when there is no recipient id.
                        IntraFIRecipientsUtils.getRecipientNickName(
                            transferItem
                                .recipientId
                        )
                            ?: Utils.getString(R.string.unknown_account)
                    } else if (TextUtils.isEmpty(transferItem.toAccount)) {
                        Utils.getString(R.string.unknown_account)
                    } else {
                        transferItem.toAccount
                    }

                //  Set the from account
                accountFrom.text = Utils.getFormattedString(R.string.srt_from_account, fromAccount)

                accountFrom.setTextColor(lightTheme.textColors().secondary())
                accountFrom.typeface = lightTheme.bodyFont().typeface(400)

                //  Set the to account
                accountTo.text = Utils.getFormattedString(R.string.srt_to_account, toAccount)

                accountTo.setTextColor(lightTheme.textColors().secondary())
                accountTo.typeface = lightTheme.bodyFont().typeface(400)

                //  Set the amount
                amount.text = transferItem.amount

                amount.setTextColor(lightTheme.textColors().primary())
                amount.typeface = lightTheme.headingFont().typeface(700)

                //  Set the memo
                if (!TextUtils.isEmpty(transferItem.memoText)) {
                    memoText.visibility = VISIBLE
                    memoText.text = transferItem.memoText

                    memoText.setTextColor(lightTheme.textColors().secondary())
                    memoText.typeface = lightTheme.bodyFont().typeface(400)
                } else {
                    memoText.visibility = GONE
                }

                //  Set the frequency
                if (!TextUtils.isEmpty(transferItem.frequencyText)) {
                    frequency.visibility = VISIBLE
                    frequency.text = transferItem.frequencyText

                    frequency.setTextColor(lightTheme.textColors().secondary())
                    frequency.typeface = lightTheme.bodyFont().typeface(400)
                } else {
                    frequency.visibility = GONE
                }

                // As in the compact cell, non-active rows are dimmed to 0.87 on the shadow layout
                // and get the remove label.
                if (TransferUtils.ScheduleTransferType.ACTIVE.ordinal == viewType) {
                    itemLayout.alpha = 1f
                } else {
                    shadowLayout.alpha = 0.87f
                    removeText.text = Utils.getString(R.string.srt_remove_row)
                }

                // The remove label's font is set for every row, though its text is assigned only
                // for non-active rows.
                removeText.typeface = lightTheme.bodyFont().typeface(400)
                //  Set click listener on remove button (end of row remove)
                removeButton.setOnClickListener { listener.onRemoveClick(transferItem) }

                removeButton.visibility = if (transferItem.isShowingRemove) VISIBLE else GONE

                //  Set click listener on whole row
                root.setOnClickListener {
                    listener.onItemClick(transferItem)
                }

                //  Set long click listener on whole row when enabled for this context
                if (AccountLookup.isLongClickEnabled(
                        context
                            .applicationContext
                    )
                ) {
                    root.setOnLongClickListener {
                        listener.onItemLongClick(transferItem)
                    }
                }
            }
        }
    }

    /**
     * View holder for the "Active" or "Expired" transfer sub header
     */
    class ActiveHeaderViewHolder(private val binding: ActiveHeaderBinding) :
        ViewHolder(binding.root) {

        fun bindSubHeader(viewType: Int) {

            // Any type other than ACTIVE_HEADER is rendered as the Expired header, which also
            // tints the space view with the separator color and makes it visible.
            binding.activeHeaderText.text = if (viewType ==
                ScheduleTransferType.ACTIVE_HEADER
                    .ordinal
            ) {
                Utils.getString(R.string.scheduled_transfer_active_sub_header)
            } else {
                binding.space.setBackgroundColor(lightTheme.separatorColors().primary())
                binding.space.visibility = VISIBLE
                Utils.getString(R.string.scheduled_transfer_expired_sub_header)
            }

            binding.activeHeaderText.setTextColor(lightTheme.textColors().secondary())
            binding.activeHeaderText.typeface = lightTheme.headingFont().typeface(700)
        }
    }

    /**
     * View holder for Expired transfer header
     */
    class ExpiredHeaderViewHolder(private val binding: ExpiredHeaderBinding) :
        ViewHolder(binding.root) {

        /**
         * Used only when showHeaders is false, when insertHeaders adds no Active header, so it
         * always shows the expired text on the section header background.
         */
        fun bind() {
            binding.expiredHeaderText.text = Utils.getString(R.string.scheduled_transfer_expired_sub_header)
            binding.expiredHeaderText.setBackgroundColor(
                BrandingColors.sectionHeaderBackground()
            )
        }
    }

    /**
     * Rows are the same item when their ids match. DiffUtil then checks their contents with the
     * view model's equals, and a mismatch rebinds that row instead of replacing it.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<BaseTransferViewModel>() {
        override fun areItemsTheSame(
            oldItem: BaseTransferViewModel,
            newItem: BaseTransferViewModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseTransferViewModel,
            newItem: BaseTransferViewModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
