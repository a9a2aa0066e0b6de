package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.epoxylogin.BiometricUtils;

/**
 * The fingerprint settings (FingerPrintSettingsActivity's fragment_fingerprint_settings): biometric
 * login on or off. Opened after the post-login offer, the answer comes in the
 * fingerprint_prompt_enable extra and is applied; switched on, the signed-in user is the one
 * biometric login logs in.
 */
public class FingerPrintSettingsFragment extends FragmentHost {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fingerprint_settings_content, container, false);
        if (getIntent().hasExtra("fingerprint_prompt_enable")) {
            setBiometricLogin(getIntent().getBooleanExtra("fingerprint_prompt_enable", false));
        }
        CompoundButton loginSwitch = view.findViewById(R.id.fingerprint_login_switch);
        loginSwitch.setChecked(BiometricUtils.isBiometricLoginEnabled(requireContext()));
        loginSwitch.setOnCheckedChangeListener((button, isChecked) -> setBiometricLogin(isChecked));
        return view;
    }

    /** Biometric login on or off; on, for the user signed in now. */
    private void setBiometricLogin(boolean enabled) {
        BiometricUtils.setBiometricLoginEnabled(enabled);
        if (enabled) {
            BiometricUtils.saveBiometricUser(BiometricUtils.getCurrentUserName());
        }
    }
}
