package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.UserRegistrationController;

/**
 * Registration of a new user, and the adding of a card (in-app provisioning) for a signed-in one.
 */
public class UserRegistrationActivity extends BaseActivity {

    /** The stage the registration is opened at. */
    public enum RegistrationState {
        IN_APP_PROVISION
    }

    /** Opens the registration to add a card. */
    public static Intent getAddCardLaunchIntent(Context context) {
        return new Intent(context, UserRegistrationActivity.class);
    }

    @Override
    public void requestData() {
        if (this.controller == null) {
            this.controller = new UserRegistrationController(this, this, getPackageName());
        }
    }

    @Override
    public void buildUserInterface() {
        View content = getLayoutInflater().inflate(R.layout.layout_mcs_screen_frame, null);
        setMainContent(content);
        setTitleBar(true, true, false, getString(R.string.app_registration_title));
    }
}
