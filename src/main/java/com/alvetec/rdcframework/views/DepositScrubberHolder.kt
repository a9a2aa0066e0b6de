/*
 * Shows a horizontal, snapping strip of deposit item thumbnails inside one list row and keeps it
 * in step with a DepositViewModel. The view model's item list flows into the holder's items field,
 * which the inner adapter reads for counts, ids and binding. Its item index flows into
 * selectPosition, which scrolls the strip and restyles thumbnails. Tapping a thumbnail only writes
 * the index back to the view model, so selection changes always arrive through the index observer.
 * The lifecycleOwner must be a Fragment, and the index must already hold a value when the holder
 * is built.
 */
package com.alvetec.rdcframework.views

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.activities.RegistrationView
import com.alvetec.rdcframework.model.DepositItem
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.viewmodel.DepositViewModel

internal class DepositScrubberHolder(context: Context, lifecycleOwner: RegistrationView, private val viewModel: DepositViewModel, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val theme = AmountFormatter.getInstance()
    private val density: Float

    private val scrubber: RecyclerView
    private val adapter: ScrubberAdapter
    /**
     * Null until the first non-null list arrives; while null the adapter shows one placeholder
     * item.
     */
    private var items: List<DepositItem>? = null
    /**
     * Adapter position last passed to selectPosition; it is seeded from the view model so that the
     * first update carrying the same index jumps there instead of animating.
     */
    private var selectedPosition: Int = 0

    init {

        density = theme.scale(context)

        scrubber = itemView.findViewById<View>(R.id.horizontalScrubber) as RecyclerView
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        scrubber.layoutManager = manager
        scrubber.setHasFixedSize(true)

        adapter = ScrubberAdapter(context)
        // Stable ids come from getItemId, which uses each item's itemId, or 0 for the placeholder.
        adapter.setHasStableIds(true)

        val snap = LinearSnapHelper()
        snap.attachToRecyclerView(scrubber)
        scrubber.adapter = adapter

        // Throws if the index LiveData has no value yet, because of the !! operator.
        this.selectedPosition = viewModel.getItemIndex().value!!
        scrubber.smoothScrollToPosition(selectedPosition)
        // The cast fails unless the owner is a Fragment; observers are tied to its view lifecycle,
        // not the fragment's own.
        viewModel.getItemIndex().observe((lifecycleOwner as Fragment).viewLifecycleOwner, { position ->
            adapter.selectPosition(position)
        })

        val depositItems = viewModel.getDepositItems()
        depositItems?.observe((lifecycleOwner as Fragment).viewLifecycleOwner, { newItems ->
            if (newItems == null) {
                return@observe
            }
            val currentItems = this.items
            // The first list replaces the single placeholder, so there is nothing to diff against
            // and the whole set is refreshed.
            if (currentItems == null) {
                // Everything changed.
                this.items = newItems
                adapter.notifyDataSetChanged()
            } else {
                // Just the new ones, please.
                val diff = DepositItem.differ.calculate(currentItems, newItems)
                // The items field is swapped before dispatching, so the adapter callbacks
                // triggered by the diff read the new list.
                this.items = newItems
                diff.dispatchUpdatesTo(adapter)
            }
            // Reapplies the current selection after the list changed, scrolling to it and
            // restyling its holder.
            adapter.selectPosition(viewModel.getItemIndex().value!!)
        })
    }

    class ScrubberItemHolder(itemView: View, private val listener: ItemClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val image: BorderedImageView = itemView.findViewById<View>(R.id.frontImage) as BorderedImageView
        val subtitle: AppCompatTextView

        init {
            val theme = AmountFormatter.getInstance()
            image.setOnClickListener(this)
            subtitle = itemView.findViewById<View>(R.id.textSubtitle) as AppCompatTextView
            ViewStyler.style(subtitle, theme.subtitleStyle())
        }

        override fun onClick(view: View) {
            // Reports the holder's current adapter position, not the position it was bound at.
            listener?.onItemClick(view, adapterPosition)
        }
    }

    inner class ScrubberAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val model = DepositModel.get()

        override fun getItemCount(): Int {
            // Returns 1 when no list has arrived, which gives a single placeholder thumbnail.
            return if (items == null) 1 else items!!.size
        }

        override fun getItemId(position: Int): Long {
            return if (items == null) {
                0
            } else items!![position].itemId()
        }

        fun selectPosition(position: Int) {
            // A new position animates the scroll and restyles the previously selected holder if it
            // is on screen; the same position just jumps there, as after a list update.
            if (position != selectedPosition) {
                scrubber.smoothScrollToPosition(position)
                if (selectedPosition >= 0) {
                    val holder = scrubber.findViewHolderForAdapterPosition(selectedPosition) as ScrubberItemHolder?
                    if (holder != null) {
                        updateItemStyle(holder, selectedPosition)
                    }
                }
            } else {
                scrubber.scrollToPosition(position)
            }
            // findViewHolderForAdapterPosition returns null for positions without a laid-out
            // holder; those get styled later in bindItem.
            val holder = scrubber.findViewHolderForAdapterPosition(position) as ScrubberItemHolder?
            if (holder != null) {
                updateItemStyle(holder, position)
            }
            selectedPosition = position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_scrubber_item, parent, false)
            return ScrubberItemHolder(itemView, object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Clicks only update the view model; its index observer then calls
                    // selectPosition.
                    viewModel.setItemIndex(position)
                }
            })
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            bindItem(viewHolder as ScrubberItemHolder, position)
        }

        fun bindItem(holder: ScrubberItemHolder, position: Int) {
            // Placeholder: default border, hidden subtitle, and hidden from accessibility
            // services.
            if (items == null) {
                holder.image.setBorderColor(theme.defaultBorderColor(context))
                holder.subtitle.visibility = View.INVISIBLE
                holder.image.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                return
            }
            val item = items!![position]

            holder.image.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // The format argument is one-based, so position 0 passes 1.
            holder.image.contentDescription = context.getString(R.string.rdc_image_thumb_accessible, position + 1)
            val amount = item.amount()
            // Zero or negative amounts leave the subtitle invisible, though it still takes up
            // space.
            if (amount > 0) {
                holder.subtitle.text = theme.currencyFormat().format(amount)
                holder.subtitle.visibility = View.VISIBLE
            } else {
                holder.subtitle.visibility = View.INVISIBLE
            }
            // Requests the front color image at 108 scaled by density, for example 216 when
            // density is 2; a null bitmap clears the image.
            model.loadImage(item, DepositItem.RDCImageType.FRONTCOLOR, (108 * density).toInt(), object : DepositItem.BitmapCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    holder.image.setImageBitmap(bitmap)
                }
            })
            updateItemStyle(holder, position)
        }

        fun updateItemStyle(holder: ScrubberItemHolder, position: Int) {
            val item = items!![position]

            // Highlighted and accepted gives the accepted color; highlighted, not blank, amount
            // above 0 and on hold gives the rejected color; every other case gives the default.
            if (item.isHighlighted()) {
                var color: Int
                if (item.isAccepted()) {
                    color = theme.acceptedBorderColor(context)
                } else if (!item.isBlank() && item.amount() > 0 && item.isOnHold()) {
                    color = theme.rejectedBorderColor(context)
                } else {
                    color = theme.defaultBorderColor(context)
                }
                holder.image.setBorderColor(color)
            } else {
                holder.image.setBorderColor(theme.defaultBorderColor(context))
            }

            // Alpha reads the index from the view model, not selectedPosition: with a deposit
            // present and index 2, position 2 stays at 1 while position 0 fades to 0.5; with no
            // deposit, every thumbnail stays at 1.
            if (viewModel.getDeposit()?.value != null && (viewModel.getItemIndex().value == null || viewModel.getItemIndex().value != position)) {
                holder.image.alpha = 0.5f
            } else {

                holder.image.alpha = 1f
            }
        }
    }
}
