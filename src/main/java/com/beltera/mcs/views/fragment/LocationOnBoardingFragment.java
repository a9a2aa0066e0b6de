/*
 * Runs a location onboarding screen with a Continue button and a Later button. Continue checks the
 * foreground and background location permissions, requests them while any is missing, and once
 * they are granted sends user info through a CardsViewController request.
 * onRequestPermissionsResult decides between sending that request, asking again (tracked by
 * locationPermissionCounter), or showing a denial dialog that leads to the landing page. Later
 * records an attempt with AppLocationOnBoardingHandler and goes straight to the landing page.
 * onData reads the request's reply, writes values into SharedPreferences, and in one branch moves
 * on to the landing page.
 */
package com.beltera.mcs.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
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

public class LocationOnBoardingFragment extends BaseFragment {

    TextView texBodyDescription;
    Button buttonContinue, buttonLater;
    /**
     * Number of permission requests made; requestLocationPermission increments it after every
     * request, and onRequestPermissionsResult resets it to 0 once it reaches 2 and user info is
     * sent.
     */
    int locationPermissionCounter = 0;

    /**
     * One listener serves both buttons and picks the action by comparing the clicked view with the
     * button fields, so initView must have assigned those fields for either branch to match.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == buttonContinue) {
                handleContinueClick();
            } else if (v == buttonLater) {
                incrementLaterCounter();
            }
        }
    };

    /**
     * Left empty because the view hierarchy is built in onCreateView through initView.
     */
    @Override
    public void buildUserInterface() {
    }


