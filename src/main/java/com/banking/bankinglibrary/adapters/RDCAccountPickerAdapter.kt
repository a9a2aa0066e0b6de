/*
 * RDCAccountPickerAdapter is a spinner adapter for choosing a remote deposit account. The
 * ArrayAdapter base is given the Account2 list, but each row's text comes from the RDC accounts in
 * SessionManager's remote deposits container, matched by position. The closed spinner shows the
 * account name and pushes the selected account into RDCWrapper. Dropdown rows show the name, the
 * masked number and the formatted balance.
 */
package com.banking.bankinglibrary.adapters

import app.theme.Account2
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.RDC.RDCAccountDetails
import com.banking.bankinglibrary.utils.RDCWrapper
import com.banking.bankinglibrary.utils.Utils
import com.alvetec.rdcframework.views.AmountFormatter2
import session.SessionManager

@StabilityInferred(parameters = 0)
class RDCAccountPickerAdapter(
    context: Context,
    listAccounts: ArrayList<Account2>
) :
    ArrayAdapter<Account2?>(context, 0, listAccounts){
    /**
     * Read once when the adapter is built. It is an empty list when there is no deposits
     * container, and a position past its end leaves that row's text unset.
     */
    private val rdcAccountsList: List<RDCAccountDetails> =
        SessionManager.getInstance().remoteDepositsDataContainer?.accounts ?: ArrayList()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Both helpers inflate a view when convertView is null, so they return a view here.
        return accountView(position, convertView, parent)!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return accountDropdown(position, convertView, parent)!!
    }

    private fun accountDropdown(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var view = convertView
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_account_picker, parent, false)

        // Any exception while finding or filling the row's views is printed, and the view is still
        // returned.
        view?.let { v ->
            try {
                val accountName = v.findViewById<TextView>(R.id.textLabel)
                val accountNumber = v.findViewById<TextView>(R.id.maskedAccNo)
                val availableBalance = v.findViewById<TextView>(R.id.valueLabel)
                val balanceLabel = v.findViewById<TextView>(R.id.valueSubtitle)

                val account = rdcAccountsList.getOrNull(position)
                account?.let {
                    accountName.text = it.name
                    // The number is masked through Utils, and the balance is formatted by
                    // AmountFormatter2's amount format.
                    accountNumber.text = Utils.maskAccountNumber(it.number)
                    availableBalance.text =
                        AmountFormatter2.getInstance().amountFormat().format(it.balance)
                    balanceLabel.text = context.getString(R.string.rdc_available_balance)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return view
    }

    private fun accountView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.rdc_selected_account_view, parent, false)
        }

        view?.let { v ->
            val accountName: TextView = v.findViewById(R.id.labelDepositAccount)
            // The closed spinner's label is always drawn in black.
            accountName.setTextColor(Color.BLACK)
            val account = rdcAccountsList.getOrNull(position)
            account?.let {
                accountName.text = it.name
                // Binding the closed spinner's view for its selected position also selects the
                // account in RDCWrapper. The account shown as selected is therefore always the one
                // RDCWrapper holds.
                if ((parent as? AdapterView<*>)?.selectedItemPosition == position) {
                    RDCWrapper.selectAccount(it)
                }
            }
        }
        return view
    }
}
