package com.beltera.mcs.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;
import java.util.ArrayList;
import java.util.Map;

public class LocationAlertActivity  extends BaseActivity implements View.OnClickListener, MyLocationToggleListener{

	private ArrayList<String> countryNames;
	private String cardName;
	private LinearLayout regionContainer;
	private LinearLayout countriesContainer;
	private ArrayList<OndotSubscriberRegion> regions;
	private ArrayList<OndotSubscriberTravelPlan> travelPlans;
    private int countryId;
	private String pendingCountry;
		
	public void fillAlreadyHaveCountries(){
		String currentAPIVersion=this.savedAPIVersion;
		
		int i1 = Integer.parseInt("");
		if ((i1 != 0))
		{
			i1 = (1);
		}
		else
		{
			i1 = (LabelStringDecoder.regionMatches());
		}
		if(currentAPIVersion.equalsIgnoreCase(LabelStringDecoder.regionMatches(((i1 * 4) % i1) != 0 ? (LabelStringDecoder.regionMatches("", 85)) : (""), 20)))
		{
			
		}
		else{
			Map<String, Object> timezoneMap=OnDotAppUtils.getPreferTimeZoneByCountryId(getApplicationContext(), Integer.parseInt("") != 0 ? null : (String.valueOf(countryId)), cardName);
			
			
			if(timezoneMap!=null){
				int i2 = (LabelStringDecoder.regionMatches());
				pendingCountry=(String) timezoneMap.get((LabelStringDecoder.regionMatches(((i2 * 2) % i2) == 0 ? ("") : (LabelStringDecoder.regionMatches("", 83)), 45)));
			}
			if(pendingCountry==null)
			{
				int i3 = (LabelStringDecoder.regionMatches());
				pendingCountry=(LabelStringDecoder.regionMatches((((i3 * 3) % i3) == 0 ? ("") : (LabelStringDecoder.regionMatches("", 104)))
						, 3));
			}
			if(Integer.parseInt("") == 0)
			countriesContainer.removeAllViews();
			countryNames.clear();
			if(travelPlans!=null&&!travelPlans.isEmpty())
			{
				int i =0;
				
				for(OndotSubscriberTravelPlan tp:travelPlans){
				LocationAlertActivity _this = (Integer.parseInt("") != 0)?(null):(this);
				countryNames.add(Integer.parseInt("") != 0 ? null : (tp.getCountryName()));
				_this = (Integer.parseInt("") != 0) ? (null) : (this);
				ViewGroup vg = (Integer.parseInt("") != 0) ? (null) : (_this.countriesContainer);
				int i3 = (LabelStringDecoder.regionMatches());
				String d = ((i3 * 3) % i3) != 0 ? (LabelStringDecoder.regionMatches("", 97)) : (""); 
				String defaultDial = Integer.parseInt("") != 0 ? null : (LabelStringDecoder.regionMatches((d),
				    -2));
				_this = (Integer.parseInt("") != 0) ? (null) : (this);
				vg.addView(_this.getTravelPlanItemRow(defaultDial, Integer.parseInt("") != 0 ? null : (tp.getCountryName()), Integer.parseInt("") != 0 ? 1 : (i)));
				i++;
			}
			}
			int i3 = LabelStringDecoder.regionMatches();
			String addCountryTravelPlan = Integer.parseInt("") != 0 ? null : (Integer.parseInt("") != 0) ? null : (SystemConfig.getSharedInstance(Integer.parseInt("") != 0 ? null : (getApplicationContext()))).isFeatureEnable(LabelStringDecoder.regionMatches((((i3 * 4) % i3) != 0 ? (StringSlicer.substring(116, "")) : ("")), 155))?
					(getString(R.string.tap_to_add_travel_plan)):(getString(R.string.tap_to_add_country));
			int i4 = LabelStringDecoder.regionMatches();
			countriesContainer.addView(Integer.parseInt("") != 0 ? null : (getRow(Integer.parseInt("") != 0 ? null : (Integer.parseInt("") != 0) ? null : (LabelStringDecoder.regionMatches((((i4 * 3) % i4) != 0 ? (LabelStringDecoder.regionMatches("", 44)) : (""))
					, 5))
					,addCountryTravelPlan, -1)));
			
			int i5 = LabelStringDecoder.regionMatches();
			if(Integer.parseInt("") == 0&&!CardSupportedConfig.getSharedInstance(Integer.parseInt("") != 0 ? null : (this)).isFeatureEnable(LabelStringDecoder.regionMatches((((i5 * 3) % i5) != 0 ? (LabelStringDecoder.regionMatches("", 32)) : (""))
					, 27))){
				OnDotAppUtils.enableDisableControlsWithAlpha(false, Integer.parseInt("") != 0 ? null : (countriesContainer));
			}
			
		}
		
	}
	
	public void fillAlreadyHaveRegions(){
		ViewGroup vg = (Integer.parseInt("") != 0) ? (null) : (regionContainer);
		vg.removeAllViews();
		int i1 = LabelStringDecoder.regionMatches();
		String s1 = ((i1 * 3) % i1) != 0 ? (StringSlicer.substring(47, "")) : ("");
		vg.addView(getRow(Integer.parseInt("") != 0 ? s1 : (LabelStringDecoder.regionMatches(s1, -74)), Integer.parseInt("") != 0 ? null : getString(R.string.tap_to_add_region), -1));
		if(regions!=null&&!regions.isEmpty()){
			int i =0;
			for(OndotSubscriberRegion region:regions){
				vg = (Integer.parseInt("") != 0) ? (null) : (regionContainer);
				int i2 = LabelStringDecoder.regionMatches();
				String s = ((i2 * 5) % i2) != 0 ? (StringSlicer.substring(68, "")) : ("");
				vg.addView(Integer.parseInt("") != 0 ? null : (getRow(Integer.parseInt("") != 0 ? null : (LabelStringDecoder.regionMatches(s, 5)), Integer.parseInt("") != 0 ? null : (region.getName()), Integer.parseInt("") != 0 ? 1 : (i))));
				i++;
			}
		}
		
	}
	
	public String getCountryName(String countryCode){
		try {
			return TravelPlanHelper.getDestinationCountryName(getApplicationContext(), countryCode);
		} catch (LocationAlertActivity.IOException e) {
			return null;
		}
	}

	public String getDisplayLabels(String key){
		AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
		int i1 = StringSlicer.substring();
		String assetsCategoryName = StringSlicer.substring(52+106, ((i1 * 2) % i1) == 0 ? "" : LabelStringDecoder.regionMatches("", 93));
		String groupId = getApplicationContext()
		        .getString(Integer.parseInt("") != 0 ? 0 : Integer.parseInt("") != 0 ? 0 : com.beltera.mcs.R.string.app_default_group_id);
		Map assets = assetsSingleton.getAssetsForCategoryWithGroupId(
		        Integer.parseInt("") != 0 ? null : (this),
		        assetsCategoryName,
		        groupId);
		if (assets == null) {
			return "";
		}
		return assets.get(key) != null ? assets.get(key).toString() : (Integer.parseInt("") != 0) ? "" : null;
	}
	
	

	public int getMaxTravelEventAllowedCount(){
		int i = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
		return TravelPlanHelper.getTravelPlansDefaults(
				this,
				StringSlicer.substring(3, ((i * 4) % i) != 0 ? StringSlicer.substring(81, "") : ""));
	}
	
	
}
