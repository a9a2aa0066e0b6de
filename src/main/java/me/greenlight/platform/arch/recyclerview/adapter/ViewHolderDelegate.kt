/*
 * Contract for one kind of row: which items it accepts, and how to create and bind its holder.
 */
package me.greenlight.platform.arch.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderDelegate<in T> {
    abstract fun canHandleItem(item: T): Boolean
    
    /**
     * Must not be 0, because AdapterDelegateManager rejects that value.
     */
    abstract val itemViewType: Int
    
    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    
    abstract fun onBindViewHolder(
        data: List<T>,
        position: Int,
        delegateViewHolder: RecyclerView.ViewHolder
    )
}
