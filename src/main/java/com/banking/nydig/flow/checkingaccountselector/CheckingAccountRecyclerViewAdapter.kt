/*
 * Shows a list of checking accounts, marks the one equal to the given selected account, and
 * reports taps. onCreateViewHolder inflates each row and gives its holder a callback that takes a
 * position. The adapter maps that position back to an account and passes it to
 * onCheckingAccountClicked. onBindViewHolder hands each account and its selected flag to the
 * holder.
 */
package com.banking.nydig.flow.checkingaccountselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.banking.nydig.R
import com.banking.nydig.network.models.response.CheckingAccountsModel

class CheckingAccountRecyclerViewAdapter(
    private val checkingAccounts: List<CheckingAccountsModel>,
    private val selectedAccount: CheckingAccountsModel?,
    private val onCheckingAccountClicked: (CheckingAccountsModel) -> Unit
) : RecyclerView.Adapter<CheckingAccountViewHolder>() {

    override fun getItemCount(): Int {
        return checkingAccounts.size
    }

    override fun onBindViewHolder(holder: CheckingAccountViewHolder, position: Int) {
        val checkingAccount = checkingAccounts[position]
        // == calls equals, so a null selectedAccount marks no row.
        val isSelected = checkingAccount == selectedAccount

        holder.bind(checkingAccount, isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckingAccountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_checking_account, parent, false)
        // The account is looked up by position when the tap happens, so the list must not change
        // while the adapter is attached.
        return CheckingAccountViewHolder(view) { position ->
            onCheckingAccountClicked.invoke(checkingAccounts[position])
        }
    }
}
