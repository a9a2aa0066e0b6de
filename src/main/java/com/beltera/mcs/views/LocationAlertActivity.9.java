package com.beltera.mcs.views;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.g_2;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {

    private ArrayList<String> countryNames;
    private LinearLayout alertTypeLayout;
    private LinearLayout internationalAlertTypeLayout;
    private ArrayList<OndotSubscriberRegion> regions;
    private int pendingRemovalId = -1;
    private int pendingRowIndex = -1;
    private boolean alertAccessGranted = false;
    private boolean canReadAlerts = false;
    private boolean alertsEnabled = false;
    private String locationName;
    private int alertType;
    private ArrayList<OndotSubscriberTravelPlan> travelPlans;

    public void deleteCountryPlan(int planId) {
        initController();
        OndotSubscriberTravelPlan thisPlan = travelPlans.get(planId);
        if(thisPlan != null){
            try{
                if(countryNames != null){
                    countryNames.remove(thisPlan.getCountryName().trim());
                }
            }catch(Exception ex){
                logger.error(StringSlicer.substring(3, ""), ex.getMessage());
            }
        }

        // Request keys are encoded strings resolved at runtime
        Map<String, Object> preference = new HashMap<String, Object>();
        preference.put(StringSlicer.substring(-25, ""), new BigInteger(locationName));
        preference.put(StringSlicer.substring(22, ""), OnDotApiUtils.getBitmapValue(alertType));

        Map<String, Object> destination = new HashMap<String, Object>();
        if(alertType == 5){
            destination.put(StringSlicer.substring(70, ""), OnDotApiUtils.getBitmapValue(7));
            destination.put(StringSlicer.substring(166, ""), OnDotApiUtils.getBitmapValue(7));
        }else{
            destination.put(StringSlicer.substring(6, ""), OnDotApiUtils.getBitmapValue(7));
            destination.put(StringSlicer.substring(33, ""), OnDotApiUtils.getBitmapValue(7));
        }

        ArrayList<Map<String, Object>> deliveryOptions = new ArrayList<Map<String, Object>>();
        Map<String, Object> deliveryOptionsList = new HashMap<String, Object>();
        deliveryOptionsList.put(StringSlicer.substring(95, ""), StringSlicer.substring(441, ""));
        if(thisPlan != null){
            deliveryOptionsList.put(StringSlicer.substring(5, ""), thisPlan.getCountryId());
            if(g_2.j(thisPlan.getTravelPlanId())){
                deliveryOptionsList.put(StringSlicer.substring(3, ""), thisPlan.getTravelPlanId());
            }
            pendingRemovalId = Integer.parseInt(thisPlan.getTravelPlanId());
        }
        deliveryOptions.add(deliveryOptionsList);
        destination.put(StringSlicer.substring(115, ""), deliveryOptions);

        if(alertType == 5){
            preference.put(StringSlicer.substring(4, ""), destination);
        }else{
            preference.put(StringSlicer.substring(62, ""), destination);
        }
        controller.requestData(StringSlicer.substring(79, ""), preference);
    }

    public void deleteRegion(Integer rowId) {
        initController();
        Map<String, Object> preference = new HashMap<String, Object>();
        preference.put(StringDecoder.regionMatches("", 36), new BigInteger(locationName));
        preference.put(StringDecoder.regionMatches("", 3465), OnDotApiUtils.getBitmapValue(alertType));

        Map<String, Object> destination = new HashMap<String, Object>();
        ArrayList<Map<String, Object>> deliveryOptions = new ArrayList<Map<String, Object>>();
        if(alertType == 5){
            destination.put(StringDecoder.regionMatches("", 4), OnDotApiUtils.getBitmapValue(5));
            destination.put(StringDecoder.regionMatches("", -98), OnDotApiUtils.getBitmapValue(5));
        }else{
            destination.put(StringDecoder.regionMatches("", 160), OnDotApiUtils.getBitmapValue(5));
            destination.put(StringDecoder.regionMatches("", 333), OnDotApiUtils.getBitmapValue(5));
        }

        Map<String, Object> deliveryOptionsList = null;

        OndotSubscriberRegion thisRegion = regions.get(rowId);
        if(thisRegion != null){
            deliveryOptionsList = new HashMap<String, Object>();
            deliveryOptionsList.put(StringDecoder.regionMatches("", 175), thisRegion.getRegionId());
            deliveryOptionsList.put(StringDecoder.regionMatches("", 47), StringDecoder.regionMatches("", 90));
            deliveryOptions.add(deliveryOptionsList);
            destination.put(StringDecoder.regionMatches("", 10), deliveryOptions);

            if(alertType == 5){
                preference.put(StringDecoder.regionMatches("", 121), destination);
            }else{
                preference.put(StringDecoder.regionMatches("", -47), destination);
            }
            pendingRowIndex = thisRegion.getRegionId();
        }

        controller.requestData(StringDecoder.regionMatches("", 6), preference);
    }

    public void disableOtherRow(ViewGroup disableLayout, int ignoreAlertType){
        SpannableString subText = SpannableString.valueOf("");
        if((ignoreAlertType == 1) && (disableLayout == null)){
            disableLayout = internationalAlertTypeLayout;
            if(canReadAlerts && alertsEnabled){
                subText = SpannableString.valueOf(getString(R.string.sub_title_disable_international));
            }else if(alertAccessGranted){
                subText = SpannableString.valueOf(getString(R.string.sub_title_disable_international_myloc));
            }else if(alertsEnabled){
                subText = SpannableString.valueOf(getString(R.string.sub_title_disable_international_myregion));
            }
            if(subText.length() > 0){
                updateSubTitle(internationalAlertTypeLayout, 1, subText);
            }
        }else if((ignoreAlertType != 1) && (disableLayout == null)){
            disableLayout = alertTypeLayout;
            if(canReadAlerts && alertsEnabled){
                subText = SpannableString.valueOf(getString(R.string.sub_title_disable_myloc_myregion));
            }
            if(subText.length() > 0) {
                updateSubTitle(internationalAlertTypeLayout, 1, subText);
            }
        }

        for (int i = 0; i < (disableLayout.getChildCount()); i++){
            View v = disableLayout.getChildAt(i);
            if (v instanceof ViewGroup){
                ViewGroup innerGroup = (ViewGroup) v;
                disableOtherRow(innerGroup, ignoreAlertType);
            }else if (v instanceof ToggleButton){
                ((ToggleButton)v).setChecked(false);
                v.setEnabled(false);
                v.setAlpha(.50F);
            }else if ((v instanceof TextView) && (!(v instanceof ToggleButton))){
                if(((TextView)v).getTag() == null){
                    ((TextView)v).setAlpha(.50F);
                }
            }
        }
    }

    public void disableToggle(ViewGroup group, int tag, boolean check){
        try{
            ViewGroup viewGroup = (ViewGroup) group;
            for (int i = 0; i < (viewGroup.getChildCount()); i++){
                View v = viewGroup.getChildAt(i);
                if (v instanceof ViewGroup){
                    ViewGroup innerGroup = (ViewGroup) v;
                    disableToggle(innerGroup, tag, check);
                }else if(v instanceof ToggleButton){
                    ToggleButton vToggle = (ToggleButton) v;
                    int vTag = (Integer) vToggle.getTag();
                    if(vTag == tag){
                        vToggle.setChecked(check);
                    }
                }
            }
        }catch(IOException x){
        }
    }
}
