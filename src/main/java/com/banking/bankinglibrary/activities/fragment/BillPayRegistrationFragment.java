/*
 * Enrolls the user in bill pay. The enroll button stays disabled until the acceptance box is
 * checked, and a successful registerBillPay reply replaces this screen with the bill pay screen.
 * The disclosures button only opens the disclosures screen; it does not check the box.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.BillPayActivity;
import com.banking.bankinglibrary.activities.BillPayDisclosuresActivity;
import com.banking.bankinglibrary.billpay.BillPayCallback;
import com.banking.bankinglibrary.billpay.BillPayRegistrationRequestBody;
import com.banking.bankinglibrary.controller.FragmentHost;

/**
 * Bill pay registration (BillPayRegistrationActivity): the user reads the disclosures, accepts
 * them and enrolls; once enrolled the bill pay screen opens.
 */
public class BillPayRegistrationFragment extends FragmentHost {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_pay_registration_fragment, container, false);
        CheckBox accept = view.findViewById(R.id.bill_pay_registration_accept);
        View enroll = view.findViewById(R.id.bill_pay_registration_enroll_button);
        view.findViewById(R.id.bill_pay_registration_disclosures_button).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), BillPayDisclosuresActivity.class)));
        // Disabled at the start and then enabled exactly while the box is checked, so the request
        // can only be sent once acceptance is given.
        enroll.setEnabled(false);
        accept.setOnCheckedChangeListener((button, checked) -> enroll.setEnabled(checked));
        // The body carries the checkbox state read at click time, which is checked whenever the
        // enabled button can be clicked.
        enroll.setOnClickListener(v -> BillPayCallback.api(requireContext())
                .registerBillPay(new BillPayRegistrationRequestBody(accept.isChecked()))
                .enqueue(new BillPayCallback<>(this, reply -> {
                    startActivity(new Intent(requireContext(), BillPayActivity.class));
                    // Finishing takes registration off the back stack; the payees screen then
                    // checks registration again when it resumes.
                    requireActivity().finish();
                })));
        return view;
    }
}
