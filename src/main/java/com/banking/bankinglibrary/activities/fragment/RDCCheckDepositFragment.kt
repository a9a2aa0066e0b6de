package com.banking.bankinglibrary.activities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme.Account2
import com.alvetec.rdcframework.activities.DepositFragment
import com.alvetec.rdcframework.model.DepositModel
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.FragmentHost
import com.banking.bankinglibrary.utils.PreferenceStore
import session.SessionManager

/**
 * RDCCheckDepositFragment is the hand-off from the TIN selection to the deposit framework: it
 * hosts the framework's DepositFragment for the user RDCTinSelectionFragment chose (its
 * "PRODUCT_USERID_KEY" argument). It hands the framework the deposit server's address (setting
 * [KEY_RDC_BASE_URL], else the rdc_base_url string), the user as the member and the accounts the
 * user is entitled to on that TIN account.
 */
class RDCCheckDepositFragment : FragmentHost() {

    /** The product user id of the chosen TIN account; may be null. */
    val productUserId: String?
        get() = arguments?.getString(PRODUCT_USERID_KEY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rdc_check_deposit_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tinAccounts = SessionManager.getInstance().tinAccountsDataContainer
        val location = tinAccounts?.activeTINAccounts?.firstOrNull { it.productUserGuid == productUserId }
        val accounts = tinAccounts?.entitlements.orEmpty().filter { it.productUserGuid == productUserId }
            .map { Account2(it.productUserGuid, it.accountId, it.description) }
        DepositModel.getInstance().configure(
            requireContext(),
            PreferenceStore.getStringForKey(KEY_RDC_BASE_URL, getString(R.string.rdc_base_url)),
            Account2(productUserId.orEmpty(), "", location?.locationName.orEmpty()),
            accounts,
            getString(R.string.rdc_deposit_limit_amount).toDouble()
        )
        // A restored state already holds the deposit screen.
        if (childFragmentManager.findFragmentByTag(DEPOSIT_FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.rdc_deposit_fragment_container, DepositFragment(), DEPOSIT_FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        const val PRODUCT_USERID_KEY = "PRODUCT_USERID_KEY"
        const val DEPOSIT_FRAGMENT_TAG = "DepositFragment"

        /** The app's setting that points the deposit framework at another deposit server. */
        const val KEY_RDC_BASE_URL = "rdc_base_url"
    }
}
