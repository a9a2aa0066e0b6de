/*
 * Hosts a horizontal, one-page-at-a-time RecyclerView of deposit items and keeps it in step with
 * the view model's item index in both directions. A swipe that settles on a new page writes the
 * snapped position to the view model. An index change from the view model scrolls the pager
 * through the inner adapter's selectPosition. The first item list the view model delivers is
 * applied with a full refresh, and later lists are applied as diffs. After each list update, the
 * spinner of the selected page is refreshed if that page's holder exists.
 */
package com.alvetec.rdcframework.views

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.activities.RegistrationView
import com.alvetec.rdcframework.model.DepositItem
import com.alvetec.rdcframework.viewmodel.DepositViewModel

internal class ViewHolderDepositItemPager(
    context: Context,
    depositFragmentInterface: RegistrationView,
    private val viewModel: DepositViewModel,
    itemView: View)  : RecyclerView.ViewHolder(itemView) {

    private val recyclerView: RecyclerView
    private val layoutManager: LinearLayoutManager
    private val adapter: DepositItemAdapter

    private val snapHelper: PagerSnapHelper
    /**
     * Shared by the scroll listener and selectPosition. An index that was written back from a
     * swipe therefore matches and causes only an instant scrollToPosition, not a second smooth
     * scroll.
     */
    private var selectedPosition = -1
    private var items: List<DepositItem>? = null

    init {

        recyclerView = itemView.findViewById<View>(R.id.pager) as RecyclerView
        // Allow the RecyclerView to scroll to make an edit field visible *without*
        // scrolling the RecyclerView horizontally as a result
        layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean
            ): Boolean {
                // The child is cast to ViewGroup, so every page root must be a ViewGroup.
                return if ((child as ViewGroup).focusedChild is EditText) false
                else super.requestChildRectangleOnScreen(parent, child, rect, immediate)
            }

            // This overload, which also takes focusedChildVisible, applies the same EditText rule.
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                return if ((child as ViewGroup).focusedChild is EditText) false
                else super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
            }
        }
        recyclerView.setLayoutManager(layoutManager)
        adapter = DepositItemAdapter(context, depositFragmentInterface)
        // Stable ids come from getItemId below, which uses each item's stableId.
        adapter.setHasStableIds(true)
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(adapter)

        val deposit = viewModel.getDeposit()
        // The initial scroll happens only once a deposit is loaded, and it asserts that the item
        // index already has a value.
        if (deposit != null && deposit.value != null) {
            selectedPosition = viewModel.getItemIndex().value!!.toInt()
            recyclerView.scrollToPosition(selectedPosition)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The position is read only when scrolling stops, after the snap has settled, and
                // the view model is written only when that position changed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snappedPosition = findSnappedPosition()
                    if (selectedPosition != snappedPosition) {
                        selectedPosition = snappedPosition
                        viewModel.setItemIndex(selectedPosition)
                    }
                }
            }
        })

        // Every index change, including one echoed back from a swipe, goes through selectPosition.
        viewModel.getItemIndex().observe((depositFragmentInterface as Fragment).viewLifecycleOwner, Observer { position -> adapter.selectPosition(position) })

        viewModel.getDepositItems()!!.observe((depositFragmentInterface as Fragment).viewLifecycleOwner, Observer{ items ->
            if (null == items) return@Observer
            // this.items is replaced before the updates are dispatched, because the adapter reads
            // it in getItemCount and onBindViewHolder while applying them.
            if (this.items == null) {
                this.items = items
                adapter.notifyDataSetChanged()
            } else {
                val diff = DepositItem.diff(this.items!!, items)
                this.items = items
                diff.dispatchUpdatesTo(adapter)
            }

            // The index must lie within the new list; the lookup below throws if it does not.
            val selectedPosition = viewModel.getItemIndex().value!!.toInt()
            adapter.selectPosition(selectedPosition)
            val holder = getSelectedViewHolder()

            // This might happen if the item is not currently visible or not yet created for the
            // first time when this observer callback is run
            if (holder != null) {
                val i = this.items!![selectedPosition]
                holder.updateSpinner(i)
            }
       })
    }

    /**
     * Returns NO_POSITION when no view is currently snapped.
     */
    private fun findSnappedPosition(): Int {
        val snappedView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snappedView)
    }

    /**
     * Returns null when there is no deposit, when the index is negative, or when the page at that
     * index is not laid out.
     */
    fun getSelectedViewHolder(): DepositItemViewHolder? {
        if (viewModel.getDeposit()?.value != null) {

            val selectedPosition = viewModel.getItemIndex().value!!
            return if (selectedPosition >= 0) recyclerView.findViewHolderForAdapterPosition(selectedPosition) as DepositItemViewHolder? else null
        } else {
            return null
        }
    }

    inner class DepositItemAdapter(val context: Context, private val depositFragment: RegistrationView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // Before any list arrives, a single page is shown and bound with null.
            return if (items != null) items!!.size else 1
        }

        override fun getItemId(position: Int): Long {
            // Stable IDs are taken from the items themselves, not from their positions
            return items?.get(position)?.stableId() ?: 0L
        }

        /**
         * A new position is reached with a smooth scroll, and the current position with an instant
         * one.
         */
        fun selectPosition(newPosition: Int) {
            if (newPosition != selectedPosition) {
                recyclerView.smoothScrollToPosition(newPosition)
            } else {
                recyclerView.scrollToPosition(newPosition)
            }
            selectedPosition = newPosition
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as DepositItemViewHolder).bindItem(if (items != null) items!![position] else null)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_deposit_item, parent, false)
            return DepositItemViewHolder(context, depositFragment, viewModel, view)
        }
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    /**
     * Rebinds only the current page, and does nothing for a negative index.
     */
    fun refreshSelectedItem() {
        val position = viewModel.getItemIndex().value!!.toInt()
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }

}
