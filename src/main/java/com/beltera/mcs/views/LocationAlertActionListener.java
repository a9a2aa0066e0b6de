/*
 * Dialog button handler for location alerts, holding the settings captured when the alert was
 * shown: row position, whether the user is out of vicinity, a custom message, the toggle state and
 * whether to refresh. Button 1 optionally redraws the alert views, and button 2 shows a toast and
 * sends the toggle change. Button 3 may send a disable request and then resets the toggle in the
 * matching container.
 */
package com.beltera.mcs.views;

import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;

class LocationAlertActionListener extends DialogClickListener {
    final LocationAlertActivity locationAlertActivity;
    final boolean outOfVicinity;
    final String message;
    final boolean toggled;
    final int position;
    final boolean refresh;

    public LocationAlertActionListener(LocationAlertActivity activity, boolean outOfVicinity, String message, boolean toggled, int position, boolean refresh) {
        this.locationAlertActivity = activity;
        this.outOfVicinity = outOfVicinity;
        this.message = message;
        this.toggled = toggled;
        this.position = position;
        this.refresh = refresh;
    }

    @Override
    public void onButton1Click() {
        // Without refresh, button 1 does nothing.
        if (this.refresh) {
            LocationAlertActivity.callUpdateAlertViews(this.locationAlertActivity);
        }

    }

    @Override
    public void onButton2Click() {
        String text = "";
        if (this.outOfVicinity) {
            text = this.locationAlertActivity.getString(R.string.app_location_outOfVicinityTransactionWillDenied_text);
        }

        // A non-empty custom message overrides the out-of-vicinity text; message must be non-null
        // or length() throws.
        if (this.message.length() > 0) {
            text = this.message;
        }

        if (text.length() > 0) {
            this.locationAlertActivity.showToast(text, false);
        }

        // Nothing is sent when out of vicinity or when position is negative; the request carries
        // the inverted toggle, so toggled true sends false.
        if (!this.outOfVicinity && this.position > -1) {
            // Position 1 being switched on while a travel plan or region is valid also gets a
            // blocking notice before the request.
            if (this.position == 1 && (LocationAlertActivity.callIsTravelPlanValid(this.locationAlertActivity) || LocationAlertActivity.callIsRegionValid(this.locationAlertActivity)) && !this.toggled) {
                this.locationAlertActivity.showBlockingMessage(null, this.locationAlertActivity.getString(R.string.app_appName_value), this.locationAlertActivity.getString(R.string.app_location_decoupled_travel_plan_popup_text), this.locationAlertActivity.getString(R.string.app_global_ok_text), null, null);
            }

            this.locationAlertActivity.sendRequestData(this.position, !this.toggled);
        }

    }

    @Override
    public void onButton3Click() {
        String text = "";
        if (this.outOfVicinity) {
            text = this.locationAlertActivity.getString(R.string.app_location_outOfVicinityTransactionWillDenied_text);
        }

        if (this.message.length() > 0) {
            text = this.message;
        }

        // Here text only serves as a condition and is never shown.
        if (text.length() > 0 && this.outOfVicinity && this.toggled) {
            this.locationAlertActivity.sendRequestData(this.position, false);
        }

        LinearLayout layout = LocationAlertActivity.getRegionContainer(this.locationAlertActivity);
        // Position 1 maps to the countries container; every other position uses the region
        // container.
        if (this.position == 1) {
            layout = LocationAlertActivity.getCountriesContainer(this.locationAlertActivity);
        }

        this.locationAlertActivity.disableToggle(layout, this.position, this.toggled);
    }
}
