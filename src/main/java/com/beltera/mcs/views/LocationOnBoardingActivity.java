/*
 * Runs the location onboarding screen: it shows a description with two buttons, asks for location
 * permissions, sends an onboarding request through the controller and then routes the user on to
 * the landing page. Continue leads either straight to that request or to a permission prompt whose
 * answer arrives in onRequestPermissionsResult, while Later records an event and moves on. onData
 * reads the reply, stores returned settings in shared preferences and, for one status value, calls
 * decideNextPage. decideNextPage asks LandingPageDecider for the next page, and its callback opens
 * that page and finishes this activity. permissionRequestCount links the prompt to the result
 * handler.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationOnBoardingActivity extends BaseActivity {

    /**
     * Assigned in buildUserInterface; the click listener tells the buttons apart by comparing the
     * clicked view with these fields, so they must be set before any click arrives.
     */
    TextView bodyDescriptionView;
    Button continueButton;
    Button laterButton;

    /**
     * One listener is shared by both buttons, and any clicked view other than the two buttons is
     * ignored.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        // Continue goes to the server request only when both foreground and background location
        // are already allowed; otherwise it opens the permission prompt, and the request is sent
        // later from onRequestPermissionsResult.
        private void handleLocationButtonClick() {
            try {
                if (!isLocationPermissionGranted()) {
                    startPermissionRequest(LocationOnBoardingActivity.this);
                } else {
                    requestOnboardingDataFor(LocationOnBoardingActivity.this,true);
                }
            } catch (LocationOnBoardingActivityIOException ignored) {
            }

        }

        // Both permissions are needed, so foreground access alone counts as not granted; if either
        // check throws LocationOnBoardingActivityIOException, the answer is false and the prompt
        // is shown.
        private boolean isLocationPermissionGranted() {
            try {
                return OnDotAppUtils.isForegroundLocationPermissionAllowed()
                        && OnDotAppUtils.isBackgroundLocationPermissionAllowed();
            } catch (LocationOnBoardingActivityIOException ignored) {
                return false;
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (v == continueButton) {
                    handleLocationButtonClick();
                } else if (v == laterButton) {
                    incrementLaterCounter();
                }
            } catch (LocationOnBoardingActivityIOException ignored) {
            }
        }
    };

    /**
     * Forwards to the private request method with the given flag; the listener uses this static
     * entry point and passes the outer activity explicitly.
     */
    public static void requestOnboardingDataFor(LocationOnBoardingActivity locationOnBoardingActivity, boolean locationOnBoarding) {
        try{
            locationOnBoardingActivity.requestOnboardingData(locationOnBoarding);
        } catch (LocationOnBoardingActivityIOException ignored){

        }
    }

    /**
     * Both branches pass the same three true/false values to the landing screen: the first two are
     * always true, and the third is true only when nextPage is UNMANAGED_INFO. The activity is
     * finished afterwards either way.
     */
    private void openNextPage(LandingPageDecider.NextPage nextPage, boolean isMultipleProgramApp) {
        // keys are decoded at runtime
        boolean isDetailScreen = OnDotAppUtils.isCardDetailLandingScreen(MCSApplicationInstance.getInstance());
        // When the card detail screen is the landing screen and the SDK supports navigation, the
        // next page is shown as a fragment through LandingPageDecider rather than by starting an
        // activity.
        if (isDetailScreen && CardAppSDK.isNavigationSupported()) {
            CardAppScreenParams cardAppScreenParams = new CardAppScreenParams(1);
            int seed = StringSlicer.seed();
            cardAppScreenParams.addParams(StringSlicer.decode(3, seed * 2 % seed != 0 ? LabelStringDecoder.decode("", 6) : ""), true);
            seed = StringSlicer.seed();
            cardAppScreenParams.addParams(StringSlicer.decode(5, seed * 5 % seed != 0 ? LabelStringDecoder.decode("", 95) : ""), true);
            seed = StringSlicer.seed();
            cardAppScreenParams.addParams(StringSlicer.decode(217, seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 10) : ""), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            LandingPageDecider.handleNextFragment(cardAppScreenParams);
        } else {
            Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(MCSApplicationInstance.getInstance());
            int seed = StringSlicer.seed();
            landingPageIntent.putExtra(StringSlicer.decode(3, seed * 5 % seed != 0 ? StringSlicer.decode(111, "") : ""), true);
            seed = StringSlicer.seed();
            landingPageIntent.putExtra(StringSlicer.decode(5, seed * 3 % seed != 0 ? StringSlicer.decode(8, "") : ""), true);
            seed = StringSlicer.seed();
            landingPageIntent.putExtra(StringSlicer.decode(3, seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 115) : ""), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            // The intent is started from the application instance rather than from this activity,
            // and Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context.
            landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MCSApplicationInstance.getInstance().startActivity(landingPageIntent);
        }

        // Removes the onboarding screen from the back stack, so Back from the landing page does
        // not return here.
        finish();
    }

    /**
     * Passes false to the decider and routes its callback to openNextPage. Later, the OK button of
     * the denied-permission dialog and certain onData replies all end up here.
     */
    private void decideNextPage() {
        try {
            LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance()).decideNextPage(MCSApplicationInstance.getInstance(), false, (nextPage, isMultipleProgramApp) -> openNextPage(nextPage, isMultipleProgramApp));
        } catch (LocationOnBoardingActivityIOException ignored) {

        }
    }

    /**
     * Counts permission prompts since the last reset; it is set back to zero only when the retry
     * limit in onRequestPermissionsResult is reached.
     */
    int permissionRequestCount = 0;

    /**
     * Static forwarder used by the click listener to start the permission prompt on the given
     * activity.
     */
    public static void startPermissionRequest(LocationOnBoardingActivity locationOnBoardingActivity) {
        locationOnBoardingActivity.requestLocationPermissions();
    }

    private void requestLocationPermissions() {
        //request required permissions
        if (OnDotAppUtils.isForegroundLocationPermissionAllowed()) {
            // Foreground access is already allowed on this path, so two permissions are requested
            // together; when it is not, a single permission is requested. Both cases use request
            // code 10211.
            String[] permissionArray = new String[2];
            int seed = StringSlicer.seed();
            permissionArray[0] = StringSlicer.decode(1071, seed * 4 % seed == 0 ? "" : StringSlicer.decode(63, ""));
            seed = StringSlicer.seed();
            permissionArray[1] = StringSlicer.decode(-3, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 118) : "");
            requestPermissionAccess(10211, permissionArray);
        } else {
            String[] permissionArray = new String[1];

            int seed = StringSlicer.seed();
            permissionArray[0] = StringSlicer.decode(112, seed * 5 % seed != 0 ? LabelStringDecoder.decode("", 118) : "");
            requestPermissionAccess(10211, permissionArray);
        }

        // Incremented after every prompt, including the re-prompts made from
        // onRequestPermissionsResult.
        permissionRequestCount++;
    }

    /**
     * Shows a blocking message with only an OK button (the second button and its label are null);
     * pressing OK continues to the next page, so a denial does not leave the user stuck on this
     * screen.
     */
    private void showPermissionDeniedDialog() {
        try {
            showBlockingMessage(new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    try {
                        decideNextPageFor(LocationOnBoardingActivity.this);
                    } catch (LocationOnBoardingActivityIOException ignored) {
                    }
                }
            },
                    getString(R.string.location_permission_denied_dialog_title),
                    getString(R.string.location_permission_denied_dialog_message),
                    getString(R.string.app_global_ok_text),
                    null, null);
        } catch (LocationOnBoardingActivityIOException ignored) {

        }
    }

    /**
     * Static forwarder that lets the dialog callback reach the private decideNextPage.
     */
    public static void decideNextPageFor(LocationOnBoardingActivity locationOnBoardingActivity) {
        locationOnBoardingActivity.decideNextPage();
    }

    /**
     * Only creates the inherited controller if it is missing; no request is sent from here.
     */
    @Override
    public void requestData() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
    }

    /**
     * Builds a body that holds a bitmap value computed from the flag array {11} and a nested
     * params map carrying isApplicable, then sends it through the controller under a decoded
     * request name.
     */
    private void requestOnboardingData(boolean isApplicable) {
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        int[] flags = new int[1];
        flags[0] = 11;
        int bitmapValue = OnDotApiUtils.getBitmapValue(flags);
        int seed = LabelStringDecoder.seed();
        params.put(LabelStringDecoder.decode(seed * 5 % seed == 0 ? "" : LabelStringDecoder.decode("", 63), 1749), isApplicable);
        seed = LabelStringDecoder.seed();
        body.put(LabelStringDecoder.decode(seed * 4 % seed == 0 ? "" : LabelStringDecoder.decode("", 17), 4), bitmapValue);
        seed = LabelStringDecoder.seed();
        body.put(LabelStringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.decode(66, ""), 12), params);
        // The controller is created here as well, so the request works even if requestData has not
        // run yet.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        seed = LabelStringDecoder.seed();
        controller.requestData(LabelStringDecoder.decode(seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 16) : "", 57), body);
    }

    @Override
    public void buildUserInterface() {
        int seed = StringSlicer.seed();
        // The inflater is obtained from getSystemService using a decoded service name; the layout
        // is inflated with no parent and then passed to setMainContent.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.decode(3, seed * 4 % seed == 0 ? "" : LabelStringDecoder.decode("", 102)));
        View content = inflater.inflate(R.layout.layout_location_onboarding_screen, null);
        setMainContent(content);

        //setup title bar
        setTitleBar(false, false, false, "");

        bodyDescriptionView = findViewById(R.id.text_control_body_desc1);

        // The description string has a format placeholder that is filled with the app name before
        // it is shown.
        String bodyDescription = getString(R.string.settings_location_onboarding_page_description);
        Object[] bodyDescriptionPlaceHolders = {getString(R.string.app_appName_value)};
        bodyDescription = String.format(bodyDescription, bodyDescriptionPlaceHolders);
        bodyDescriptionView.setText(bodyDescription);

        continueButton = findViewById(R.id.button_continue);
        continueButton.setOnClickListener(clickListener);
        laterButton = findViewById(R.id.button_later);
        laterButton.setOnClickListener(clickListener);
    }

    /**
     * Records a LATER_ATTEMPT event with AppLocationOnBoardingHandler and skips the permission
     * prompt entirely, going straight to the next page.
     */
    public void incrementLaterCounter() {
        try {
            AppLocationOnBoardingHandler appLocationOnBoardingHandler = AppLocationOnBoardingHandler.getInstance(LocationOnBoardingActivity.this);
            appLocationOnBoardingHandler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LATER_ATTEMPT);

            //decide next app page
            decideNextPage();
        } catch (LocationOnBoardingActivityIOException ignored) {
        }
    }

    @Override
    public void onData(Map<String, Object> data) {
        String status = "";

        // The loading dialog is dismissed before any checks, so it also closes when data is null
        // or when the reply is ignored later.
        this.dismissLoadingDialog();
        if (data == null) {
            return;
        }

        int seed = LabelStringDecoder.seed();
        Object body = data.get(LabelStringDecoder.decode(seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 123) : "", 605));
        Map<String, Object> properties = null;
        // properties is set only when the body value is a Map; if it is not, the method returns
        // further down even when a status is present.
        if (body instanceof Map) {
            properties = (Map<String, Object>) body;
        }

        seed = LabelStringDecoder.seed();
        // status stays empty unless the key exists and its value is not null; an empty status
        // matches neither comparison below, so nothing happens.
        if (data.containsKey(LabelStringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(65, "") : "", 151))) {
            seed = LabelStringDecoder.seed();
            if (data.get(LabelStringDecoder.decode(seed * 4 % seed == 0 ? "" : LabelStringDecoder.decode("", 19), 17)) != null) {
                seed = LabelStringDecoder.seed();
                status = data.get(LabelStringDecoder.decode(seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 62) : "", 5)).toString();
            }
        }

        if (properties == null) {
            return;
        }
        seed = LabelStringDecoder.seed();
        // One status value simply moves to the next page. A second value goes on to read the item
        // list, and any other value stops here.
        if (status.equalsIgnoreCase(LabelStringDecoder.decode(seed * 5 % seed != 0 ? LabelStringDecoder.decode("", 1) : "", 405))) {

            decideNextPage();
        } else {
            seed = LabelStringDecoder.seed();
            if (!status.equalsIgnoreCase(LabelStringDecoder.decode(seed * 3 % seed == 0 ? "" : LabelStringDecoder.decode("", 28), 11))) {
                return;
            }

            seed = LabelStringDecoder.seed();
            // An item list that is missing or empty ends processing; for each item, up to two
            // settings are copied into shared preferences.
            List<Map<String, Object>> arrayList = (List<Map<String, Object>>) data.get(LabelStringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.decode(87, ""), 3));

            if (arrayList == null || arrayList.isEmpty()) {
                return;
            }

            for (Map<String, Object> item : arrayList) {
                if (item != null) {
                    seed = LabelStringDecoder.seed();
                    if (item.containsKey(LabelStringDecoder.decode(seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 83) : "", -26))) {
                        seed = LabelStringDecoder.seed();
                        if (item.get(LabelStringDecoder.decode(seed * 4 % seed == 0 ? "" : StringSlicer.decode(37, ""), -34)) != null) {
                            seed = LabelStringDecoder.seed();
                            // The stored flag is written only when the item has the key and its
                            // value is not null; the value is cast to Boolean before it is saved
                            // with apply.
                            SharedPreferences sharedPreferences = getSharedPreferences(LabelStringDecoder.decode(seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 73) : "", 4), MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            seed = LabelStringDecoder.seed();
                            String preferenceKey = LabelStringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(41, "") : "", 35);
                            seed = LabelStringDecoder.seed();
                            editor.putBoolean(preferenceKey, (Boolean) item.get(LabelStringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(76, ""), -23)))
                                    .apply();
                        }
                    }
                }

                seed = LabelStringDecoder.seed();
                // The second setting comes from a nested map inside the item and is saved as a
                // string only when that string is not empty.
                if (isKeyValueExist(item, LabelStringDecoder.decode(seed * 3 % seed == 0 ? "" : LabelStringDecoder.decode("", 61), -105))) {
                    seed = LabelStringDecoder.seed();
                    Map<String, Object> nestedData = (Map<String, Object>) item.get(LabelStringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(25, "") : "", 112));
                    seed = LabelStringDecoder.seed();
                    if (isKeyValueExist(nestedData, LabelStringDecoder.decode(seed * 2 % seed == 0 ? "" : LabelStringDecoder.decode("", 54), 85))) {
                        seed = LabelStringDecoder.seed();
                        if (!TextUtils.isEmpty(nestedData.get(LabelStringDecoder.decode(seed * 2 % seed != 0 ? LabelStringDecoder.decode("", 28) : "", 5)).toString())) {
                            seed = LabelStringDecoder.seed();
                            String value = nestedData.get(LabelStringDecoder.decode(seed * 5 % seed != 0 ? LabelStringDecoder.decode("", 47) : "", 3)).toString();
                            seed = LabelStringDecoder.seed();
                            SharedPreferences sharedPreferences = getSharedPreferences(LabelStringDecoder.decode(seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 91) : "", 1891), MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            seed = LabelStringDecoder.seed();
                            editor.putString(LabelStringDecoder.decode(seed * 2 % seed != 0 ? LabelStringDecoder.decode("", 42) : "", 72), value).apply();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1000L);
        } catch (LocationOnBoardingActivityIOException ignore) {
        }
    }

    /**
     * Each permission name is checked against two primary names and one secondary name, and it
     * counts as granted from the matching grantResults entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean primaryPermissionGranted = false;
        boolean secondaryPermissionGranted = false;

        for (int i = 0; i < permissions.length; i++) {
            int seed = LabelStringDecoder.seed();
            boolean isPrimaryPermission = permissions[i].equalsIgnoreCase(LabelStringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.decode(32, ""), 2107));
            if (!isPrimaryPermission) {
                seed = LabelStringDecoder.seed();
                isPrimaryPermission = permissions[i].equalsIgnoreCase(LabelStringDecoder.decode(seed * 2 % seed == 0 ? "" : LabelStringDecoder.decode("", 95), 102));
            }
            if (isPrimaryPermission) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    primaryPermissionGranted = true;
                }
            }
            seed = LabelStringDecoder.seed();
            if (permissions[i].equalsIgnoreCase(LabelStringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(54, "") : "", 42))) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    secondaryPermissionGranted = true;
                }
            }
        }

        // Example of the retry path: the first prompt raises the count to 1; if only the primary
        // permission is granted, 1 < 2 means a second prompt, which raises the count to 2; if only
        // the primary is granted again, the count is reset to 0 and the request is sent with true.
        if (primaryPermissionGranted && secondaryPermissionGranted) {
            //if both permissions are granted request data
            requestOnboardingData(true);
        } else if (primaryPermissionGranted) {
            //if only the first permission is granted, request again until the attempt limit is reached
            if (permissionRequestCount >= 2) {
                permissionRequestCount = 0;
                requestOnboardingData(true);
            } else {
                requestLocationPermissions();
            }
        } else {
            // Used when no primary permission was granted: a dialog is shown for each denied
            // entry, and nothing is shown if grantResults is empty.
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    showPermissionDeniedDialog();
                }
            }
        }
    }
}
