/*
 * Inflates the settings layout through wrapLayoutInflater and gives four entries a click handler
 * each, every one opening its feature's screen. Push notifications go through SettingsActivity's
 * activityResultLauncher, so their result comes back to that activity. The fingerprint, Quick
 * Balance and Android Wear screens open with plain startActivity and return no result.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.FingerPrintSettingsActivity;
import com.banking.bankinglibrary.activities.PushNotificationActivity;
import com.banking.bankinglibrary.activities.QuickBalanceSettingsActivity;
import com.banking.bankinglibrary.activities.SettingsActivity;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.wearplugin.activities.AndroidWearSettingsActivity;

/**
 * The settings (SettingsActivity's fragment_settings): each entry opens the settings screen of
 * its feature; push notifications open through the activity's result launcher, which shows
 * PushNotificationActivity's Google Play error.
 */
public class SettingsFragment extends BaseScreenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = wrapLayoutInflater(inflater).inflate(R.layout.settings_fragment, container, false);
        // Casts the host to SettingsActivity, so a click fails with a ClassCastException under any
        // other activity.
        rootView.findViewById(R.id.settings_push_notifications).setOnClickListener(v ->
                ((SettingsActivity) requireActivity()).activityResultLauncher.launch(
                        new Intent(requireContext(), PushNotificationActivity.class)));
        // A plain start; any result from these screens is not received here.
        rootView.findViewById(R.id.settings_fingerprint).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), FingerPrintSettingsActivity.class)));
        rootView.findViewById(R.id.settings_quick_balance).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), QuickBalanceSettingsActivity.class)));
        rootView.findViewById(R.id.settings_wear).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AndroidWearSettingsActivity.class)));
        return rootView;
    }
}
