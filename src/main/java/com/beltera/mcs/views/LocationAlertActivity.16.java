package com.beltera.mcs.views;

import android.app.Activity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;
import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {

    private boolean alertEnabled;
    private int alertType;
    private boolean internationalEnabled = false;
    private LinearLayout alertLayout;
    private LinearLayout regionContainer;
    private LinearLayout countriesContainer;
    private LinearLayout travelPlanTitleLayout;
    private LinearLayout alertTypeLayout, internationalAlertTypeLayout;
    private LinearLayout footerLayout;

    private ImageView infoIcon;
    private ViewFlipper contentFlipper;

    private boolean regionEnabled = false;
    private boolean locationEnabled = false;
    boolean controlsDirty = false;

    boolean confirmationShown;
    /**
     * List of regions.
     */
    private ArrayList<OndotSubscriberRegion> regions;

    /**
     * List of travel plans.
     */
    private ArrayList<OndotSubscriberTravelPlan> travelPlans;

    private boolean enableGpsRequested;

    public void setViewsIds() {
        controlsDirty = false;

        // Retrieve main container layout.
        alertLayout = (LinearLayout) findViewById(R.ViewIds.location_alert_container);

        // Retrieve regions linear layout.
        regionContainer = (LinearLayout) findViewById(R.ViewIds.regions);

        countriesContainer = (LinearLayout) findViewById(R.ViewIds.countries);

        travelPlanTitleLayout = (LinearLayout) findViewById(R.ViewIds.travelPlanTitleLayout);

        footerLayout = (LinearLayout) findViewById(R.ViewIds.layout_travel_planLink);
        footerLayout.setOnClickListener(this);

        alertTypeLayout = ((LinearLayout) findViewById(R.ViewIds.alert_type));
        internationalAlertTypeLayout = ((LinearLayout) findViewById(R.ViewIds.alert_type_international));

        infoIcon = (ImageView) findViewById(R.ViewIds.titlebar_icon_left);
        infoIcon.setOnClickListener(this);

        contentFlipper = (ViewFlipper) findViewById(R.ViewIds.vfUserNames);
    }

    public void showAlert(int iAlertType, String sMessage, boolean fromWebService, boolean showDontKeepAlert,
            String sTravelPlanTitle, boolean isBackAlert) {
        try {
            LocationAlertActionListener locAlertActionListener = new LocationAlertActionListener(this, fromWebService,
                    sTravelPlanTitle, isBackAlert, iAlertType, showDontKeepAlert);

            if (fromWebService) {
                OnDotDialogUtils.showBlockingMessage(this, locAlertActionListener,
                        getString(R.string.app_appName_value), sMessage, getString(R.string.app_global_yes_text), null,
                        getString(R.string.app_global_no_text));

            } else {
                OnDotDialogUtils.showBlockingMessage(this, locAlertActionListener,
                        getString(R.string.app_appName_value), sMessage, null, getString(R.string.app_global_ok_text),
                        getString(R.string.app_global_cancel_text));
            }
        } catch (IOException e) {
        }
    }

    public void showAlertToEnableGPS(final Activity activity, final int callFor, final boolean showCancel,
            final boolean showDONTKEEPChkBox) {
        try {
            enableGpsRequested = showDONTKEEPChkBox;
            manuallyChangeLocationSetting(activity, callFor, showCancel, showDONTKEEPChkBox);
        } catch (IOException e) {
        }
    }

    /**
     * Shows Alert With navigation to other screen.
     *
     * @param showDirty
     *            {true} if should show dirty message
     * @param flag
     *            which check triggered the message
     */
    public void showConfirmation(final boolean showDirty, int flag) {
        try {
            String message = "";
            String buttonText = null;

            // 6: decoupled travel plan screen
            if (alertType == 6) {
                if (flag == 2) {// Control region with no regions selected
                    message = getString(R.string.app_controlregion_atleastOneRegion_text);
                } else if (flag == 1) {// International travel plan with no
                    // travel plans added
                    buttonText = getString(R.string.app_global_continue_text);
                    message = getString(R.string.app_travelevent_atleastOneTravelEvent_text);
                }
            } else {
                if (flag == 2) {// Alert region with no regions selected
                    message = getString(R.string.app_alertregion_atleastOneRegion_text);
                }
            }

            if (message.length() > 0) {
                OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {

                    @Override
                    public void onButton1Click() {
                        if (showDirty) {
                            openDrawer();
                        } else {
                            navigateForHomeOrBack(isFromHome);
                        }
                    }
                }, getString(R.string.app_appName_value), message, buttonText, getString(R.string.app_global_ok_text),
                        null);
            } else if (showDirty) {
                openDrawer();
            }
        } catch (IOException e) {
        }
    }

    public void showTransInVicinityAlerts(int launchFromInitFlag, String primaryAdminMessage, boolean isOnBackPressed) {
        try {
            showBlockingMessage(
                    new PrimaryDeviceAlertListener(this, launchFromInitFlag, isOnBackPressed),
                    getString(R.string.app_appName_value),
                    primaryAdminMessage,
                    getString(R.string.app_global_ok_text),
                    null,
                    getString(R.string.app_global_cancel_text));
        } catch (IOException e) {
        }
    }

    public void updateDescriptionText(boolean UpdateLocation, boolean UpdateRegion, boolean UpdateInternational) {

        // Alert type 5 shows the alert texts, other types the control texts.
        if (UpdateLocation) {
            String locationDescription = getString(R.string.control_my_location_description);
            if (alertType == 5) {
                locationDescription = getString(R.string.alert_my_location_description);
            }
            updateSubTitle(alertTypeLayout, 0, SpannableString.valueOf(locationDescription));
        }

        if (UpdateRegion) {
            String regionDescription = getString(R.string.control_my_region_description);
            if (alertType == 5) {
                regionDescription = getString(R.string.alert_my_region_description);
            }
            updateSubTitle(alertTypeLayout, 2, SpannableString.valueOf(regionDescription));
        }

        if (UpdateInternational) {
            String internationalDescription = getString(R.string.control_international_description);
            if (alertType == 5) {
                internationalDescription = getString(R.string.alert_international_description);
            } else if (isCardFeatureEnabled()) {
                internationalDescription = getString(R.string.decoupled_travel_plan_international_description);
            }

            updateSubTitle(internationalAlertTypeLayout, 1, SpannableString
                    .valueOf(internationalDescription));

        }
    }

    public void updateLocationToggle() {

        // Row 0 is the location row.
        updateRow(alertTypeLayout, 0, true);

        if (isLocationPermissionGranted()) {
            startLocationService(false, !alertEnabled);
        } else {
            stopLocationService();
        }
    }

    public void updateRow(ViewGroup alertsLayout, int rowId, boolean enabled) {
        try {

            // Row ids: 0 location, 1 international, 2 region.
            for (int n = 0; n < alertsLayout.getChildCount(); n++) {
                View view = alertsLayout.getChildAt(n);
                // Check if it is ViewGroup
                if (view instanceof ViewGroup) { // ViewGroup instance
                    updateRow((ViewGroup) view, rowId, enabled);
                } else if (view instanceof ToggleButton) { // ToggleButton instance
                    ToggleButton toggleButton = (ToggleButton) view;
                    if (((Integer) toggleButton.getTag()) == rowId) {
                        // Now update row
                        toggleButton.setChecked(enabled);
                        FrameLayout flParent = (FrameLayout) view.getParent();
                        String strEnabledState = enabled ? getString(R.string.switch_on) : getString(R.string.switch_off);

                        if (rowId == 0) {
                            toggleButton.setEnabled(locationEnabled);
                            toggleButton.setAlpha(locationEnabled ? 1 : 0.6f);

                            flParent.setContentDescription(getString(R.string.my_location) + " " + strEnabledState + " "
                                    + getString(R.string.accessibility_double_tap_to_toggle));
                        }
                        if (rowId == 2) {
                            toggleButton.setEnabled(regionEnabled);
                            toggleButton.setAlpha(regionEnabled ? 1 : 0.6f);
                            flParent.setContentDescription(getString(R.string.my_region) + " " + strEnabledState + " "
                                    + getString(R.string.accessibility_double_tap_to_toggle));
                        }
                        if (rowId == 1) {

                            toggleButton.setEnabled(internationalEnabled);
                            toggleButton.setAlpha(internationalEnabled ? 1 : 0.6f);
                            flParent.setContentDescription(getString(R.string.international) + " " + strEnabledState
                                            +

                                            " "
                                            + getString(R.string.accessibility_double_tap_to_toggle));
                        }

                    }
                } else if (view instanceof ImageButton) {
                    ImageButton button = (ImageButton) view;
                    if (enabled && button.getTag() != null && ((Integer) button.getTag()) == rowId) {

                        if (rowId == 2)
                            button.setVisibility(regionEnabled ? View.VISIBLE : View.GONE);
                        if (rowId == 1)
                            button.setVisibility(internationalEnabled ? View.VISIBLE : View.GONE);

                    }
                }
            }
        } catch (IOException e) {
        }
    }

    public void updateSubTitle(ViewGroup alertsLayout, int rowId, SpannableString subTitle) {
        for (int n = 0; n < alertsLayout.getChildCount(); n++) {
            View view = alertsLayout.getChildAt(n);
            // Check if it is ViewGroup
            if (view instanceof ViewGroup) { // ViewGroup instance
                updateSubTitle((ViewGroup) view, rowId, subTitle);
            } else if (view instanceof TextView && !(view instanceof ToggleButton)) {// TextView
                // instance
                TextView txtView = (TextView) view;
                if (txtView.getTag() != null && ((Integer) txtView.getTag()) == rowId) {
                    if (subTitle != null) {
                        txtView.setVisibility(View.VISIBLE);
                        txtView.setText(subTitle);
                        txtView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        txtView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void validateControlsChanged(boolean isFromHome) {
        confirmationShown = false;
        this.isFromHome = isFromHome;
        if (drawer.C(Gravity.START)) {
            /* Close drawer if it is opened on clicking back/home button */
            closeDrawer();
        } else if (regionEnabled && isFeatureEnabled(alertTypeLayout, 2)
                && (regions.isEmpty())) {
            showConfirmation(false, 2);
        } else {
            if (isFeatureEnabled(internationalAlertTypeLayout, 1)
                    && (travelPlans.isEmpty()) && alertType == 6
                    && internationalEnabled) {
                CardSupportedConfig sharedInstance = CardSupportedConfig.getSharedInstance(this);
                int featureKey = StringSlicer.substring();
                if (sharedInstance.isFeatureEnable(StringSlicer.substring(-64,
                        featureKey * 2 % featureKey == 0 ? "" : StringSlicer.substring(84, "")))
                        && !isCardFeatureEnabled()) {
                    int versionKey = StringSlicer.substring();
                    if (!savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(2491,
                            versionKey * 5 % versionKey != 0 ? StringSlicer.substring(119, "") : ""))) {
                        showConfirmation(false, 1);
                        return;
                    }
                }
            }
            navigateForHomeOrBack(isFromHome);
        }
    }
}
