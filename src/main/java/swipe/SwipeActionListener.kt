package swipe

import androidx.recyclerview.widget.RecyclerView

/**
 * Receives the swipe and drag callbacks of a list's rows (as an ItemTouchHelper callback gives them).
 */
interface SwipeActionListener {
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)

    fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean
}
