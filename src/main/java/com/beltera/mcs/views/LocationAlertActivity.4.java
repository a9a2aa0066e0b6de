package com.beltera.mcs.views;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener,  MyLocationToggleListener {

    private String countryName;
    private boolean hasRegionUpdates;
    private ArrayList<OndotSubscriberRegion> regions;
    private boolean alertAccessFallback = false;
    boolean controlsDirty = false;
    private boolean dirty = false;
    private boolean canReadSecondSetting = false;
    private boolean canReadFirstSetting = false;
    private boolean canReadThirdSetting = false;
    private boolean canWriteSecondSetting = false;
    private boolean canWriteFirstSetting = false;
    private boolean canWriteThirdSetting = false;
    private int alertType;
    private String curentCountry;
    private ArrayList<OndotSubscriberTravelPlan> travelPlans;
    private int countryId;
    boolean compatibleAndroid;


    // Column names and log tags are kept encoded and decoded at runtime by StringSlicer.
    @Override
    public void onLoadFinished(z1.c_2<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        if (cursor != null) {
            switch (loader.getId()) {
                case 0:
                    if (regions == null) {
                        regions = new ArrayList<>();
                    }
                    regions.clear();
                    while (cursor.moveToNext()) {
                        OndotSubscriberRegion region = new OndotSubscriberRegion();
                        region.setCardId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6, ""))));
                        region.setRegionId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(134, ""))));
                        region.setRegionType(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-15, ""))));
                        region.setRegionName(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1435, ""))));
                        region.setCountryId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-46, ""))));
                        region.setStateCode(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-43, ""))));
                        region.setLatitude(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(4, ""))));
                        region.setLongitude(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(63, ""))));
                        region.setRadiusOfCircle(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, ""))));
                        region.setPoligonData(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(595, ""))));
                        regions.add(region);
                    }
                    try{
                        restartLoader(new int[]{2},  new Bundle());
                    }catch(Exception ex){
                        logger.error(StringSlicer.substring(189, ""),  ex.getMessage());
                    }
                    break;
                case 1:
                    while (cursor.moveToNext()) {
                        if(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(143, ""))) != null){
                             curentCountry = OnDotCryptoUtils.decryptData(null, cursor.getString(cursor.getColumnIndex(StringSlicer.substring(735, ""))), this);
                        }
                    }
                    break;
                case 2:
                    hasRegionUpdates = false;
                    while (cursor.moveToNext()) {
                        String card = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-97, "")));
                        String regionId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-1, "")));
                        String regionType = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1003, "")));
                        countryName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1209, "")));
                        countryId = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(18, "")));
                        int enableAlerts = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(1525, "")));
                        int isInternationalEnable = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(-10, "")));
                        int autoAlert = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(301, "")));
                        int smsNotification = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(3, "")));
                        int voiceNotification = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(4, "")));
                        int wakeupNotification = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(203, "")));
                        String supportedFeatures = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(78, "")));
                        if (supportedFeatures != null) {
                            try {
                                Map<String, Object> supportedFeatureMap = OndotJSONUtils.toMap(supportedFeatures);
                                ArrayList cards = (ArrayList) supportedFeatureMap.get(StringSlicer.substring(-6, ""));
                                CardSupportedConfig.getSharedInstance(this).setConfig(cards);
                            } catch (IOException ex) {
                                logger.error(StringSlicer.substring(93, ""), ex.getMessage());
                            }
                        }
                        String controlingDestination = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(32, "")));
                        if(!TextUtils.isEmpty(controlingDestination)){
                            if(OnDotAppUtils.isRestrictedSharedCardUser(Integer.parseInt(controlingDestination))){
                                controlsDirty = true;
                            }
                        }
                        // Alert type 5 is checked against the alert capability bitmaps, all others against the auth ones
                        if (alertType == 5) {
                            int readBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertReadCapabilityBitmap_value);
                            int writeBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value);
                            canWriteFirstSetting = isWritableCapability(autoAlert, writeBitmap, StringSlicer.substring(4, ""));
                            canWriteSecondSetting = isWritableCapability(autoAlert, writeBitmap, StringSlicer.substring(177, ""));
                            canWriteThirdSetting = isWritableCapability(autoAlert, writeBitmap, StringSlicer.substring(102, ""));
                            canReadFirstSetting = isReadableCapability(voiceNotification, readBitmap, StringSlicer.substring(-79, ""));
                            canReadSecondSetting = isReadableCapability(voiceNotification, readBitmap, StringSlicer.substring(-31, ""));
                            canReadThirdSetting = isReadableCapability(voiceNotification, readBitmap, StringSlicer.substring(84, ""));
                            dirty = OnDotApiUtils.isFlagSet(enableAlerts, 0x02);
                            if (savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(3, ""))){
                                dirty = OnDotApiUtils.isFlagSet(isInternationalEnable, 0x02);
                            } else {
                                String openModifyImplicitZones = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1323, "")));
                                boolean isEnableAlert = false;
                                if (openModifyImplicitZones != null && openModifyImplicitZones.equalsIgnoreCase(StringSlicer.substring(2223, ""))) {
                                    isEnableAlert = true;
                                }
                                dirty = isEnableAlert;
                                alertAccessFallback = OnDotApiUtils.isFlagSet(isInternationalEnable, 0x02);
                            }
                        } else {
                            int readBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value);
                            int writeBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
                            canWriteFirstSetting = isWritableCapability(smsNotification, writeBitmap, StringSlicer.substring(3, ""));
                            canWriteSecondSetting = isWritableCapability(smsNotification, writeBitmap, StringSlicer.substring(6, ""));
                            canWriteThirdSetting = isWritableCapability(smsNotification, writeBitmap, StringSlicer.substring(33, ""));
                            canReadFirstSetting = isReadableCapability(wakeupNotification, readBitmap, StringSlicer.substring(3, ""));
                            canReadSecondSetting = isReadableCapability(wakeupNotification, readBitmap, StringSlicer.substring(4, ""));
                            canReadThirdSetting = isReadableCapability(wakeupNotification, readBitmap, StringSlicer.substring(5, ""));
                            if (savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(152, ""))){
                                dirty = OnDotApiUtils.isFlagSet(isInternationalEnable, 0x02);
                            } else {
                                String openAMPS = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(91, "")));
                                boolean isEnableAlert = false;
                                if (openAMPS != null && openAMPS.equalsIgnoreCase(StringSlicer.substring(-72, ""))) {
                                    isEnableAlert = true;
                                }
                                dirty = isEnableAlert;
                                alertAccessFallback = OnDotApiUtils.isFlagSet(isInternationalEnable, 0x02);
                            }
                        }
                        updateLocationToggle2();
                        getTravelPlanSharedUserData(card);
                        String planId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, "")));
                        String pAlertType = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(3, "")));
                        try {
                            int[] levels = new int[6];
                            levels[0] = enableAlerts;
                            levels[1] = isInternationalEnable;
                            levels[2] = autoAlert;
                            levels[3] = smsNotification;
                            levels[4] = voiceNotification;
                            levels[5] = wakeupNotification;
                            updateRegionAlert(regionId, regionType, planId, levels, dirty, pAlertType);
                        } catch (NullPointerException ex) {
                            logger.error(StringSlicer.substring(4, ""), ex.getMessage());
                        }
                    }
                    break;
                case 3:
                    if(travelPlans == null){
                        travelPlans = new ArrayList<>();
                    }
                    travelPlans.clear();
                    while (cursor.moveToNext()) {
                        OndotSubscriberTravelPlan usp = new OndotSubscriberTravelPlan();
                        usp.setCardId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6, ""))));
                        usp.setTravelPlanId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(10, ""))));
                        String statusId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(30, "")));
                        usp.setStatus(getDisplayLabels(statusId));
                        usp.setStartDate(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(171, ""))));
                        usp.setEndDate(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(4, ""))));
                        usp.setContactPhonenumber(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(3, ""))));
                        usp.setMessageCode(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(24, ""))));
                        TravelPlanHelper.fillTravelPlanDestination(this, usp, compatibleAndroid);
                        travelPlans.add(usp);
                    }
                    if (!SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(-11, ""))) {
                        Collections.sort(travelPlans, (first, second) -> compareCountries(first, second));
                    }
                    try {
                        restartLoader(new int[]{2},  new Bundle());
                    }catch(Exception ex){
                        logger.error(StringSlicer.substring(5, ""), ex.getMessage());
                    }
                    break;
            }
        }
    }

}
