/*
 * A bottom sheet that lists checking accounts, passes the one the user taps to a
 * SelectionListener, and then closes itself. newInstance stores the accounts and the current
 * selection in the arguments and sets the adapter and listener directly. onCreate fills those two
 * only when they are still unset, reading the arguments and using the host activity as the
 * listener. onCreateView attaches the adapter to a list with dividers and colors the header from
 * ThemeColors. A tap goes from the view holder, through the adapter's callback, into
 * selectAccount.
 */
package com.banking.nydig.flow.checkingaccountselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.utils.ThemeColors
import com.banking.nydig.R
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CheckingAccountSelectorBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var recycler: RecyclerView
    private lateinit var adapter: CheckingAccountRecyclerViewAdapter
    /**
     * Set either in newInstance or, after recreation, from the activity in onCreate; selectAccount
     * needs it set.
     */
    private lateinit var listener: SelectionListener

    interface SelectionListener {
        fun onAccountSelected(account: CheckingAccountsModel)
    }

    companion object {
        /**
         * Keys under which newInstance stores the account list and the current selection.
         */
        private const val ARG_ACCOUNTS = "checkingAccounts"
        private const val ARG_SELECTED = "selectedAccount"

        fun newInstance(
            checkingAccounts: List<CheckingAccountsModel>,
            selectedAccount: CheckingAccountsModel?,
            selectionListener: SelectionListener
        ): CheckingAccountSelectorBottomSheetDialog {
            // This must be built through newInstance. The adapter and listener are set here; the
            // accounts also go into the arguments, from which onCreate builds the adapter again
            // when the system recreates the sheet.
            return CheckingAccountSelectorBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    // putSerializable accepts only a Serializable, so the list is copied into an
                    // ArrayList. Passing selectedAccount directly means CheckingAccountsModel is
                    // Serializable, and a null selection is stored as null.
                    putSerializable(ARG_ACCOUNTS, ArrayList(checkingAccounts))
                    putSerializable(ARG_SELECTED, selectedAccount)
                }
                adapter = CheckingAccountRecyclerViewAdapter(
                    checkingAccounts, selectedAccount
                ) {
                    selectAccount(it)
                }
                listener = selectionListener
            }
        }
    }

    /**
     * Reports the choice before dismissing; the listener is already set by newInstance or
     * onCreate.
     */
    private fun selectAccount(account: CheckingAccountsModel) {
        listener.onAccountSelected(account)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore), the sheet builds its list again from
        // the arguments, and the screen that showed it (the listener both callers pass) listens.
        if (!::adapter.isInitialized) {
            val args = requireArguments()
            // A Bundle returns a plain Serializable, so the unchecked cast relies on newInstance
            // having stored an ArrayList of accounts under ARG_ACCOUNTS.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            adapter = CheckingAccountRecyclerViewAdapter(
                args.getSerializable(ARG_ACCOUNTS) as List<CheckingAccountsModel>,
                args.getSerializable(ARG_SELECTED) as CheckingAccountsModel?
            ) { selectAccount(it) }
            // The as cast throws ClassCastException if the hosting activity does not implement
            // SelectionListener.
            listener = requireActivity() as SelectionListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.checking_account_selector_bottom_sheet_dialog, container, false
        )

        recycler = view.findViewById(R.id.checking_accounts_recycler_view)
        // LinearLayoutManager defaults to vertical orientation, which matches the VERTICAL divider
        // added below.
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        recycler.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        val headerView: TextView = view.findViewById(R.id.dialog_header)
        // The header takes whatever colors ThemeColors returns at the time the view is created.
        headerView.setBackgroundColor(ThemeColors.getHeaderColor())
        headerView.setTextColor(ThemeColors.getHeaderTextColor())

        return view
    }
}
