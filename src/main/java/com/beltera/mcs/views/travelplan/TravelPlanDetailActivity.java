/*
 * Shows one travel plan read from the launching intent and lets the user edit it or delete it.
 * buildUserInterface reads the extras, looks up the preferred time zone for the country, binds the
 * views and then calls populateDetails, which decides which rows appear and in what focus order.
 * Edit opens InternationalTravelPlan for a result. A confirmed delete goes through
 * deleteCountryPlan, which records pendingTravelPlanId before sending the request. onData or
 * onError then clears that id or uses it: on success the local rows are removed and the screen
 * finishes with RESULT_OK.
 */
package com.beltera.mcs.views.travelplan;

import android.content.Intent;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LocationAlertController;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.InternationalTravelPlan;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @packageName: com.beltera.mcs.views.travelplan
 */
public class TravelPlanDetailActivity extends BaseActivity implements View.OnClickListener{
    public static final int REQUEST_VIEW_TRAVEL_PLAN_DETAILS = 4300;
    TextView pageTitleView;
    LinearLayout countryNameLayout;
    TextView countryNameText;
    LinearLayout endDateLayout;
    TextView endDateText;
    LinearLayout startDateLayout;
    TextView startDateText;
    LinearLayout timeZoneLayout;
    TextView timeZoneText;
    LinearLayout contactNumberLayout;
    TextView contactNumberText;
    Button editButton;
    Button deleteButton;
    /**
     * The same key fields are used to read extras in buildUserInterface and to write them in
     * openEditActivity, so the edit screen gets its values under the keys this screen expects;
     * travelPlanIdKey also keys the plan id in the delete request body.
     */
    private String travelPlanIdKey = StringDecoder.regionMatches("", 85);
    private String travelPlanExtraKey = StringDecoder.regionMatches("", 945);
    private String destinationsExtraKey = StringDecoder.regionMatches("", -12);
    private String dateFormat = StringDecoder.regionMatches("", 32);
    private String dateDescriptionFormat = StringDecoder.regionMatches("", 3);
    /**
     * Stays null when the intent carries no serialized plan; populateDetails then leaves every
     * optional row hidden and shows no country text.
     */
    private OndotSubscriberTravelPlan travelPlan;
    private ArrayList<String> selectedItems;
    private boolean featureEnabled = false;
    private String subscriberId;
    /**
     * Set just before the delete request is sent, cleared on error or on result codes -1 and 2,
     * and used on result code 0 to delete the matching local rows.
     */
    String pendingTravelPlanId = null;
    /**
     * Only assigned 6 in buildUserInterface, so in the shown code the non-5 branches of
     * deleteCountryPlan run; the value is also forwarded to the edit screen.
     */
    private int requestType = -1;
    /**
     * These initial values remain in use whenever the extras or the time zone lookup do not
     * replace them.
     */
    private String travelPlanId = StringDecoder.regionMatches("", 5);
    private int countryId = -1;
    private String timeZoneName = StringDecoder.regionMatches("", 21);
    private String timeZoneId = StringDecoder.regionMatches("", 157);


    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(StringDecoder.regionMatches("", 165));
        View view = inflater.inflate(R.layout.layout_travelplan_details, null);
        setMainContent(view);
        setTitleBar(true, true, false, getString(R.string.text_travel_plan));
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        mIconLeft.setNextFocusForwardId(R.id.text_travel_plan_page_title);
        // Fixed request type; it must be set before openEditActivity or deleteCountryPlan read it.
        requestType = 6;

        // Bundle.getInt returns 0 for a missing key, so with extras present but no country entry,
        // countryId becomes 0 rather than keeping -1.
        if (getIntent().getExtras() != null) {
            travelPlanId = getIntent().getExtras().getString(travelPlanIdKey);
            subscriberId = getIntent().getExtras().getString(StringDecoder.regionMatches("", -46));
            countryId = getIntent().getExtras().getInt(StringDecoder.regionMatches("", 57));
        }
        // The country id is passed as text, so with no extras at all the lookup receives "-1"; a
        // null map leaves the default time zone fields untouched.
        Map timeZoneMap = OnDotAppUtils.getPreferTimeZoneByCountryId(this, String.valueOf(countryId), subscriberId);
        if (timeZoneMap != null) {
            timeZoneId = timeZoneMap.get(StringDecoder.regionMatches("", 851)).toString();
            timeZoneName = timeZoneMap.get(StringDecoder.regionMatches("", -14)).toString();
        }

