package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.request.LoginStepRequest;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.banking.bankinglibrary.utils.PreferenceKeys;
import com.banking.bankinglibrary.utils.Utils;
import session.SessionManager;
import tracking.AnalyticsTracker;

import org.json.JSONObject;

import kotlin.Unit;

/**
 * Quick Balance on this device: switched on, the device is registered for the signed-in user's
 * balances (its id kept as qb_enabled_id, which the login page's Quick Balance gesture asks for).
 */
public class QuickBalanceSettingsActivity extends IFSActivityController {

    public final PreferenceKeys quickBalanceManager = PreferenceKeys.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.qb_settings_activity,
                new int[] {R.id.fragment_qb_settings});
        final String titleStr = Utils.getResourceString(R.string.qb_current_device);
        if (!TextUtils.isEmpty(titleStr)) {
            // Alternate layout shows the formatted title. An empty resource string leaves the
            // title unchanged.
            if (Utils.isAlternateLayout()) {
                actionBar.setTitleStr(Utils.formatTitle(titleStr));
            } else {
                actionBar.setTitleStr(titleStr);
            }
        }
        actionBar.enableActionBarUp(true);
        getLayoutInflater().inflate(R.layout.qb_settings_content, findViewById(R.id.fragment_qb_settings));
        CompoundButton deviceSwitch = findViewById(R.id.qb_device_switch);
        deviceSwitch.setChecked(PreferenceStore.hasKey("qb_enabled_id"));
        deviceSwitch.setOnCheckedChangeListener((button, isChecked) -> setQuickBalance(isChecked));
    }

    /** On: the device is registered for the user's balances; off: the device's id is forgotten. */
    private void setQuickBalance(boolean enabled) {
        if (!enabled) {
            PreferenceStore.remove("qb_enabled_id");
            return;
        }
        new LoginStepRequest(getString(R.string.qb_devices_url), new JSONObject()).sendAsync((ok, reply) -> {
            if (ok) {
                PreferenceStore.putString("qb_enabled_id", reply.optString("qbId"));
            } else {
                showSnackbar(reply.optString("message", getString(R.string.AlertMessage_BackendServerError)));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(actionBar.getMenuLayoutID(), menu);
        // Logout is hidden when logged out or in the alternate layout. INVISIBLE keeps its space
        // in the bar.
        if (!SessionManager.getInstance().isLoggedIn()) {
            updateLogoutVisibility(View.INVISIBLE);
        } else {
            if (Utils.isAlternateLayout()) {
                updateLogoutVisibility(View.INVISIBLE);
            } else {
                updateLogoutVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so leaving the screen persists pending edits. The order is save,
        // then commit, then clear pending.
        quickBalanceManager.saveState(this);
        quickBalanceManager.commitChanges();
        quickBalanceManager.clearPending();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackState(IfsAppState.TRACK_QUICKBALANCE_DEVICE_SETTINGS);
    }

    @Override
    public void onStart() {
       super.onStart();
    }
}
