package com.banking.bankinglibrary.activities.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.dialogFragments.TransferConfirmDialogFragment;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.utils.TransferUtils;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.core.commands.TransferFeeCommand;
import com.banking.core.commands.TransferMoneyCommand;
import com.banking.core.models.request.TransferMoneyRequestBody;
import com.banking.core.models.response.ErrorResponse;
import com.banking.core.models.response.TransferResponseModel;

import java.util.ArrayList;
import java.util.List;

import presenter.ControllerPresenter;

/**
 * A transfer between the user's own accounts: the accounts and the amount; the fee preview is
 * confirmed in TransferConfirmDialogFragment before the transfer is made, and its confirmation
 * number is shown.
 */
public class TransferDetailFragment extends BaseScreenFragment
        implements TransferFeeCommand.Listener, TransferMoneyCommand.Listener {

    /** Filled by TransferDetailFragmentMembersInjector. */
    public ControllerPresenter presenter;

    public List<Account> accounts = new ArrayList<>();
    public TransferMoneyRequestBody pendingTransfer;

    /** The host screen's component fills the presenter (TransferDetailFragmentInjector). */
    @Override
    public void inject() {
        ((TransferDetailFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) requireActivity())
                .generatedComponent()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = wrapLayoutInflater(inflater).inflate(R.layout.transfer_detail_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accounts = AccountLookup.getAccounts();
        List<String> names = new ArrayList<>();
        for (Account account : accounts) {
            names.add(TransferUtils.getAccountDescription(account));
        }
        ((Spinner) view.findViewById(R.id.transfer_from_account)).setAdapter(
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names));
        ((Spinner) view.findViewById(R.id.transfer_to_account)).setAdapter(
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names));
        Button submit = view.findViewById(R.id.transfer_submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (R.id.transfer_submit == view.getId()) {
            requestFee();
        } else {
            super.onClick(view);
        }
    }

    /** Asks the fee when two different accounts and an amount above zero are chosen. */
    public void requestFee() {
        Account from = selected(R.id.transfer_from_account);
        Account to = selected(R.id.transfer_to_account);
        EditText amountView = rootView.findViewById(R.id.transfer_amount);
        String amount = amountView.getText().toString().trim();
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (from == null || to == null || from == to || value <= 0) {
            amountView.setError(Utils.getString(R.string.transfer_invalid));
            return;
        }
        pendingTransfer = new TransferMoneyRequestBody(from.getId(), to.getId(), String.format(java.util.Locale.US, "%.2f", value));
        new TransferFeeCommand(requireContext(), pendingTransfer, this).execute();
    }

    private Account selected(int spinnerId) {
        int position = ((Spinner) rootView.findViewById(spinnerId)).getSelectedItemPosition();
        return position >= 0 && position < accounts.size() ? accounts.get(position) : null;
    }

    @Override
    public void onTransferFee(final TransferResponseModel fee) {
        final TransferMoneyRequestBody transfer = pendingTransfer;
        new TransferConfirmDialogFragment.Builder()
                .setFromAccount(AccountLookup.findAccount(transfer.getFromAccountId()))
                .setToAccount(AccountLookup.findAccount(transfer.getToAccountId()))
                .setTransferAmount(transfer.getAmount())
                .setTransferFee(fee != null && fee.getFee() != null ? fee.getFee() : "")
                .setSelectedPaymentOption(TransferUtils.LoanOverpaymentDisplayOption.REGULAR)
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new TransferMoneyCommand(requireContext(), transfer,
                                fee != null ? fee.getActionId() : null, TransferDetailFragment.this).execute();
                    }
                })
                .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show(getChildFragmentManager(), TransferConfirmDialogFragment.class.getSimpleName());
    }

    @Override
    public void onTransferDone(TransferResponseModel transfer) {
        pendingTransfer = null;
        TextView result = rootView.findViewById(R.id.transfer_result);
        result.setText(Utils.getFormattedString(R.string.transfer_done,
                transfer != null && transfer.getConfirmationNumber() != null ? transfer.getConfirmationNumber() : ""));
        result.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransferError(ErrorResponse errorResponse) {
        handleErrorResponse(errorResponse, "Epoxy transfer error");
    }
}
