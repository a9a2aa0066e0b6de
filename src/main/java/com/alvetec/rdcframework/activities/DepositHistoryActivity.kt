/*
 * Shows the signed-in account's deposit history in a list, opens a deposit's PDF when its row is
 * tapped, and lets rows held for review be deleted by swipe or long-press with a timed undo.
 * onCreate builds the views, creates DepositHistoryAdapter and feeds it every list emitted by the
 * view model's history LiveData. The adapter keeps its own copy of the list plus a footer row, and
 * drives the empty or loading label. Deleting removes the row at once, shows an undo Snackbar and,
 * after a delay, hands the item to the view model only if undo was not pressed.
 * SwipeToDeleteCallback draws the coloured swipe background and icon, and reads the adapter's undo
 * flag to block further swipes.
 */
package com.alvetec.rdcframework.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.rdcframework.utility.EventManager
import com.alvetec.rdcframework.viewmodel.DepositHistoryViewModel
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.FooterViewHolder
import com.alvetec.rdcframework.views.ItemClickListener
import com.alvetec.rdcframework.views.PreferenceHolder
import executors.AppExecutors
import app.theme.Account2
import history.DepositHistory
import ui.overlay.WorkingDialog
import org.json.JSONObject
import java.io.File

/**
 * Screen that owns the list, the pull-to-refresh container and the view model; its inner classes
 * reach these fields directly through the outer instance.
 */
