package com.banking.bankinglibrary.activities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvetec.rdcframework.activities.DepositFragment
import com.alvetec.rdcframework.model.DepositModel
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.FragmentHost

/**
 * RDCCheckDepositFragment is the hand-off from the TIN selection to the deposit framework: it
 * hosts the framework's DepositFragment for the user RDCTinSelectionFragment chose (its
 * "PRODUCT_USERID_KEY" argument).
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
        DepositModel.initialize(requireContext())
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
    }
}
