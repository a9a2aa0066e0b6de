/*
 * Shows a bottom sheet listing TIN accounts and returns the one the user taps. newInstance builds
 * the list adapter from the accounts and the initial selection and links the adapter's tap
 * callback to deliverSelection. deliverSelection passes the account to the caller's listener and
 * then closes the sheet. onCreateView chooses a layout from the modern-UI flag, attaches the
 * prebuilt adapter to a vertical list and, in modern UI, styles the header from the light branding
 * theme. getTheme uses the same flag to pick the dialog style. The adapter and listener are set
 * only in newInstance, so a fragment created any other way throws on first access to those
 * lateinit fields.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.adapters.TinChooserRecyclerViewAdapter
import com.banking.bankinglibrary.branding.MUIBrandingManager
import com.banking.bankinglibrary.branding.BrandingTheme
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount
import com.banking.bankinglibrary.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TinChoiceBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and used only there.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: TinChooserRecyclerViewAdapter
    private lateinit var listener: SelectionListener

    companion object {
        @JvmStatic
        fun newInstance(
            tinAccounts: List<TINAccount>,
            initialSelection: TINAccount?,
            selectionListener: SelectionListener
        ): TinChoiceBottomSheetDialogFragment {
            val fragment = TinChoiceBottomSheetDialogFragment()
            // The lambda keeps a reference to this fragment, so a tap in the adapter comes back to
            // the same instance that newInstance returns.
            fragment.adapter = TinChooserRecyclerViewAdapter(
                tinAccounts,
                initialSelection
            ) { selected: TINAccount -> fragment.deliverSelection(selected) }
            fragment.listener = selectionListener
            return fragment
        }
    }

    /**
     * The listener runs before dismiss, so the host gets the account while the sheet is still
     * attached.
     */
    private fun deliverSelection(tinAccount: TINAccount) {
        listener.onAccountSelected(tinAccount)
        dismiss()
    }

    /**
     * Follows the same modern-UI flag as onCreateView, so the style and the layout always match.
     */
    override fun getTheme(): Int {
        if (Utils.isModernUIEnabled()) {
            return R.style.BottomSheetDialogModelTheme
        } else {
            return super.getTheme()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val theView: View
        if (Utils.isModernUIEnabled()) {
            theView = inflater.inflate(
                R.layout.tin_choice_bottom_sheet_modern_ui, container,
                false
            )
        } else {
            theView = inflater.inflate(
                R.layout.tin_choice_bottom_sheet_dialog, container,
                false
            )
        }

        // Both layouts must contain this id; the adapter is reused as built in newInstance rather
        // than created per view.
        recyclerView =
            theView.findViewById(R.id.tin_choice_recycler_view)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        // The header id is looked up only here, so only the modern layout needs it. Colour and
        // weight-700 typeface come from the LIGHT theme whatever the preference.
        if (Utils.isModernUIEnabled()) {
            val lightTheme: BrandingTheme =
                MUIBrandingManager.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT)
            val dialogTitle: TextView =
                theView.findViewById(R.id.tin_choice_dialog_header)
            dialogTitle.setTextColor(lightTheme.textColors().primaryTextColor())
            dialogTitle.setTypeface(lightTheme.typefaces().fontForWeight(700))
        }


        return theView
    }

    /**
     * Interface that adopters, usually activity or fragment that are hosting the instance
     * of the bottom sheet fragment, can choose to implement to receive the selected TinAccount
     * when user selects a TinAccount.
     */
    fun interface SelectionListener {
        /**
         * A single abstract method, so Kotlin callers can pass a lambda.
         */
        fun onAccountSelected(tinAccount: TINAccount)
    }
}
