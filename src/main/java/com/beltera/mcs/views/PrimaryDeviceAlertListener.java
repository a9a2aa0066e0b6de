/*
 * Dialog button handler for the primary-device question on the location alert screen, bound to one
 * row position and its toggle state. Confirming either sends an enable request or, for an
 * unsupported current country, shows a further alert; cancelling resets the toggle.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;

class PrimaryDeviceAlertListener extends DialogClickListener {
    final LocationAlertActivity locationAlertActivity;
    final int position;
    final boolean enabled;

    public PrimaryDeviceAlertListener(LocationAlertActivity activity, int position, boolean enabled) {
        this.locationAlertActivity = activity;
        this.position = position;
        this.enabled = enabled;
    }

    @Override
    public void onButton1Click() {
        try {
            // For an unsupported country a second alert asks to set this device as primary, with a
            // remember option, instead of sending the request.
            if (!LocationAlertActivity.callIsCountrySupported(this.locationAlertActivity, LocationAlertActivity.getCurrentCountry(this.locationAlertActivity))) {
                this.locationAlertActivity.showAlert(this.position, this.locationAlertActivity.getString(R.string.app_location_setDeviceAsPrimary_text), true, true, this.locationAlertActivity.getString(R.string.app_location_rememberPrimaryDevice_text), this.enabled);
            } else {
                this.locationAlertActivity.sendRequestData(this.position, true);
            }
        } catch (LocationAlertActivity$IOException e) {
        }

    }

    @Override
    public void onButton3Click() {
        // The region container is used whatever the position.
        this.locationAlertActivity.disableToggle(LocationAlertActivity.getRegionContainer(this.locationAlertActivity), this.position, this.enabled);
    }
}
