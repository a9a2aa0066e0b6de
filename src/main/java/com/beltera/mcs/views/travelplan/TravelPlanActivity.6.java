package com.beltera.mcs.views.travelplan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LocationAlertController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity class to display the travel plans
 */
public class TravelPlanActivity extends BaseActivity implements WorkFlowUpdateListener, View.OnClickListener {

    LinearLayout detailsLayout;
    TextView headerText;
    private ArrayList<String> countryNames;
    private boolean isAddLocked = false;
    private boolean isDecoupled = false;
    private int countryId = -1;
    private String timeZone = null;
    ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
    private String homeCountry;
    private String countryCode;
    InfoLabelField bottomInfoLabel;
    RelativeLayout addPlanLayout;

    // Get Card Details
    public void callCardDetailsApi() {
        isAddLocked = true;
        if (controller == null) {
            controller = new LocationAlertController(TravelPlanActivity.this, TravelPlanActivity.this);
        }

        String cardDetailskey = "";
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        String bitmaskkey = StringSlicer.substring(2205, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringSlicer.substring(52, cardDetailskey) : "");
        dataMap.put(bitmaskkey, getCardDetailsBitmap());

        ArrayList<BigInteger> countryIds = cardDetailskey.isEmpty() ? new ArrayList<BigInteger>() : null;
        countryIds.add(new BigInteger(homeCountry));
        String countryIDKey = StringSlicer.substring(2, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(cardDetailskey, 117) : "");
        dataMap.put(countryIDKey, countryIds);

        controller.requestData(StringSlicer.substring(4, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? cardDetailskey : StringDecoder.regionMatches(cardDetailskey, 115)),
                dataMap);
    }

    /**
     * it fill travel plan data on screen
     *
     */
    public void fillTravelPlanData() {

        String key = "";
        if (this.savedAPIVersion.equalsIgnoreCase(StringSlicer.substring(777, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? key : StringDecoder.regionMatches(key, 63)))) {
            return;
        }

        Map preferredTimeZone = OnDotAppUtils.getPreferTimeZoneByCountryId(this, String.valueOf(countryId), countryCode);
        if (preferredTimeZone != null)
            timeZone = preferredTimeZone.get(StringSlicer.substring(10, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(91, key) : key)).toString();
        else
            timeZone = StringSlicer.substring(555, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(71, key) : key);

        detailsLayout.removeAllViews();
        int count = 0;
        countryNames.clear();

        String headerLabel = getString(R.string.tap_to_add_travel_plan);
        if (!isDecoupled && !SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(-58 - 37, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? key : StringDecoder.regionMatches(key, 69)))) {
            headerLabel = getString(R.string.tap_to_add_country);
        }
        headerText.setText(headerLabel);
        addPlanLayout.setContentDescription(headerText.getText());
        addPlanLayout.setOnClickListener(this);
        addPlanLayout.setVisibility(View.GONE);

        if (this.travelPlans != null && !this.travelPlans.isEmpty()) {

            count = this.travelPlans.size();
            for (OndotSubscriberTravelPlan travelPlan : this.travelPlans) {
                countryNames.add(travelPlan.getCountryName());
                if (travelPlan.getDestinations() != null) {
                    detailsLayout.addView(getTravelPlanItem(travelPlan));
                }
            }

        }

        if (isDecoupled) {

            if (getDefaultPlanType() <= count) {
                bottomInfoLabel.setValue(String.format(getString(R.string.decoupled_travel_plan_list_bottom_delete_info), getDefaultPlanType()));
            } else {
                addPlanLayout.setVisibility(View.VISIBLE);
                bottomInfoLabel.setValue(String.format(getString(R.string.decoupled_travel_plan_list_bottom_info), getDefaultPlanType(), getDefaultPlanLimit()));
            }


        } else {

            addPlanLayout.setVisibility(View.VISIBLE);
            if (!CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(25 * 3, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(key, 33) : key))) {
                OnDotAppUtils.enableDisableControlsWithAlpha(false, addPlanLayout);
                OnDotAppUtils.enableDisableControlsWithAlpha(false, detailsLayout);
            }

        }


    }

    /**
     * Looks up the display label for the given key in the assets of the default group.
     *
     * @param key the label key
     * @return the label, an empty string when no assets exist, or null when the key is absent
     */
    public String getDisplayLabels(String key) {

        String strDefaultGroupText = getApplicationContext().getString(R.string.app_default_group_id);
        Map countriesMap = AssetsSingleton.getSharedInstance().getAssetsForCategoryWithGroupId(this, StringSlicer.substring(17 * 33, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(18, "")), strDefaultGroupText);

        if (countriesMap == null) {
            return "";
        } else if (countriesMap.get(key) != null) {
            return countriesMap.get(key).toString();
        }
        return null;
    }
}
