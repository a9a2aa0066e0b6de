/*
 * Lets the user pick one of the session's active TIN accounts for RDC and then opens the check
 * deposit screen for it. onStart shows the list at once when the session already holds the TIN
 * accounts container; otherwise it sends a request, and onMessage sends the entitlements request
 * next and shows the list once both have arrived. Picking an account, by tap or by auto-selection
 * from the activity-scoped RdcViewModel, goes through selectAccount. selectAccount stores the
 * account in both the session container and the view model before replacing the screen with
 * RDCCheckDepositFragment.
 */
package com.banking.bankinglibrary.activities.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.parser.BaseResponseParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.adapters.TinChooserRecyclerViewAdapter
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer
import com.banking.bankinglibrary.model.request.beans.TINAccountEntitlementsInfoObj
import com.banking.bankinglibrary.model.request.beans.TINAccountsInfoObj
import com.banking.bankinglibrary.navigation.SessionNavigation
import com.banking.bankinglibrary.utils.RequestManager
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.viewmodel.RdcViewModel
import databinding.RdcTinSelectionBinding
import actionbar.ActionBarListener
import session.SessionManager

/**
 * RDCTinSelectionFragment provides the ability for a user to select a
 * TINAccount to use during the RDC process.
 */
class RDCTinSelectionFragment : BaseScreenFragment() {
    /**
     * Scoped to the host activity, so the selected account and the auto-select decision are shared
     * with other fragments of that activity that use RdcViewModel.
     */
    val selectionViewModel: RdcViewModel by activityViewModels()

    /**
     * Set in onCreateView and null before it, so the safe calls in showTinAccounts skip setting
     * the adapter when no view exists yet.
     */
    private var binding: RdcTinSelectionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so only the items added by the action bar wrapper
        // remain.
        menu.clear()
        ifsActivity.actionBarWrapper.createOptionsMenu(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RdcTinSelectionBinding.inflate(
            inflater, container,
            false
        )
        rootView = binding?.root
        return rootView
    }

    override fun onResume() {
        super.onResume()
        ifsActivity.actionBarWrapper.enableActionBarUp(SessionNavigation.isUpNavigationEnabled())
        (activity as ActionBarListener?)!!.setActionBarTitle(Utils.getString(R.string.select_tax_id_title))
    }

    override fun onStart() {
        super.onStart()
        val tinAccountsDataContainer = SessionManager.getInstance().getTinAccountsDataContainer()
        // Until the session holds the TIN accounts and their entitlements they are asked for
        // (TINAccountsRequest, then TINAccountEntitlementsRequest); the list is shown when they
        // arrive.
        if (tinAccountsDataContainer == null) {
            sendRequest(TINAccountsInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId))
            return
        }
        // Data cached in the session is shown without any request.
        showTinAccounts(tinAccountsDataContainer)
    }

    override fun onMessage(msg: Message) {
        val tinAccountsDataContainer = SessionManager.getInstance().getTinAccountsDataContainer()
        // Branch order matters: while accounts exist but entitlements do not, a success only
        // triggers the entitlements request. Example: the first success stores accounts, so
        // entitlements are requested; the second success finds both, so the list is shown. A
        // failure, or missing accounts, goes to the base handling.
        if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && tinAccountsDataContainer != null
            && SessionManager.getInstance().tinAccountEntitlementsDataContainer == null) {
            sendRequest(TINAccountEntitlementsInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId))
        } else if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && tinAccountsDataContainer != null) {
            showTinAccounts(tinAccountsDataContainer)
        } else {
            super.onMessage(msg)
        }
    }

    private fun showTinAccounts(tinAccountsDataContainer: TINAccountsDataContainer) {
        // Only active accounts are listed, and the container's current selection is passed so the
        // adapter can mark it.
        val tinAccounts = tinAccountsDataContainer.activeTINAccounts
        val selectedAccount = tinAccountsDataContainer.selectedTINAccountForRDC
        binding?.tinRecyclerView?.adapter =
            TinChooserRecyclerViewAdapter(tinAccounts, selectedAccount) { account ->
                selectAccount(
                    tinAccountsDataContainer,
                    account
                )
            }

        // When the view model allows auto-selection and holds an account, that account is selected
        // at once, which opens the deposit screen without a tap.
        if (selectionViewModel.shouldAutoSelectTin()) {
            selectionViewModel.getSelectedTinAccount()?.let {
                selectAccount(tinAccountsDataContainer, it)
            }
        }
    }

    /**
     * The cast throws if the host activity is not an IFSActivityController. The product user id
     * travels under "PRODUCT_USERID_KEY" into the fragment put in rdc_alvetec_fragment_container.
     */
    fun showCheckDepositFragment(productUserId: String?) {
        val newPager = activity as IFSActivityController
        val fragment = RDCCheckDepositFragment()
        fragment.arguments = bundleOf(
            "PRODUCT_USERID_KEY" to productUserId
        )
        newPager.attachNamedFragment(
            fragment, R.id.rdc_alvetec_fragment_container,
            "RDCCheckDepositFragment"
        )
    }

    /**
     * Resets the RequestManager first, then writes the account to both the session container and
     * the view model. Screens that read either source therefore see the same account before
     * navigation happens.
     */
    fun selectAccount(
        tinAccountsDataContainer: TINAccountsDataContainer,
        account: TINAccount
    ) {
        RequestManager.getInstance().reset()
        tinAccountsDataContainer.selectedTINAccountForRDC = account
        selectionViewModel.setSelectedTinAccount(account)
        PreferenceStore.putBoolean("locationUpdated", true)
        showCheckDepositFragment(account.productUserGuid)
    }

}
