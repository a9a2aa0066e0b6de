/*
 * Binds the deposit-account row: a spinner of deposit accounts whose first row is a hint, a
 * deposit-limit label and a registration-status group. The init block finds and styles the views,
 * fills the spinner and then registers two observers on the fragment's view lifecycle. The first
 * observer watches the view model's item index and enables the spinner only while that index is 0.
 * The second watches DepositModel's account list, rebuilds the adapter and restores the selection,
 * while user picks go back to the shared DepositModel singleton shifted down by one for the hint
 * row. refreshStatus redraws the limit text and the status group from the model's registration
 * status.
 */
package com.alvetec.rdcframework.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.theme.Account2
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.activities.RegistrationActivity
import com.alvetec.rdcframework.activities.RegistrationView
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.model.DepositModel.RDCRegistrationStatus.DISABLED
import com.alvetec.rdcframework.model.DepositModel.RDCRegistrationStatus.PENDING
import com.alvetec.rdcframework.model.DepositModel.RDCRegistrationStatus.REGISTERED
import com.alvetec.rdcframework.model.DepositModel.RDCRegistrationStatus.UNKNOWN
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.rdcframework.utility.EventManager
import com.alvetec.rdcframework.viewmodel.DepositViewModel
import adapters.DepositAccountAdapter
import adapters.SpinnerHintAdapter
import java.util.ArrayList

/**
 * The fragment argument must also be a Fragment whose view already exists, because the observers
 * cast it and read viewLifecycleOwner while the holder is being constructed.
 */
