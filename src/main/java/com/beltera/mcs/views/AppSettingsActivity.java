/*
 * Shows the two settings entries and opens either the password change screen or the account
 * deletion screen when one is tapped; neither launch waits for or reads a result.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;

/**
 * The settings page of the drawer: change password and delete account.
 */
public class AppSettingsActivity extends BaseActivity {

    @Override
    public void requestData() {
        // The controller is built on the first call only and reused afterwards.
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
    }

    @Override
    public void buildUserInterface() {
        View content = getLayoutInflater().inflate(R.layout.layout_app_settings, null);
        setMainContent(content);
        setTitleBar(true, true, false, getString(R.string.app_settings_title));
        // Listeners are looked up on the inflated content view, so both ids must be in this
        // layout.
        content.findViewById(R.id.app_settings_change_password).setOnClickListener(
                v -> startActivity(new Intent(this, ChangePassword.class)));
        content.findViewById(R.id.app_settings_delete_account).setOnClickListener(
                v -> startActivity(new Intent(this, AccountDeletionActivity.class)));
    }
}
