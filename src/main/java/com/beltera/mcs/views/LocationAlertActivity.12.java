package com.beltera.mcs.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import com.beltera.mcs.views.travelplan.SharedCardUser;
import com.beltera.mcs.views.travelplan.TravelPlanUtility;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.g_2;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {
	private ArrayList<OndotSubscriberTravelPlan> travelPlans;
	private boolean alertAccessFallback = false;
	private boolean alertAccessGranted = false;
	private boolean canReadTravelPlans = false;
	private String travelPlanTimeZone;
	private String countryName;
	private String cardName;

	ArrayList<SharedCardUser> sharedCardUsers = new ArrayList<SharedCardUser>();
	List<Object> assetsList;

	public View getTravelPlanItemRow(String pendingCountry,
			String expiryCountry, int i) {

		OndotSubscriberTravelPlan item = (OndotSubscriberTravelPlan) this.travelPlans
				.get(i);
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(DynamicLabelsCreator$1.regionMatches("", 4));
		View view = layoutInflater.inflate(R.layout.item_travel_plan, null);
		TextView txt_title = view.findViewById(R.id.txtTitle);
		txt_title.setText(item.getDestinations().get(0).getCountryName());
		TextView txt_status = view.findViewById(R.id.txt_subtitle);
		txt_status.setVisibility(View.GONE);
		TextView countryIcon = view.findViewById(R.id.textCountryIcon);
		String cid = item.getDestinations().get(0).getCountryId();
		String countryCode = OnDotAppUtils.getCountryCodeById(this, cid, cardName);

		if (!TextUtils.isEmpty(countryCode)) {

			countryIcon.setText(OnDotAppUtils.getCountryEmoji(countryCode));
		}

		String sdate = "";
		String edate = "";
		TextView txt_date = view.findViewById(R.id.travel_date);
		String startDate = "";
		String endDate = "";
		String dateDescription = "";
		SystemConfig config = SystemConfig.getSharedInstance(this
				.getApplicationContext());

		if (config.isFeatureEnable(DynamicLabelsCreator$1.regionMatches("", 3))) {

			if (item.getStartDate() != null) {

				String sdatetxt = item.getStartDate();
				long sdatelng = (long) Double.parseDouble(sdatetxt);

				sdate = OndotDateUtils.getDateStringByTimeZone(sdatelng,
						DynamicLabelsCreator$1.regionMatches("", 30), travelPlanTimeZone);
				startDate = OndotDateUtils.getDateStringByTimeZone(
						sdatelng, DynamicLabelsCreator$1.regionMatches("", 157), travelPlanTimeZone);

			}
			if (item.getEndDate() != null) {
				String sdatetxt = item.getEndDate();
				long sdatelng = (long) Double.parseDouble(sdatetxt);

				edate = OndotDateUtils.getDateStringByTimeZone(sdatelng,
						DynamicLabelsCreator$1.regionMatches("", 223), travelPlanTimeZone);
				endDate = OndotDateUtils.getDateStringByTimeZone(sdatelng,
						DynamicLabelsCreator$1.regionMatches("", 47), travelPlanTimeZone);

			}
			if (item.getStatus() != null && item.getStatus().length() > 0) {

				if (getResources().getBoolean(
						R.bool.app_travelPlanStatusShouldShow_enabled)) {
					txt_status.setText(item.getStatus());
					txt_status.setVisibility(View.VISIBLE);
				}
			}
		}

		if (!g_2.j(sdate) && !g_2.j(edate)) {
			txt_date.setText(sdate + DynamicLabelsCreator$1.regionMatches("", 147) + edate);
			dateDescription = startDate + DynamicLabelsCreator$1.regionMatches("", 1035) + endDate;
			txt_date.setVisibility(View.VISIBLE);
		}

		String contentDescription = String.format(
				this.getString(R.string.app_travel_plan_item_content_description),
				txt_title.getText(), txt_status.getText(), dateDescription);
		view.setContentDescription(contentDescription);
		view.setTag(item);

		if (canReadTravelPlans) {
			view.setOnClickListener(onClickActionDone);
		}
		view.setVisibility(canReadTravelPlans ? View.VISIBLE : View.GONE);

		return view;
	}

	private View.OnClickListener onClickActionDone;

	public boolean isLocationSetByOtherUser() {
		boolean withInGracePeriod;
		
		if (savedAPIVersion.equalsIgnoreCase(DynamicLabelsCreator$1.regionMatches("", 651))) {
			String selectCountry = MCSUserModel.getSharedInstance(this)
					.getUniqueSubscriberCredentials();
			if (countryName != null && selectCountry != null && countryName.length() > 0) {
				withInGracePeriod = !countryName.equalsIgnoreCase(selectCountry);
			} else {
				withInGracePeriod = false;
			}
		}else{
		
		withInGracePeriod = !alertAccessGranted ? alertAccessFallback
				: false;
		}

		return withInGracePeriod;
	}

	public void getTravelPlanSharedUserData(String cardName) {
		try {

			TravelPlanUtility.getSharedUSerData(this, cardName,
					sharedCardUsers, false);
		} catch (LocationAlertActivity$IOException e) {
		}
	}

	boolean featureToggleChecked;

	/**
	 * Walks the view tree for the toggle whose tag matches the given id and
	 * remembers its checked state.
	 */
	public boolean isFeatureEnabled(final ViewGroup view, int responseDOne) {
		try {
			for (int i = 0; i < view.getChildCount(); i++) {
				View child = view.getChildAt(i);
				if (child instanceof ViewGroup) {
					isFeatureEnabled((ViewGroup) child, responseDOne);
				} else if (child instanceof ToggleButton) {
					if (((Integer) ((ToggleButton) child).getTag()).intValue() == responseDOne) {

						featureToggleChecked = ((ToggleButton) child).isChecked();
						break;
					}
				}
			}
			return featureToggleChecked;
		} catch (LocationAlertActivity$IOException e) {
			return false;
		}
	}

	public boolean isReadableCapability(int responseDOne, int mappingCapabilities,
			String capTypes) {
		boolean isReadable = false;
		if (assetsList != null && !assetsList.isEmpty()) {
			int capValue = -1;

			for (Object object : assetsList) {
				Map item = (Map) object;
				Object capType = item.get(CreditWellnessProgramsActivity$1.substring(705, ""));
				if (capType.toString().equalsIgnoreCase(capTypes)) {
					Object capVal = item.get(CreditWellnessProgramsActivity$1.substring(80, ""));
					capValue = Integer.parseInt(capVal.toString());

					break;
				}
			}

			if (capValue != -1) {
				boolean isGranted = OnDotApiUtils.isFlagSet(responseDOne,
						capValue);

				isReadable = isGranted
						&& OnDotApiUtils.isFlagSet(mappingCapabilities, capValue);
			}
		}
		return isReadable;
	}

	public boolean isWritableCapability(int responseDOne, int mappingCapabilities,
			String capTypes) {
		boolean isWritable = false;
		if (assetsList!= null && !assetsList.isEmpty()) {
			int capValue = -1;

			for (Object object : assetsList) {
				Map item = (Map) object;
				Object capType = item.get(DynamicLabelsCreator$1.regionMatches("", 861));
				if (capType.toString().equalsIgnoreCase(capTypes)) {
					Object capVal = item.get(DynamicLabelsCreator$1.regionMatches("", 19));
					capValue = Integer.valueOf(capVal.toString());
					break;
				}
			}

			if (capValue != -1) {
				boolean isGranted = OnDotApiUtils.isFlagSet(responseDOne,
						capValue);
				isWritable = isGranted
						&& OnDotApiUtils.isFlagSet(mappingCapabilities, capValue);
			}
		}

		return isWritable;
	}

	public void manuallyChangeLocationSetting(final Activity activity,
			int requestCode, final boolean isPrompt, final boolean finishAfterRequestCode) {

		showBlockingMessage(new DialogClickListener() {

			@Override
			public void onButton2Click() {
				try {
					showAlertToEnableGPS(activity);
				} catch (LocationAlertActivity$IOException e) {
				}
			}

			@Override
			public void onButton1Click() {
				if (!finishAfterRequestCode) {
					preferencesChanged(null, 0, true, true, true);
				}
			}

		}, getString(R.string.app_global_gpsDisableTitle_text),
				getResources().getString(R.string.app_global_gpsDisabledDesc_text),
				getString(R.string.app_global_later_text),
				getString(R.string.app_global_gotoSettingButton_text), null);
	}

	@Override
	public void onBackPressed() {
		try {
			validateControlsChanged(false);
		} catch (LocationAlertActivity$IOException e) {
		}
	}
}