        // Reads the plan only when the extra is present, so an absent extra leaves travelPlan null
        // instead of casting null.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable(travelPlanExtraKey) != null) {
            travelPlan = (OndotSubscriberTravelPlan) getIntent().getExtras().getSerializable(travelPlanExtraKey);
        }

        // When the key is absent, selectedItems stays null and is forwarded as null to the edit
        // screen.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(destinationsExtraKey)) {
            selectedItems = new ArrayList<>();
            selectedItems = getIntent().getStringArrayListExtra(destinationsExtraKey);
        }

        // Focus order runs from the page title to the country row and from there onward as
        // populateDetails arranges it.
        pageTitleView = findViewById(R.id.text_travel_plan_page_title);
        pageTitleView.setNextFocusForwardId(R.id.layout_country_name);
        countryNameLayout = findViewById(R.id.layout_country_name);
        countryNameText = findViewById(R.id.text_country_name);
        endDateLayout = findViewById(R.id.layout_end_date);
        endDateText = findViewById(R.id.text_end_date);
        startDateLayout = findViewById(R.id.layout_start_date);
        startDateText = findViewById(R.id.text_start_date);
        timeZoneLayout = findViewById(R.id.layout_time_zone);
        timeZoneText = findViewById(R.id.text_timezone);
        contactNumberLayout = findViewById(R.id.layout_contact_number);
        contactNumberText = findViewById(R.id.text_contact_number);
        // The watcher formats the phone number as text is set on the field, including the text set
        // in populateDetails.
        TextWatcher textWatcher = new PhoneNumberFormattingTextWatcher();
        contactNumberText.addTextChangedListener(textWatcher);

        editButton = findViewById(R.id.button_edit_travel_plan);
        editButton.setOnClickListener(this);

        deleteButton = findViewById(R.id.button_delete_travel_plan);
        deleteButton.setOnClickListener(this);
        // Read before populateDetails, because that flag decides whether the date, time zone and
        // phone rows may stay visible.
        featureEnabled = SystemConfig.getSharedInstance(getApplicationContext())
                .isFeatureEnable(StringDecoder.regionMatches("", 4));
        populateDetails();
    }

    @Override
    public void requestData() {
    }

    private void populateDetails() {
        // Every optional row starts hidden and focus goes from country straight to the edit
        // button, so only rows with data are shown and focus never lands on a hidden row in the
        // default case.
        endDateLayout.setVisibility(View.GONE);
        startDateLayout.setVisibility(View.GONE);
        timeZoneLayout.setVisibility(View.GONE);
        contactNumberLayout.setVisibility(View.GONE);
        countryNameText.setNextFocusForwardId(editButton.getId());
        if (travelPlan != null) {
            // The country name comes from the first destination only, so the destinations list
            // must hold at least one entry.
            countryNameText.setText(travelPlan.getDestinations().get(0).getCountryName());
            // Dates are numeric timestamp strings; each one is formatted twice in timeZoneId, once
            // as visible text and once in a separate format for the accessibility description.
            if (travelPlan.getEndDate() != (null)) {
                countryNameText.setNextFocusForwardId(startDateLayout.getId());
                endDateLayout.setVisibility(View.VISIBLE);
                // The time zone row is shown when either date exists, because both dates are
                // rendered in that zone.
                timeZoneLayout.setVisibility(View.VISIBLE);
                endDateText.setText(OndotDateUtils.getDateStringByTimeZone(
                        Long.parseLong(travelPlan.getEndDate()), dateFormat, timeZoneId));
                endDateText.setContentDescription(OndotDateUtils.getDateStringByTimeZone(
                        Long.parseLong(travelPlan.getEndDate()), dateDescriptionFormat, timeZoneId));
            }
            if (travelPlan.getStartDate() != (null)) {
                // With a start date, focus runs start date, end date, time zone, then the edit
                // button.
                startDateLayout.setNextFocusForwardId(endDateLayout.getId());
                endDateLayout.setNextFocusForwardId(timeZoneLayout.getId());
                timeZoneLayout.setNextFocusForwardId(editButton.getId());
                startDateLayout.setVisibility(View.VISIBLE);
                timeZoneLayout.setVisibility(View.VISIBLE);
                startDateText.setText(OndotDateUtils.getDateStringByTimeZone(
                        Long.parseLong(travelPlan.getStartDate()), dateFormat, timeZoneId));
                startDateText.setContentDescription(OndotDateUtils.getDateStringByTimeZone(
                        Long.parseLong(travelPlan.getStartDate()), dateDescriptionFormat, timeZoneId));
            }
            // Set even when no date exists; the row stays hidden in that case.
            timeZoneText.setText(timeZoneName);

            // The phone row needs three conditions: the helper allows phone display, the feature
            // flag is on and the plan has a phone number.
            if (TravelPlanHelper.canShowPhoneNumber(this) &&
                    SystemConfig.getSharedInstance(getApplicationContext())
                            .isFeatureEnable(StringDecoder.regionMatches("", 5))
                    && travelPlan.getContactPhonenumber() != (null)) {
                contactNumberLayout.setVisibility(View.VISIBLE);
                contactNumberText.setText(OnDotAppUtils.formatPhoneNumber(travelPlan.getContactPhonenumber(), false));
                //Setting content description
                contactNumberText.setContentDescription(AtmCardEndingNumber
                        .getCommaSeparatedString(contactNumberText.getText().toString().
                                replaceAll(StringDecoder.regionMatches("", 875), "")));
            }
        }

        // Runs after the plan block so a disabled feature overrides any visibility set above,
        // leaving only the country row, and swaps the title to the country-only wording.
        if (!featureEnabled) {
            setTitleBar(true, true, false, getString(R.string.app_travelplan_country));
            pageTitleView.setText(getString(R.string.app_travelplan_details_country_label));
            pageTitleView.setContentDescription(getString(R.string.app_travelplan_country_details_heading_description));
            endDateLayout.setVisibility(View.GONE);
            startDateLayout.setVisibility(View.GONE);
            timeZoneLayout.setVisibility(View.GONE);
            contactNumberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog text uses the plan's own country name, not the first destination's, and falls
     * back to an empty string when no plan was passed.
     */
    private void showDeleteConfirmDialog() {
        String countryName = "";
        if (travelPlan != null) {
            countryName = travelPlan.getCountryName();
        }
        showBlockingMessage(new DialogClickListener() {
                                @Override
                                public void onButton1Click() {
                                    // Only the first button sends the delete request; the other
                                    // two buttons do nothing.
                                    deleteCountryPlan();
                                }

                                @Override
                                public void onButton2Click() {
                                    // Not used
                                }

                                @Override
                                public void onButton3Click() {
                                    // Not used
                                }

                            }, Integer.parseInt("") == 0 ? getString(R.string.app_appName_value) : null,
                String.format(getString(R.string.app_travel_plan_delete), countryName), Integer.parseInt("") == 0 ?
                        getString(R.string.app_global_yes_text) : null, getString(R.string.app_global_no_text), null);
    }

    /**
     * Sends the same id, country, subscriber and destination values back out, launched with
     * request code 101, which onReceiveActivityResult matches.
     */
    private void openEditActivity(OndotSubscriberTravelPlan travelPlan) {
        Intent editIntent = new Intent(this, InternationalTravelPlan.class);
        editIntent.putExtra(StringSlicer.substring(-76, ""), requestType);
        editIntent.putExtra(travelPlanIdKey, travelPlanId);
        editIntent.putExtra(StringSlicer.substring(3, ""), countryId);
        editIntent.putExtra(StringSlicer.substring(6, ""), false);
        editIntent.putExtra(StringSlicer.substring(1953, ""), subscriberId);
        editIntent.putStringArrayListExtra(destinationsExtraKey, selectedItems);
        editIntent.putExtra(travelPlanExtraKey, travelPlan);
        getStartActivityForResultWrapper().launch(editIntent, 101, this);
    }

    @Override
    public void onData(Map<String, Object> data) {
        // A null response is ignored and leaves pendingTravelPlanId as it was.
        if (data == null) return;
        String requestType = data.containsKey(StringSlicer.substring(9, ""))
                ? (String) data.get(StringSlicer.substring(-27, "")) : "";
        // One response type triggers the app-resume API calls and two others are ignored; none of
        // them touch the pending delete.
        if (requestType.equalsIgnoreCase(StringSlicer.substring(1131, ""))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        } else if (requestType.equalsIgnoreCase(StringSlicer.substring(21, "")) ||
                requestType.equalsIgnoreCase(StringSlicer.substring(13, ""))) {
            return;
        }

        // Result code and message keep these defaults when the response has no nested result map.
        int resultCode = 0;
        String message = "";
        if (data.containsKey(StringSlicer.substring(4, ""))) {
            Map<String, Object> main = (Map<String, Object>) data.get(StringSlicer.substring(3, ""));
            if (main == null) return;
            // The code is parsed from its string form, so a non-numeric value throws
            // NumberFormatException.
            resultCode = Integer.parseInt(main.get(StringSlicer.substring(6, "")).toString());
            if (main.containsKey(StringSlicer.substring(221, "")) &&
                    main.get(StringSlicer.substring(97, "")) != null) {
                // The preferred message is looked up from assets by code, with dynamic values
                // substituted when the text holds a placeholder marker; otherwise the raw message
                // from the response is used.
                message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(),
                        main.get(StringSlicer.substring(6, "")).toString(), subscriberId);
                if (main.containsKey(StringSlicer.substring(24, "")) &&
                        message.contains(StringSlicer.substring(5, ""))) {
                    message = AssetsSingleton.getDynamicMessageText(message,
                            main.get(StringSlicer.substring(-32, "")));
                }
            } else if (main.containsKey(StringSlicer.substring(2337, "")) &&
                    main.get(StringSlicer.substring(57, "")) != null) {
                message = main.get(StringSlicer.substring(93, "")).toString();
            }
        }
        if (requestType.equalsIgnoreCase(StringSlicer.substring(6, ""))) {
            // Codes -1 and 2 show the message and drop the pending id; code 0 finishes the screen;
            // any other code does nothing, and the pending id stays set.
            if (resultCode == -1 || resultCode == 2) {
                pendingTravelPlanId = null;
                showToast(message, false);
            } else if (resultCode == 0) {
                if (requestType.equals(StringSlicer.substring(3, "")) && !StringUtils.isEmpty(pendingTravelPlanId)) {
                    logger.debug(StringSlicer.substring(175, ""),
                            StringSlicer.substring(5, ""));
                    deleteLocalRecords(pendingTravelPlanId);
                    pendingTravelPlanId = null;
                }
                // RESULT_OK tells the calling screen the plan was removed.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onError() {
        super.onError();
        // Clearing the id means a later success response cannot delete local rows for a request
        // that failed.
        pendingTravelPlanId = null;
    }

    @Override
    public void onClick(View v) {
        // Buttons are compared by identity against the fields bound in buildUserInterface.
        if (editButton == v) {
            openEditActivity(travelPlan);
        } else if (deleteButton == v) {
            showDeleteConfirmDialog();
        }
    }

    public void deleteCountryPlan() {
        // The controller is created on first use and reused for later deletes.
        if (controller == null) {
            controller = new LocationAlertController(this, this);
        }
        Map<String, Object> post = new HashMap<>();
        // travelPlanId must be a decimal integer string, otherwise BigInteger throws
        // NumberFormatException before any request is sent.
        post.put(travelPlanIdKey, new BigInteger(travelPlanId));
        post.put(StringSlicer.substring(6, ""), OnDotApiUtils.getBitmapValue(new int[]{requestType}));
        Map<String, Object> details = new HashMap<>();
        // With requestType fixed at 6, the second pair of keys is used; both entries carry the
        // bitmap value of 7.
        if (requestType == 5) {
            details.put(StringSlicer.substring(-52, ""), OnDotApiUtils.getBitmapValue(7));
            details.put(StringSlicer.substring(10, ""), OnDotApiUtils.getBitmapValue(7));
        } else {
            details.put(StringSlicer.substring(-73, ""), OnDotApiUtils.getBitmapValue(7));
            details.put(StringSlicer.substring(28, ""), OnDotApiUtils.getBitmapValue(7));
        }
        // The request holds exactly one location: the plan's country id, plus its travel plan id
        // when that id is not empty.
        List<Map<String, Object>> locations = new ArrayList<>();
        Map<String, Object> location = new HashMap<>();
        location.put(StringSlicer.substring(589, ""), StringSlicer.substring(156, ""));
        location.put(StringSlicer.substring(229, ""), travelPlan.getCountryId());
        if (!StringUtils.isEmpty(travelPlan.getTravelPlanId())) {
            location.put(StringSlicer.substring(183, ""), travelPlan.getTravelPlanId());
        }
        locations.add(location);
        details.put(StringSlicer.substring(425, ""), locations);
        if (requestType == 5) {
            post.put(StringSlicer.substring(1995, ""), details);
        } else {
            post.put(StringSlicer.substring(6, ""), details);
        }
        // The id is recorded before the request is sent, so onData can delete the local rows once
        // result code 0 arrives.
        pendingTravelPlanId = travelPlan.getTravelPlanId();
        controller.requestData(StringSlicer.substring(19, ""), post);
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        // Code 101 matches the launch in openEditActivity; result 100 from the edit screen closes
        // this screen with RESULT_OK as well.
        if (requestCode == 101 && resultCode == 100) {
            setResult(RESULT_OK);
            finish();
        }
    }

    // Removes the locally stored rows of the given travel plan.
    private void deleteLocalRecords(String travelPlanId) {
        // The selection is the decoded prefix followed by the plan id, passed with no separate
        // selection arguments, so the provider receives the id inside the selection text.
        StringBuilder deleteQry = new StringBuilder();
        deleteQry.append(StringSlicer.substring(705, ""));
        deleteQry.append(travelPlanId);
        deleteQry.append("");
        getContentResolver().delete(SubscriberCountryProvider.CONTENT_URI, deleteQry.toString(), null);
    }
}