    /**
     * This method initialize all the required views used in this fragment.
     *
     * @param view root view of this fragment
     */
    private void initView(View view) {
        texBodyDescription = (TextView) view.findViewById(R.id.text_control_body_desc1);
        // The description resource is used as a format string, with the app name resource filled
        // into its placeholder.
        texBodyDescription.setText(String.format(getString(R.string.settings_location_onboarding_page_description), getString(R.string.app_appName_value)));

        buttonContinue = (Button) view.findViewById(R.id.button_continue);
        buttonContinue.setOnClickListener(onClickListener);

        buttonLater = (Button) view.findViewById(R.id.button_later);
        buttonLater.setOnClickListener(onClickListener);
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static LocationOnBoardingFragment newInstance() {
        LocationOnBoardingFragment fragment = new LocationOnBoardingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When every location permission is already granted, the request goes out at once with the
     * resident flag set to true; otherwise the permission prompt comes first, and
     * onRequestPermissionsResult continues the flow.
     */
    private void handleContinueClick() {
        if (!hasAllLocationPermissions()) {
            requestLocationPermission();
        } else {
            try {
                invokeSetUserInfo(true);
            } catch (LocationOnBoardingFragment$ParseException e) {
            }
        }
    }

    /**
     * Returns true only when both checks pass. If the caught exception is thrown, the result falls
     * back to the local value, which stays false.
     */
    private boolean hasAllLocationPermissions() {
        boolean backgroundLocationAllowed = false;
        try {
            return OnDotAppUtils.isForegroundLocationPermissionAllowed() &&
                    OnDotAppUtils.isBackgroundLocationPermissionAllowed();
        } catch (LocationOnBoardingFragment$ParseException e) {
        }

        return backgroundLocationAllowed;
    }

    /**
     * Builds a two-level parameter map: userInfo holds the boolean argument, and userInfoParams
     * holds the permission bitmap plus the userInfo map. It then sends them with
     * controller.requestData under a request name from StringDecoder.
     */
    private void invokeSetUserInfo(boolean isCurrentlyResidentOfArea) {
        // Create user info detail to send it to API
        Map<String, Object> userInfoParams = new HashMap<>();
        Map<String, Object> userInfo = new HashMap<>();
        // The single-element array holds 11, and OnDotApiUtils.getBitmapValue turns it into the
        // int sent as one request parameter.
        int[] permissionArray = new int[1];
        permissionArray[0] = 11;
        int permissionBitmap = OnDotApiUtils.getBitmapValue(permissionArray);
        int residentSeed = StringDecoder.seed();
        // Each map key here comes from StringDecoder.decode; the seed expression picks which
        // string is passed to it, and the second argument differs for each key.
        userInfo.put(StringDecoder.decode(residentSeed * 2 % residentSeed == 0 ? ""
                : StringDecoder.decode("", 58), 59), isCurrentlyResidentOfArea);
        int bitmapSeed = StringDecoder.seed();
        userInfoParams.put(StringDecoder.decode(bitmapSeed * 5 % bitmapSeed == 0 ? ""
                : StringSlicer.slice(22, ""), 12), permissionBitmap);
        int userInfoSeed = StringDecoder.seed();
        userInfoParams.put(StringDecoder.decode(userInfoSeed * 3 % userInfoSeed == 0 ? ""
                : StringDecoder.decode("", 24), 1419), userInfo);

        // The controller is created lazily so this method works even if requestData has not run
        // yet. Unlike requestData, this path does not check getActivity() for null first.
        if (controller == null) {
            controller = new CardsViewController(getActivity(), this);
        }
        int requestSeed = StringDecoder.seed();
        controller.requestData(StringDecoder.decode(requestSeed * 4 % requestSeed == 0 ? ""
                : StringSlicer.slice(62, ""), 79), userInfoParams);
    }

    /**
     * Inflates without attaching to the container, then wires the views. If the caught exception
     * occurs during inflation or initView, null is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View rootView = inflater.inflate(R.layout.fragment_location_on_boarding, container, false);
            initView(rootView);
            return rootView;
        } catch (LocationOnBoardingFragment$ParseException e) {
        }

        return null;
    }

    /**
     * Hides the support action bar only when SDK navigation is supported, the host is an
     * AppCompatActivity, and it has an action bar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            if (CardAppSDK.isNavigationSupported() && getActivity() instanceof AppCompatActivity) {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            }

        } catch (LocationOnBoardingFragment$ParseException e) {
        }
    }

    /**
     * Hides the action bar again on every resume, so it stays hidden when the user comes back to
     * this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CardAppSDK.isNavigationSupported() && getActivity() instanceof AppCompatActivity) {
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
    }

    /**
     * Does nothing while the fragment is detached; otherwise it records a LATER_ATTEMPT event
     * before leaving for the landing page.
     */
    public void incrementLaterCounter() {
        if (getActivity() != null) {
            AppLocationOnBoardingHandler.getInstance(getActivity())
                    .incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LATER_ATTEMPT);
            navigateToLandingPage();
        }
    }

    /**
     * Asks LandingPageDecider, through the shared MCSApiHandler, for the next page, passing false.
     * The callback ignores isReadMore and uses only page to set one flag.
     */
    private void navigateToLandingPage() {
        try {
            LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance()).decideNextPage(
                    MCSApplicationInstance.getInstance(),
                    false,
                    (page, isReadMore) -> {
                        // On a card-detail landing screen with SDK navigation, the next screen is
                        // handed to LandingPageDecider as CardAppScreenParams. Otherwise an
                        // activity is started from an intent.
                        if (OnDotAppUtils.isCardDetailLandingScreen(MCSApplicationInstance.getInstance()) && CardAppSDK.isNavigationSupported()) {
                            CardAppScreenParams params = new CardAppScreenParams(1);
                            int firstParamSeed = StringDecoder.seed();
                            params.addParams(StringDecoder.decode(firstParamSeed * 3 % firstParamSeed == 0 ? ""
                                    : StringDecoder.decode("", 13), -3), Boolean.TRUE);
                            int secondParamSeed = StringDecoder.seed();
                            params.addParams(StringDecoder.decode(secondParamSeed * 2 % secondParamSeed != 0
                                    ? StringSlicer.slice(93, "") : "", 459), Boolean.TRUE);
                            int pageParamSeed = StringDecoder.seed();
                            // The first two params are always true. This third one is true only
                            // when the decided page is UNMANAGED_INFO.
                            params.addParams(StringDecoder.decode(pageParamSeed * 3 % pageParamSeed != 0
                                    ? StringSlicer.slice(102, "") : "", 6),
                                    (page == LandingPageDecider.NextPage.UNMANAGED_INFO) ? true : false);
                            LandingPageDecider.handleNextFragment(params);
                        } else {
                            // The intent carries the same three flags as the params branch, again
                            // with the third true only for UNMANAGED_INFO.
                            Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(MCSApplicationInstance.getInstance());
                            int firstExtraSeed = StringDecoder.seed();
                            landingPageIntent.putExtra(StringDecoder.decode(firstExtraSeed * 4 % firstExtraSeed == 0 ? ""
                                    : StringDecoder.decode("", 70), -109), true);
                            int secondExtraSeed = StringDecoder.seed();
                            landingPageIntent.putExtra(StringDecoder.decode(secondExtraSeed * 2 % secondExtraSeed != 0
                                    ? StringSlicer.slice(63, "") : "", 4), true);
                            int pageExtraSeed = StringDecoder.seed();
                            landingPageIntent.putExtra(StringDecoder.decode(pageExtraSeed * 4 % pageExtraSeed == 0 ? ""
                                    : StringSlicer.slice(20, ""), 60),
                                    (page == LandingPageDecider.NextPage.UNMANAGED_INFO) ? true : false);
                            // The intent is started from the application instance, not from an
                            // activity, so FLAG_ACTIVITY_NEW_TASK is added as Android requires for
                            // a non-activity context.
                            landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MCSApplicationInstance.getInstance().startActivity(landingPageIntent);
                            // finish() is called only in this branch, right after the landing
                            // activity is started.
                            finish();
                        }
                    });
        } catch (LocationOnBoardingFragment$ParseException e) {
        }
    }

