package com.beltera.mcs.views.travelplan;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import app.listeners.ColorCompat;

public class TravelPlanActivity extends BaseActivity implements WorkFlowUpdateListener,View.OnClickListener{

	LinearLayout dtpPageInfoLayout;
	LinearLayout controlsLayout;
	LinearLayout contentLayout;
	LinearLayout internationalLayout;
	RelativeLayout countryLayout;
	TextView countryNameText;
	ImageButton addButton;
	TextView headerText;
	TextView helperText;
	LinearLayout removeLayout;
	LinearLayout detailsLayout;
	RelativeLayout addPlanLayout;
	private String countryCode;

	LinearLayout emptyStateLayout;


	private boolean featureEnabled2 = false;
	private int planPosition = -1;
	ToggleButton internationalToggle;

	InfoLabelField bottomInfoLabel;
	private boolean isDecoupled = false;
	private String cardReferenceIdExtraKey;
	private String countryCodeExtraKey;

	private String homeCountry;

	@Override
	public void buildUserInterface() {

		// service names and feature keys are decoded at runtime
		int inflaterSeed = StringDecoder.regionMatches();
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(inflaterSeed * 2 % inflaterSeed == 0 ? "" : StringSlicer.substring(82, ""), 15));

		View mainLayout = inflater.inflate(R.layout.layout_travelplan_activity, null);
		setMainContent(mainLayout);

		SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
		CardSupportedConfig cardSupportedConfig = null;
		isDecoupled = false;
		int configSeed = StringDecoder.regionMatches();
		if(systemConfig.isFeatureEnable(StringDecoder.regionMatches(configSeed * 2 % configSeed != 0 ? StringDecoder.regionMatches("", 53) : "", 2115))) {
			cardSupportedConfig = CardSupportedConfig.getSharedInstance(this);
			int cardSeed = StringDecoder.regionMatches();
			if(cardSupportedConfig.isFeatureEnable(StringDecoder.regionMatches(cardSeed * 4 % cardSeed != 0 ? StringSlicer.substring(53, "") : "", 5)))
				isDecoupled = true;
		}


		setTitleBar(true, true, false, getString(R.string.app_manage_card_option_travel_plan_text));

		mIconLeft.setNextFocusForwardId(R.id.row_card_summary);
		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);

		Intent intent = getIntent();
		BaseBundle extras = intent.getExtras();
		homeCountry = extras.getString(cardReferenceIdExtraKey);

		BaseBundle extras2 = getIntent().getExtras();
		countryCode = extras2.getString(countryCodeExtraKey);

		planPosition = 6;

		initFromExtras();

		dtpPageInfoLayout = (LinearLayout) findViewById(R.id.layout_dtp_page_info);
		if(isDecoupled)
			dtpPageInfoLayout.setVisibility(View.VISIBLE);

		controlsLayout = (LinearLayout) findViewById(R.id.layout_international_root);
		contentLayout = (LinearLayout) findViewById(R.id.international_layout);
		internationalLayout = (LinearLayout) findViewById(R.id.layout_international_toggle);
		internationalLayout.setOnClickListener(this);

		internationalToggle = (ToggleButton) findViewById(R.id.toggle_international);

		countryLayout = (RelativeLayout) findViewById(R.id.country_layout);
		countryLayout.setOnClickListener(this);

		countryNameText = (TextView) findViewById(R.id.textCountryName);

		addButton = (ImageButton) findViewById(R.id.clear_text);
		addButton.setOnClickListener(this);

		removeLayout = (LinearLayout) findViewById(R.id.layout_travel_plan);

		detailsLayout = (LinearLayout) findViewById(R.id.layout_travel_plan_list);

		addPlanLayout = (RelativeLayout) findViewById(R.id.layout_add_travelplan);
		addPlanLayout.setVisibility(View.GONE);
		addPlanLayout.setOnClickListener(this);

		headerText = (TextView) findViewById(R.id.txtTitle);
		helperText = (TextView) findViewById(R.id.label_travel_plan);

		emptyStateLayout = findViewById(R.id.layout_international_info);

		bottomInfoLabel = findViewById(R.id.txtInternationalInfo);

		SystemConfig appConfig = SystemConfig.getSharedInstance(getApplicationContext());
		int appSeed = StringDecoder.regionMatches();
		featureEnabled2 = appConfig.isFeatureEnable(StringDecoder.regionMatches(appSeed * 2 % appSeed == 0 ? "" : StringSlicer.substring(25, ""), 1159));
		if(!isDecoupled && !featureEnabled2) {
			helperText.setText(getString(R.string.text_countries));
			helperText.setContentDescription(getString(R.string.app_countries_heading_content_desc));
			headerText.setText(getString(R.string.menu_add_country));
		}
		else if(isDecoupled) {
			emptyStateLayout.setVisibility(View.VISIBLE);
			internationalLayout.setVisibility(View.GONE);
			bottomInfoLabel.setValue(String.format(getString(R.string.decoupled_travel_plan_list_bottom_info), getBottomInfoFirstValue(), getBottomInfoSecondValue()));
		}

		mIconLeft = (ImageView) findViewById(R.id.titlebar_icon_left);
		mIconLeft.setOnClickListener(this);

		if(OnDotAppUtils.isSDKMode()){
			if(findViewById(R.id.box_lower_line) != null){
				findViewById(R.id.box_lower_line).setBackgroundColor(ColorCompat.getColor(this, R.color.color_edittext_box));
			}
		}
	}
}
