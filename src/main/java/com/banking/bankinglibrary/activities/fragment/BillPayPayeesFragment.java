/*
 * Lists the bill pay payees each time the screen resumes, from the getBillPayPayees reply. If the
 * reply marks the user as not registered, the user is sent to registration and this screen closes.
 * Otherwise one text row is built per payee, and a tap opens the options screen with the PAYEE_ID
 * and PAYEE_NAME extras that BillPayPayeeOptionsFragment reads.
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
import com.banking.bankinglibrary.activities.BillPayPayeeOptionsActivity;
import com.banking.bankinglibrary.activities.BillPayRegistrationActivity;
import com.banking.bankinglibrary.billpay.BillPayCallback;
import com.banking.bankinglibrary.billpay.BillPayPayeeModel;
import com.banking.bankinglibrary.controller.FragmentHost;

/**
 * The bill pay screen's payees (BillPayActivity): a row opens the payee's options. A user not yet
 * enrolled is taken to the bill pay registration instead.
 */
public class BillPayPayeesFragment extends FragmentHost {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bill_pay_payees_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreateView refreshes the list whenever the user comes
        // back to this screen, for example after paying.
        BillPayCallback.api(requireContext()).getBillPayPayees().enqueue(new BillPayCallback<>(this, reply -> {
            if (!reply.getRegistered()) {
                startActivity(new Intent(requireContext(), BillPayRegistrationActivity.class));
                // Finishing keeps back from the registration screen from landing on a payee list
                // the user is not registered for.
                requireActivity().finish();
                return;
            }
            LinearLayout list = requireView().findViewById(R.id.bill_pay_payees_list);
            // Rows from an earlier resume are cleared first, or each return to the screen would
            // append the payees again.
            list.removeAllViews();
            for (BillPayPayeeModel payee : reply.getPayees()) {
                TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
                row.setText(payee.getName());
                row.setOnClickListener(v -> startActivity(new Intent(requireContext(), BillPayPayeeOptionsActivity.class)
                        .putExtra("PAYEE_ID", payee.getId())
                        .putExtra("PAYEE_NAME", payee.getName())));
                list.addView(row);
            }
            // Visible only when the reply's payee list is empty; any payee hides it.
            requireView().findViewById(R.id.bill_pay_payees_empty).setVisibility(reply.getPayees().isEmpty() ? View.VISIBLE : View.GONE);
        }));
    }
}
