/*
 * Routes each list item to the ViewHolderDelegate that accepts it, keyed by view type.
 * getItemViewType picks the type, and RecyclerView passes that type back to onCreateViewHolder and
 * onBindViewHolder, which look up the same delegate. Items that no delegate accepts fall to
 * reserved type 0.
 */
package me.greenlight.platform.arch.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.greenlight.platform.arch.R

class AdapterDelegateManager<T : Any> {

    private val delegateMap = HashMap<Int, ViewHolderDelegate<T>>()

    /**
     * A second delegate with the same type replaces the first, because the map holds one delegate
     * per key.
     */
    fun addDelegate(delegate: ViewHolderDelegate<T>) {
        if (delegate.itemViewType == ITEM_VIEW_TYPE_DEFAULT) {
            throw IllegalArgumentException("Item View Type value of 0 is reserved.")
        }
        delegateMap.put(delegate.itemViewType, delegate)
    }

    /**
     * When several delegates accept an item, HashMap iteration order decides which one wins, not
     * registration order.
     */
    fun getItemViewType(items: List<T>, position: Int): Int {
        for (delegate in delegateMap.values) {
            if (delegate.canHandleItem(items[position])) {
                return delegate.itemViewType
            }
        }
        return ITEM_VIEW_TYPE_DEFAULT
    }

    /**
     * Holders of type 0, or of a type with no registered delegate, are left unbound.
     */
    fun onBindViewHolder(items: List<T>, position: Int, viewHolder: RecyclerView.ViewHolder) {
        val delegate = delegateMap[viewHolder.itemViewType]
        if (delegate != null) {
            delegate.onBindViewHolder(items, position, viewHolder)
        }
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateMap[viewType]?.onCreateViewHolder(parent) ?: createDefaultViewHolder(parent)
    }

    companion object {
        // Reserved for items that no registered delegate can handle.
        private const val ITEM_VIEW_TYPE_DEFAULT = 0

        private fun createDefaultViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_default, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }
    }
}
