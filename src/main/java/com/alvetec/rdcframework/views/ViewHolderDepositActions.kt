package com.alvetec.rdcframework.views

import android.view.View
import com.google.android.material.button.MaterialButton
import androidx.recyclerview.widget.RecyclerView
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.activities.RegistrationView
import com.alvetec.rdcframework.model.Deposit
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.viewmodel.DepositViewModel

/**
 * The row under the deposit's items: add another item, and submit the deposit once every item is
 * complete (the submit goes through the screen's showError, which checks the limit first).
 */
class ViewHolderDepositActions(
    private val fragment: RegistrationView,
    private val viewModel: DepositViewModel,
    view: View
) : RecyclerView.ViewHolder(view) {

    private val addItem: MaterialButton = view.findViewById(R.id.buttonAddItem)
    private val submit: MaterialButton = view.findViewById(R.id.buttonSubmit)

    init {
        val schema = AmountFormatter2.getInstance()
        schema.styleButton(view.context, addItem, false)
        schema.styleButton(view.context, submit, true)
        addItem.setOnClickListener { viewModel.addItem() }
        submit.setOnClickListener { fragment.showError() }
    }

    fun addItemButton(): MaterialButton = addItem

    fun submitButton(): MaterialButton = submit

    fun bind(deposit: Deposit?) {
        val registered = DepositModel.getInstance().registrationStatus() == DepositModel.RDCRegistrationStatus.REGISTERED
        val ready = registered && deposit != null && deposit.isReadyToSubmit()
        submit.isEnabled = ready
        submit.alpha = if (ready) 1.0f else 0.5f
        // Another item only after the last one is complete, and never in single-item mode.
        val canAdd = ready && !DepositModel.getInstance().isSingleItemMode()
        addItem.isEnabled = canAdd
        addItem.alpha = if (canAdd) 1.0f else 0.5f
        addItem.visibility = if (DepositModel.getInstance().isSingleItemMode()) View.GONE else View.VISIBLE
    }
}
