package com.beltera.mcs.views;

import android.view.View;
import android.widget.LinearLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.SharedCardUser;
import java.util.ArrayList;

/**
 * <p>
 * This activity displays Location Alerts configuration page.
 * </p>
 *
 */
public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {


    private boolean busy;

    private boolean cardDetailsPending;



    private int alertType;



    private String currentCountry;


    private LinearLayout regionContainer, alertTypeLayout, internationalAlertTypeLayout, alertLayout,
            countriesContainer, travelPlanTitleLayout, footerLayout;

    ArrayList<SharedCardUser> sharedCardUsers = new ArrayList<SharedCardUser>();



    private ArrayList<OndotSubscriberRegion> regions;
    private boolean enableGpsRequested;



    private boolean isPermissionDenied;


    private void configureAlertState(String alertStateString, String alertCapabilityString, String intlAlertStateString, int[] arrayOfCapabilityBitmap, boolean isLocationEnabledByOtherUser, String cardTitle) {
        int alertStateInt, authStateInt, alertWriteCapabilityInt,
                authWriteCapabilityInt, alertReadCapabilityInt, authReadCapabilityInt, writeCapabilityBitmap;


        alertStateInt = arrayOfCapabilityBitmap[0];
        authStateInt = arrayOfCapabilityBitmap[1];
        alertWriteCapabilityInt = arrayOfCapabilityBitmap[2];
        authWriteCapabilityInt = arrayOfCapabilityBitmap[3];
        alertReadCapabilityInt = arrayOfCapabilityBitmap[4];
        authReadCapabilityInt = arrayOfCapabilityBitmap[5];


        boolean canModifyAlert = false, canReadAlert, canReadLocateFriend;
        boolean canReadIntlAlert;


        if (alertType == 5) {
            int alertReadBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertReadCapabilityBitmap_value);
            writeCapabilityBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value);


            canReadAlert = isReadableCapability(alertReadCapabilityInt, alertReadBitmap, StringSlicer.substring(66, ""));
            canReadLocateFriend = isReadableCapability(alertReadCapabilityInt, alertReadBitmap, StringSlicer.substring(4, ""));
            canReadIntlAlert = isReadableCapability(alertReadCapabilityInt, alertReadBitmap, StringSlicer.substring(93, ""));
        } else {
            int authReadBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value);

            writeCapabilityBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);


            canReadAlert = isReadableCapability(authReadCapabilityInt, authReadBitmap, StringSlicer.substring(9, ""));
            canReadLocateFriend = isReadableCapability(authReadCapabilityInt, authReadBitmap, StringSlicer.substring(-6, ""));
            canReadIntlAlert = isReadableCapability(authReadCapabilityInt, authReadBitmap, StringSlicer.substring(2109, ""));
        }

        if (!canReadAlert && !canReadLocateFriend && !canReadIntlAlert) {
            finish();
            return;
        }

        updateCardNumber(cardTitle, alertStateString, intlAlertStateString, alertCapabilityString);

        regionContainer.setVisibility(View.GONE);
        countriesContainer.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);

        travelPlanTitleLayout.setVisibility(View.GONE);

        fillAlreadyHaveRegions();

        if (!isCardFeatureEnabled())
            fillAlreadyHaveCountries();

        boolean canAuthAddAlertDestination, canAuthLocateFriend, canAuthAddFriendsAlertDestination;
        if (alertType == 5) {

            canAuthAddAlertDestination = OnDotApiUtils.isFlagSet(alertStateInt, 5);
            canAuthLocateFriend = OnDotApiUtils.isFlagSet(alertStateInt, 2);
            canAuthAddFriendsAlertDestination = OnDotApiUtils.isFlagSet(alertStateInt, 7);


            boolean canWriteIntlAlert = isWritableCapability(alertWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(1271, ""));
            boolean canWriteRegionalAlert = isWritableCapability(alertWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(183, ""));


            boolean canWriteLocateFriend = isWritableCapability(alertWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(-2, ""));
            boolean isLocationToggleOn;
            if (isLocationSetByOtherUser()) {
                isLocationToggleOn = false;
            } else {
                isLocationToggleOn = isLocationEnabledByOtherUser;
            }
            if (!isLocationToggleOn && !canAuthLocateFriend || !isLocationPermissionGranted()) {
                stopLocationService();
            }

            if (!canWriteIntlAlert && !canWriteRegionalAlert && !canWriteLocateFriend) {
                OnDotAppUtils.enableDisableControlsWithAlpha(false, alertLayout);
            }

            // Region alert enable/disable option availability
            if (canAuthAddAlertDestination && canReadAlert) {
                updateRow(alertTypeLayout, 2, true);
                regionContainer.setVisibility(View.VISIBLE);
                if (regions.isEmpty()) {
                    LocationHelper.isLocationServicesEnabled(this);
                }
            }

            // International alert enable/disable option availability
            if (canAuthAddFriendsAlertDestination && canReadIntlAlert) {
                updateRow(internationalAlertTypeLayout, 1, true);
            }

            // Locate friends enable/disable option availability
            if (canAuthLocateFriend && canReadLocateFriend) {
                boolean isCurrentUserDevice = isCurrentDevice(currentCountry);
                boolean isLocatingSharedUser = !sharedCardUsers.isEmpty() ? true : false;


                updateLocationToggle();
                if (isCurrentUserDevice) {
                    // If current user device is sharing location

                    if (LocationHelper.isLocationServicesEnabled(this) || !isPermissionDenied) {
                        // If at least one service is enabled


                        startLocationServiceQuietly();

                    } else {
                        showAlertToEnableGPS(this, 0,
                                false, true);
                    }
                } else {
                    enableGpsRequested = true;
                    String alertMsg = getResources().getString(R.string.app_location_setDeviceAsPrimary_text);
                    if (!isLocatingSharedUser && !cardDetailsPending
                            && isPermissionDenied) {
                        showAlert(0, alertMsg, true,
                                true, "", true);
                    } else if (LocationHelper
                            .isLocationServicesEnabled(this) || !isPermissionDenied) {
                        // If at least one service is enabled

                    } else {
                        showAlertToEnableGPS(this, 0,
                                false, true);
                    }
                }
            }

            if (savedAPIVersion
                    .equalsIgnoreCase(StringSlicer.substring(4, ""))) {
                if (canAuthLocateFriend || canAuthAddAlertDestination) {
                    disableOtherRow(null, 1);
                } else {
                    if (canAuthAddFriendsAlertDestination) {
                        disableOtherRow(null, 0);
                    }
                }
            } else {
                updateDescriptionText(canAuthLocateFriend, canAuthAddAlertDestination, canAuthAddFriendsAlertDestination);
            }

        } else {

            canModifyAlert = OnDotApiUtils.isFlagSet(authStateInt, 5);
            isLocationEnabledByOtherUser = isLocationSetByOtherUser() ? false : isLocationEnabledByOtherUser;
            canAuthLocateFriend = OnDotApiUtils.isFlagSet(alertStateInt, 2);
            if (!isLocationEnabledByOtherUser && !canAuthLocateFriend || !isLocationPermissionGranted()) {
                stopLocationService();
            }
            canAuthAddFriendsAlertDestination = OnDotApiUtils.isFlagSet(authStateInt, 7);
            boolean canEnableDisableInterationAlert = isWritableCapability(authWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(63, ""));
            boolean canEnableDisableRegionAlert = isWritableCapability(authWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(407, ""));
            boolean canLocateFriend = isWritableCapability(authWriteCapabilityInt, writeCapabilityBitmap, StringSlicer.substring(240, ""));

            if ((canEnableDisableInterationAlert || canEnableDisableRegionAlert || canLocateFriend) == false) {

                OnDotAppUtils.enableDisableControlsWithAlpha(false, alertLayout);
            }
            if (canModifyAlert && canReadAlert) {
                updateRow(alertTypeLayout, 2, true);
                regionContainer.setVisibility(View.VISIBLE);
                if (regions != null && regions.isEmpty()) {
                    LocationHelper.isLocationServicesEnabled(this);
                }
            }
            if (isLocationEnabledByOtherUser && canReadLocateFriend) {
                boolean isCurrentUserDevice = isCurrentDevice(currentCountry);

                updateLocationToggle();
                if (isCurrentUserDevice) {
                    // If current user device is sharing location

                    if (LocationHelper.isLocationServicesEnabled(this) || !isPermissionDenied) {
                        // If at least one service is enabled

                        startLocationServiceQuietly();

                    } else {
                        showAlertToEnableGPS(this,
                                0, false, true);
                    }
                } else {
                    enableGpsRequested = true;
                    String alertMsg = getResources().getString(R.string.app_location_setDeviceAsPrimary_text);
                    if (!cardDetailsPending && isPermissionDenied) {
                        showAlert(0, alertMsg, true,
                                true, "", true);
                    } else if (LocationHelper.
                            isLocationServicesEnabled(this) || !isPermissionDenied) {
                        // If at least one service is enabled
                    } else {
                        showAlertToEnableGPS(this, 0,
                                false, true);
                    }
                }
            }
            if (canAuthAddFriendsAlertDestination && canReadIntlAlert) {
                updateRow(internationalAlertTypeLayout, 1, true);
                if (!isCardFeatureEnabled()) {
                    countriesContainer.setVisibility(View.VISIBLE);
                    travelPlanTitleLayout.setVisibility(View.VISIBLE);
                }

            }

            if (canReadIntlAlert && isCardFeatureEnabled()) {
                footerLayout.setVisibility(View.VISIBLE);
            }

            if (savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(-126, ""))) {
                if (isLocationEnabledByOtherUser || isLocationSetByOtherUser() || canModifyAlert) {
                    disableOtherRow(null, 1);
                } else {
                    if (canAuthAddFriendsAlertDestination) {
                        disableOtherRow(null, 0);
                    }
                }
            } else {
                updateDescriptionText(isLocationEnabledByOtherUser, canModifyAlert, canAuthAddFriendsAlertDestination);
            }
        }

        isPermissionDenied = false;
        busy = false;


        OndotConstants.setResumedFromSetting(false);
    }

}
