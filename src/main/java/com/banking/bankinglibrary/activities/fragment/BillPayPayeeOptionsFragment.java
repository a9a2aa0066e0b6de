/*
 * Shows one payee's options: the payee's name from the screen's PAYEE_NAME extra, a history
 * button, and a pay form. The pay form's source-account spinner is filled from the accounts in the
 * getBillPayPayees reply. The accounts field and the spinner share indexes, so pay() maps the
 * chosen position back to an account id. The reply to the payment is serialized with Gson into the
 * BILL_PAYMENT extra for the confirmation screen, where BillPayPaymentFragment reads it back.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.BillPayConfirmationActivity;
import com.banking.bankinglibrary.activities.BillPayPayeeHistoryActivity;
import com.banking.bankinglibrary.billpay.BillPayAccountModel;
import com.banking.bankinglibrary.billpay.BillPayCallback;
import com.banking.bankinglibrary.billpay.BillPaymentRequestBody;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A payee's options (BillPayPayeeOptionsActivity): pay the payee from one of the user's accounts,
 * which opens the payment's confirmation, or see the payments to it.
 */
public class BillPayPayeeOptionsFragment extends FragmentHost {

    /**
     * Filled only by the reply in onCreateView; position i here is row i of the spinner, which
     * pay() relies on to look up the account id.
     */
    public final List<BillPayAccountModel> accounts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_pay_payee_options_fragment, container, false);
        Intent intent = requireActivity().getIntent();
        ((TextView) view.findViewById(R.id.bill_pay_payee_name)).setText(intent.getStringExtra("PAYEE_NAME"));
        // All the incoming intent's extras are passed on, so the history screen gets the same
        // PAYEE_ID and PAYEE_NAME this screen was opened with.
        view.findViewById(R.id.bill_pay_history_button).setOnClickListener(v -> startActivity(
                new Intent(requireContext(), BillPayPayeeHistoryActivity.class).putExtras(intent)));
        view.findViewById(R.id.bill_pay_pay_button).setOnClickListener(v -> pay(view));
        // Until this reply arrives the spinner has no adapter, so a tap on pay finds no selection
        // and sends nothing.
        BillPayCallback.api(requireContext()).getBillPayPayees().enqueue(new BillPayCallback<>(this, reply -> {
            accounts.addAll(reply.getAccounts());
            List<String> names = new ArrayList<>();
            for (BillPayAccountModel account : accounts) {
                // Labels are built from the whole accounts list after addAll, so they stay aligned
                // with it; each label is the name, a space, then the balance turned into a string
                // and passed through Utils.formatAmount.
                names.add(account.getName() + " " + Utils.formatAmount(String.valueOf(account.getAvailableBalance())));
            }
            ((Spinner) view.findViewById(R.id.bill_pay_from_account)).setAdapter(
                    new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names));
        }));
        return view;
    }

    /** Sends the payment of the amount from the chosen account. */
    public void pay(View view) {
        int chosen = ((Spinner) view.findViewById(R.id.bill_pay_from_account)).getSelectedItemPosition();
        String amount = ((EditText) view.findViewById(R.id.bill_pay_amount)).getText().toString().trim();
        // No selection (position -1) or an amount that is blank after trimming returns silently;
        // otherwise the amount is sent as the typed string, not parsed into a number.
        if (chosen < 0 || amount.isEmpty()) {
            return;
        }
        // The payee id comes from the host screen's PAYEE_ID extra, which a row of the payees list
        // puts there.
        BillPaymentRequestBody body = new BillPaymentRequestBody(
                requireActivity().getIntent().getStringExtra("PAYEE_ID"), accounts.get(chosen).getId(), amount);
        BillPayCallback.api(requireContext()).sendBillPayment(body).enqueue(new BillPayCallback<>(this, payment ->
                startActivity(new Intent(requireContext(), BillPayConfirmationActivity.class)
                        .putExtra("BILL_PAYMENT", new Gson().toJson(payment)))));
    }
}
