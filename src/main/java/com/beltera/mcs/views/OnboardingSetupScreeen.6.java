package com.beltera.mcs.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.List;
import java.util.Map;

public class OnboardingSetupScreeen extends BaseActivity implements View.OnClickListener {

    private String accountNumber, cardTypeName;
    private int      currentCardIndex     = 0;
    boolean allStepsComplete = false;
    private Integer deviceCount    = 0;
    private boolean landingRequested = false;    private SettingsPagerAdapter pagerAdapter;

    // Projection used by the cards loader; assigned in the static initializer.
    static final String[] decodedStrings;
    private boolean awaitingResult = false;
    private int retryCount = 0;

    /**
     * Creates the cursor loader for the cards content URI.
     *
     * @param id     identifier of the loader to create.
     * @param params optional arguments for the loader.
     * @return the loader, or null for an unknown id.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle params) {
        Loader<Cursor> loader = null;
        switch (id) {
            case 0:
                String selection = null;
                String[] selectionArgs = null;
                if (getIntent().hasExtra(StringSlicer.substring(6, ""))) {
                    Bundle paramBundle = getIntent().getExtras();
                    String paramCardType = paramBundle.getString(StringSlicer.substring(1995, ""), null);
                    if (!TextUtils.isEmpty(paramCardType)) {
                        selection = StringSlicer.substring(4, "");
                        selection = selection + "?";
                        selectionArgs = new String[]{paramCardType};
                    }
                }
                Uri cardsURI = Uri.parse(new StringBuilder().append(CardsProvider.CONTENT_URI).append(StringSlicer.substring(17, "")).append(4).toString());
                loader = new CursorLoader(this, cardsURI, decodedStrings, selection, selectionArgs, null);
                break;
        }
        return loader;
    }

    /**
     * Callback method to be invoked when the response data is ready.
     *
     * @param map the response data
     */
    @Override
    public void onData(Map<String, Object> map) {
        // Stop Progress.
        dismissLoadingDialog();

        if (map == null) {
            return;
        }
        Object dataObj = map.get(StringDecoder.regionMatches("", 59));
        Map<String, Object> dataMap = null;
        if (dataObj instanceof Map) {
            dataMap = (Map<String, Object>) dataObj;
        }
        String statusCode = "";
        if (map.containsKey(StringDecoder.regionMatches("", 4))
                && map.get(StringDecoder.regionMatches("", 5)) != null) {
            statusCode = map.get(StringDecoder.regionMatches("", 41)).toString();
        }
        if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", 42))) {
            {
                callRequiredApisOnAppResumeFromBackground(false);
            }
        } else if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", -64))
                || statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", 22))) {
            // Nothing to do for these statuses.

        } else if (null == dataMap) {
            return;
        } else if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", -8))) {
            Map<String, Object> errorDataMap = (Map<String, Object>) map.get(StringDecoder.regionMatches("", 45));
            int errorCode = Integer.parseInt(errorDataMap.get(StringDecoder.regionMatches("", 93)).toString());
            if (errorCode != 0) {
                showSaveFailureDialog();
                return;
            }

            List<Map<String, Object>> plistdata = (List<Map<String, Object>>) map.get(StringDecoder.regionMatches("", 63));
            if (plistdata != null && !plistdata.isEmpty()) {
                for (Map<String, Object> entryMap : plistdata) {
                    if (null != entryMap && entryMap.containsKey(StringDecoder.regionMatches("", 39)) && entryMap.get(StringDecoder.regionMatches("", -47)) != null) {
                        landingRequested = (boolean) entryMap.get(StringDecoder.regionMatches("", 2597));
                    }
                    if (null != entryMap && entryMap.containsKey(StringDecoder.regionMatches("", 4)) && entryMap.get(StringDecoder.regionMatches("", 1813)) != null) {
                        Map<String, Object> propMap = (Map<String, Object>) entryMap.get(StringDecoder.regionMatches("", 4));
                        if (propMap != null && propMap.containsKey(StringDecoder.regionMatches("", 82)) && propMap.get(StringDecoder.regionMatches("", 1189)) != null) {
                            String devKey = !TextUtils.isEmpty(propMap.get(StringDecoder.regionMatches("", 2065)).toString()) ? propMap.get(StringDecoder.regionMatches("", 70)).toString() : "";
                            boolean deviceKeyFound = checkPrimaryDevice(devKey);

                            if (deviceKeyFound) {
                                handleSubscriberLocation();

                            } else if (landingRequested) {
                                navigateToLandingPage();
                            } else {
                                handleSubscriberLocation();
                            }
                        } else {
                            navigateToLandingPage();
                        }
                    }
                }
            }
        } else if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", 14))) {
            Map<String, Object> errorDataMap = (Map<String, Object>) map.get(StringDecoder.regionMatches("", 127));
            int errorCode = Integer.parseInt(errorDataMap.get(StringDecoder.regionMatches("", 3)).toString());
            if (errorCode == 0) {
                if (isStep0ControlEnabled()) {
                    allStepsComplete = true;
                }

                submitSettings();
            } else {
                showSaveFailureDialog();
            }
        } else if (statusCode.equalsIgnoreCase(StringDecoder.regionMatches("", 97))) {
            dismissLoadingDialog();
            if (map.containsKey(StringDecoder.regionMatches("", 9))) {
                Map<String, Object> dataError = (Map<String, Object>) map.get(StringDecoder.regionMatches("", 84));
                int errorCode = Integer.parseInt(dataError.get(StringDecoder.regionMatches("", 1815)).toString());
                switch (errorCode) {
                    case -1:
                    case 2:
                        // Show Error Dialog
                        showSaveFailureDialog();
                        break;
                    case 0:
                        onSetupComplete();
                        break;
                }
            }
        }
    }

    /**
     * Callback method to be invoked when an error has occurred while fetching
     * the data.
     */
    @Override
    public void onError() {
        try {
            dismissLoadingDialog();
            showSaveFailureDialog();
        } catch (OnboardingSetupScreeen.Exception mcse) {
        }
    }

    /**
     * Callback method to be invoked when the loader has been reset.
     *
     * @param loader - {@link Loader} instance.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            super.onReceiveActivityResult(requestCode, resultCode, data);
            if (requestCode == 1) {
                if (awaitingResult) {
                    awaitingResult = false;
                    if (currentCardIndex == 0) {
                        getUserInfo();
                    } else {
                        if (allStepsComplete) {
                            submitSettings();
                        } else {
                            submitOnboardingSettings();
                        }
                    }
                } else if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }

            } else {
                if (OndotConstants.isResumedFromSetting()) {
                    OndotConstants.setResumedFromSetting(false);
                }

            }
        } catch (OnboardingSetupScreeen.Exception mcse) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean locationPermissionGranted = false;
        boolean coarseLocationpermissionGranted = false;
        for (int ncount = 0; ncount < permissions.length; ncount++) {

            if (permissions[ncount].equalsIgnoreCase(StringDecoder.regionMatches("", 2601)) || permissions[ncount].equalsIgnoreCase(StringDecoder.regionMatches("", 627))) {

                if (grantResults[ncount] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true;
                }
            }

            if (permissions[ncount].equalsIgnoreCase(StringDecoder.regionMatches("", 132)) && grantResults[ncount] == PackageManager.PERMISSION_GRANTED) {
                coarseLocationpermissionGranted = true;
            }

        }

        if (!locationPermissionGranted || !coarseLocationpermissionGranted) {
            for (int m = 0; m < permissions.length; m++) {
                String permission = permissions[m];
                if (grantResults[m] == PackageManager.PERMISSION_DENIED) {


                    deviceCount = 1;
                    if (!shouldShowRequestPermissionRationale(permission) || (!locationPermissionGranted && !coarseLocationpermissionGranted)) {
                        deviceCount = 2;
                    }


                }

            }
            return;
        }


        if (LocationHelper.isLocationServicesEnabled(this)) {
            if(pagerAdapter != null){
                pagerAdapter.notifyDataSetChanged();
            }
        } else {
            // Manually changing the location setting
            manuallyChangeLocationSetting(this);
        }

    }
}
