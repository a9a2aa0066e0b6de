/*
 * Shows one switch that starts checked when the qb_enabled_id preference exists. Turning it off
 * removes that preference at once. Turning it on posts an empty JSON body to qb_devices_url. On
 * success the reply's qbId is saved, provided the switch is still meant to be on. On failure the
 * switch is unchecked and the server's message, or a generic backend error, appears in a snackbar
 * shown by the host activity.
 */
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
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.request.LoginStepRequest;
import com.banking.bankinglibrary.utils.PreferenceStore;

import org.json.JSONObject;

import kotlin.Unit;

/**
 * Quick Balance on this device (QuickBalanceSettingsActivity's fragment_qb_settings): switched on,
 * the device is registered for the signed-in user's balances (its id kept as qb_enabled_id, which
 * the login page's Quick Balance gesture asks for).
 */
public class QuickBalanceSettingsFragment extends FragmentHost {

    /**
     * The last state the user asked for. The asynchronous reply checks it, so a switch turned off
     * before the reply arrives does not store the id.
     */
    private boolean quickBalanceRequested;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qb_settings_content, container, false);
        CompoundButton deviceSwitch = view.findViewById(R.id.qb_device_switch);
        // Set before the listener is attached, so showing the initial state triggers neither a
        // request nor a removal.
        deviceSwitch.setChecked(PreferenceStore.hasKey("qb_enabled_id"));
        deviceSwitch.setOnCheckedChangeListener((button, isChecked) -> setQuickBalance(isChecked));
        return view;
    }

    /** On: the device is registered for the user's balances; off: the device's id is forgotten. */
    private void setQuickBalance(boolean enabled) {
        quickBalanceRequested = enabled;
        if (!enabled) {
            PreferenceStore.remove("qb_enabled_id");
            return;
        }
        new LoginStepRequest(getString(R.string.qb_devices_url), new JSONObject()).sendAsync((ok, reply) -> {
            if (ok) {
                // Example: on, then off before the reply arrives. The flag is false, so the
                // successful reply is ignored.
                if (quickBalanceRequested) {
                    PreferenceStore.putString("qb_enabled_id", reply.optString("qbId"));
                }
            } else {
                // The view can be gone by the time the reply arrives; then only the snackbar is
                // shown.
                View root = getView();
                if (root != null) {
                    CompoundButton deviceSwitch = root.findViewById(R.id.qb_device_switch);
                    // Unchecking fires the listener, which runs setQuickBalance(false). That
                    // clears the flag and removes any stored id.
                    deviceSwitch.setChecked(false);
                }
                ((IFSActivityController) requireActivity()).showSnackbar(
                        reply.optString("message", getString(R.string.AlertMessage_BackendServerError)));
            }
            return Unit.INSTANCE;
        });
    }
}
