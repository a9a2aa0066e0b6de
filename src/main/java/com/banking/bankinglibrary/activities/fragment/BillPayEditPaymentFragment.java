/*
 * The payment arrives as Gson JSON in the host activity's intent under BILL_PAYMENT and fills the
 * payee and amount fields. Save sends an update for the payment's id that carries only the amount
 * text. The payment returned to the callback is passed on, again as JSON, to the confirmation
 * screen.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.BillPayConfirmationActivity;
import com.banking.bankinglibrary.billpay.BillPayCallback;
import com.banking.bankinglibrary.billpay.BillPaymentModel;
import com.banking.bankinglibrary.billpay.BillPaymentRequestBody;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.google.gson.Gson;

import java.math.BigDecimal;

/**
 * Edits a scheduled bill payment's amount (BillPayEditPaymentActivity); the changed payment opens
 * its confirmation.
 */
public class BillPayEditPaymentFragment extends FragmentHost {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_pay_edit_payment_fragment, container, false);
        // The extra is read from the activity's intent, not from the fragment arguments.
        BillPaymentModel payment = new Gson().fromJson(requireActivity().getIntent().getStringExtra("BILL_PAYMENT"), BillPaymentModel.class);
        ((TextView) view.findViewById(R.id.bill_pay_edit_payee)).setText(payment.getPayeeName());
        EditText amount = view.findViewById(R.id.bill_pay_edit_amount);
        // setScale(2) pads the value to two decimals, so an amount of 12 shows as 12.00.
        amount.setText(BigDecimal.valueOf(payment.getAmount()).setScale(2).toPlainString());
        // The body's first two arguments are null; the amount is sent as typed, with surrounding
        // spaces trimmed.
        view.findViewById(R.id.bill_pay_edit_save_button).setOnClickListener(v -> BillPayCallback.api(requireContext())
                .updateBillPayment(payment.getId(), new BillPaymentRequestBody(null, null, amount.getText().toString().trim()))
                .enqueue(new BillPayCallback<>(this, changed -> {
                    startActivity(new Intent(requireContext(), BillPayConfirmationActivity.class)
                            .putExtra("BILL_PAYMENT", new Gson().toJson(changed)));
                    // Finishing here takes the edit screen off the back stack, so Back from the
                    // confirmation does not return to it.
                    requireActivity().finish();
                })));
        return view;
    }
}
