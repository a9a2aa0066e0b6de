/*
 * A RecyclerView list adapter that inflates one row layout per trade and fills the row's four text
 * views from the model at that position. ListAdapter compares each submitted list with DIFF: rows
 * match by id and are rebound only when the models are not equal. Each bind asks the listener for
 * a new click listener for that model.
 */
package transactionsadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.CurrencyFormatter
import com.banking.nydig.R
import com.banking.nydig.network.models.response.CryptoTransactionSide
import com.banking.nydig.network.models.response.CryptoTransactionSummaryModel

/** The crypto trades list: a row per trade (side, date, quantity and total); [listener] makes each row's click. */
class CryptoTransactionsAdapter(
    private val listener: AdapterListener,
) : ListAdapter<CryptoTransactionSummaryModel, CryptoTransactionsAdapter.ViewHolder>(DIFF) {

    interface AdapterListener {
        fun createClickListener(model: CryptoTransactionSummaryModel?): View.OnClickListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val side: TextView = view.findViewById(R.id.crypto_transaction_side)
        val date: TextView = view.findViewById(R.id.crypto_transaction_date)
        val quantity: TextView = view.findViewById(R.id.crypto_transaction_quantity)
        val total: TextView = view.findViewById(R.id.crypto_transaction_total)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.crypto_transaction_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position)
        // Any side that parseTransactionSide does not map to SELL, including unknown values, is
        // shown as a buy.
        holder.side.setText(
            if (CryptoTransactionSide.parseTransactionSide(model.side) == CryptoTransactionSide.SELL) R.string.crypto_sell else R.string.crypto_dashboard_buy,
        )
        // Keeps only the text before the first T, which is the date part of an ISO-style
        // timestamp; a value with no T is shown whole, and a null createdAt shows empty text.
        holder.date.text = model.createdAt?.substringBefore('T').orEmpty()
        holder.quantity.text = CurrencyFormatter.formatBitcoin(model.quantity)
        holder.total.text = CurrencyFormatter.formatCurrencyText(model.total.toString())
        // Set on every bind because a recycled holder still has the previous row's listener.
        holder.itemView.setOnClickListener(listener.createClickListener(model))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CryptoTransactionSummaryModel>() {
            override fun areItemsTheSame(oldItem: CryptoTransactionSummaryModel, newItem: CryptoTransactionSummaryModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CryptoTransactionSummaryModel, newItem: CryptoTransactionSummaryModel) =
                oldItem == newItem
        }
    }
}
