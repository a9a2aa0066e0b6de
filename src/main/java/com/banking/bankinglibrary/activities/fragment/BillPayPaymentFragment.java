/*
 * Shows one bill payment, decoded with Gson from the host screen's BILL_PAYMENT extra, and picks
 * its buttons by which screen hosts it. On the details screen an edit button appears for a
 * scheduled payment only, and the done button is hidden. On any other host, such as the
 * confirmation, done shows and edit never does. Edit hands the same JSON on to the edit screen
 * unchanged.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.BillPayEditPaymentActivity;
import com.banking.bankinglibrary.activities.BillPayPaymentDetailsActivity;
import com.banking.bankinglibrary.billpay.BillPaymentModel;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.utils.Utils;
import com.google.gson.Gson;

/**
 * One bill payment (the intent's BILL_PAYMENT): its confirmation after it was sent
 * (BillPayConfirmationActivity, Done closes it) or its details (BillPayPaymentDetailsActivity,
 * where a scheduled payment can be edited).
 */
public class BillPayPaymentFragment extends FragmentHost {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_pay_payment_fragment, container, false);
        String json = requireActivity().getIntent().getStringExtra("BILL_PAYMENT");
        // The extra is written with Gson.toJson by the screen that sent the payment, and is read
        // back here into BillPaymentModel.
        BillPaymentModel payment = new Gson().fromJson(json, BillPaymentModel.class);
        ((TextView) view.findViewById(R.id.bill_pay_payment_payee)).setText(payment.getPayeeName());
        ((TextView) view.findViewById(R.id.bill_pay_payment_amount)).setText(Utils.formatAmount(String.valueOf(payment.getAmount())));
        ((TextView) view.findViewById(R.id.bill_pay_payment_account)).setText(payment.getAccountName());
        ((TextView) view.findViewById(R.id.bill_pay_payment_status)).setText(payment.getStatus());
        ((TextView) view.findViewById(R.id.bill_pay_payment_confirmation_number)).setText(payment.getConfirmationNumber());
        View edit = view.findViewById(R.id.bill_pay_payment_edit_button);
        View done = view.findViewById(R.id.bill_pay_payment_done_button);
        boolean details = requireActivity() instanceof BillPayPaymentDetailsActivity;
        // The status must equal SCHEDULED exactly, and a null status fails the check. So on the
        // details screen with any other status, edit and done are both hidden and no button shows.
        edit.setVisibility(details && "SCHEDULED".equals(payment.getStatus()) ? View.VISIBLE : View.GONE);
        done.setVisibility(details ? View.GONE : View.VISIBLE);
        edit.setOnClickListener(v -> {
            // The details screen finishes, so back from the edit screen does not return to the
            // details as they were before the edit.
            startActivity(new Intent(requireContext(), BillPayEditPaymentActivity.class).putExtra("BILL_PAYMENT", json));
            requireActivity().finish();
        });
        done.setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
