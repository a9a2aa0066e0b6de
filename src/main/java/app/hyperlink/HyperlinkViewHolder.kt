/*
 * Binds one string into the item's root text view, then applies hyperlink handling that reports to
 * the given listener.
 */
package app.hyperlink

import androidx.recyclerview.widget.RecyclerView
import databinding.HyperlinkItemBinding
import links.TradeConfirmListener
import links.applyHyperlinks

class HyperlinkViewHolder(private val binding: HyperlinkItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(text: String, hyperlinkListener: TradeConfirmListener) {
        binding.root.text = text
        binding.root.applyHyperlinks(hyperlinkListener)
    }
}
