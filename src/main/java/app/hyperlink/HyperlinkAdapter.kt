/*
 * Shows a list of strings in a RecyclerView, one hyperlink item per string. Every item is bound to
 * the same TradeConfirmListener.
 */
package app.hyperlink

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.HyperlinkItemBinding
import links.TradeConfirmListener

class HyperlinkAdapter(
    private val texts: List<String>,
    private val hyperlinkListener: TradeConfirmListener,
) : RecyclerView.Adapter<HyperlinkViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HyperlinkViewHolder {
        // Inflated without a parent, so the inflater applies no layout params from the item root.
        val binding = HyperlinkItemBinding.inflate(LayoutInflater.from(parent.context))
        return HyperlinkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HyperlinkViewHolder, position: Int) {
        val text = texts[position]
        holder.bind(text, hyperlinkListener)
    }

    override fun getItemCount(): Int {
        return texts.size
    }
}
