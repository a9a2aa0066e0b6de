/*
 * Drives the cardless cash screen from two fragment-scoped view models. When the view is created
 * it asks for the enrolled accounts and the user's open order. If there is no enrolled account, or
 * the reply is NotFound, it fetches the eligible accounts from the checking accounts and lists
 * them for the user to tap and enrol. The enrolled and eligible fields hold the state the click
 * handlers use: a tap on a row enrols eligible[position], and the request button places an order
 * for the enrolled account. One message line reports each state.
 */
package com.banking.bankinglibrary.activities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.arch.Resource
import com.banking.bankinglibrary.business.Dependencies
import com.banking.bankinglibrary.business.MobileCashRequestCodeViewModel
import com.banking.bankinglibrary.business.MobileCashViewModel
import com.banking.bankinglibrary.controller.FragmentHost
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashEligibleAccount
import com.banking.bankinglibrary.utils.Utils

/**
 * The content of the cardless cash screen (MCWActivity): the user's account enrolled for mobile
 * cash, or, while none is, the checking accounts the service finds eligible to enrol one of
 * (MobileCashViewModel); then the user's open order with its remaining time, and a new order
 * from the enrolled account (MobileCashRequestCodeViewModel).
 */
class MobileCashFragment : FragmentHost() {

    /**
     * Scoped to this fragment by viewModels(), so both survive recreation of the view but not of
     * the fragment.
     */
    private val mobileCash: MobileCashViewModel by viewModels()
    private val requestCode: MobileCashRequestCodeViewModel by viewModels()
    /**
     * Set only by showEnrolled; while it is null, the request code button does nothing.
     */
    private var enrolled: MobileCashAccount? = null
    /**
     * Mirrors the rows of the accounts list, so a row's position indexes it; emptied once an
     * account is enrolled.
     */
    private var eligible: List<MobileCashEligibleAccount> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mobile_cash_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accounts = view.findViewById<ListView>(R.id.mobile_cash_accounts)
        // Indexes eligible by the tapped position, which matches because showEligible builds the
        // adapter from the same list in the same order.
        accounts.setOnItemClickListener { _, _, position, _ -> mobileCash.createNewMobileCashAccount(eligible[position]) }
        view.findViewById<View>(R.id.mobile_cash_request_code).setOnClickListener {
            enrolled?.let { requestCode.createOrderForAccount(it) }
        }

        // Each emission is an event consumed here. A Success with an empty list and a NotFound
        // both fall back to the eligible accounts, and when several accounts are enrolled only the
        // first shows.
        mobileCash.enrolledAccounts.observe(viewLifecycleOwner) { event ->
            when (val resource = event.consume()) {
                is Resource.Success ->
                    if (resource.data.isEmpty()) mobileCash.fetchEligibleAccounts(mobileCash.checkingAccounts)
                    else showEnrolled(resource.data.first())
                is Resource.NotFound -> mobileCash.fetchEligibleAccounts(mobileCash.checkingAccounts)
                is Resource.Error -> showMessage(getString(R.string.mobile_cash_unavailable))
                else -> Unit
            }
        }
        mobileCash.eligibleAccounts.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> showEligible(resource.data)
                is Resource.Error, is Resource.NotFound -> showMessage(getString(R.string.mobile_cash_unavailable))
                else -> Unit
            }
        }
        // A new enrolment returns a list, and its first account becomes the enrolled one; a
        // Success with an empty list changes nothing.
        mobileCash.newAccountResult.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> resource.data.firstOrNull()?.let { showEnrolled(it) }
                is Resource.Error, is Resource.NotFound -> showMessage(getString(R.string.mobile_cash_unavailable))
                else -> Unit
            }
        }
        // An open order shows with its status; without one (the list is empty) nothing shows.
        requestCode.orderLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                // The text is formatted from the order id and the name of its status enum
                // constant.
                view.findViewById<TextView>(R.id.mobile_cash_order).text =
                    Utils.getFormattedString(R.string.mobile_cash_order_text, resource.data.id, resource.data.orderStatus.name)
            }
        }
        // Each remaining time value is turned into the label by the view model's
        // formatExpiresLabel.
        requestCode.remainingTimeLiveData.observe(viewLifecycleOwner) { remaining ->
            view.findViewById<TextView>(R.id.mobile_cash_expires).text = requestCode.formatExpiresLabel(remaining)
        }

        // Both requests start once per view creation, after all observers are registered; the open
        // order is looked up by the session's institution user id.
        mobileCash.fetchEnrolledAccounts()
        requestCode.fetchOpenOrder(Dependencies.sessionRepo.getInstitutionUserId())
    }

    private fun showEligible(accounts: List<MobileCashEligibleAccount>) {
        eligible = accounts
        showMessage(getString(R.string.mobile_cash_choose_account))
        // Rows show only account numbers, in the same order as eligible, which keeps positions
        // aligned for the click handler.
        requireView().findViewById<ListView>(R.id.mobile_cash_accounts).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, accounts.map { it.accountNumber })
    }

    private fun showEnrolled(account: MobileCashAccount) {
        enrolled = account
        // Emptying eligible along with the adapter keeps a stale row position from indexing
        // accounts that are no longer shown.
        eligible = emptyList()
        showMessage(Utils.getFormattedString(R.string.mobile_cash_enrolled_account, account.accountNumber))
        requireView().findViewById<ListView>(R.id.mobile_cash_accounts).adapter = null
        requireView().findViewById<View>(R.id.mobile_cash_request_code).visibility = View.VISIBLE
    }

    /**
     * One message line is shared by every state, so each call replaces whatever text the previous
     * state left.
     */
    private fun showMessage(message: String) {
        requireView().findViewById<TextView>(R.id.mobile_cash_message).text = message
    }
}
