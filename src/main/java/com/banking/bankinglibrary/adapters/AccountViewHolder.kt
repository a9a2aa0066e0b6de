/*
 * Holds one account row and looks up its title view once, when the holder is created.
 */
package com.banking.bankinglibrary.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.components.AccountTitleView

class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: AccountTitleView = itemView.findViewById(R.id.mobileCashSelectAccountItemTxtTitle)
}
