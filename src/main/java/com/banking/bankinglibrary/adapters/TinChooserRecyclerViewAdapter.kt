/*
 * TinChooserRecyclerViewAdapter lists TIN accounts in a RecyclerView, using the modern or the
 * classic row layout. It marks the row that equals the given selected account and reports taps
 * with the tapped account.
 */
package com.banking.bankinglibrary.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount
import com.banking.bankinglibrary.utils.Utils

@StabilityInferred(parameters = 0)
class TinChooserRecyclerViewAdapter(
    private val tinAccounts: List<TINAccount>,
    private val selectedAccount: TINAccount?,
    private val onItemClicked: (TINAccount) -> Unit
) : RecyclerView.Adapter<TINAccountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TINAccountViewHolder {
        val view = if (Utils.isModernUIEnabled()) {
            LayoutInflater.from(parent.context).inflate(R.layout.tin_account_list_row_modern_ui, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.tin_account_list_row, parent, false)
        }
        // The holder reports a position, and this lambda maps it to the account at tap time. One
        // callback per holder therefore serves every item later bound to it.
        return TINAccountViewHolder(view) { position ->
            onItemClicked(tinAccounts[position])
        }
    }

    override fun getItemCount() = tinAccounts.size

    override fun onBindViewHolder(holder: TINAccountViewHolder, position: Int) {
        val tinAccount = tinAccounts[position]
        // Selection is decided with ==. A null selectedAccount marks no row.
        holder.bind(tinAccount, tinAccount == selectedAccount)
    }
}
