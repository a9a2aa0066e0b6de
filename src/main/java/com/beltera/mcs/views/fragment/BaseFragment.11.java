package com.beltera.mcs.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import loader.FragmentCallbacks;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected DrawerLayout drawer;
    protected boolean isLandingPageStart;
    private boolean isOtherAppLaunched = false;
    protected BaseViewController controller;
    private NavigationView navigationView;
    TextView txtMenuAppVersion;

    public void handleIntent(int responseCode, String message) {
        if (responseCode != -1 && responseCode != 2) {
            if (responseCode == 0) {
                requestData();
                Intent resultIntent = new Intent();
                int seed = StringSlicer.substring();
                resultIntent.putExtra(StringSlicer.substring(5, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 55) : ""), message);
                setResult(10101, resultIntent);
                finish();
            }
        } else if (message.length() > 0) {
            showToast(message, false);
        }
    }

    public void handleLocationMonitoringResponse(Map<String, Object> map) {
        boolean shareLocationValue = false;
        boolean showLocationValue = false;
        Map<String, Object> locationPref = getLocationMonitoringData(map);
        Map<String, Object> locationMonitoringReason = getLocationMonitoringReasons(map);
        if (locationPref != null) {
            //Check if share location or show location is true
            for (Map.Entry<String, Object> set : locationPref.entrySet()) {
                if (Boolean.TRUE.equals(set.getValue())) {
                    shareLocationValue = true;
                    break;
                }
            }
            //Check if location turned ON/OFF for current user
            for (Map.Entry<String, Object> reason : locationMonitoringReason.entrySet()) {
                String uniqueCredentials = OnDotAppUtils.encodeValue((String) reason.getKey());
                if (uniqueCredentials.equalsIgnoreCase(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())) {
                    if (OnDotApiUtils.isFlagSet(Integer.parseInt((String) reason.getValue().toString()), 2)) {
                        showLocationValue = true;
                        break;
                    }
                }
            }
            handleLocationStuff(((shareLocationValue && showLocationValue) ? true : false));
        }
    }

    public void handleLocationStuff(boolean isLocationEnabled) {
        try {
            if (isLocationEnabled) {
                startLocationService(false, true);
            } else {
                stopLocationService();
            }
        } catch (BaseFragment$IOException localIOException) {
        }
    }

    public void handleLogout(boolean isSessionExpired, boolean isShowTimeout, String title, String message) {
        try {
            if (getActivity() instanceof LandingPageActivity || !isVisible()) {
                MCSUserModel.getSharedInstance(getContext()).resetValues();
                clearOndotNonPerisitentPref();
            } else {
                if (MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() != null) {
                    Intent landingPageIntent = new Intent(getActivity(), LandingScreenActivity.class);
                    landingPageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    int flagSeed = StringSlicer.substring();
                    landingPageIntent.putExtra(StringSlicer.substring(1173, flagSeed * 3 % flagSeed != 0 ? StringDecoder.regionMatches("", 42) : ""), 1);
                    if (title != null) {
                        int titleSeed = StringSlicer.substring();
                        landingPageIntent.putExtra(StringSlicer.substring(4, titleSeed * 3 % titleSeed != 0 ? StringSlicer.substring(83, "") : ""), title);
                    }
                    if (message != null) {
                        int messageSeed = StringSlicer.substring();
                        landingPageIntent.putExtra(StringSlicer.substring(3, messageSeed * 2 % messageSeed == 0 ? "" : StringSlicer.substring(48, "")), message);
                    }
                    int timeoutSeed = StringSlicer.substring();
                    landingPageIntent.putExtra(StringSlicer.substring(6, timeoutSeed * 3 % timeoutSeed != 0 ? StringDecoder.regionMatches("", 56) : ""), isShowTimeout);
                    int expirySeed = StringSlicer.substring();
                    landingPageIntent.putExtra(StringSlicer.substring(3, expirySeed * 3 % expirySeed != 0 ? StringSlicer.substring(107, "") : ""), isSessionExpired);
                    startActivity(landingPageIntent);
                }
            }
        } catch (BaseFragment$IOException localIOException) {
        }
    }

    /**
     * Common method to hide keyboard
     */
    public void hideKeyBoard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            Context context = MCSApplicationInstance.getInstance();
            int seed = StringSlicer.substring();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringSlicer.substring(189, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 91)));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Common Initialization  method for Fragments
     */
    public void initDataAndUI(boolean isHideKeyboard) {
        isOtherAppLaunched = false;
        //find the NavigationView of the menu drawer
        navigationView = findViewById(R.id.nav_view);

        //Load app version no from res
        txtMenuAppVersion = (TextView) navigationView.findViewById(R.id.version);
        if (txtMenuAppVersion != null) {
            final StringBuilder builder = new StringBuilder();
            String appVersion = String.format(getString(R.string.menu_versionNumberPrefix), getString(R.string.app_appName_value));
            txtMenuAppVersion.setText(builder.append(appVersion).append(getString(R.string.app_product_version)).toString());
            final StringBuilder contentDesBuilder = new StringBuilder();
            String appVersionAccessibility = String.format(getString(R.string.menu_versionNumberPrefix), getString(R.string.app_appName_value));
            txtMenuAppVersion.setContentDescription(contentDesBuilder.append(appVersionAccessibility).append(getString(R.string.app_product_version)).toString());
        }

        //Listening on the Drawer
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ImageView closeMenu = (ImageView) findViewById(R.id.menu_drawer_close_button);
        closeMenu.setOnClickListener(v -> drawer.closeDrawers());
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (getActivity() instanceof LandingPageActivity) {
            isLandingPageStart = true;
        } else {
            isLandingPageStart = false;
        }

        // Call fragment request data
        if (isHideKeyboard)
            requestData();
    }

    public void initLoader(int[] loaders) {
        try {
            // Initialise a loader for each of the given ids
            FragmentCallbacks loaderManager = FragmentCallbacks.getInstance(this);
            for (int i : loaders) {
                loaderManager.initLoader(i, null, this);
            }
        } catch (BaseFragment$IOException localIOException) {
        }
    }

    public void invokeSSLURL(DynamicLink dynamicLink) {
        if (controller == null) {
            controller = new CardsViewController(getActivity(), this);
        }
        int seed = StringDecoder.regionMatches();
        String requestKey = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(9, "") : "", 6);
        controller.requestData(requestKey, DynamicLinkManager.getInstance().getPostParams(dynamicLink));
    }

    public boolean isAppInstalled(String packageName) {
        boolean isAppInstalled = true;
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        return isAppInstalled;
    }

    // Looks up the bit position of the capability and checks it in both codes
    public boolean isCapability(List<Object> capabilities, int userSubscriptionCode, int programServiceCode, String capabilityCode) {
        boolean result = false;
        try {
            if (capabilities != null && !capabilities.isEmpty()) {
                int capabilityPosition = -1;
                Iterator<Object> localIterator1 = capabilities.iterator();
                while (localIterator1.hasNext()) {
                    Map<String, Object> capability = (Map) localIterator1.next();
                    int codeSeed = StringDecoder.regionMatches();
                    if (!capability.get(StringDecoder.regionMatches(codeSeed * 3 % codeSeed != 0 ? StringSlicer.substring(21, "") : "", 49)).toString().equalsIgnoreCase(capabilityCode)) {
                        continue;
                    }
                    int posSeed = StringDecoder.regionMatches();
                    String capabilityPosStr = capability.get(StringDecoder.regionMatches(posSeed * 4 % posSeed != 0 ? StringSlicer.substring(89, "") : "", 6)).toString();
                    if (capabilityPosStr.contains("")) {
                        int valueSeed = StringDecoder.regionMatches();
                        capabilityPosition = (int) Double.parseDouble(capability.get(StringDecoder.regionMatches(valueSeed * 4 % valueSeed != 0 ? StringDecoder.regionMatches("", 116) : "", -28)).toString());
                    } else {
                        int valueSeed = StringDecoder.regionMatches();
                        capabilityPosition = Integer.valueOf(capability.get(StringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 83), 2773)).toString());
                    }
                    break;
                }
                if ((capabilityPosition == -1) || (!OnDotApiUtils.isFlagSet(userSubscriptionCode, capabilityPosition)) || (!OnDotApiUtils.isFlagSet(programServiceCode, capabilityPosition))) {
                } else {
                    result = true;
                }
            }
        } catch (BaseFragment$IOException localIOException) {
        }
        return result;
    }

    public boolean isFragmentAttachedToAliveActivity() {
        return ((getActivity() != null) && (isAdded()) && (!getActivity().isFinishing()) && (!getActivity().isDestroyed()));
    }

    public boolean isKeyValueExist(Map<String, Object> map, String key) {
        boolean result = false;
        try {
            if (map != null) {
                if ((map.containsKey(key)) && (map.get(key) != null)) {
                    result = true;
                }
            }
        } catch (BaseFragment$IOException localIOException) {
        }
        return result;
    }

    public boolean isLaunchByPushNotification() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            BaseBundle extras = getIntent().getExtras();
            int seed = StringSlicer.substring();
            return 500 == extras.getInt(StringSlicer.substring(83, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 21) : ""));
        }
        return false;
    }

    /**
     * Used to check all the location permissions
     **/
    public boolean isLocationPermissionGranted() {
        int firstSeed = StringSlicer.substring();
        if (checkPermissionGranted(StringSlicer.substring(3, firstSeed * 2 % firstSeed != 0 ? StringDecoder.regionMatches("", 119) : ""))) {
            int secondSeed = StringSlicer.substring();
            if (checkPermissionGranted(StringSlicer.substring(29, secondSeed * 4 % secondSeed != 0 ? StringSlicer.substring(10, "") : ""))) {
                return true;
            } else {
                int thirdSeed = StringSlicer.substring();
                return checkPermissionGranted(StringSlicer.substring(4, thirdSeed * 5 % thirdSeed == 0 ? "" : StringDecoder.regionMatches("", 9)));
            }
        } else {
            return false;
        }
    }

    /**
     * This method checks if the given capability type can satisfy read and write capabilities
     * @param capabilities List of capabilities
     * @param userSubscriptionCode Capabilities received in the subscription
     * @param programServiceCode Capabilities received in the service operations
     * @param capabilityType Capability code value
     * @return True - if the capability type available in both user and program
     */
    public boolean isReadWritableCapability(List<Object> capabilities, int userSubscriptionCode, int programServiceCode, String capabilityType) {
        boolean result = false;
        try {
            if (capabilities != null && !capabilities.isEmpty()) {
                int capabilityPosition = getBitMapPosOfCap(capabilities, capabilityType);
                if ((capabilityPosition == -1) || (!OnDotApiUtils.isFlagSet(userSubscriptionCode, capabilityPosition)) || (!OnDotApiUtils.isFlagSet(programServiceCode, capabilityPosition))) {
                } else {
                    result = true;
                }
            }
        } catch (BaseFragment$IOException localIOException) {
        }
        return result;
    }

}
