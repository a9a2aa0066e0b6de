/*
 * Holds one checking-account row. It finds the name, number and selected-icon views once, forwards
 * row clicks as the holder's current adapter position, and bind fills those views for a given
 * account and selection state.
 */
package com.banking.nydig.flow.checkingaccountselector

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util.formatAccountLabel
import com.banking.nydig.R
import com.banking.nydig.network.models.response.CheckingAccountsModel

class CheckingAccountViewHolder(
    view: View,
    onItemClicked: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val accountNameView: AppCompatTextView = view.findViewById(R.id.tv_checking_account_name)
    private val accountNumberView: AppCompatTextView = view.findViewById(R.id.tv_checking_account_number)
    private val selectedIconView: AppCompatImageView = view.findViewById(R.id.img_is_selected)

    init {
        view.setOnClickListener {
            // The position is read when the click happens, not captured at creation, so it follows
            // the row as holders are recycled.
            onItemClicked.invoke(adapterPosition)
        }
    }

    fun bind(account: CheckingAccountsModel, selected: Boolean) {
        accountNameView.text = account.accountName
        // The number line is built by formatAccountLabel from both name and number, while the name
        // line shows the raw name.
        accountNumberView.text = formatAccountLabel(
            accountName = account.accountName,
            accountNumber = account.accountNumber
        )
        // Both visibility states are set on every bind, so a recycled holder never keeps an old
        // selected icon; GONE also frees the icon's space.
        selectedIconView.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
