/*
 * Inflates a fixed disclosures layout and fills only its title from the fragment arguments, with
 * no request or other state involved.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.FragmentHost;

/**
 * The bill pay disclosures, shown by BillPayDisclosuresActivity under the screen title it passes
 * as "SCREEN_TITLE".
 */
public class BillPayDisclosuresFragment extends FragmentHost {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_pay_disclosures_fragment, container, false);
        TextView title = view.findViewById(R.id.bill_pay_disclosures_title);
        Bundle arguments = getArguments();
        // With no arguments, or no value under the key, the title gets null, which leaves the
        // TextView empty.
        title.setText(arguments != null ? arguments.getString("SCREEN_TITLE") : null);
        return view;
    }
}
