/*
 * Shows accounts in a RecyclerView. Each bind wraps the row's Account in a new AccountViewModel
 * and wires taps to the onAccountSelected callback.
 */
package com.banking.bankinglibrary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.common.Account
import com.banking.bankinglibrary.viewmodel.AccountViewModel

class AccountAdapter(val accounts: List<Account>, val onAccountSelected: (Account) -> Unit) : RecyclerView.Adapter<AccountViewHolder>() {

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(viewHolder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        // A new view model on each bind keeps recycled rows from showing old data.
        viewHolder.titleView.setAccountViewModel(AccountViewModel(account))
        // The listener is set again on every bind, so a recycled row reports the account it now
        // shows.
        viewHolder.itemView.setOnClickListener {
            onAccountSelected(account)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mobile_cash_select_account_item_view, parent, false)
        return AccountViewHolder(view)
    }
}
