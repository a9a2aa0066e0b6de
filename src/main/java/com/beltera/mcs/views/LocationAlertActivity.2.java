package com.beltera.mcs.views;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.TravelPlanUtility;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;
import java.util.ArrayList;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {
	private LinearLayout alertTypeLayout;
	private LinearLayout internationalAlertTypeLayout;
	private ArrayList<OndotSubscriberTravelPlan> travelPlans;
	private ArrayList<OndotSubscriberRegion> regions;
	private ArrayList<String> countryNames;
	private String locationName;
	private int alertType;
	private int countryId;
	private boolean busy;
	private boolean cardDetailsPending;
	private boolean hasRegionUpdates;
	private String cardName;
    private boolean isSearchActive;

    boolean confirmationShown;

    boolean controlsDirty = false;

	private boolean handleTouch(View v, MotionEvent event){
		try{
			hasRegionUpdates = true;
			cardDetailsPending = false;
		}catch(IOException iox){
		}

		return false;
	}


	private void populateRows(boolean cardBasedOnOtherUser){
		Resources resources = getResources();
		String[] rowOptions = null;

		if (cardBasedOnOtherUser){
			if (alertType == 5){
				rowOptions = resources.getStringArray(R.array.app_cards_locationAlertListForOtherUser_values);
			}else{
				rowOptions = resources.getStringArray(R.array.app_cards_locationControlListForOtherUser_values);
			}
		}else{
			if (alertType == 5){
				rowOptions = resources.getStringArray(R.array.app_cards_alertListArray_values);
			}else{
				rowOptions = resources.getStringArray(R.array.app_cards_controlListArray_values);
			}
		}
		
		alertTypeLayout.removeAllViews();
		internationalAlertTypeLayout.removeAllViews();

		View countryLayout = findViewById(R.id_2.country_layout);
		countryLayout.setVisibility(View.GONE);

		for (String currentRowOption: rowOptions) {

   		 	if (currentRowOption.equalsIgnoreCase(getString(R.string.my_location))) {
   		 		alertTypeLayout.addView(getRow(StringSlicer.substring(441, ""), currentRowOption, 0));
			}else if (currentRowOption.equalsIgnoreCase(getString(R.string.my_location_different_user))) {
   		 		alertTypeLayout.addView(getRow(StringSlicer.substring(529, ""), currentRowOption, 3));
			}else if (currentRowOption.equalsIgnoreCase(getString(R.string.my_region))) {
   		 		alertTypeLayout.addView(getRow(StringSlicer.substring(16, ""), currentRowOption, 2));
			}else if (currentRowOption.equalsIgnoreCase(getString(R.string.international)) || currentRowOption.equalsIgnoreCase(getString(R.string.international_transactions))) {
   		 		/*
   		 		 * International rows go to the international layout.
   		 		 */
   		 		internationalAlertTypeLayout.addView(getRow(StringSlicer.substring(48, ""), currentRowOption, 1));
			}
   	 	}
	}

	private void onLandingButtonClick(View button){
		if (button.getTag() instanceof OndotSubscriberTravelPlan){
			OndotSubscriberTravelPlan selectedPlan = (OndotSubscriberTravelPlan)button.getTag();
			openTravelPlanDetail(selectedPlan);
		}
	}


	private boolean isCurrentDevice( String validationToken){
		String currentDeviceToken = OnDotApiUtils.getDeviceUniqueId(this);

		return ( (validationToken != null) && (validationToken.equals(currentDeviceToken)));

	}

	private void onHomeCountryClicked(View v){
		try{
			TravelPlanUtility.editHomeCountry(this, locationName, controlsDirty);
		}catch(IOException iox){
		}
	}

	private void addRegion(View v){
        confirmationShown = false;
        if( this.isFeatureEnabled(alertTypeLayout, 2)){
            if( (!busy)){
                int regionIndex = -1;

                regionIndex = Integer.parseInt(v.getTag().toString());

                /*
                 * Check if the play services is available to be used
                 */
                GoogleApiAvailability googleAvailability = GoogleApiAvailability.getInstance();
                int configError = googleAvailability.isGooglePlayServicesAvailable(getApplicationContext());

                if(configError == ConnectionResult.SUCCESS){
                    /*
                     * If the user is allowed to add more regions, continue with the operation
                     */
                    boolean continueOperation = true;

                    /*
                     * Check if number of regions is over the max allowed and the region being added is new
                     */
                    if ( (regionIndex == -1) && (regions.size() >= getResources().getInteger(R.integer.app_cards_maxAllowedRegions_value)) ){
                        continueOperation = false;


                        String errText = String.format(getString(R.string.app_location_addRegionErrorOnthreshold_text), getResources().getInteger(R.integer.app_cards_maxAllowedRegions_value));
                        String title = getString(R.string.app_appName_value);

                        showBlockingMessage(null, title, errText, getString(R.string.app_global_ok_text), null, null);
                    }

                    if (continueOperation){
                        if (regionIndex == -1){
                            Intent editRegionActivity = new Intent(LocationAlertActivity.this, AddRegionActivity.class);
                            editRegionActivity.putExtra(StringSlicer.substring(175, ""), alertType);
                            editRegionActivity.putExtra(StringSlicer.substring(5, ""), locationName);
                            editRegionActivity.putExtra(StringSlicer.substring(4, ""), cardName);
                            editRegionActivity.putExtra(StringSlicer.substring(26, ""), countryId);

                            getStartActivityForResultWrapper().launch(editRegionActivity, 100, this);

                        }else{
                            if (regionIndex < this.regions.size() ){
                                Intent editRegionActivity = new Intent(LocationAlertActivity.this, AddRegionActivity.class);
                                editRegionActivity.putExtra(StringSlicer.substring(2091, ""), alertType);
                                editRegionActivity.putExtra(StringSlicer.substring(5, ""), locationName);
                                editRegionActivity.putExtra(StringSlicer.substring(171, ""), cardName);
                                editRegionActivity.putExtra(StringSlicer.substring(192, ""), regions.get(regionIndex));

                                getStartActivityForResultWrapper().launch(editRegionActivity, 100, this);
                            }
                        }
                    }
                }else{
                    showPlayServicesError(configError, false, false);
                }
            }
        }
	}

	private void addTravelPlan(View v){
        confirmationShown = false;
        int travelPlanCount = TravelPlanHelper.getNumberOfTravelPlan(this, travelPlans.size());
        TravelPlanHelper.setNumberOfTravelPlan(this, travelPlanCount);

        if( this.isFeatureEnabled(internationalAlertTypeLayout, 1) ){
            if( (!busy)){
                int maxTraCount = getMaxTravelEventAllowedCount();
                if( travelPlanCount >= maxTraCount){
                    final String errText = String.format(getString(R.string.app_location_addTravelPlanErrorOnthreshold_text), maxTraCount);
                    final String title = getString(R.string.app_appName_value);

                    showBlockingMessage(null, title, errText, getString(R.string.app_global_ok_text), null, null);
                }else {
                    Intent intent = new Intent(LocationAlertActivity.this, InternationalTravelPlan.class);
                    intent.putExtra(StringDecoder.regionMatches("", 43), alertType);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra(StringDecoder.regionMatches("", 741), locationName);
                    intent.putExtra(StringDecoder.regionMatches("", 117), countryId);
                    SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
                    if (config.isFeatureEnable(StringDecoder.regionMatches("", 3) ) ){
                        isSearchActive  = true;
                    }
                    intent.putExtra(StringDecoder.regionMatches("", 4), true);
                    intent.putExtra(StringDecoder.regionMatches("", -37), cardName);
                    /*
                     * Remove the duplicates from the list
                     */
                    countryNames = (ArrayList<String>) removeDuplicates(countryNames);
                    intent.putStringArrayListExtra(StringDecoder.regionMatches("", 99), countryNames);
                    getStartActivityForResultWrapper().launch(intent, 101, this);
                }
            }
        }
    }

}
