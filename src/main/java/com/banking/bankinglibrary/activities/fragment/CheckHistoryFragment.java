package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.FragmentHost;

/**
 * The history tab of the modern check deposit screen: the checks deposited so far. No deposit
 * history reaches the app (the remote deposits request is out of the build), so it says that
 * there is none.
 */
public class CheckHistoryFragment extends FragmentHost {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rdc_check_history_tab_fragment, container, false);
    }

    /** Shows the history afresh, after a deposit. */
    public void refreshHistory() {
        if (getView() != null) {
            getView().findViewById(R.id.rdc_check_history_empty).setVisibility(View.VISIBLE);
        }
    }
}
