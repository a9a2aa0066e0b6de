/*
 * Draws, over a RecyclerView, a copy of the section header for the section at the top of the list,
 * and lets the next header push it upward. Each draw takes the first visible position, walks back
 * through the callback to the nearest sticky position and binds a ViewHolder for it from the
 * adapter. That holder is cached in stickyHeader until the position or view type changes or any
 * data or layout change clears it. The header is then measured and drawn either at the top or
 * shifted up, and headerBottom records its lower edge so touches over it are intercepted.
 */
package com.banking.bankinglibrary.components

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.utils.dpToPx

/**
 * This adds an item decoration that makes list section header fixed on top of the list as long as the list.
 * @param callback The callback is responsible for providing information about whether list element
 * is or not a section header.

 */
class StickyHeaderDecoration(recyclerView: RecyclerView, private val callback: StickyHeaderCallback) :
    RecyclerView.ItemDecoration() {

    /**
     * Pairs an adapter position with the ViewHolder bound for it; null forces the next draw to
     * create and bind a new holder.
     */
    private var stickyHeader: Pair<Int, RecyclerView.ViewHolder>? = null
    /**
     * The y coordinate, in list pixels, at or above which touches are intercepted; it is 0
     * whenever no header was drawn.
     */
    private var headerBottom = 0

    init {
        // react to the data changes
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                setStickyHeader(null)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                setStickyHeader(null)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                setStickyHeader(null)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                setStickyHeader(null)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                setStickyHeader(null)
            }
        })

        // react to layout changes
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> setStickyHeader(null) }

        // intercept touches above the header bottom
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Returning true sends the rest of the gesture to onTouchEvent, which does nothing, so
            // taps on the drawn header never reach the item beneath it.
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean =
                motionEvent.y <= headerBottom

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Reset first, so a draw that returns early leaves no area that blocks touches.
        headerBottom = 0

        val layoutManager = parent.layoutManager ?: return
        // Other layout managers fall back to the adapter position of the first child in the
        // parent's child order.
        val topChildPosition: Int = if (layoutManager is LinearLayoutManager) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            (parent.getChildAt(0) ?: return).let { topChild ->
                parent.getChildAdapterPosition(topChild)
            }
        }

        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerView = getStickyHeaderView(topChildPosition, parent) ?: return
        measureAndLayout(parent, headerView)
        // Finds the list child whose span covers the header's bottom edge; if that child is itself
        // a sticky position, it pushes the header up.
        val childInContact = findHeaderViewAt(parent, headerView.bottom) ?: return

        when {
            // Example: a 48 px header with the next header's top at 30 px is translated by 30 - 48
            // = -18, so it is drawn from -18 to 30 and headerBottom becomes 30.
            callback.isStickyPosition(parent.getChildAdapterPosition(childInContact)) ->
                drawPushedHeader(c, headerView, childInContact)
            else -> drawHeader(c, headerView)
        }
    }

    private fun drawHeader(c: Canvas, headerView: View) {
        c.save()
        c.translate(0f, 0f)
        headerView.draw(c)
        c.restore()
        headerBottom = headerView.height
    }

    private fun drawPushedHeader(c: Canvas, headerView: View, childInContact: View) {
        c.save()
        c.translate(0f, (childInContact.top - headerView.height).toFloat())
        headerView.draw(c)
        c.restore()
        headerBottom = childInContact.top
    }

    private fun setStickyHeader(header: Pair<Int, RecyclerView.ViewHolder>?) {
        stickyHeader = header
    }

    private fun findHeaderViewAt(
        parent: RecyclerView,
        bottom: Int
    ): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Adding 2dp to the child's bottom still matches a child that ends up to 2dp above the
            // header's bottom; the first match in child order wins.
            val withinBounds = child.bottom + parent.context.dpToPx(2) > bottom && child.top <= bottom
            if (withinBounds) {
                return child
            }
        }
        return null
    }


    private fun findHeaderPosition(itemPosition: Int): Int {
        var itemPos = itemPosition
        // If the position itself is sticky, it is returned unchanged. Example: with sticky
        // positions 0 and 5, starting at 7 checks 7, then 6, then 5 and returns 5; with no sticky
        // position at or before the start, the result is NO_POSITION.
        while (!callback.isStickyPosition(itemPos)) {
            itemPos -= 1
            if (itemPos < 0) return RecyclerView.NO_POSITION
        }
        return itemPos
    }

    private fun measureAndLayout(parent: ViewGroup, headerView: View) {
        // The width is the list's width minus horizontal padding, and the height is unbounded so
        // the header takes its natural height; layout happens at the origin because drawing
        // positions it by translating the canvas.
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            headerView.layoutParams.width
        )
        val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            headerView.layoutParams.height
        )
        headerView.measure(childWidthSpec, childHeightSpec)
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    private fun getStickyHeaderView(
        itemPosition: Int,
        parent: RecyclerView
    ): View? {
        // parent adapter not set
        parent.adapter ?: return null

        // get sticky header for this position
        val headerPos = findHeaderPosition(itemPosition)
        if (headerPos == RecyclerView.NO_POSITION) return null

        // get header view type
        val headerViewType = parent.adapter?.getItemViewType(headerPos) ?: return null

        // re-use header if already exists
        if (stickyHeader?.first == headerPos && stickyHeader?.second?.itemViewType == headerViewType)
            return stickyHeader?.second?.itemView

        // The holder is created and bound directly from the adapter and is never attached to the
        // RecyclerView; it exists only to be drawn onto the canvas.
        val header = parent.adapter?.createViewHolder(parent, headerViewType)?.also {
            parent.adapter?.onBindViewHolder(it, headerPos)
            measureAndLayout(parent, it.itemView)
            setStickyHeader(Pair(headerPos, it))

        }
        return header?.itemView

    }

    /**
     * It must return true for section header positions; findHeaderPosition may call it for any
     * position from the first visible one down to 0.
     */
    interface StickyHeaderCallback {
        fun isStickyPosition(itemPosition: Int): Boolean
    }
}