class DepositHistoryActivity : AppCompatActivity() {
    /**
     * Set to this at the very start of onCreate, so the adapter, view holders and callbacks can
     * read resources and show dialogs from it.
     */
    lateinit var activity: DepositHistoryActivity
    lateinit var recyclerView: RecyclerView
    lateinit var schema: AmountFormatter2
    private lateinit var historyViewModel: DepositHistoryViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var depositAdapter: DepositHistoryAdapter
    /**
     * Stays null-safe because every access goes through ?., and the adapter's constructor already
     * writes loading text into it.
     */
    private var emptyLabel: AppCompatTextView? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return true
    }

    /**
     * Calls cancelAll on the shared ConnectionMonitor before the activity is torn down, so that
     * PDF fetches and downloads started from this screen are cancelled before their callbacks use
     * it.
     */
    override fun onDestroy() {
        ConnectionMonitor.instance().cancelAll()
        super.onDestroy()
    }

    /**
     * Only the toolbar's up arrow is handled, by closing the screen; any other item returns false
     * without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    /**
     * Keeps a private copy of the deposit list, null until the first emission, and reports one
     * extra footer row whenever the list is non-empty. View types come from each deposit's status
     * string; rows are bound by DepositViewHolder, and delete and undo logic lives here too.
     */
    inner class DepositHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private var deposits: ArrayList<DepositHistory>? = null
        /**
         * Cached row count recomputed by updateEmptyView: 0 while loading or empty, otherwise
         * deposits plus one footer. Every list change must call updateEmptyView before notifying
         * the RecyclerView, or the count will not match the notification.
         */
        private var itemCount: Int = 0
        /**
         * True while the undo Snackbar is on screen; SwipeToDeleteCallback reads it to block any
         * new swipe until the bar goes away.
         */
        var isUndoVisible: Boolean = false
        /**
         * View type codes; heldType is public because the swipe callback compares against it to
         * decide which rows may be swiped.
         */
        private val acceptedType = 0
        val heldType = 1
        private val deletedType = 2
        private val footerType = 3

        /**
         * Runs while deposits is still null, so a new adapter starts by showing the loading text
         * and reporting zero rows.
         */
        constructor(context: Context) {
            updateEmptyView()
        }

        /**
         * Chooses between three label states, loading (null list), empty (no deposits) or hidden,
         * and recomputes itemCount. Example: 3 deposits give itemCount 4, the footer sitting at
         * position 3.
         */
        fun updateEmptyView() {
            val deposits = this.deposits

            if (deposits == null) {
                //display loading text if deposits is null
                this@DepositHistoryActivity.emptyLabel?.text = activity.resources.getString(R.string.rdc_loading)
                this@DepositHistoryActivity.emptyLabel?.visibility = View.VISIBLE
                itemCount = 0
                return
            }

            //remove loading text if deposits is not null
            itemCount = deposits!!.size
            if (this@DepositHistoryActivity.emptyLabel != null) {
                if (itemCount == 0) {
                    this@DepositHistoryActivity.emptyLabel?.text = activity.resources.getString(R.string.rdc_list_empty_deposit_history)
                    this@DepositHistoryActivity.emptyLabel?.visibility = View.VISIBLE
                } else {
                    this@DepositHistoryActivity.emptyLabel?.visibility = View.GONE
                }
            }

            // The footer is added only for a non-empty list, so an empty history shows the label
            // and no rows at all.
            if (itemCount > 0) {
                itemCount++
            }
        }

        /**
         * The first list replaces the null copy and redraws everything; later lists go through
         * DiffUtil so only changed rows animate.
         */
        fun updateDeposits(newDeposits: List<DepositHistory>) {
            if (this.deposits == null) {
                this.deposits = ArrayList(newDeposits)
                updateEmptyView()
                notifyDataSetChanged()
            } else {
                // The diff is computed against the old copy before it is replaced, and runs on the
                // calling thread. Rows are matched and treated as unchanged by id alone, so the
                // result carries only insertions, removals and moves.
                val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int {
                        return this@DepositHistoryAdapter.deposits!!.size
                    }

                    override fun getNewListSize(): Int {
                        return newDeposits.size
                    }

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return this@DepositHistoryAdapter.deposits!![oldItemPosition].id == newDeposits[newItemPosition].id
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val newHistory = newDeposits[newItemPosition]
                        val oldHistory = this@DepositHistoryAdapter.deposits!![oldItemPosition]

                        return newHistory.id == oldHistory.id
                    }
                })
                // The new copy and the new itemCount must be in place before dispatchUpdatesTo,
                // because the RecyclerView queries getItemCount and binds rows while applying the
                // updates.
                deposits = ArrayList(newDeposits)
                updateEmptyView()
                result.dispatchUpdatesTo(this)
            }
        }

        override fun getItemCount(): Int {
            return itemCount
        }

        /**
         * The last position is always the footer; any other position maps its status string
         * exactly. A status outside the three known values yields -1, which makes
         * onCreateViewHolder throw.
         */
        override fun getItemViewType(position: Int): Int {
            if (position == itemCount - 1) {
                return footerType
            } else {
                val deposit = deposits!![position]
                when (deposit.status) {
                    "Accepted" -> return acceptedType
                    "Held for Review" -> return heldType
                    "Deleted" -> return deletedType
                    else -> return -1
                }
            }
        }

        /**
         * Footer holders need no data, so only DepositViewHolder is bound; any exception while
         * binding is printed and the row is left as it was.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DepositViewHolder) {
                try {
                    val history = deposits!![position]

                    holder.bind(history)

                    //if status is held make the row long clickable
                    if (history.status == "Held for Review") {
                        // The position captured here at bind time is the one the popup menu later
                        // deletes.
                        holder.itemView.setOnLongClickListener { view -> this@DepositHistoryAdapter.showItemMenu(holder, position, view) }
                    } else {
                        // Clears a listener left by an earlier held row, since holders are
                        // recycled between statuses.
                        holder.itemView.setOnLongClickListener(null)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
        }

        /**
         * The three deposit types share one row layout; the footer has its own layout and any
         * other type is rejected with IllegalArgumentException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var holder: RecyclerView.ViewHolder

            if (viewType == acceptedType || viewType == deletedType || viewType == heldType) {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_deposit_history_item, parent, false)

                holder = DepositViewHolder(itemView, object : ItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Returns without action when the list is empty, so no index into an empty
                        // list is attempted.
                        if (position == 0 && deposits!!.size == 0) {
                            //nothing to do with the loading row
                            return
                        }

                        val history = deposits!![position]

                        viewDepositPdf(history)
                    }
                })
            } else if (viewType == footerType) {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_footer, parent, false)
                holder = FooterViewHolder(itemView)
            } else {
                throw IllegalArgumentException("unexpected viewType: $viewType")
            }

            return holder
        }

        /**
         * Removes a row locally and lowers the shared deposit count by one; a position past the
         * end is ignored after the tracking event is sent.
         */
        fun deleteDepositAt(position: Int) {
            EventManager.track(EventManager.RDCUserEvents.deleteHistoryItem)

            if (position >= (deposits?.size ?: 0))
                return

            deposits?.removeAt(position)

            val depositCount = DepositModel.instance().depositCount()
            // postValue lets this run from any thread; a missing count is treated as 0, so the
            // first removal posts -1.
            depositCount.postValue((depositCount.value ?: 0) - 1)

            updateEmptyView()
            // Removing the last deposit drops both the row and the footer (itemCount 2 to 0),
            // which one notifyItemRemoved cannot describe, so the whole list is redrawn instead.
            if ((deposits?.size ?: 0) > 0) {
                notifyItemRemoved(position)
            } else {
                notifyDataSetChanged()
            }
        }

        /**
         * Shows a blocking working dialog, then asks ConnectionMonitor for the PDF details of this
         * deposit by id and status; the callback chain dismisses the dialog and opens the file.
         */
        fun viewDepositPdf(item: DepositHistory) {
            WorkingDialog.show(activity, resources.getString(R.string.rdc_loading))
            val runnable = Runnable {
                this@DepositHistoryAdapter.dismissLoading()
            }

            ConnectionMonitor.instance().fetchDepositPdf(item.id, item.status, PdfDownloadCallback(runnable, this@DepositHistoryActivity))
        }

        private fun dismissLoading() {
            WorkingDialog.dismiss()
        }

        /**
         * Callback for handling the results of requesting a deposit item pdf file from
         * the server. On successful request, the PDF viewer will be opened. On error,
         * an error message will be displayed.
         */
        private inner class PdfDownloadCallback(private val runnable: Runnable, private val activity: DepositHistoryActivity) : ConnectionMonitor.JsonCallback {

            override fun onSuccess(result: JSONObject) {
                // The dismiss runnable is queued before parsing, so the dialog is closed even when
                // the response lacks a URL.
                AppExecutors.instance().io().execute(runnable)
                try {
                    //on success, download the pdf and open it within an Intent
                    val pdfUrl = result.getString("URL")
                    // A response without a "URL" string makes getString throw JSONException, which
                    // is caught below; then no download starts and no error is shown.
                    ConnectionMonitor.instance().downloadFile(pdfUrl, PdfOpenCallback(activity))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }

            /**
             * Dismisses the working dialog, logs the failure and shows its message through
             * PreferenceHolder with an empty title.
             */
            override fun onError(error: Exception) {
                AppExecutors.instance().io().execute(runnable)
                Log.w("RDCFramework", error.toString())
                PreferenceHolder.showError(activity, "", error.message)
            }

            private inner class PdfOpenCallback(private val activity: DepositHistoryActivity) : ConnectionMonitor.FileCallback {

                override fun onFileReady(file: File) {
                    try {
                        // The authority is the app's package name followed by ".RDCFileProvider",
                        // and must match a FileProvider declared in the manifest, or getUriForFile
                        // throws.
                        val authority = String.format("%s.RDCFileProvider", activity.packageName)
                        val pdfUri = FileProvider.getUriForFile(activity, authority, file)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(pdfUri, "application/pdf")
                        // The read grant lets the external viewer open the content URI without
                        // file permissions of its own.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        activity.startActivity(intent)
                    } catch (exception: ActivityNotFoundException) {
                        //no pdf viewer installed on device
                        AppExecutors.instance().io().execute {
                            // Reached when no installed app handles application/pdf.
                            showNoViewerToast(activity)
                        }
                    }

                }

                override fun onError(error: Exception) {
                    PreferenceHolder.showError(activity, "", error.message)
                }

                private fun showNoViewerToast(activity: DepositHistoryActivity) {
                    Toast.makeText(activity, activity.resources.getString(R.string.rdc_no_pdf_viewer), Toast.LENGTH_LONG).show()
                }
            }
        }

        /**
         * Puts a deposit back at the given index and raises the shared count; the count is
         * non-null here because deleteDepositAt has already posted a value.
         */
        fun insertDeposit(position: Int, deposit: DepositHistory) {
            deposits?.add(position, deposit)

            val depositCount = DepositModel.instance().depositCount()
            depositCount.postValue(depositCount.value!! + 1)

            updateEmptyView()
            // Going from empty to one deposit adds a row and the footer at once, so a full redraw
            // replaces the single insert notification.
            if (deposits?.size == 1) {
                notifyDataSetChanged()
            } else {
                notifyItemInserted(position)
            }
        }

        /**
         * Captures the deposit before deleting it, shows the undo bar and schedules the final
         * decision. The one-element array is shared by the undo action and the delayed check, so a
         * click seen by one is seen by the other.
         */
        fun showDeleteUndo(holder: RecyclerView.ViewHolder, position: Int) {
            val didUndo = BooleanArray(1)
            didUndo[0] = false
            val itemAdapter = depositAdapter
            // Read before deleteDepositAt below, which removes this entry from the list.
            val deletedHistory = itemAdapter.deposits!![position]
            val message = activity.resources.getString(R.string.rdc_deposit_deleted)
            val snackbar = Snackbar.make(holder.itemView, message, DELETE_UNDO_TIME)
            val undo = activity.resources.getString(R.string.rdc_undo)
            snackbar.setAction(undo) { view -> this@DepositHistoryAdapter.onUndoClicked(didUndo, position, deletedHistory, view) }
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    isUndoVisible = false
                    super.onDismissed(transientBottomBar, event)
                }

                override fun onShown(sb: Snackbar) {
                    isUndoVisible = true
                    super.onShown(sb)
                }
            })
            snackbar.show()
            // Without a current account the method stops here: the Snackbar still shows, but
            // nothing is scheduled, refresh stays enabled and the row is not removed.
            val acct = DepositModel.instance().account().value ?: return

            //check after time limit if item should remain deleted or if deletion
            //should be undone
            Handler(Looper.getMainLooper()).postDelayed({ this@DepositHistoryAdapter.onUndoTimeout(didUndo, acct, deletedHistory) }, (DELETE_UNDO_TIME + 250).toLong())

            // Pull-to-refresh stays off until onUndoTimeout turns it back on, so a reload cannot
            // replace the list while a deletion is pending. The check runs at DELETE_UNDO_TIME
            // plus 250 ms (4250 ms), after the Snackbar's 4000 ms.
            swipeRefreshLayout.isEnabled = false
            deleteDepositAt(position)
        }

        /**
         * Sets the shared flag first, so the pending timeout skips the view model request, then
         * restores the row at its old index and scrolls to it.
         */
        fun onUndoClicked(didUndo: BooleanArray, position: Int, deletedHistory: DepositHistory, view: View) {
            //undo delete -> add the deleted item back to the list
            EventManager.track(EventManager.RDCUserEvents.deleteUndoHistoryItem)
            didUndo[0] = true
            insertDeposit(position, deletedHistory)
            recyclerView.scrollToPosition(position)
        }

        /**
         * Called once per deletion on the main looper; refresh is re-enabled whether or not undo
         * was pressed.
         */
        fun onUndoTimeout(didUndo: BooleanArray, acct: Account2, deletedHistory: DepositHistory) {
            if (!didUndo[0]) {
                //item was not restored via undo button, so perform item
                //deletion on the server
                historyViewModel.requestHistoryItem(acct, deletedHistory, null)
            }

            swipeRefreshLayout.isEnabled = true
        }

        /**
         * Long-press handler for held rows; returning true consumes the event so no click follows.
         */
        fun showItemMenu(holder: RecyclerView.ViewHolder, position: Int, view: View): Boolean {
            val popup = PopupMenu(activity, view)
            popup.menuInflater.inflate(R.menu.menu_context_delete, popup.menu)
            popup.setOnMenuItemClickListener { item -> this@DepositHistoryAdapter.onDeleteMenuSelected(holder, position, item) }
            popup.show()
            return true
        }

        /**
         * Any item in the inflated menu starts the same delete-with-undo flow; returning false
         * leaves the event unconsumed.
         */
        fun onDeleteMenuSelected(holder: RecyclerView.ViewHolder, position: Int, item: MenuItem): Boolean {
            showDeleteUndo(holder, position)
            return false
        }
    }

    /**
     * Callback for handling swipe interactions with the Deposit History list.
     */
    inner class SwipeToDeleteCallback(private val adapter: DepositHistoryAdapter,
                                      private val context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

        /**
         * Scratch fields overwritten on every draw frame by computeSwipeRect and computeIconRect.
         */
        private var top: Int = 0
        private var bottom: Int = 0
        private var left: Int = 0
        private var right: Int = 0
        private var topCorner: Int = 0
        private var bottomCorner: Int = 0
        private var leftImage: Int = 0
        private var rightImage: Int = 0
        private var iconMargin: Int = 0
        /**
         * Icon size in pixels used to position the delete icon; the drawable's own size is not
         * read.
         */
        private val intrinsicWidth = 75
        private val intrinsicHeight = 75

        /**
         * Builds the background rectangle uncovered by the swipe. Left swipe example:
         * itemView.right 1080, dX -300 gives left 780, right 1080. Right swipe with dX 300 gives
         * right 300.
         */
        fun computeSwipeRect(direction: Int, dX: Float, viewHolder: RecyclerView.ViewHolder): Rect {
            top = viewHolder.itemView.top
            bottom = viewHolder.itemView.bottom
            if (direction == ItemTouchHelper.RIGHT) {
                left = viewHolder.itemView.left
                right = dX.toInt()
            } else {
                // dX is negative when swiping left, so adding it moves the left edge in from the
                // row's right edge.
                left = viewHolder.itemView.right + dX.toInt()
                right = viewHolder.itemView.right
            }
            return Rect(left,
                    top,
                    right,
                    bottom)
        }

        /**
         * Centres a 75-pixel icon vertically and pins it near the edge the swipe started from. Row
         * height 200: margin is 100 - 37 = 63, so the icon spans top+63 to bottom-63.
         */
        fun computeIconRect(redRect: Rect, direction: Int): Rect {
            iconMargin = (redRect.height() / 2) - (intrinsicHeight / 2)
            topCorner = redRect.top + iconMargin
            bottomCorner = redRect.bottom - iconMargin
            leftImage = redRect.left + iconMargin
            rightImage = redRect.right - iconMargin
            if (direction == ItemTouchHelper.RIGHT) {
                // Right swipe, redRect 0 to 300: leftImage 63, rightImage 237; since 300 >
                // 63+75+63 = 201, rightImage becomes 75+63 = 138, giving 63 to 138.
                if (redRect.right > leftImage + intrinsicWidth + iconMargin) {
                    rightImage = intrinsicWidth + iconMargin
                }
            } else {
                // Left swipe, redRect 780 to 1080: rightImage 1017; since 780 < 1017-75-63 = 879,
                // leftImage becomes 942, giving 942 to 1017. With dX -50 the rectangle is inverted
                // and is not drawn.
                if (redRect.left < rightImage - intrinsicWidth - iconMargin) {
                    leftImage = rightImage - intrinsicWidth
                }
            }

            return Rect(leftImage, topCorner, rightImage, bottomCorner)
        }

        /**
         * Ignores the directions given to the superclass and decides per row: a held deposit may
         * be swiped either way unless the undo bar is visible; every other row and the footer get
         * no swipe flags.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val position = viewHolder.adapterPosition
            val swipeFlags = if (adapter.isUndoVisible || adapter.getItemViewType(position) != adapter.heldType) {
                0 //Only held deposits are swipeable, and none while the undo bar is shown.
            } else {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }

            return ItemTouchHelper.Callback.makeMovementFlags(0, swipeFlags)
        }

        /**
         * Draws over the moving row each frame: the superclass translates the row first, then the
         * coloured background and the tinted delete icon are drawn on the same canvas.
         */
        override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            // dX of 0 counts as a left swipe.
            val direction = if (dX > 0) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT
            val swipeBackground = Paint().apply { color = schema.getSwipeColor(context) }
            val deleteIcon = PreferenceHolder.tintedDrawable(context, R.drawable.rdc_delete, schema.getIconTint(context))
            val redRect = computeSwipeRect(direction, dX, viewHolder)

            canvas.drawRect(redRect, swipeBackground)
            deleteIcon.bounds = computeIconRect(redRect, direction)

            val bounds = deleteIcon.bounds
            val width = bounds.width()
            val height = bounds.height()
            // Skips drawing while the swipe is too short for a non-empty icon rectangle.
            if (width > 0 && height > 0) {
                deleteIcon.draw(canvas)
            }
        }

        /**
         * Drag flags are 0, so reordering never happens.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return false
        }

        /**
         * bindingAdapterPosition is the row's current position in this adapter, read at the moment
         * the swipe completes.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            //on swipe, perform item deletion
            adapter.showDeleteUndo(viewHolder, viewHolder.bindingAdapterPosition)
        }
    }

    /**
     * Holds one deposit row; fonts and colours are applied once per holder, and taps are forwarded
     * to the listener with the holder's current adapter position.
     */
    inner class DepositViewHolder(l: View, private val clickListener: ItemClickListener?) : RecyclerView.ViewHolder(l), View.OnClickListener {
        private val iconView: ImageView = l.findViewById(R.id.iconRow)
        private val titleView: AppCompatTextView = l.findViewById(R.id.textLabel)
        private val valueView: AppCompatTextView = l.findViewById(R.id.valueLabel)
        private val subtitleView: AppCompatTextView = l.findViewById(R.id.textSubtitle)
        private val valueSubtitleView: AppCompatTextView = l.findViewById(R.id.valueSubtitle)

        /**
         * The holder registers itself as the row's click listener, so onClick below handles taps
         * on the whole row.
         */
        init {
            l.setOnClickListener(this)

            val schema = AmountFormatter2.instance()
            PreferenceHolder.styleText(titleView, schema.titleFont)
            PreferenceHolder.styleText(valueView, schema.titleFont)
            PreferenceHolder.styleText(subtitleView, schema.subtitleFont)
            PreferenceHolder.styleText(valueSubtitleView, schema.subtitleFont)

            titleView.setTextColor(schema.getTextColor(l.context))
            valueView.setTextColor(schema.getTextColor(l.context))
            subtitleView.setTextColor(schema.getSubtitleColor(l.context))
            valueSubtitleView.setTextColor(schema.getSubtitleColor(l.context))
        }

        /**
         * Fills the title, submission subtitle, formatted amount, item count and status icon.
         * Titles match status ignoring case, while the icon choice uses an exact match, as
         * getItemViewType does.
         */
        fun bind(deposit: DepositHistory) {
            //set the title, subtitle, number of items, amount, and icon
            if (deposit.status.equals("Accepted", ignoreCase = true)) {
                titleView.text = "${activity.resources.getString(R.string.rdc_disposition_accepted)} #${deposit.id}"
            } else if (deposit.status.equals("Held for Review", ignoreCase = true)) {
                titleView.text = "${activity.resources.getString(R.string.rdc_disposition_held_for_review)} #${deposit.id}"
            } else if (deposit.status.equals("Deleted", ignoreCase = true)) {
                titleView.text = "${activity.resources.getString(R.string.rdc_disposition_deleted)} #${deposit.id}"
            }

            // rdc_submitted is used as a format string with the submitted value as its only
            // argument.
            val submitted = activity.resources.getString(R.string.rdc_submitted)
            val subtitle = String.format(submitted, deposit.submitted)
            subtitleView.text = subtitle

            valueView.text = schema.amountFormat.format(deposit.amount)
            // items is both the plural quantity and the format argument, e.g. 1 selects the
            // singular form and prints 1.
            valueSubtitleView.text = resources.getQuantityString(R.plurals.rdc_items, deposit.items, deposit.items)

            when (deposit.status) {
                "Accepted" -> iconView.setImageDrawable(PreferenceHolder.tintedDrawable(activity, R.drawable.rdc_accept, schema.getAcceptTint(activity)))
                "Held for Review" -> iconView.setImageDrawable(PreferenceHolder.tintedDrawable(activity, R.drawable.rdc_review, schema.getReviewTint(activity)))
                "Deleted" -> {
                    iconView.setImageDrawable(PreferenceHolder.tintedDrawable(activity, R.drawable.rdc_delete, schema.getDeletedTint(activity)))
                    // Deleted deposits show no item count.
                    valueSubtitleView.text = ""
                }
            }
        }

        /**
         * Sends the view event only when a listener exists; the footer is built without this
         * holder, so it never reaches here.
         */
        override fun onClick(v: View) {
            if (clickListener != null) {
                EventManager.track(EventManager.RDCUserEvents.viewHistoryItem)
                clickListener.onItemClick(v, adapterPosition)
            }
        }
    }

    companion object {
        /**
         * Undo window in milliseconds, used as the Snackbar's duration and as the base for the
         * delayed delete check.
         */
        private const val DELETE_UNDO_TIME = 4000
    }

    /**
     * Order matters: the theme is set before setContentView, and emptyLabel is found before the
     * adapter is built because the adapter's constructor writes loading text into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the field is set before anything else in the activity
        // reads it.
        activity = this
        super.onCreate(savedInstanceState)
        DepositModel.attach(this)

        schema = AmountFormatter2.instance()
        // A themeId of 0 or below leaves the manifest theme in place.
        if (schema.themeId > 0) {
            setTheme(schema.themeId)
        }

        setContentView(R.layout.rdc_activity_history)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        PreferenceHolder.styleToolbar(this, toolbar)
        activity.setTitle(activity.resources.getString(R.string.rdc_deposit_history))

        this.emptyLabel = findViewById<View>(R.id.labelEmpty) as AppCompatTextView
        if (emptyLabel != null) {
            emptyLabel!!.setTextColor(schema.getSubtitleColor(activity))
            PreferenceHolder.styleText(emptyLabel!!, schema.titleFont)
        }

        recyclerView = findViewById<View>(R.id.listDeposits) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        if (schema.hasDivider) {
            recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }
        // Creating the adapter here shows the loading text until the first history list arrives.
        depositAdapter = DepositHistoryAdapter(this)
        recyclerView.adapter = depositAdapter

        // ViewModelProvider returns the same view model across configuration changes for this
        // activity, so the history LiveData survives rotation.
        historyViewModel = ViewModelProvider(this).run {
            get(DepositHistoryViewModel::class.java)
        }

        //get all the deposit history
        historyViewModel.getHistory().observe(this, Observer<List<DepositHistory>> { history ->
            depositAdapter.notifyDataSetChanged()
            // Each emitted list goes through updateDeposits, which recalculates the footer and
            // label and notifies the RecyclerView.
            depositAdapter.updateDeposits(history)
        })

        // The swipe callback gets the application context for colours and drawables, and shares
        // the adapter used by the list.
        val swipeHandler = SwipeToDeleteCallback(depositAdapter, applicationContext)
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        swipeRefreshLayout = findViewById<View>(R.id.swipeContainer) as SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeColors(schema.getRefreshColor(activity))
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(schema.getRefreshBackgroundColor(activity))
        // A pull gives the layout to the view model's refresh method; new data comes back through
        // the observed history LiveData.
        swipeRefreshLayout.setOnRefreshListener { historyViewModel.refresh(swipeRefreshLayout) }
    }
}
