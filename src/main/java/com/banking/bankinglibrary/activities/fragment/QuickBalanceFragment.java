package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.utils.FeatureSettings;

/**
 * The content of QuickBalanceActivity. The balances come from the device's Quick Balance set-up
 * (done in the settings after login); until it is set up on this device the screen says so.
 */
public class QuickBalanceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_balance_fragment, container, false);
        TextView status = view.findViewById(R.id.quick_balance_status);
        if (!FeatureSettings.getInstance().isQuickBalanceAvailable()) {
            status.setText(R.string.qb_not_set_up);
        }
        return view;
    }
}
