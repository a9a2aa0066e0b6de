/*
 * Wires a ListAdapter to an AdapterDelegateManager. Every view-type, creation and binding call is
 * forwarded with the adapter's currentList, so delegates index the same list that DiffUtil has
 * applied.
 */
package me.greenlight.platform.arch.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class DelegatedListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    private val delegateManager = AdapterDelegateManager<T>()

    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(currentList, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = delegateManager.onBindViewHolder(currentList, position, holder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegateManager.onCreateViewHolder(parent, viewType)

    /**
     * Register delegates before items are shown. Until then every item gets type 0 and the default
     * holder.
     */
    fun registerDelegate(delegate: ViewHolderDelegate<T>) = delegateManager.addDelegate(delegate)
}