    /**
     * If foreground location is already allowed, two permission names are requested together;
     * otherwise only one is. Both requests use code 10211, which onRequestPermissionsResult
     * receives but does not compare.
     */
    private void requestLocationPermission() {
        if (OnDotAppUtils.isForegroundLocationPermissionAllowed()) {
            int firstPermissionSeed = StringDecoder.seed();
            String firstPermission = StringDecoder.decode(firstPermissionSeed * 2 % firstPermissionSeed != 0
                    ? StringSlicer.slice(48, "") : "", 2331);
            int secondPermissionSeed = StringDecoder.seed();
            requestPermissionAccess(10211, new String[]{firstPermission,
                    StringDecoder.decode(secondPermissionSeed * 5 % secondPermissionSeed != 0
                            ? StringDecoder.decode("", 40) : "", 6)});
        } else {
            int permissionSeed = StringDecoder.seed();
            requestPermissionAccess(10211, new String[]{StringDecoder.decode(permissionSeed * 4 % permissionSeed == 0
                    ? "" : StringSlicer.slice(46, ""), -45)});
        }
        // Counted in both branches, so each prompt adds one toward the limit of 2 checked in
        // onRequestPermissionsResult.
        locationPermissionCounter++;
    }

    /**
     * Shows a blocking message with a single OK button; pressing it goes to the landing page. The
     * remaining button arguments are null.
     */
    private void showPermissionDeniedAlertDialog() {
        try {
            showBlockingMessage(new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    try {
                        navigateToLandingPage();
                    } catch (LocationOnBoardingFragment$ParseException e) {
                    }
                }
            }, getString(R.string.location_permission_denied_dialog_title),
                    getString(R.string.location_permission_denied_dialog_message),
                    getString(R.string.app_global_ok_text), null, null);
        } catch (LocationOnBoardingFragment$ParseException e) {
        }
    }

    /**
     * Only makes sure a controller exists while the fragment is attached; the actual request is
     * sent later by invokeSetUserInfo.
     */
    @Override
    public void requestData() {
        if (controller == null && getActivity() != null) {
            controller = new CardsViewController(getActivity(), this);
        }
    }

    /**
     * Clears whatever the superclass added, so this screen shows no options-menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            super.onCreateOptionsMenu(menu, inflater);
            menu.clear();
        } catch (LocationOnBoardingFragment$ParseException e) {
        }
    }

    /**
     * Handles the reply to the request sent from invokeSetUserInfo. Both errorCode and data start
     * empty, and each is filled only when the reply has a matching entry.
     */
    @Override
    public void onData(Map<String, Object> mapData) {
        String errorCode = "";
        Map<String, Object> data = null;

        // Dismissed before the null check, so the loading dialog also closes when mapData is null.
        dismissLoadingDialog();

        if (mapData == null) return;

        int dataSeed = StringDecoder.seed();
        Object dataObject = mapData.get(StringDecoder.decode(dataSeed * 4 % dataSeed == 0 ? ""
                : StringSlicer.slice(96, ""), 533));
        // The nested map is taken only when the value is a Map; any other value leaves data null,
        // and then nothing below runs.
        if (dataObject instanceof Map) {
            data = (Map<String, Object>) dataObject;
        }

        int errorKeySeed = StringDecoder.seed();
        // errorCode is converted to a string only when the key exists and its value is not null;
        // otherwise it stays "" for the comparisons below.
        if (mapData.containsKey(StringDecoder.decode(errorKeySeed * 3 % errorKeySeed != 0
                ? StringSlicer.slice(59, "") : "", 663))) {
            int errorValueSeed = StringDecoder.seed();
            if (mapData.get(StringDecoder.decode(errorValueSeed * 5 % errorValueSeed != 0
                    ? StringDecoder.decode("", 41) : "", 124)) != null) {
                int errorCodeSeed = StringDecoder.seed();
                errorCode = mapData.get(StringDecoder.decode(errorCodeSeed * 2 % errorCodeSeed != 0
                        ? StringSlicer.slice(55, "") : "", -42)).toString();
            }
        }

        if (data != null) {
            int statusSeed = StringDecoder.seed();
            // The status is parsed before either error-code branch, so whenever data is present it
            // must contain a numeric value under this key.
            int status = Integer.parseInt(data.get(StringDecoder.decode(statusSeed * 4 % statusSeed != 0
                    ? StringSlicer.slice(43, "") : "", 3)).toString());
            // Check if api returned success response for Consent Screen
            int successSeed = StringDecoder.seed();
            // In the first matching branch, a status of 0 stores true in a private preferences
            // file. Navigation to the landing page follows whatever the status is.
            if (errorCode.equalsIgnoreCase(StringDecoder.decode(successSeed * 2 % successSeed == 0 ? ""
                    : StringSlicer.slice(67, ""), 765))) {
                if (status == 0) {
                    int prefNameSeed = StringDecoder.seed();
                    String prefName = StringDecoder.decode(prefNameSeed * 4 % prefNameSeed == 0 ? ""
                            : StringDecoder.decode("", 98), 108);
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
                    int verifiedSeed = StringDecoder.seed();
                    edit.putBoolean(StringDecoder.decode(verifiedSeed * 5 % verifiedSeed != 0
                            ? StringDecoder.decode("", 78) : "", 91), true).apply();
                }
                // Navigate to landing page.
                navigateToLandingPage();
            } else {
                int confirmSeed = StringDecoder.seed();
                // In the second matching branch, each entry of the error list is examined and
                // values are saved to preferences. This branch never navigates, and any other
                // error code leads to no action beyond dismissing the dialog.
                if (errorCode.equalsIgnoreCase(StringDecoder.decode(confirmSeed * 2 % confirmSeed == 0 ? ""
                        : StringSlicer.slice(35, ""), 148))) {
                    int errorsSeed = StringDecoder.seed();
                    List<Map<String, Object>> errors =
                            (List<Map<String, Object>>) mapData.get(StringDecoder.decode(errorsSeed * 3 % errorsSeed != 0
                                    ? StringDecoder.decode("", 96) : "", 119));
                    // A missing or empty error list skips the loop entirely.
                    if (errors != null && !errors.isEmpty()) {
                        for (Map<String, Object> error : errors) {
                            // Null entries skip the boolean store, but the nested-map check below
                            // still runs for them.
                            if (error != null) {
                                int typeKeySeed = StringDecoder.seed();
                                if (error.containsKey(StringDecoder.decode(typeKeySeed * 5 % typeKeySeed != 0
                                        ? StringSlicer.slice(32, "") : "", 190))) {
                                    int typeValueSeed = StringDecoder.seed();
                                    if (error.get(StringDecoder.decode(typeValueSeed * 5 % typeValueSeed == 0 ? ""
                                            : StringDecoder.decode("", 34), -5)) != null) {
                                        int consentPrefSeed = StringDecoder.seed();
                                        SharedPreferences.Editor edit = getActivity().
                                                getSharedPreferences(StringDecoder.decode(consentPrefSeed * 5 % consentPrefSeed != 0
                                                        ? StringDecoder.decode("", 3) : "", 1239), Context.MODE_PRIVATE).edit();
                                        int consentKeySeed = StringDecoder.seed();
                                        String consentKey = StringDecoder.decode(consentKeySeed * 2 % consentKeySeed == 0 ? ""
                                                : StringSlicer.slice(17, ""), 85);
                                        int consentValueSeed = StringDecoder.seed();
                                        // The stored value is the entry's own value under a
                                        // decoded key, cast to Boolean.
                                        edit.putBoolean(
                                                consentKey,
                                                (Boolean) error.get(StringDecoder.decode(consentValueSeed * 2 % consentValueSeed != 0
                                                        ? StringDecoder.decode("", 84) : "", 279))).
                                                apply();
                                    }
                                }
                            }

                            int errorDataKeySeed = StringDecoder.seed();
                            if (isKeyValueExist(error, StringDecoder.decode(errorDataKeySeed * 5 % errorDataKeySeed == 0 ? ""
                                    : StringSlicer.slice(34, ""), 5))) {
                                // The key starts as "" and is replaced only when the seed test
                                // holds; the result is decoded with 5, the same second argument
                                // used in the isKeyValueExist check above.
                                String errorDataKey = "";
                                int errorDataSeed = StringDecoder.seed();
                                if (errorDataSeed * 5 % errorDataSeed != 0) {
                                    errorDataKey = StringDecoder.decode("", 7);
                                }
                                final Map<String, Object> errorData = (Map<String, Object>) error.get(StringDecoder.decode(errorDataKey, 5));
                                int versionKeySeed = StringDecoder.seed();
                                if (isKeyValueExist(errorData, StringDecoder.decode(versionKeySeed * 3 % versionKeySeed != 0
                                        ? StringDecoder.decode("", 45) : "", 1239))) {
                                    int versionCheckSeed = StringDecoder.seed();
                                    // The value is converted with toString and must be non-empty
                                    // before it is read a second time and stored.
                                    if (!TextUtils.isEmpty(
                                            errorData.get(StringDecoder.decode(versionCheckSeed * 2 % versionCheckSeed == 0 ? ""
                                                    : StringDecoder.decode("", 12), 193)).toString())) {
                                        int versionValueSeed = StringDecoder.seed();
                                        String versionId = errorData.get(StringDecoder.decode(versionValueSeed * 3 % versionValueSeed == 0 ? ""
                                                : StringSlicer.slice(66, ""), 6)).toString();
                                        int versionPrefSeed = StringDecoder.seed();
                                        SharedPreferences.Editor edit = getActivity().
                                                getSharedPreferences(StringDecoder.decode(versionPrefSeed * 2 % versionPrefSeed == 0 ? ""
                                                        : StringSlicer.slice(30, ""), -120), Context.MODE_PRIVATE).edit();
                                        int versionIdKeySeed = StringDecoder.seed();
                                        edit.putString(
                                                StringDecoder.decode(versionIdKeySeed * 3 % versionIdKeySeed == 0 ? ""
                                                        : StringSlicer.slice(109, ""), 3),
                                                versionId).
                                                apply();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks permissions and grantResults as parallel arrays. isActionPermissionGranted becomes
     * true when either of two decoded permission names is granted, and isLocationPermissionGranted
     * when a third name is granted. If permissions is empty, neither flag is set and no dialog is
     * shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isActionPermissionGranted = false, isLocationPermissionGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            int actionSeed = StringDecoder.seed();
            // Reaching the else branch means the first name was granted. If not, the alternate
            // name is tested, so either one being granted sets the flag.
            if (!permissions[i].equalsIgnoreCase(StringDecoder.decode(actionSeed * 5 % actionSeed != 0
                    ? StringDecoder.decode("", 5) : "", 4)) ||
                    grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                int alternateActionSeed = StringDecoder.seed();
                if (permissions[i].equalsIgnoreCase(StringDecoder.decode(alternateActionSeed * 4 % alternateActionSeed == 0 ? ""
                        : StringSlicer.slice(68, ""), 385)) &&
                        grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isActionPermissionGranted = true;
                }
            } else {
                isActionPermissionGranted = true;
            }
            int locationSeed = StringDecoder.seed();
            if (permissions[i].equalsIgnoreCase(StringDecoder.decode(locationSeed * 5 % locationSeed == 0 ? ""
                    : StringSlicer.slice(66, ""), 89)) &&
                    grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                isLocationPermissionGranted = true;
            }
        }

        // A location grant always sends user info. Example of the other path: the first Continue
        // click sets the counter to 1; if only the action permission is granted, the counter is
        // below 2, so the request repeats and sets it to 2; the next such result resets it to 0
        // and sends user info.
        if (isLocationPermissionGranted) {
            invokeSetUserInfo(true);
        } else if (isActionPermissionGranted){
            if (locationPermissionCounter >= 2) {
                locationPermissionCounter = 0;
                invokeSetUserInfo(true);
            } else {
                requestLocationPermission();
            }
        } else {
            // Calls showPermissionDeniedAlertDialog once for each denied entry. Entries that are
            // neither granted nor denied trigger nothing.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showPermissionDeniedAlertDialog();
                }
            }
        }
    }
}
