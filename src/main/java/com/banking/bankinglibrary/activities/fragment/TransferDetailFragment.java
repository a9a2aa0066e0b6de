/*
 * Lets the user move money between two of their own accounts and lists their scheduled transfers.
 * The submit button runs requestFee, which checks the chosen accounts and amount, keeps the
 * request body in pendingTransfer and asks for the fee. onTransferFee shows the confirm dialog,
 * whose positive button sends TransferMoneyCommand, and onTransferDone clears the pending body,
 * refreshes the accounts and shows the confirmation number. Separately, onResume reloads the
 * scheduled transfers into the list adapter, and tapping a row opens SRTViewActivity. The accounts
 * list and both spinners share one order, so a spinner position is an index into accounts.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.SRTViewActivity;
import com.banking.bankinglibrary.activities.fragment.dialogFragments.TransferConfirmDialogFragment;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.subscription.Subscription;
import com.banking.bankinglibrary.utils.AppConstants;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.utils.TransferUtils;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.viewmodel.BaseTransferViewModel;
import com.banking.bankinglibrary.viewmodel.ScheduledTransferViewModel;
import com.banking.core.commands.ScheduledTransfersCommand;
import com.banking.core.commands.TransferFeeCommand;
import com.banking.core.commands.TransferMoneyCommand;
import com.banking.core.models.request.TransferMoneyRequestBody;
import com.banking.core.models.response.ErrorResponse;
import com.banking.core.models.response.SubscriptionsModel;
import com.banking.core.models.response.TransferResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.transfers.schedule.ScheduleTransferAdapter;
import app.transfers.schedule.ScheduleTransferListener;
import presenter.ControllerPresenter;

/**
 * A transfer between the user's own accounts: the accounts and the amount; the fee preview is
 * confirmed in TransferConfirmDialogFragment before the transfer is made, and its confirmation
 * number is shown. Below it, the user's scheduled transfers; a row opens the transfer's details
 * (SRTViewActivity), where it is edited or cancelled.
 */
public class TransferDetailFragment extends BaseScreenFragment
        implements TransferFeeCommand.Listener, TransferMoneyCommand.Listener,
        ScheduledTransfersCommand.Listener, ScheduleTransferListener {

    /** Filled by TransferDetailFragmentMembersInjector. */
    public ControllerPresenter presenter;

    /**
     * Filled in onViewCreated. Its order matches the rows of both spinners, which is what lets
     * selected map a spinner position back to an account.
     */
    public List<Account> accounts = new ArrayList<>();
    /**
     * Set by requestFee to the body that was priced and cleared by onTransferDone. A cancelled
     * dialog or a failed transfer leaves it set until the next requestFee replaces it.
     */
    public TransferMoneyRequestBody pendingTransfer;
    /**
     * Created in onViewCreated and given the rows of each fresh load by onScheduledTransfers.
     */
    private ScheduleTransferAdapter scheduledTransfers;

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
        // Both spinners get adapters over the same names list built here, so position n in either
        // spinner names accounts[n]. An empty account list gives empty spinners, and requestFee
        // then rejects the input.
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
        // Clicks reach onClick below, which sends only the submit id to requestFee and passes any
        // other view to the base class.
        submit.setOnClickListener(this);
        RecyclerView list = view.findViewById(R.id.transfer_scheduled_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        scheduledTransfers = new ScheduleTransferAdapter(requireContext(), this, true);
        list.setAdapter(scheduledTransfers);
    }

    /** The scheduled transfers are loaded each time the screen shows (a cancel may have removed one). */
    @Override
    public void onResume() {
        super.onResume();
        new ScheduledTransfersCommand(requireContext(), this).execute();
    }

    @Override
    public void onScheduledTransfers(SubscriptionsModel subscriptions) {
        // Each subscription becomes a ScheduledTransferViewModel row. onItemClick later casts rows
        // back to that class, which holds for every row submitted here.
        List<BaseTransferViewModel> rows = new ArrayList<>();
        for (Subscription subscription : subscriptions.getSubscriptions()) {
            rows.add(new ScheduledTransferViewModel(subscription));
        }
        scheduledTransfers.submitList(rows);
    }

    @Override
    public void onScheduledTransfersError(ErrorResponse errorResponse) {
        handleErrorResponse(errorResponse, "Epoxy scheduled transfers error");
    }

    /** A row opens the transfer's details: an active one can be edited or cancelled, an expired one removed. */
    @Override
    public void onItemClick(BaseTransferViewModel item) {
        // Only the ACTIVE type, compared by its ordinal, opens in DETAILS mode; any other type
        // value opens in EXPIRED mode. The mode travels as the enum constant's name.
        boolean active = item.getType() == TransferUtils.ScheduleTransferType.ACTIVE.ordinal();
        Intent intent = new Intent(requireContext(), SRTViewActivity.class);
        intent.putExtra("EDIT_SUBSCRIPTION_MODE_KEY", (active ? AppConstants.SRTScreenMode.DETAILS : AppConstants.SRTScreenMode.EXPIRED).name());
        intent.putExtra("EDIT_SUBSCRIPTION_KEY", (ScheduledTransferViewModel) item);
        startActivity(intent);
    }

    @Override
    public void onItemSwipe(BaseTransferViewModel item, int position) {
    }

    @Override
    public void onItemAction(BaseTransferViewModel item, int position) {
    }

    @Override
    public boolean onItemLongClick(BaseTransferViewModel item) {
        return false;
    }

    @Override
    public void onRemoveClick(BaseTransferViewModel item) {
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
        // The amount is parsed as a double, and any text that does not parse counts as 0. So
        // "abc", an empty field or "-3" all fail the check below, while "12.5" passes.
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // from == to compares the same Account objects, since both spinners index the one accounts
        // list. Choosing the same row on both sides is therefore rejected, as is an unselected
        // spinner (null).
        if (from == null || to == null || from == to || value <= 0) {
            amountView.setError(Utils.getString(R.string.transfer_invalid));
            return;
        }
        // The amount goes to the server as text with two decimals and a point separator, whatever
        // the device locale: 12.5 becomes "12.50" and 7 becomes "7.00".
        pendingTransfer = new TransferMoneyRequestBody(from.getId(), to.getId(), String.format(java.util.Locale.US, "%.2f", value));
        new TransferFeeCommand(requireContext(), pendingTransfer, this).execute();
    }

    private Account selected(int spinnerId) {
        // getSelectedItemPosition is -1 when nothing is selected; the range check turns that, or a
        // position beyond the list, into null.
        int position = ((Spinner) rootView.findViewById(spinnerId)).getSelectedItemPosition();
        return position >= 0 && position < accounts.size() ? accounts.get(position) : null;
    }

    @Override
    public void onTransferFee(final TransferResponseModel fee) {
        // The body is copied to a final local so the confirm button sends exactly the transfer
        // that was priced, even if pendingTransfer is replaced or cleared before the user answers.
        // A null fee response shows an empty fee in the dialog.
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
                        // The fee response's action id goes along with the transfer; a null fee
                        // response sends null instead.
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
        // The accounts' balances changed: the home page loads them from the server when shown again.
        Utils.clearAccountsCache();
        Utils.refreshAccounts();
        TextView result = rootView.findViewById(R.id.transfer_result);
        // With no response or no confirmation number, the message is formatted with an empty
        // string.
        result.setText(Utils.getFormattedString(R.string.transfer_done,
                transfer != null && transfer.getConfirmationNumber() != null ? transfer.getConfirmationNumber() : ""));
        result.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransferError(ErrorResponse errorResponse) {
        handleErrorResponse(errorResponse, "Epoxy transfer error");
    }
}
