package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.List;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {

	List<Object> assetsList;
	private ImageView infoIcon;
	private ViewFlipper contentFlipper;
	private String locationName;
	private int alertType;
	View.OnClickListener menuClickListener;

	@Override
	public void buildUserInterface() {
		// Keys are decoded at runtime; the step counters and flags only steer the control flow.
		int serviceSeed = StringDecoder.regionMatches();
		String serviceName;
		if (serviceSeed * 5 % serviceSeed != 0) {
			serviceName = StringSlicer.substring(55, "");
		} else {
			serviceName = "";
		}
		String flagText = "";
		int skipFlag = Integer.parseInt("");
		String flagFallback = "";
		String stepFlag;
		int step;
		if (skipFlag != 0) {
			stepFlag = "";
			step = 6;
		} else {
			serviceName = StringDecoder.regionMatches(serviceName, 215);
			stepFlag = "";
			step = 12;
		}
		LayoutInflater inflater;
		int inflaterStep;
		if (step != 0) {
			inflater = (LayoutInflater) getSystemService(serviceName);
			stepFlag = "";
			inflaterStep = 0;
		} else {
			inflaterStep = step + 7;
			inflater = null;
		}
		int viewStep;
		View mainView;
		if (Integer.parseInt(stepFlag) != 0) {
			viewStep = inflaterStep + 4;
			mainView = null;
		} else {
			mainView = inflater.inflate(R.layout.layout_location_preference, null);
			viewStep = inflaterStep + 3;
			stepFlag = "";
		}
		int contentStep;
		if (viewStep != 0) {
			setMainContent(mainView);
			stepFlag = "";
			contentStep = 0;
		} else {
			contentStep = viewStep + 7;
		}
		int intentStep;
		String cardNumber;
		if (Integer.parseInt(stepFlag) != 0) {
			intentStep = contentStep + 15;
			cardNumber = null;
		} else {
			intentStep = contentStep + 4;
			cardNumber = "";
		}
		int traversalTarget = 1;
		Intent intent;
		int nameSeed;
		if (intentStep != 0) {
			intent = getIntent();
			nameSeed = StringDecoder.regionMatches();
		} else {
			intent = null;
			nameSeed = 1;
		}
		if (intent.hasExtra(StringDecoder.regionMatches(nameSeed * 4 % nameSeed == 0 ? ""
				: StringSlicer.substring(26, ""), 1247))) {
			Intent nameIntent = getIntent();
			int checkSeed;
			int checkDivisor;
			int checkFactor;
			if (Integer.parseInt("") != 0) {
				checkSeed = 1;
				checkDivisor = 1;
				checkFactor = 1;
			} else {
				checkSeed = StringDecoder.regionMatches();
				checkFactor = 4;
				checkDivisor = checkSeed;
			}
			if (nameIntent.getStringExtra(StringDecoder.regionMatches(checkSeed * checkFactor % checkDivisor == 0 ? ""
					: StringSlicer.substring(78, ""), 87)) != null) {
				Intent cardIntent = getIntent();
				int cardSeed;
				int cardDivisor;
				BaseBundle cardExtras;
				if (Integer.parseInt("") != 0) {
					cardSeed = 1;
					cardDivisor = 1;
					cardExtras = null;
				} else {
					cardExtras = cardIntent.getExtras();
					cardSeed = StringDecoder.regionMatches();
					cardDivisor = cardSeed;
				}
				cardNumber = cardExtras.getString(StringDecoder.regionMatches(cardSeed * 3 % cardDivisor == 0 ? ""
						: StringSlicer.substring(62, ""), 15));
			}
		}

		AssetsSingleton assets = AssetsSingleton.getSharedInstance();
		int categorySeed;
		Context context;
		if (Integer.parseInt("") != 0) {
			categorySeed = 1;
			context = null;
		} else {
			context = getApplicationContext();
			categorySeed = StringDecoder.regionMatches();
		}
		String category;
		if (categorySeed * 5 % categorySeed != 0) {
			category = StringSlicer.substring(62, "");
		} else {
			category = "";
		}
		int categoryStep;
		if (Integer.parseInt("") != 0) {
			categoryStep = 12;
		} else {
			category = StringDecoder.regionMatches(category, 3);
			categoryStep = 4;
		}
		int subcategorySeed;
		int subcategoryFactor;
		int subcategoryDivisor;
		if (categoryStep != 0) {
			subcategorySeed = StringDecoder.regionMatches();
			subcategoryFactor = 3;
			subcategoryDivisor = subcategorySeed;
		} else {
			subcategorySeed = 1;
			subcategoryDivisor = 1;
			subcategoryFactor = 1;
		}
		String subcategory;
		if (subcategorySeed * subcategoryFactor % subcategoryDivisor == 0) {
			subcategory = "";
		} else {
			subcategory = StringDecoder.regionMatches("", 36);
		}
		String assetsFlag;
		int assetsStep;
		if (Integer.parseInt("") != 0) {
			assetsFlag = "";
			assetsStep = 12;
		} else {
			subcategory = StringDecoder.regionMatches(subcategory, 1281);
			assetsFlag = "";
			assetsStep = 7;
		}
		int locationStep;
		if (assetsStep != 0) {
			assetsList = assets.getAssetsListForCategory(context, category, subcategory, cardNumber);
			assetsFlag = "";
			locationStep = 0;
		} else {
			locationStep = assetsStep + 7;
		}

		int extrasStep;
		Intent locationIntent;
		LocationAlertActivity activity;
		if (Integer.parseInt(assetsFlag) != 0) {
			extrasStep = locationStep + 15;
			locationIntent = null;
			activity = null;
		} else {
			locationIntent = getIntent();
			extrasStep = locationStep + 15;
			activity = this;
		}
		BaseBundle extras;
		int locationSeed;
		int locationDivisor;
		if (extrasStep != 0) {
			extras = locationIntent.getExtras();
			locationSeed = StringDecoder.regionMatches();
			locationDivisor = locationSeed;
		} else {
			locationSeed = 1;
			locationDivisor = 1;
			extras = null;
		}
		String locationKey;
		if (locationSeed * 5 % locationDivisor == 0) {
			locationKey = "";
		} else {
			locationKey = StringSlicer.substring(118,
					"");
		}
		String locationFlag;
		int locationKeyStep;
		if (Integer.parseInt("") != 0) {
			locationFlag = "";
			locationKeyStep = 7;
		} else {
			locationKey = StringDecoder.regionMatches(locationKey, -15);
			locationKeyStep = 6;
			locationFlag = "";
		}
		int alertTypeStep;
		if (locationKeyStep != 0) {
			activity.locationName = extras.getString(locationKey);
			activity = this;
			locationFlag = "";
			alertTypeStep = 0;
		} else {
			alertTypeStep = locationKeyStep + 4;
		}
		BaseBundle typeExtras;
		if (Integer.parseInt(locationFlag) != 0) {
			alertTypeStep += 10;
			typeExtras = null;
		} else {
			typeExtras = getIntent().getExtras();
			alertTypeStep += 14;
		}
		int typeSeed;
		int typeDivisor;
		int typeFactor;
		if (alertTypeStep != 0) {
			typeSeed = StringDecoder.regionMatches();
			typeDivisor = typeSeed;
			typeFactor = 4;
		} else {
			typeSeed = 1;
			typeDivisor = 1;
			typeFactor = 1;
		}
		String typeKey;
		if (typeSeed * typeFactor % typeDivisor != 0) {
			typeKey = StringDecoder.regionMatches("", 55);
		} else {
			typeKey = "";
		}
		String typeFlag;
		int typeKeyStep;
		if (Integer.parseInt("") != 0) {
			typeFlag = "";
			typeKeyStep = 11;
		} else {
			typeKey = StringDecoder.regionMatches(typeKey, 2009);
			typeFlag = "";
			typeKeyStep = 2;
		}
		if (typeKeyStep != 0) {
			activity.alertType = typeExtras.getInt(typeKey);
			activity = this;
			typeFlag = "";
		}

		int nickSeed;
		int nickDivisor;
		Intent nickIntent;
		if (Integer.parseInt(typeFlag) != 0) {
			nickSeed = 1;
			nickDivisor = 1;
			nickIntent = null;
		} else {
			nickIntent = activity.getIntent();
			nickSeed = StringDecoder.regionMatches();
			nickDivisor = nickSeed;
		}
		String nickKey;
		if (nickSeed * 5 % nickDivisor == 0) {
			nickKey = "";
		} else {
			nickKey = StringSlicer.substring(93, "");
		}
		String nickFlag;
		int nickStep;
		if (Integer.parseInt("") != 0) {
			nickFlag = "";
			nickStep = 7;
		} else {
			nickKey = StringDecoder.regionMatches(nickKey, 70);
			nickStep = 6;
			nickFlag = "";
		}
		String nickName;
		Activity nickActivity;
		if (nickStep != 0) {
			nickName = nickIntent.getStringExtra(nickKey);
			nickActivity = this;
			nickFlag = "";
		} else {
			nickName = null;
			nickActivity = null;
		}

		int faceSeed;
		int faceDivisor;
		Intent faceIntent;
		if (Integer.parseInt(nickFlag) != 0) {
			faceSeed = 1;
			faceDivisor = 1;
			faceIntent = null;
		} else {
			faceIntent = nickActivity.getIntent();
			faceSeed = StringDecoder.regionMatches();
			faceDivisor = faceSeed;
		}
		String faceKey;
		if (faceSeed * 3 % faceDivisor == 0) {
			faceKey = "";
		} else {
			faceKey = StringSlicer.substring(108, "");
		}
		String faceFlag;
		int faceStep;
		if (Integer.parseInt("") != 0) {
			faceFlag = "";
			faceStep = 12;
		} else {
			faceKey = StringDecoder.regionMatches(faceKey, 667);
			faceFlag = "";
			faceStep = 8;
		}
		String faceValue;
		Activity faceActivity;
		if (faceStep != 0) {
			faceValue = faceIntent.getStringExtra(faceKey);
			faceActivity = this;
			faceFlag = "";
		} else {
			faceValue = null;
			faceActivity = null;
		}

		int labelSeed;
		int labelDivisor;
		Intent labelIntent;
		if (Integer.parseInt(faceFlag) != 0) {
			labelSeed = 1;
			labelDivisor = 1;
			labelIntent = null;
		} else {
			labelIntent = faceActivity.getIntent();
			labelSeed = StringDecoder.regionMatches();
			labelDivisor = labelSeed;
		}
		String labelKey;
		if (labelSeed * 2 % labelDivisor == 0) {
			labelKey = "";
		} else {
			labelKey = StringDecoder.regionMatches("", 68);
		}
		String label = labelIntent.getStringExtra(Integer.parseInt("") == 0
				? StringDecoder.regionMatches(labelKey, 6) : labelKey);

		if (alertType == 5) {
			Help help = Help.getSharedInstance();
			int helpStep;
			if (Integer.parseInt("") != 0) {
				helpStep = 11;
			} else {
				help.setOpId(getString(R.string.helpid_alert_location_preference));
				helpStep = 5;
			}
			BaseActivity titleActivity;
			boolean titleOption;
			if (helpStep != 0) {
				titleActivity = this;
				titleOption = true;
			} else {
				titleOption = false;
				titleActivity = null;
			}
			titleActivity.setTitleBar(true, titleOption, false,
					getString(R.string.app_card_LocationAlertTitle_text));
		} else {
			Help help = Help.getSharedInstance();
			int helpStep;
			if (Integer.parseInt("") != 0) {
				helpStep = 4;
			} else {
				help.setOpId(getString(R.string.helpid_control_location_preference));
				helpStep = 8;
			}
			BaseActivity titleActivity;
			boolean titleOption;
			if (helpStep != 0) {
				titleActivity = this;
				titleOption = true;
			} else {
				titleOption = false;
				titleActivity = null;
			}
			titleActivity.setTitleBar(true, titleOption, false,
					getString(R.string.app_card_LocationControlTitle_text));
		}

		ImageView menuIcon = this.mIconRight;
		BaseActivity iconActivity;
		if (Integer.parseInt("") != 0) {
			iconActivity = null;
		} else {
			menuIcon.setImageResource(R.drawable.sub_menu);
			iconActivity = this;
		}
		iconActivity.mIconRight.setOnClickListener(menuClickListener);

		if (OnDotAppUtils.isSDKMode()) {
			this.mIconRight.setVisibility(View.VISIBLE);
		}

		setViewsIds();

		int rowsStep;
		String accessibilityFlag;
		if (Integer.parseInt("") != 0) {
			rowsStep = 9;
			accessibilityFlag = "";
		} else {
			populateRows(false);
			accessibilityFlag = "";
			rowsStep = 2;
		}
		View menuView;
		BaseActivity resourcesActivity;
		int descriptionStep;
		if (rowsStep != 0) {
			menuView = this.mIconRight;
			resourcesActivity = this;
			accessibilityFlag = "";
			descriptionStep = 0;
		} else {
			descriptionStep = rowsStep + 4;
			menuView = null;
			resourcesActivity = null;
		}
		String description;
		if (Integer.parseInt(accessibilityFlag) != 0) {
			descriptionStep += 12;
			description = null;
		} else {
			description = resourcesActivity.getResources().getString(R.string.more_options);
			descriptionStep += 2;
			accessibilityFlag = "";
		}
		int importanceStep;
		if (descriptionStep != 0) {
			menuView.setContentDescription(description);
			menuView = this.mIconRight;
			accessibilityFlag = "";
			importanceStep = 0;
		} else {
			importanceStep = descriptionStep + 8;
		}
		int focusStep;
		BaseActivity focusActivity;
		if (Integer.parseInt(accessibilityFlag) != 0) {
			focusStep = importanceStep + 7;
			focusActivity = null;
		} else {
			menuView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			focusStep = importanceStep + 8;
			focusActivity = this;
			accessibilityFlag = "";
		}
		int traversalStep;
		if (focusStep != 0) {
			focusActivity.mIconRight.setFocusable(true);
			accessibilityFlag = "";
			traversalStep = 0;
		} else {
			traversalStep = focusStep + 12;
		}

		int infoStep;
		View traversalView;
		if (Integer.parseInt(accessibilityFlag) != 0) {
			infoStep = traversalStep + 11;
			flagFallback = accessibilityFlag;
			traversalView = null;
		} else {
			traversalView = infoIcon;
			traversalTarget = R.ViewIds.titlebar_text;
			infoStep = traversalStep + 5;
		}
		int iconStep;
		if (infoStep != 0) {
			traversalView.setAccessibilityTraversalAfter(traversalTarget);
			traversalView = this.mIconRight;
			iconStep = 0;
		} else {
			iconStep = infoStep + 11;
			flagText = flagFallback;
		}
		int flipperStep;
		LocationAlertActivity flipperActivity;
		if (Integer.parseInt(flagText) != 0) {
			flipperStep = iconStep + 4;
			flipperActivity = null;
		} else {
			traversalView.setAccessibilityTraversalAfter(R.ViewIds.titlebar_icon_left);
			flipperStep = iconStep + 7;
			flipperActivity = this;
		}
		if (flipperStep != 0) {
			flipperActivity.contentFlipper.setAccessibilityTraversalAfter(R.ViewIds.sub_menu);
		}

		updateCardNumber(cardNumber, nickName, label, faceValue);

	}
}
