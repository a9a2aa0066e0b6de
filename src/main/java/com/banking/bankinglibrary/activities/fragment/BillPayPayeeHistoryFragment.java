/*
 * Reads the payee id from the host activity's intent under PAYEE_ID. Every resume fetches that
 * payee's payments and rebuilds the list from the reply. Each row shows the formatted amount and
 * the status; tapping it opens the details screen with that payment as Gson JSON under
 * BILL_PAYMENT.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.BillPayPaymentDetailsActivity;
import com.banking.bankinglibrary.billpay.BillPayCallback;
import com.banking.bankinglibrary.billpay.BillPaymentModel;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.utils.Utils;
import com.google.gson.Gson;

/**
 * The payments to a payee (BillPayPayeeHistoryActivity), as the server keeps them; a row opens the
 * payment's details.
 */
public class BillPayPayeeHistoryFragment extends FragmentHost {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bill_pay_payee_history_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume; if the extra is missing, a null id is passed to the request
        // as it is.
        String payeeId = requireActivity().getIntent().getStringExtra("PAYEE_ID");
        // The payments are fetched again on every resume, so coming back from the details screen
        // shows the list as the server returns it then.
        BillPayCallback.api(requireContext()).getBillPayments(payeeId).enqueue(new BillPayCallback<>(this, reply -> {
            LinearLayout list = requireView().findViewById(R.id.bill_pay_history_list);
            // The rows are cleared first so that repeated resumes do not duplicate them.
            list.removeAllViews();
            for (BillPaymentModel payment : reply.getPayments()) {
                // Inflated against the list with attachToRoot false so the row gets LinearLayout
                // parameters; it is added explicitly below.
                TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
                // The amount goes through String.valueOf before formatting, then the status
                // follows after a space.
                row.setText(Utils.formatAmount(String.valueOf(payment.getAmount())) + " " + payment.getStatus());
                row.setOnClickListener(v -> startActivity(new Intent(requireContext(), BillPayPaymentDetailsActivity.class)
                        .putExtra("BILL_PAYMENT", new Gson().toJson(payment))));
                list.addView(row);
            }
            // The empty label shows only when the reply has no payments, which is exactly when the
            // cleared list stays empty.
            requireView().findViewById(R.id.bill_pay_history_empty).setVisibility(reply.getPayments().isEmpty() ? View.VISIBLE : View.GONE);
        }));
    }
}