internal class ViewHolderDepositAccount(
    context: Activity,
    fragment: RegistrationView,
    depositViewModel: DepositViewModel,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val viewModel: DepositViewModel
    private val accountPicker: AppCompatSpinner
    private val depositLimitLabel: AppCompatTextView
    private val registrationStatusLabel: AppCompatTextView
    private val warningIcon: ImageView
    private val infoIcon: ImageView
    /**
     * Kept so that openRegistration can start an activity and refreshStatus can read string
     * resources.
     */
    private val activity: Activity
    private val registrationStatusGroup: LinearLayoutCompat

    fun getAccountPicker(): AppCompatSpinner {
        return accountPicker
    }

    init {
        val model = DepositModel.get()
        val contactProvider = ContactOptionsProvider.get()

        viewModel = depositViewModel
        activity = context
        // The item layout must contain every one of these ids; a missing or differently typed view
        // fails here at construction.
        accountPicker = itemView.findViewById<View>(R.id.pickerAccount) as AppCompatSpinner
        depositLimitLabel = itemView.findViewById<View>(R.id.labelDepositLimit) as AppCompatTextView
        registrationStatusLabel = itemView.findViewById(R.id.labelRegistrationStatus)
        warningIcon = itemView.findViewById(R.id.iconRegistrationWarning)
        infoIcon = itemView.findViewById(R.id.iconRegistrationInfo)
        registrationStatusGroup = itemView.findViewById(R.id.groupRegistrationStatus)

        ViewStyler.applyTextStyle(depositLimitLabel, contactProvider.limitLabelStyle())
        ViewStyler.applyTextStyle(registrationStatusLabel, contactProvider.statusLabelStyle())

        populateAccounts(context)

        accountPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 is the hint, so selecting it never changes the model; for example, picking
                // spinner row 3 selects account index 2.
                if (position == 0) return
                EventManager.track(EventManager.RDCUserEvents.selectAccount)
                if (model.isLogging()) Log.d("ViewHolderDepositAccount", String.format("ViewHolderDepositAccount: pickerAccount.onItemSelected=%d", position))
                // Offset for hint in list
                model.selectAccount(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The label and the info icon share one listener, and both open the registration screen.
        val listener = View.OnClickListener { v -> openRegistration(this@ViewHolderDepositAccount, v) }

        registrationStatusLabel.setOnClickListener(listener)
        infoIcon.setOnClickListener(listener)
        depositLimitLabel.setTextColor(contactProvider.textColor(context))
        registrationStatusLabel.setTextColor(contactProvider.textColor(context))
        warningIcon.setColorFilter(contactProvider.warningTint(context))
        infoIcon.setColorFilter(contactProvider.enabledColor(context))

        // The spinner can be used only on pager item 0; any other index locks it and greys the
        // selected text. getChildAt(0) is checked first because the spinner may have no child view
        // before it is laid out.
        depositViewModel.getItemIndex().observe((fragment as Fragment).viewLifecycleOwner, Observer { position ->
            if (0 == position) {
                accountPicker.isEnabled = true
                if (accountPicker.getChildAt(0) is TextView) {
                    (accountPicker.getChildAt(0) as TextView)
                        .setTextColor(contactProvider.enabledColor(accountPicker.getContext()))
                }
            } else {
                accountPicker.isEnabled = false
                if (accountPicker.getChildAt(0) is TextView) {
                    (accountPicker.getChildAt(0) as TextView)
                        .setTextColor(contactProvider.disabledColor(accountPicker.getContext()))
                }
            }
        })

        // Each change to the account list rebuilds the spinner adapter from scratch, then
        // re-selects the model's current account.
        model.depositAccounts.observe((fragment as Fragment).viewLifecycleOwner, Observer { accounts ->
            if (model.isLogging()) String.format("ViewHolderDepositAccount: mModel.getDepositAccounts().observe onChanged -> %d", accounts.size)
            refreshAccounts(this@ViewHolderDepositAccount, context)
            try {
                // If selectedAccountIndex has no value, the non-null assertion throws, the catch
                // below prints it, and the selection stays as the new adapter left it.
                val selectedIndex = model.selectedAccountIndex.value!!.toInt()
                // An index outside the list, such as -1, falls back to the hint row.
                if (selectedIndex >= 0 && selectedIndex < accounts.size) {

                    // Shift offset in list if hint present
                    val offset = if (model.hasPlaceholder()) {
                        selectedIndex + 0
                    } else {
                        selectedIndex + 1
                    }

                    accountPicker.setSelection(offset)
                } else {
                    accountPicker.setSelection(0)
                }
            } catch (x: Exception) {
                x.printStackTrace()
            }
        })
    }

    /**
     * Chooses between an adapter class supplied by the model and the default
     * DepositAccountAdapter, wraps the result in SpinnerHintAdapter and installs it on the
     * spinner.
     */
    fun populateAccounts(context: Context) {

        val model = DepositModel.get()
        val adapterClassProvided = model.accountAdapterClass

        if (adapterClassProvided != null) {
            try {
                // The first constructor with exactly (Context, ArrayList) wins and ends the
                // method; if none matches or construction throws, the spinner keeps whatever
                // adapter it had.
                val cs = adapterClassProvided.getConstructors()
                for (c in cs) {
                    val ps = c.getParameterTypes()
                    if (ps.size == 2) {
                        // Class equality is exact, so a constructor declared with another list
                        // type or a subclass of Context is not picked.
                        if (ps[0] == Context::class.java && ps[1] == ArrayList::class.java) {
                            val adapter = c.newInstance(context, model.depositAccounts.value) as ArrayAdapter<*>
                            val spinnerAdapter: SpinnerHintAdapter = SpinnerHintAdapter(adapter, R.layout.rdc_picker_accounts_nosel, context)
                            accountPicker.setAdapter(spinnerAdapter)
                            return
                        }
                    }
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else {
            // When the account list is null, no adapter is built and the spinner is left
            // unchanged.
            val accounts: ArrayList<Account2>? = model.depositAccounts.value
            var accountAdapter: ArrayAdapter<Account2>? = null
            accounts?.let {
                accountAdapter = DepositAccountAdapter(
                    context,
                    it
                )
            }
            // The dropdown layout is set only on this default path; a supplied adapter class keeps
            // its own.
            accountAdapter?.setDropDownViewResource(R.layout.rdc_picker_accounts_dropdown)
            val spinnerAdapter: SpinnerHintAdapter? =
                accountAdapter?.let { SpinnerHintAdapter(it, R.layout.rdc_picker_accounts_nosel, context) }
            spinnerAdapter?.let { accountPicker.setAdapter(it) }
        }
    }

    /**
     * openRegistration starts RegistrationActivity from the holder's activity with no extras, and
     * refreshAccounts simply repopulates the spinner.
     */
    companion object {
        private fun openRegistration(holder: ViewHolderDepositAccount, view: View) {

            val intent = Intent(holder.activity, RegistrationActivity::class.java)
            holder.activity.startActivity(intent)
        }

        private fun refreshAccounts(holder: ViewHolderDepositAccount, context: Context) {
            holder.populateAccounts(context)
        }
    }

    /**
     * The non-null assertions throw if selectedAccountIndex has no value yet.
     */
    fun refreshStatus() {
        val model = DepositModel.get()
        val contactProvider = ContactOptionsProvider.get()
        val selectedIndex = model.selectedAccountIndex.value!!.toInt()

        // This path always shifts by one row for the hint, whatever hasPlaceholder returns.
        if (selectedIndex >= 0) {

            // Offset for hint in list
            accountPicker.setSelection(model.selectedAccountIndex.value!!.toInt() + 1)
        } else {
            accountPicker.setSelection(0)
        }

        // The picker is shown first because only the UNKNOWN branch below may hide it again.
        accountPicker.visibility = View.VISIBLE

        val formatter = contactProvider.currencyFormatter()
        val amount = formatter.format(model.depositLimit())
        // For example, the limit label text followed by the formatted amount, joined by one space.
        val limitText = java.lang.String.format("%s %s", activity.resources.getString(R.string.rdc_deposit_limit), amount)
        depositLimitLabel.text = limitText

        when (model.registrationStatus()) {
            REGISTERED -> {
                registrationStatusLabel.text = activity.resources.getString(R.string.rdc_deposit_registration)
                registrationStatusGroup.visibility = View.GONE
                // A registered user who is not required to register but could still do so gets no
                // limit label.
                if (!model.isRegistrationRequired() && model.isRegistrationAvailable()) {
                    depositLimitLabel.visibility = View.GONE
                } else {
                    depositLimitLabel.visibility = View.VISIBLE
                }
            }
            DepositModel.RDCRegistrationStatus.UNREGISTERED -> {
                registrationStatusGroup.visibility = View.VISIBLE
                warningIcon.visibility = View.VISIBLE
                registrationStatusLabel.text = activity.resources.getString(R.string.rdc_deposit_unregistered)
            }
            DISABLED -> {
                registrationStatusGroup.visibility = View.VISIBLE
                warningIcon.visibility = View.VISIBLE
                registrationStatusLabel.text = activity.resources.getString(R.string.rdc_deposit_reg_disabled)
            }
            PENDING -> {
                registrationStatusGroup.visibility = View.VISIBLE
                warningIcon.visibility = View.VISIBLE
                registrationStatusLabel.text = activity.resources.getString(R.string.rdc_deposit_reg_pending)
            }
            // While ConnectionMonitor still has pending requests, the row shows a loading text
            // without the warning icon and hides the picker.
            UNKNOWN -> if (ConnectionMonitor.getInstance().pendingCount() > 0) {
                registrationStatusGroup.visibility = View.VISIBLE
                warningIcon.visibility = View.GONE
                registrationStatusLabel.text = activity.resources.getString(R.string.rdc_loading)
                accountPicker.visibility = View.GONE
            } else {
                val accounts = model.depositAccounts.value
                // A null list falls to the else branch, as does an empty list when empty lists are
                // not allowed.
                if (accounts != null && model.isAccountListEmptyAllowed() && accounts.isEmpty()) {
                    registrationStatusGroup.visibility = View.VISIBLE
                    warningIcon.visibility = View.VISIBLE
                    registrationStatusLabel.text = activity.resources.getString(R.string.rdc_deposit_reg_unknown)
                    accountPicker.visibility = View.GONE
                } else {
                    accountPicker.visibility = View.VISIBLE
                    registrationStatusGroup.visibility = View.GONE
                }
            }
            else -> {}
        }

        // This runs after the when, so only the REGISTERED branch's choice about the limit label
        // can take effect.
        if (model.registrationStatus() != REGISTERED) {
            depositLimitLabel.visibility = View.GONE
        }
    }
}
