package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LocationAlertController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;

import contracts.InstructionResultContract;
import java.util.ArrayList;
import java.util.Map;

public class LocationAlertActivity extends BaseActivity implements View.OnClickListener, MyLocationToggleListener {

    private String locationName = StringSlicer.substring(1175, "");
    private int alertType = -1;
    private boolean isSearchActive = false;
    private boolean cardDetailsPending = false;
    private boolean cardDetailsNeeded = false;
    private boolean isPermissionDenied = false;
    private boolean busy = false;
    private String currentCountry = "";
    private String cardName;
    private ArrayList<OndotSubscriberRegion> regions;
    private boolean alertsEnabled = false;
    private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
    private boolean enableGpsRequested = false;
    private int countryId = -1;
    private String pendingCountry = null;

    private static int compareCountries(OndotSubscriberTravelPlan p1, OndotSubscriberTravelPlan p2)  {
        try {
            if(p1.getCountryName() != null &&
                    p2.getCountryName() != null) {
                return p1.getCountryName().compareToIgnoreCase(p2.getCountryName());
            } else {
                return 1;
            }
        }catch (LocationAlertActivity$IOException ex) {
            return 0;
        }
    }
    
    private void initController() {
        if (this.controller == null)
            this.controller = new LocationAlertController(this, this);
    }

    private boolean isSystemFeatureEnabled() {
        try {
            return SystemConfig.getSharedInstance(this.getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 3));
        } catch (LocationAlertActivity$IOException e) {
            return false;
        }
    }

    private boolean isCardFeatureEnabled() {
        return SystemConfig.getSharedInstance(this.getApplicationContext()).isFeatureEnable(StringSlicer.substring(57, "")) &&
                CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(-94, ""));
    }

    private void requestPrimaryDeviceData() {
        Map<String, Object> post = getPrimaryDevicePostData();
        initController();
        if (this.controller != null)
            this.controller.requestData(StringDecoder.regionMatches("", -24), post);
    }

    private void startLocationServiceQuietly() {
        try {
            startLocationService(false, true);
        }catch (LocationAlertActivity$IOException ex) {
        }
    }
    
    private void updateCountryLayout() {
        RelativeLayout countryLayout = findViewById(R.ViewIds.country_layout);
        TextView countryText = findViewById(R.ViewIds.textCountryName);

        if (TravelPlanHelper.canShowCountryOfResident(this)) {
            countryLayout.setVisibility(View.VISIBLE);
            countryLayout.setOnClickListener(countryClickListener);
        }

        String countryName = OnDotAppUtils.getCountryNameById(this, String.valueOf(this.countryId), this.cardName);
        countryText.setText(countryName);
        countryLayout.setContentDescription(String.format(getString(R.string.app_country_of_resident_layout_content_description), countryName));
    }

    View.OnClickListener countryClickListener = this::onHomeCountryClicked;

    private void updateLocationToggle2() {
        populateRows(this.alertType == 6 && isLocationSetByOtherUser());
    }

    boolean confirmationShown = false;

    boolean touchHandled = false;

    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener touchListener = this::handleTouch;

    public static boolean isLocationFlagSet(LocationAlertActivity instance) {
        return instance.alertsEnabled;
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = this::handleToggle;


    View.OnClickListener backClickListener = this::addRegion;

    View.OnClickListener featureClickListener = this::addTravelPlan;

    private View.OnClickListener doneClickListener = this::onLandingButtonClick;
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new InstructionResultContract(), this::handleActivityResult);

    View.OnClickListener menuClickListener = this::showLearnMoreMenu;

    private void showDeleteRegionDialog(final View view) {

        OndotSubscriberRegion region = this.regions.get(Integer.parseInt(view.getTag().toString()));
        String regionName = (region != null) ? region.getName() : "";
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                deleteRegion(Integer.parseInt(view.getTag().toString()));
            }
        };

        String title = getString(R.string.app_appName_value);
        String message = String.format(getString(R.string.app_region_confirmDelete_text), regionName);
        String button1Title = getString(R.string.app_global_yes_text);
        String button2Title = getString(R.string.app_global_no_text);
        showBlockingMessage(listener, title, message,
                button1Title,
                button2Title,
                null);
    }

    View.OnClickListener addRegionListener = this::showDeleteCountryPlanDialog;
    View.OnClickListener deleteClickListener = this::showDeleteRegionDialog;

    private void showLearnMoreMenu(View view) {
        try {
            final ArrayList<Tip> tips = new ArrayList<>();
            PopupMenu popup = new PopupMenu(this, view, Gravity.END);
            Menu menu = popup.getMenu();

            menu.add(1, R.ViewIds.menu_learn_more, Menu.NONE, getString(R.string.menu_tell_me_more));
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                Tip locationTip, regionTip, countryTip;

                @Override
                @SuppressLint("StringFormatMatches")
                public boolean onMenuItemClick(MenuItem item) {
                    if (LocationAlertActivity.getAlertRadius(LocationAlertActivity.this) == 5) {
                        locationTip = new Tip(getString(R.string.title_tips_alert_pref_location_mylocation),
                                getString(R.string.tips_alert_pref_location_mylocation));
                        regionTip = new Tip(getString(R.string.title_tips_alert_pref_location_myregion),
                                String.format(getString(R.string.tips_alert_pref_location_myregion), getResources().getInteger(R.integer.app_cards_maxAllowedRegions_value)));
                        countryTip = new Tip(getString(R.string.title_tips_alert_pref_location_mycountry),
                                getString(R.string.tips_alert_pref_location_mycountry));
                    } else {
                        locationTip = new Tip(getString(R.string.title_tips_control_pref_location_mylocation),
                                getString(R.string.tips_control_pref_location_mylocation));
                        regionTip = new Tip(getString(R.string.title_tips_control_pref_location_myregion),
                                String.format(getString(R.string.tips_control_pref_location_myregion), getResources().getInteger(R.integer.app_cards_maxAllowedRegions_value)));
                        countryTip = new Tip(getString(R.string.title_tips_control_pref_location_mycountry),
                                getString(R.string.tips_control_pref_location_mycountry));
                    }

                    if (isLocationEnabled(LocationAlertActivity.this)) {
                        tips.add(locationTip);
                    }

                    if (isLocationFlagSet(LocationAlertActivity.this)) {
                        tips.add(regionTip);
                    }

                    if (isTravelModeOn(LocationAlertActivity.this) && !checkTravelPlan(LocationAlertActivity.this)) {
                        tips.add(countryTip);
                    }

                    if (!tips.isEmpty()) {
                        showAddtionalTips(tips);
                    }

                    return false;
                }
            });

            popup.show();
        } catch (LocationAlertActivity$IOException e) {
        }

    }
}
