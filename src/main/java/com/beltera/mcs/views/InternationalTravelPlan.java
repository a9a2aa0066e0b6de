/*
 * Drives one screen for adding or editing a single-destination international travel plan: the user
 * picks a country from an autocomplete list and, when the travel feature flag is on, a start date,
 * an end date and a contact phone number. onCreate reads the plan id extra and starts loader 0,
 * whose cursor onLoadFinished turns into the travelPlans list. buildUserInterface reads the
 * feature flags and extras, wires the views, then calls populateFields and setFocusOrder in that
 * order, because both depend on the flags and views set up first. Submitting validates the input
 * and posts a request map through the controller, and onData passes the reply to handleResult,
 * which either finishes the screen or shows the server message.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.views.transaction.TransactionUtils;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LocationAlertController;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.DatePickerFactory;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.TravelPlanCountry;
import com.beltera.mcs.views.travelplan.TravelPlanUtility;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanHelper;
import com.beltera.mcs.widgets.CountrynameFilterAdapter;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the listener for the two date rows and the submit and cancel buttons, all routed through
 * onClick by view id.
 */
public class InternationalTravelPlan extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the country text, which may carry a flag prefix; other methods read it back through
	 * TravelPlanUtility.getCountryTextFromField before comparing or looking it up.
	 */
	private AppCompatAutoCompleteTextView countryEditText;

	private TextView startDateText;
	private TextView endDateText;
	private TextView startDateTitle;
	private TextView endDateTitle;

	/**
	 * Id of the plan being edited, taken from the serialized plan extra; when set, sendApiRequest
	 * adds it to the destination entry, and validateControlsChanged treats an empty value as a new
	 * plan.
	 */
	private String travelPlanId = null;
	/**
	 * Pattern for both displaying and parsing dates; the value parsed back in getEpoch must match
	 * what execSetDate and populateFields wrote, or parsing fails.
	 */
	private String dateFormatPattern;
	/**
	 * Calendars given to the date picker so it opens on the current choice; they start at the
	 * current date and are moved by populateFields and execSetDate.
	 */
	private Calendar startDateCalendar;
	private Calendar endDateCalendar;
	/**
	 * Name of the country whose id came in the intent extras; onClick rejects a submit that names
	 * this same country.
	 */
	private String originalCountryName = null;

	private LinearLayout startDateLayout;
	private LinearLayout endDateLayout;

	private ImageButton clearButton;
	/**
	 * Passed to TravelPlanHelper.fillTravelPlanDestination for each loaded row; nothing in this
	 * class sets it to true.
	 */
	boolean fillDestinationFlag = false;
	private TextInputLayout countryInputLayout;

	/**
	 * Display name of the plan's time zone, shown in the info text; set only when the intent
	 * carries a positive country id.
	 */
	private String timeZoneName = null;

	/**
	 * Column arrays for the loader query, built once when the class loads; if the block below
	 * throws the caught exception they stay null.
	 */
	static final String[] projectionColumns;
	static final String[] selectionColumns;

	static {
		String[] projection = null;
		String[] selection = null;
		try {
			String[] columns = new String[5];
			int key = StringSlicer.substring();
			columns[0] = StringSlicer.substring(212, key * 4 % key != 0 ? StringSlicer.substring(125, "") : "");
			key = StringSlicer.substring();
			columns[1] = StringSlicer.substring(63, key * 3 % key == 0 ? "" : StringSlicer.substring(46, ""));
			key = StringSlicer.substring();
			columns[2] = StringSlicer.substring(55, key * 5 % key != 0 ? StringSlicer.substring(116, "") : "");
			key = StringSlicer.substring();
			columns[3] = StringSlicer.substring(2135, key * 3 % key != 0 ? StringSlicer.substring(9, "") : "");
			key = StringSlicer.substring();
			columns[4] = StringSlicer.substring(69, key * 3 % key == 0 ? "" : StringSlicer.substring(45, ""));
			projection = columns;
			String[] selectionValues = new String[3];
			key = StringSlicer.substring();
			selectionValues[0] = StringSlicer.substring(2013, key * 2 % key != 0 ? StringSlicer.substring(59, "") : "");
			key = StringSlicer.substring();
			selectionValues[1] = StringSlicer.substring(56, key * 4 % key == 0 ? "" : StringSlicer.substring(121, ""));
			key = StringSlicer.substring();
			selectionValues[2] = StringSlicer.substring(40, key * 5 % key == 0 ? "" : StringSlicer.substring(96, ""));
			selection = selectionValues;
		} catch (InternationalTravelPlan$NullPointerException e) {
		}
		projectionColumns = projection;
		selectionColumns = selection;
	}

	/**
	 * Info line under the dates that states which time zone the dates use.
	 */
	private TextView travelPlanInfoText;
	/**
	 * Plan passed in the intent for editing; hasUnsavedChanges compares the current field values
	 * against it.
	 */
	private OndotSubscriberTravelPlan travelPlan;

	/**
	 * Saved country name of the edited plan, used as the baseline by isCountryChanged and
	 * hasUnsavedChanges; null for a new plan.
	 */
	private String countryName = null;
	/**
	 * Map key used to read the country code from each asset entry in getCountryId and to build the
	 * country list.
	 */
	private String countryIdKey;

	// Contact info fields
	private LinearLayout phoneLayout;
	private CustomEditText phoneEditText;

	/**
	 * Time zone id in which dates are formatted and parsed, so the same text converts to the same
	 * epoch value on every path.
	 */
	private String timeZoneId = null;
	private List<TravelPlanCountry> countryList = new ArrayList<TravelPlanCountry>();

	/**
	 * Set in buildUserInterface from SystemConfig; when false, only the country is asked for and
	 * no dates or phone are validated or sent.
	 */
	boolean isFeatureEnabled = false;
	boolean canShowPhoneNumber = false;
	/**
	 * Filled by onLoadFinished from the loader cursor.
	 */
	private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
	/**
	 * Country names already used by other plans, from the intent; stays null when the extra is
	 * missing, and handleResult uses its size as the fallback count.
	 */
	private ArrayList<String> existingCountries;
	/**
	 * Event type from the intent; type 5 selects a different set of keys for the request map in
	 * sendApiRequest.
	 */
	private int travelEventType;
	/**
	 * Plan id extra, read in both onCreate and buildUserInterface; it is the argument for the
	 * loader query and is sent as the outer field of the request.
	 */
	private String travelPlanIdExtra;
	private String operatorId;
	/**
	 * True when the intent asks to create a plan; it enables the past-start-date check, bumps the
	 * stored plan count on success and picks the title.
	 */
	private boolean isNewTravelPlan = false;

	/**
	 * Makes screen readers announce the country text without its flag prefix, or the enter-country
	 * hint when the field is empty.
	 */
	View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate(){
		@Override
		public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
			try {
				super.onInitializeAccessibilityNodeInfo(host, info);
				// Reads the live field text each time the node is built, so the announcement
				// follows typing.
				if(countryEditText.getText().length()>0) {
					info.setText(TravelPlanUtility.getCountryTextFromField(countryEditText.getText().toString()));
				}else{
					info.setText(TravelPlanUtility.getCountryTextFromField(getString(R.string.enter_country_name)));
				}

			} catch (InternationalTravelPlan$NullPointerException e) {

			}
		}
	};

	/**
	 * Reads the subscriber's travel plans from the loaded cursor.
	 */
	@Override
	public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor response_cursor) {
		try {
			super.onLoadFinished(loader, response_cursor);

			if (travelPlans == null) {
				travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
			}
			// The list is cleared on every load, so a reload replaces the plans instead of adding
			// duplicates.
			travelPlans.clear();

			if (response_cursor != null) {
				// Each row yields one plan with card id, plan id, preference type and the start
				// and end dates, then TravelPlanHelper fills in its destination before it is
				// added.
				while (response_cursor.moveToNext()) {
					OndotSubscriberTravelPlan tempTravelPlan = new OndotSubscriberTravelPlan();

					int key = StringDecoder.regionMatches();
					tempTravelPlan.setCardId(response_cursor.getString(response_cursor.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(24, "") : "", 197))));
					key = StringDecoder.regionMatches();
					tempTravelPlan.setTravelPlanId(response_cursor.getString(response_cursor.getColumnIndex(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(59, "") : "", -27))));
					key = StringDecoder.regionMatches();
					tempTravelPlan.setPreferenceType(response_cursor.getString(response_cursor.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(11, ""), 6))));
					key = StringDecoder.regionMatches();
					tempTravelPlan.setStartDate(response_cursor.getString(response_cursor.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 58), 74))));
					key = StringDecoder.regionMatches();
					tempTravelPlan.setEndDate(response_cursor.getString(response_cursor.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(8, "") : "", 73))));
					TravelPlanHelper.fillTravelPlanDestination(InternationalTravelPlan.this,tempTravelPlan,fillDestinationFlag);
					travelPlans.add(tempTravelPlan);
				}
			}
		} catch (InternationalTravelPlan$NullPointerException e) {

		}

	}

	/**
	 * Nothing holds the cursor outside onLoadFinished, so there is nothing to release on reset.
	 */
	@Override
	public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {

	}

	/**
	 * Handles the controller's reply to the request from sendApiRequest; a null response, a
	 * session check that reports true, or missing response data ends handling without any UI
	 * change.
	 */
	@Override
	public void onData(Map<String, Object> response) {
		if (response == null) {
			return;
		}

		String opId = getOpId(response);

		if (isValidSession(opId)) {
			return;
		}

		// Only the nested response data carries the status code and message passed to
		// handleResult.
		Map<String, Object> response_data = getResponseData(response);

		if (response_data == null) {
			return;
		}

		int response_code = getStatusCode(response_data);
		String response_msg = getResponseMessage(response_data);

		handleResult(response_code, response_msg);

	}

	/**
	 * Returns null instead of throwing, so handleResult's message branch must tolerate a null
	 * message.
	 */
	private String getResponseMessage(Map<String, Object> response_data) {
		try {
			return getMessageContent(response_data, null);
		} catch (InternationalTravelPlan$NullPointerException e) {
			return null;
		}
	}

	/**
	 * Date picker callback; monthOfYear is zero-based as the DatePicker delivers it, and
	 * execSetDate passes it to Calendar.set unchanged.
	 */
	private void onDateSet(boolean isStartDate, DatePicker view,
			int year, int monthOfYear, int dayOfMonth) {
		try {
			execSetDate(isStartDate, year, monthOfYear, dayOfMonth);
		} catch (InternationalTravelPlan$NullPointerException e) {

		}
	}

	/**
	 * Indicates any UI specific result processing.
	 * 
	 * @param result
	 *            status code returned in a response from the server.
	 * 
	 * @param response_msg
	 *            text meant for displaying to the user.
	 * 
	 */
	private void handleResult(int result, String response_msg) {

		// Codes -1 and 2 show the server message; code 0 is success; any other code, for example
		// 1, changes nothing on screen.
		if (result != -1 && result != 2) {
			if (result == 0) {
				try {
					// From home, success goes through the shared navigation; otherwise result code
					// 100 is set for the caller before finishing.
					if (isFromHome) {
						navigateForHomeOrBack(isFromHome);
					} else {
						InternationalTravelPlan.this.setResult(100);
						// Reads the stored plan count, with the number of existing countries as
						// the fallback value.
						int totalTravelPlans = TravelPlanHelper
								.getNumberOfTravelPlan(InternationalTravelPlan.this,
										existingCountries.size());
						// Only a newly created plan raises the count, so editing a plan leaves it
						// as it was; with a stored count of 3 a new plan stores 4.
						if (isNewTravelPlan){
							totalTravelPlans++;
							TravelPlanHelper.setNumberOfTravelPlan(this, totalTravelPlans);
						}
						finish();
					}

				} catch (InternationalTravelPlan$NullPointerException e) {

				}
			}
		} else {
			try {
				// Calls length on the message from getResponseMessage; only a non-empty message is
				// shown as a toast.
				if (response_msg.length() > 0) {
					showToast(response_msg, false);
				}
			} catch (InternationalTravelPlan$NullPointerException e) {

			}
		}
	}

	/**
	 * Fixes the date pattern and the asset country key for the whole instance, and builds the item
	 * click listener here so buildUserInterface can attach it; the field declaration has no
	 * initializer, so this assignment is not overwritten.
	 */
	public InternationalTravelPlan() {
		int key = StringDecoder.regionMatches();
		dateFormatPattern = StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 89) : "", 4);
		key = StringDecoder.regionMatches();
		countryIdKey = StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(2, "") : "", 91);
		onItemClickListener = (AdapterView<?> parent, View view, int position,
				long id) -> onCountrySelected(parent, view, position, id);
	}

	/**
	 * 
	 * Populate the UI fields.
	 */
	private void populateFields() {

		// With the feature off, every date, info and phone view is hidden and the keyboard action
		// becomes Done, because the country is the only input.
		if (isFeatureEnabled) {
			countryEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		} else {
			travelPlanInfoText.setVisibility(View.GONE);
			startDateTitle.setVisibility(View.GONE);
			findViewById(R.id.bottom_line_start_date).setVisibility(
					View.GONE);
			findViewById(R.id.bottom_line_end_date)
					.setVisibility(View.GONE);
			findViewById(R.id.lable_travel_dates).setVisibility(View.GONE);
			startDateLayout.setVisibility(View.GONE);
			endDateTitle.setVisibility(View.GONE);
			endDateLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.GONE);
			countryEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		}
		// isNewTravelPlan is read only when the extras bundle exists and holds its key; without
		// the key it stays false.
		if (getIntent().getExtras() != null){
			int newPlanKey = StringDecoder.regionMatches();
			if (getIntent().getExtras().containsKey(StringDecoder.regionMatches(newPlanKey * 3 % newPlanKey != 0 ? StringDecoder.regionMatches("", 52) : "", 175))) {
				int flagKey = StringDecoder.regionMatches();
				isNewTravelPlan = getIntent().getBooleanExtra(StringDecoder.regionMatches(flagKey * 4 % flagKey == 0 ? "" : StringDecoder.regionMatches("", 7), 29), false);
			}else{
				isNewTravelPlan = false;
			}
		}

		int planKey = StringDecoder.regionMatches();
		// The plan to edit arrives as a Serializable extra; without it the fields stay empty and
		// only the time zone text below is filled in.
		if (getIntent().getExtras().getSerializable(StringDecoder.regionMatches(planKey * 3 % planKey != 0 ? StringSlicer.substring(78, "") : "", 119)) != null) {
			int travelPlanKey = StringDecoder.regionMatches();
			travelPlan = (OndotSubscriberTravelPlan) getIntent().getExtras()
					.getSerializable(StringDecoder.regionMatches(travelPlanKey * 4 % travelPlanKey != 0 ? StringDecoder.regionMatches("", 113) : "", 875));
			if (travelPlan == null) {
				return;
			}
			String countryCode = null;
			travelPlanId = travelPlan.getTravelPlanId();
			// The name comes from the plan itself first and otherwise from its first destination;
			// the country code is chosen the same way, looking the code up by id for a
			// destination.
			if (!TextUtils.isEmpty(travelPlan.getCountryName())) {
				countryName = travelPlan.getCountryName();
			} else if ((travelPlan.getDestinations() != null)
					&& (!TextUtils.isEmpty(travelPlan.getDestinations().get(0)
					.getCountryName()))) {
				countryName = travelPlan.getDestinations().get(0)
						.getCountryName();
			}
			if (!TextUtils.isEmpty(travelPlan.getCountryCode())) {
				countryCode = travelPlan.getCountryCode();
			} else if ((travelPlan.getDestinations() != null)
					&& (!TextUtils.isEmpty(travelPlan.getDestinations().get(0)
					.getCountryId()))) {
				countryCode = OnDotAppUtils.getCountryCodeById(this,
						travelPlan.getDestinations().get(0).getCountryId(), operatorId);
			}
			// Text is written only when both the name and the code are known, as flag emoji, a
			// space and the name; with either missing the field stays empty.
			if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryCode)) {
				countryEditText.setText(
						new StringBuilder().append(OnDotAppUtils.getCountryEmoji(countryCode))
								.append(" ").append(countryName).toString());
			}
			if (travelPlan.getContactPhonenumber() != null) {
				phoneEditText.setText(travelPlan.getContactPhonenumber());

			}

			// Stored dates are numeric strings in epoch milliseconds and may be in double form;
			// "1500.0" parses to 1500 after the cast.
			if (travelPlan.getStartDate() != null) {
				long startDate = (long) Double.parseDouble(travelPlan
						.getStartDate());
				if (isFeatureEnabled) {
					startDateTitle.setVisibility(View.VISIBLE);
				}
				// Formats in the plan's time zone so the shown day matches what getEpoch will
				// parse back on submit.
				String startDateTime = OndotDateUtils.getDateStringByTimeZone(
						startDate, dateFormatPattern, timeZoneId);
				startDateText.setText(startDateTime);
				String startDateDescription = getString(R.string.app_travelplan_stardate_content_description);
				startDateDescription = String.format(startDateDescription, startDateTime);
				startDateLayout.setContentDescription(startDateDescription);
				startDateText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.Black));
				// Moves the picker calendar to the saved date so the dialog opens on it instead of
				// today.
				startDateCalendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
				startDateCalendar.setTime(new Date(startDate));
			}

			if (travelPlan.getEndDate() != null) {
				long endDate = (long) Double.parseDouble(travelPlan
						.getEndDate());
				if (isFeatureEnabled) {
					endDateTitle.setVisibility(View.VISIBLE);
				}
				String endDateTime = OndotDateUtils.getDateStringByTimeZone(
						endDate, dateFormatPattern, timeZoneId);
				endDateText.setText(endDateTime);
				String endDateDescription = getString(R.string.app_travelplan_enddate_content_description);
				endDateDescription = String.format(endDateDescription, endDateTime);
				endDateLayout.setContentDescription(endDateDescription);
				endDateText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.Black));
				endDateCalendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
				endDateCalendar.setTime(new Date(endDate));
			}
		}

		String travelPlanText = getResources().getString(
				R.string.app_travelplan_timezone_text);
		int zoneKey = StringDecoder.regionMatches();
		// Default zone label, replaced by the time zone name when buildUserInterface found one for
		// the country id.
		String timeZone = StringDecoder.regionMatches(zoneKey * 4 % zoneKey != 0 ? StringSlicer.substring(39, "") : "", -61);
		if (!StringUtils.isEmpty(timeZoneName)) {
			timeZone = timeZoneName;
		}
		// The resource string takes the zone name as its single format argument.
		travelPlanText = String.format(travelPlanText, timeZone);
		travelPlanInfoText.setText(travelPlanText);
	}

	/**
	 * 
	 * Set focus order for the main UI fields.
	 */
	private void setFocusOrder() {
		// Sets one linear focus path for keyboard and screen-reader users; the order covers only
		// the views visible for the current flags.
		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
		mIconLeft.setNextFocusForwardId(R.id.text_heading_traveling_to);
		if (isFeatureEnabled) {
			countryEditText.setNextFocusDownId(R.id.lable_travel_dates);
			findViewById(R.id.lable_travel_dates).setNextFocusDownId(
					startDateLayout.getId());
			startDateLayout.setNextFocusDownId(endDateLayout.getId());
			endDateLayout.setNextFocusDownId(R.id.travel_plan_edit_info);
			// The phone row joins the path only when allowed; otherwise the info text leads
			// straight to submit.
			if (canShowPhoneNumber) {
				findViewById(R.id.travel_plan_edit_info)
						.setNextFocusDownId(R.id.lable_contact_number);
				findViewById(R.id.lable_contact_number)
						.setNextFocusDownId(R.id.phone_help);
				findViewById(R.id.phone_help).setNextFocusDownId(
						R.id.contact_phone);
				findViewById(R.id.contact_phone).setNextFocusForwardId(
						R.id.button_submit);
				findViewById(R.id.contact_phone).setNextFocusDownId(
						R.id.button_submit);
			} else {
				findViewById(R.id.travel_plan_edit_info)
						.setNextFocusDownId(R.id.button_submit);
			}
			findViewById(R.id.button_submit).setNextFocusDownId(
					R.id.button_cancel);

		} else {
			countryEditText
					.setNextFocusDownId(R.id.button_submit);
			findViewById(R.id.button_submit).setNextFocusDownId(
					R.id.button_cancel);

		}
	}

	/**
	 * Updates a specific date field with the picked date.
	 * 
	 * @param isStartDate
	 *            true if changing the start date. False for changing the end date.
	 */
	public void execSetDate(boolean isStartDate, int year, int monthOfYear, int dayOfMonth) {
		// Resets the time of day to 00:00:00 so the picked day formats without a time part; only
		// the formatted text matters later, because sendApiRequest parses the displayed string,
		// not the calendar.
		if (isStartDate) {
			try {
				startDateCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
				String startDateString = OndotDateUtils.getDateStringByTimeZone(
						startDateCalendar.getTimeInMillis(), dateFormatPattern,
						timeZoneId);
				// Shows the title and turns the text black, which also undoes the red placeholder
				// state set by failed validation.
				startDateTitle.setVisibility(View.VISIBLE);
				startDateText.setText(startDateString);
				startDateText.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.Black));
				String startDateDescription = getString(R.string.app_travelplan_stardate_content_description);
				startDateDescription = String.format(startDateDescription, startDateString);
				startDateLayout.setContentDescription(startDateDescription);

			} catch (Exception e) {
				int key = StringDecoder.regionMatches();
				logger.debug(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(115, ""), 96), e.getMessage());
			}

		} else {

			try {
				endDateCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
				String endDateString = OndotDateUtils.getDateStringByTimeZone(
						endDateCalendar.getTimeInMillis(), dateFormatPattern,
						timeZoneId);
				endDateTitle.setVisibility(View.VISIBLE);
				endDateText.setText(endDateString);
				endDateText.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.Black));
				String endDateDescription = getString(R.string.app_travelplan_enddate_content_description);
				endDateDescription = String.format(endDateDescription, endDateString);
				endDateLayout.setContentDescription(endDateDescription);
			} catch (Exception e) {
				int key = StringDecoder.regionMatches();
				logger.debug(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(123, "") : "", 5), e.getMessage());
			}
		}

	}

	/**
	 * Walks the asset entries for a fixed category and subcategory, skips entries that are not
	 * HashMaps, and returns the numeric id of the first entry whose code equals the argument
	 * ignoring case; returns -1 when none matches.
	 */
	public int getCountryId(String countryCode) {
		String application = getApplicationContext().getString(R.string.app_default_group_id);
		int categoryKey = StringDecoder.regionMatches();
		String category = StringDecoder.regionMatches(categoryKey * 3 % categoryKey == 0 ? "" : StringDecoder.regionMatches("", 46), 6);
		int subCategoryKey = StringDecoder.regionMatches();
		String subCategory = StringDecoder.regionMatches(subCategoryKey * 5 % subCategoryKey == 0 ? "" : StringDecoder.regionMatches("", 54), -13);
		List<Object> obj = AssetsSingleton
				.getSharedInstance()
				.getAssetsListForCategory(getApplicationContext(),
						category,
						subCategory, application);
		int assetCountryId;

		assetCountryId = -1;
		Object country = null;
		String countryId = null;
		for (Object listObj : obj) {
			if (!(listObj instanceof HashMap<?, ?>)) {
				continue;
			}

			HashMap<?, ?> assetMap = (HashMap<?, ?>) listObj;

			// The code under countryIdKey is compared as text, so a code stored as a number still
			// matches a string argument of the same digits.
			country = assetMap.get(countryIdKey);
			StringBuilder sB = new StringBuilder();
			sB.append(country.toString());
			countryId = sB.toString();
			if (countryId.equalsIgnoreCase(countryCode)) {
				int idKey = StringDecoder.regionMatches();
				// The stored id is parsed from its text form, so "42" yields 42; a non-numeric
				// value throws NumberFormatException.
				assetCountryId = Integer.parseInt(assetMap
						.get(StringDecoder.regionMatches(idKey * 2 % idKey == 0 ? "" : StringSlicer.substring(6, ""), 104)).toString());
				break;
			}


		}

		return assetCountryId;
	}

	/**
	 * Formats now with the date pattern in the device's default zone, then parses that text in the
	 * plan's zone, so the result drops whatever fields the pattern leaves out and is comparable
	 * with values from getEpoch.
	 */
	@SuppressLint("SimpleDateFormat")
	public long getCurrentDateEpoch() throws ParseException {
		Calendar currentCalendar = Calendar.getInstance();
		DateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
		String currentDateStr = dateFormat.format(currentCalendar.getTime());

		return getEpoch(currentDateStr);
	}

	/**
	 * Parses a date string in the plan's time zone into epoch milliseconds.
	 */
	public long getEpoch(String date) throws ParseException {
		// A new formatter is built per call; the plan's time zone is set before parsing so the
		// same text always yields the same epoch.
		DateFormat startDf = new SimpleDateFormat(dateFormatPattern,
				Locale.getDefault());
		startDf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
		Date date1 = startDf.parse(date);
		return date1.getTime();
	}

	/**
	 * Returns false when no existing-country list was passed.
	 */
	public boolean isCountryAlreadyAdded(String selectedCountry) {
		try{
			return existingCountries.contains(selectedCountry);
		}catch(InternationalTravelPlan$NullPointerException e){
			return false;
		}
	}

	/**
	 * Validates the input fields and sends a Travel Plan API request.
	 */
	@SuppressLint("StringFormatInvalid")
	public void sendApiRequest() {
		// Creates the controller on first use, as requestData does, so a submit works even if
		// requestData has not run.
		if (controller == null) {
			controller = new LocationAlertController(this, this);
		}
		// Clears any earlier error style before validating again.
		OnDotAppUtils.setErrorStyleForInput(this, countryEditText, false);
		String selectedCountry = TravelPlanUtility.getCountryTextFromField(countryEditText.getText()
				.toString());

		if (!(selectedCountry.length() > 0)) {
			OnDotAppUtils.setErrorStyleForInput(this, countryEditText, true);
			return;
		}

		// A country that is not in the assets stops the request with an invalid-country error on
		// the field.
		int assetCountryId = getCountryId(selectedCountry);

		// Check selected country exists in asset
		if (assetCountryId == -1) {
			OnDotAppUtils.setErrorStyleForInput(this, countryEditText,
					getString(R.string.invalid_country), true);
			return;
		}

		// Dates stay 0 when the feature is off or a parse fails; the end-before-start check below
		// skips zero values.
		long startDate = 0;
		long endDate = 0;
		String phoneNumber = phoneEditText.getEditableText().toString();
		// A date still empty or showing its placeholder label is marked red, focused and
		// announced, and the request stops at the first such field.
		if (isFeatureEnabled) {
			if (startDateText.getText().toString().equalsIgnoreCase("")
					|| startDateText
					.getText()
					.toString()
					.equalsIgnoreCase(
							getString(R.string.app_travelevent_labelDateOfDeparture_text))) {
				startDateText.setText(getString(R.string.app_travelevent_labelDateOfDeparture_text));
				startDateText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.Red));
				startDateLayout.setContentDescription(getString(R.string.app_travelevent_labelDateOfDeparture_text));
				startDateLayout.requestFocus();
				OnDotAppUtils.sendAccessibilityEvent(startDateLayout,
						AccessibilityEvent.TYPE_VIEW_FOCUSED);
				return;
			} else if (endDateText.getText().toString().equalsIgnoreCase("")
					|| endDateText
					.getText()
					.toString()
					.equalsIgnoreCase(
							getString(R.string.app_travelevent_labelDateOfReturn_text))) {
				endDateText.setText(getString(R.string.app_travelevent_labelDateOfReturn_text));
				endDateText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.Red));
				endDateLayout.setContentDescription(getString(R.string.app_travelevent_labelDateOfReturn_text));
				endDateLayout.requestFocus();
				OnDotAppUtils.sendAccessibilityEvent(endDateLayout,
						AccessibilityEvent.TYPE_VIEW_FOCUSED);
				return;
			} else {
				try {
					startDate = getEpoch(startDateText.getText().toString());
				} catch (ParseException e) {
					int key = StringSlicer.substring();
					logger.error(StringSlicer.substring(55 * 47, key * 2 % key != 0 ? StringSlicer.substring(121, "hhhhhh") : ""),
							e.getMessage(), e);
				}
				try {
					endDate = getEpoch(endDateText.getText().toString());
				} catch (ParseException e) {
					int key = StringSlicer.substring();
					logger.error(StringSlicer.substring(18 - -6, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 5)),
							e.getMessage(), e);
				}

				// The past-start check applies only to new plans, so an edited plan whose trip has
				// begun can still be saved; the end date must not be in the past for any plan.
				try {
					if (isNewTravelPlan) {
						if (getCurrentDateEpoch() > startDate) {
							String pastDateError = getResources().getString(
									R.string.past_date);
							pastDateError = String.format(pastDateError,
									startDateTitle.getText());
							showToast(pastDateError, false);
							return;
						}
					}
				} catch (ParseException e) {
					int key = StringSlicer.substring();
					logger.error(StringSlicer.substring(37 * 11, key * 2 % key != 0 ? StringDecoder.regionMatches("", 85) : ""),
							e.getMessage(), e);
				}
				try {
					// If the end date failed to parse it is 0, which is always earlier than today,
					// so the past-date toast is shown.
					if (getCurrentDateEpoch() > endDate) {
						String pastDateError = getResources().getString(
								R.string.past_date);
						pastDateError = String.format(pastDateError,
								endDateTitle.getText());
						showToast(pastDateError, false);
						return;
					}
				} catch (ParseException e) {
					int key = StringSlicer.substring();
					logger.error(StringSlicer.substring(-101 + 123, key * 2 % key == 0 ? "" : StringSlicer.substring(54, "")),
							e.getMessage(), e);
				}

				// Example: start 2000 and end 1000 give the invalid-date toast naming both titles.
				if ((endDate != 0) && (startDate != 0) && (endDate < startDate)) {
					String endDateErrorMsg = getResources().getString(
							R.string.invalid_date);
					endDateErrorMsg = String.format(endDateErrorMsg,
							startDateTitle.getText(), endDateTitle.getText());
					showToast(endDateErrorMsg, false);
					return;
				}
			}
			// Strips the characters the pattern matches from the formatted phone text before
			// sending it.
			if (phoneNumber.length() > 0) {
				int key = StringSlicer.substring();
				phoneNumber = phoneNumber.replaceAll(StringSlicer.substring(1887, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 22)), "");
			}
		}

		Map<String, Object> outerMap = new HashMap<String, Object>();
		int key = StringSlicer.substring();
		// Outer request fields: the plan id extra and the event type converted by
		// OnDotApiUtils.getBitmapValue.
		outerMap.put(StringSlicer.substring(2695, key * 5 % key != 0 ? StringSlicer.substring(94, "") : ""), travelPlanIdExtra);
		key = StringSlicer.substring();
		outerMap.put(StringSlicer.substring(94, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 1)), OnDotApiUtils.getBitmapValue(travelEventType));
		Map<String, Object> travelPlanDetailMap = new HashMap<>();
		
		// Event type 5 stores both detail values under a different pair of keys; the values
		// themselves are the same in both branches.
		if (travelEventType == 5) {
			key = StringSlicer.substring();
			travelPlanDetailMap.put(StringSlicer.substring(3, key * 5 % key != 0 ? StringDecoder.regionMatches("", 9) : ""), OnDotApiUtils.getBitmapValue(7));
			key = StringSlicer.substring();
			travelPlanDetailMap.put(StringSlicer.substring(53, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 62)), OnDotApiUtils.getBitmapValue(7));
		} else {
			key = StringSlicer.substring();
			travelPlanDetailMap.put(StringSlicer.substring(819, key * 5 % key != 0 ? StringSlicer.substring(102, "") : ""), OnDotApiUtils.getBitmapValue(7));
			key = StringSlicer.substring();
			travelPlanDetailMap.put(StringSlicer.substring(113, key * 4 % key == 0 ? "" : StringSlicer.substring(39, "")), OnDotApiUtils.getBitmapValue(7));
		}

		// The request always carries exactly one destination, built from the validated country id.
		List<Object> destinations = new ArrayList<Object>();
		Map<String, Object> destination1 = new HashMap<String, Object>();
		key = StringSlicer.substring();
		destination1.put(StringSlicer.substring(-40, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 49)), assetCountryId);
		key = StringSlicer.substring();
		String destinationFieldKey = StringSlicer.substring(605, key * 3 % key == 0 ? "" : StringSlicer.substring(47, ""));
		key = StringSlicer.substring();
		destination1.put(destinationFieldKey, StringSlicer.substring(2035, key * 2 % key == 0 ? "" : StringSlicer.substring(90, "")));
		if(isFeatureEnabled){
			key = StringSlicer.substring();
			destination1.put(StringSlicer.substring(969, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 63)), startDate);
			// Extend the end date to the last second of that day
			endDate = endDate + 86399000L;
			key = StringSlicer.substring();
			destination1.put(StringSlicer.substring(80, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 83)), endDate);
			key = StringSlicer.substring();
			destination1.put(StringSlicer.substring(-44, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 48)), phoneNumber);
		}
		// The plan id goes in only when editing, which lets the request tell an update from a
		// create.
		if (!StringUtils.isEmpty(travelPlanId)) {
			key = StringSlicer.substring();
			destination1.put(StringSlicer.substring(645, key * 2 % key == 0 ? "" : StringSlicer.substring(110, "")), travelPlanId);
		}
		destinations.add(destination1);
		key = StringSlicer.substring();
		travelPlanDetailMap.put(StringSlicer.substring(121, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 125)), destinations);

		// The key for the detail map also depends on whether the event type is 5.
		if (travelEventType == 5) {
			key = StringSlicer.substring();
			outerMap.put(StringSlicer.substring(295, key * 4 % key != 0 ? StringSlicer.substring(48, "") : ""), travelPlanDetailMap);
		} else {
			key = StringSlicer.substring();
			outerMap.put(StringSlicer.substring(23, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 44)), travelPlanDetailMap);
		}
		key = StringSlicer.substring();
		// The reply to this request comes back through onData.
		this.controller.requestData(StringSlicer.substring(6, key * 3 % key == 0 ? "" : StringSlicer.substring(26, "")), outerMap);

	}

	@Override
	public void onBackPressed() {
		try {
			// Back goes through the same unsaved-changes check as the cancel button, so leaving
			// may first show the save prompt.
			validateControlsChanged(false);
		} catch (InternationalTravelPlan$NullPointerException e) {

		}
	}

	/**
	 * Only the phone and dates are compared when the feature is on; the country is always
	 * compared. Stored values are reformatted the same way the fields were filled so that equal
	 * values compare equal.
	 */
	public boolean hasUnsavedChanges() {
		if (isFeatureEnabled) {
			// The stored number is formatted before comparing because the field shows the
			// formatted text.
			if ( (travelPlan.getContactPhonenumber() != null)
					&& !(OnDotAppUtils
					.formatPhoneNumber(travelPlan.getContactPhonenumber(), true))
					.equalsIgnoreCase(phoneEditText.getText().toString())) {
				return true;
			} else if (travelPlan.getContactPhonenumber() == null && phoneEditText.getText().toString().length()>0) {
				return true;
			}
			if (travelPlan.getStartDate() != null) {
				long startDate = (long) Double.parseDouble(travelPlan
						.getStartDate());
				String startDateTime = OndotDateUtils.getDateStringByTimeZone(
						startDate, dateFormatPattern, timeZoneId);
				if (!startDateTime
						.equalsIgnoreCase(startDateText.getText().toString())) {
					return true;
				}

			} else if (travelPlan.getStartDate() == null && startDateText.getText().toString().length()>0) {
				return true;
			}
			if (travelPlan.getEndDate() != null) {
				long endDate = (long) Double.parseDouble(travelPlan
						.getEndDate());
				String endDateTime = OndotDateUtils.getDateStringByTimeZone(
						endDate, dateFormatPattern, timeZoneId);
				if (!endDateTime
						.equalsIgnoreCase(endDateText.getText().toString())) {
					return true;
				}
			} else if (travelPlan.getEndDate() == null && endDateText.getText().toString().length()>0) {
				return true;
			}
		}

		String selectedCountry = TravelPlanUtility.getCountryTextFromField(countryEditText.getText()
				.toString());

		// With no saved name, which is the case for a new plan, the country never counts as
		// changed here.
		if (countryName != null
				&& !countryName.equalsIgnoreCase(selectedCountry)) {
			return true;
		}
		return false;
	}

	@Override
	@SuppressLint("RestrictedApi")
	public void buildUserInterface() {
		// Inflates the screen layout through a system service and makes it the main content; the
		// views are looked up only after this step.
		int key = StringDecoder.regionMatches();
		LayoutInflater mInflater = ((LayoutInflater) getSystemService(
				StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 94) : "", 1083)));
		View mMainContent = mInflater.inflate(
				R.layout.layout_travel_plan, null);
		setMainContent(mMainContent);

		TextInputLayout phoneInputLayout = findViewById(R.id.contact_phone_text);
		key = StringDecoder.regionMatches();
		// The feature flag and the phone flag are fixed here; populateFields and setFocusOrder,
		// called below, depend on both.
		if(SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(25, ""), -34))){
			isFeatureEnabled = true;
		}

		// The phone row needs both the helper's permission and its own config flag.
		if (TravelPlanHelper.canShowPhoneNumber(this)) {
			key = StringDecoder.regionMatches();
			canShowPhoneNumber = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 121) : "", 6));
		} else {
			canShowPhoneNumber = false;
		}
		key = StringDecoder.regionMatches();
		travelPlanIdExtra = getIntent().getStringExtra(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(65, "") : "", 235));
		key = StringDecoder.regionMatches();
		// The operator id is read only when its extra is present and non-null, and it is passed to
		// the country and time zone lookups below.
		if (getIntent().hasExtra(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(44, "") : "", 475))) {
			key = StringDecoder.regionMatches();
			if (getIntent().getStringExtra(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(99, "") : "", -57)) != null) {
				key = StringDecoder.regionMatches();
				operatorId = getIntent()
						.getStringExtra(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 69) : "", 3));
			}
		}
		Bundle extras = getIntent().getExtras();
		key = StringDecoder.regionMatches();
		travelEventType = extras.getInt(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(24, ""), 43));
		key = StringDecoder.regionMatches();
		int countryId = extras
				.getInt(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 25), 255));
		// A positive country id supplies the original country name and the time zone id and name;
		// with no matching time zone map, fixed default values are used.
		if (countryId > 0) {

			originalCountryName = TransactionUtils.getCountryName(this,
					String.valueOf(countryId), operatorId);
			Map<String, Object> timeZoneMap = OnDotAppUtils
					.getPreferTimeZoneByCountryId(this,
							String.valueOf(countryId), operatorId);


			if (timeZoneMap != null) {
				key = StringDecoder.regionMatches();
				timeZoneId = timeZoneMap.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(10, "") : "", 11))
						.toString();
				key = StringDecoder.regionMatches();
				timeZoneName = timeZoneMap.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(119, "") : "", 4))
						.toString();
			} else {
				key = StringDecoder.regionMatches();
				timeZoneId = StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(124, ""), 233);
				key = StringDecoder.regionMatches();
				timeZoneName = StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 44) : "", 6);
			}
		}

		// Initialize calendar instance to the current date
		startDateCalendar = Calendar.getInstance();
		endDateCalendar = Calendar.getInstance();

		TextView headingTextView = (TextView) findViewById(R.id.text_heading_traveling_to);

		countryEditText = (AppCompatAutoCompleteTextView) findViewById(R.id.country_name);
		countryInputLayout = (TextInputLayout) findViewById(R.id.text_input1);
		clearButton = (ImageButton) findViewById(R.id.clear_text);
		clearButton.setContentDescription(getString(R.string.app_global_clear_text));
		clearButton.setOnClickListener((View v) -> clearCountry(v));
		phoneLayout = findViewById(R.id.layout_phone_number);
		phoneEditText = findViewById(R.id.contact_phone);
		startDateText = (TextView) findViewById(R.id.value_start_time);
		startDateLayout = findViewById(R.id.layout_start_date);
		startDateLayout.setContentDescription(getString(R.string.app_travelevent_titleDateOfDeparture_text_desc));
		startDateLayout.setOnClickListener(this);

		endDateText = (TextView) findViewById(R.id.value_end_time);
		endDateLayout = findViewById(R.id.layout_end_date);
		startDateTitle = (TextView) findViewById(R.id.travelevent_titletext_startdate);
		endDateTitle = (TextView) findViewById(R.id.travelevent_titletext_enddate);
		endDateLayout.setOnClickListener(this);
		endDateLayout.setContentDescription(getString(R.string.app_travelevent_titleDateOfReturn_text_desc));

		Button submitButton = (Button) findViewById(R.id.button_submit);
		submitButton.setOnClickListener(this);

		Button cancelButton = (Button) findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(this);

		travelPlanInfoText = (TextView) findViewById(R.id.travel_plan_edit_info);

		countryList = TravelPlanUtility.getCountryList(this,
				countryIdKey, countryId);

		// For country autocompletion
		CountrynameFilterAdapter countryFoundAdapter = new CountrynameFilterAdapter(
				this, R.layout.app_dropdown_text, R.id.text1,
				countryList,true );
		// A threshold of 1 shows suggestions after the first typed character.
		countryEditText.setThreshold(1);
		countryEditText.setAdapter(countryFoundAdapter );
		// The custom watcher receives this activity, and the static getters further down expose
		// the country field, its layout and the clear button to same-package code.
		countryEditText.addTextChangedListener(new TravelPlanTextWatcher(this));
		countryEditText.setOnItemClickListener(onItemClickListener);

		countryEditText.setAccessibilityDelegate(accessibilityDelegate);
		// The clear button is shown here only if the field already has text at this point.
		if (countryEditText.getText().toString().length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		}

		phoneEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

		Intent intent = getIntent();
		Bundle extrasBundle = intent.getExtras();
		key = StringDecoder.regionMatches();
		// existingCountries is set only when the extras contain its key, and takes the extra list
		// as given.
		if(extrasBundle.containsKey(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 99) : "", -8))) {
			existingCountries = new ArrayList<String>();
			key = StringDecoder.regionMatches();
			existingCountries = intent.getStringArrayListExtra(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 7), 207));
		}

		// Any failure while filling the fields is logged, so the screen still opens with empty
		// fields and gets its focus order.
		try {
			populateFields();
		} catch (Exception e) {
			key = StringDecoder.regionMatches();
			logger.error(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(99, ""), 28), e.getMessage(), e);
		}
		setFocusOrder();

		// The title depends on both flags: new or edit, and full travel plan or country only.
		if (isFeatureEnabled) {
			if(isNewTravelPlan){
				setTitleBar(true, true,false,getString(R.string.tap_to_add_travel_plan));
			}else{
				setTitleBar(true, true,false,getString(R.string.app_travelplan_edit_screen_title));
			}
		}else {
			headingTextView.setText(getString(R.string.app_travelplan_country));
			headingTextView.setContentDescription(getString(R.string.app_country_heading_content_desc));
			if(isNewTravelPlan) {
				setTitleBar(true, true,false,getString(R.string.title_travel_plane));
			}else{
				setTitleBar(true, true,false,getString(R.string.app_travelevent_edit_screen_title));
			}
			// With the feature off the phone input is hidden from accessibility and focus, and
			// focus moves from the country row to the action button.
			phoneInputLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			startDateText.setFocusable(true);
			endDateText.setFocusable(true);
			phoneInputLayout.setFocusable(false);
			findViewById(R.id.country_layout).setNextFocusForwardId(
					R.id.action_button);
		}
		countryEditText.setSupportBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, R.color.color_edittext_box)));
		OnDotAppUtils.setCursorColor(countryEditText,androidx.core.content.ContextCompat.getColor(this,R.color.color_edittext_box));
		if(!canShowPhoneNumber) {
			phoneLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Confirms with the user about saving unsaved changes for the UI submit request.
	 * In case when there is no unsaved changes just returns to previous page.
	 *
	 * @param isHomeNavigation true if request to navigate to the tabbed home. False to navigate back.
	 */
	@Override
	public void validateControlsChanged(boolean isHomeNavigation) {
		// Yes saves through sendApiRequest; No leaves without saving.
		DialogClickListener confirmListener = new DialogClickListener() {
			@Override
			public void onButton1Click() {
				try{
					sendApiRequest();
				}
				catch(InternationalTravelPlan$NullPointerException e){
					return;
				}
			}

			@Override
			public void onButton2Click() {
				try{
					navigateForHomeOrBack(isHomeNavigation);
				}
				catch(InternationalTravelPlan$NullPointerException e){
					return;
				}
			}
		};

		// Leaves at once only when the country field is empty and either there is no plan id or
		// nothing changed; in every other case the user is asked whether to save.
		if ((TextUtils.isEmpty(countryEditText.getText())) && (StringUtils.isEmpty(travelPlanId)
				|| !hasUnsavedChanges())) {
			navigateForHomeOrBack(isHomeNavigation);
		} else {
			OnDotDialogUtils.showBlockingMessage(this, confirmListener, this.getString(com.beltera.mcs.R.string.app_appName_value), this.getString(com.beltera.mcs.R.string.confirm_changes_save), this.getString(com.beltera.mcs.R.string.app_global_yes_text), this.getString(com.beltera.mcs.R.string.app_global_no_text), null);
		}
	}


	/**
	 * Static accessors give same-package classes access to these private views of the given
	 * instance.
	 */
	static TextInputLayout getCountryInputLayout(InternationalTravelPlan travelPlan) {
		return travelPlan.countryInputLayout;
	}

	static ImageButton getClearButton(InternationalTravelPlan travelPlan) {
		return travelPlan.clearButton;
	}

	static AppCompatAutoCompleteTextView getCountryEditText(InternationalTravelPlan travelPlan) {
		return travelPlan.countryEditText;
	}

	/**
	 * Emptying the field clears the text the other methods read as the selected country.
	 */
	private void clearCountry(View v) {
		try{
			countryEditText.setText("");
		}catch (InternationalTravelPlan$NullPointerException e){
			return;
		}

	}

	/**
	 * A null saved name counts as empty, so any country typed into a new plan counts as a change.
	 */
	public boolean isCountryChanged() {
		String savedCountryName = "";
		if(countryName!=null){
			savedCountryName = countryName;
		}
		return !savedCountryName.equalsIgnoreCase(TravelPlanUtility
				.getCountryTextFromField(countryEditText.getText().toString()));
	}

	/**
	 * Moves focus to the title bar and announces it each time the screen resumes.
	 */
	@Override
	public void onResume() {
		try{
			super.onResume();
			mTitlebarText.requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
			InternationalTravelPlan.this.onPostResume();
		}catch(InternationalTravelPlan$NullPointerException e){

		}
	}

	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
			// Asks for title bar focus again after a 500 ms delay.
			requestTitleBarFocus(500L);
		} catch (InternationalTravelPlan$NullPointerException e) {

		}
	}

	/**
	 * Runs after the autocomplete has replaced the text with the chosen item, and prefixes the
	 * flag of the country at that list position plus a separator; countryList must be in the same
	 * order as the adapter.
	 */
	private void onCountrySelected(AdapterView<?> parent, View view, int position, long id) {
		StringBuilder countryText = new StringBuilder().append(countryList.get(position).getCountryFlag());
		int separatorKey = StringDecoder.regionMatches();
		countryEditText.setText(countryText.append(StringDecoder.regionMatches(separatorKey * 5 % separatorKey == 0 ? "" : StringDecoder.regionMatches("", 20), 70)).append(countryEditText.getText().toString()).toString());

	}

	@Override
	public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle arg1) {
		// Only loader id 0, the one started in onCreate, is known; any other id returns null.
		switch (id) {
			case 0:
				int selectionKey = StringDecoder.regionMatches();
				// Queries the subscriber country provider for the rows whose selection column
				// equals the plan id extra, bound as the single "?" argument.
				androidx.loader.content.CursorLoader tempCursor = new androidx.loader.content.CursorLoader(this,
						SubscriberCountryProvider.CONTENT_URI,
						projectionColumns,
						StringDecoder.regionMatches(selectionKey * 3 % selectionKey == 0 ? "" : StringDecoder.regionMatches("", 54), 1927) + "?",
						new String[]{String.valueOf(travelPlanIdExtra)}, null);
				return tempCursor;

		}
		return null;
	}

	/**
	 * Flags home navigation for validation so leaving via home also goes through
	 * validateControlsChanged; the plan id is read before initLoader because the loader query
	 * needs it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isHomeButtonValidationNeeded = true;
		int key = StringDecoder.regionMatches();
		travelPlanIdExtra = getIntent().getStringExtra(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(74, ""), 5));
		initLoader(new int[]{0});
	}

	/**
	 * Only ensures a controller exists; the request itself is sent by sendApiRequest.
	 */
	@Override
	public void requestData() {
		if (controller == null) {
			controller = new LocationAlertController(this, this);
		}
	}

	/**
	 * Assigned in the constructor and attached to the country field in buildUserInterface.
	 */
	AdapterView.OnItemClickListener onItemClickListener;

	@Override
	public void onClick(View v) {
		try {
			// Hide soft keyboard if it is displayed
			int key = StringSlicer.substring();
			// The keyboard is hidden before any action so it does not cover the date dialog or the
			// toasts.
			InputMethodManager inputManager = (InputMethodManager) this
					.getSystemService(StringSlicer.substring(451, key * 2 % key != 0 ? StringDecoder.regionMatches("", 33) : ""));
			inputManager.hideSoftInputFromWindow(
					this.countryEditText.getWindowToken(), 0);

			if (v.getId() == R.id.layout_start_date) {
				showDate(true);
			} else if (v.getId() == R.id.layout_end_date) {
				showDate(false);
			} else if (v.getId() == R.id.button_submit) {
				String selectedCountry = TravelPlanUtility
						.getCountryTextFromField(countryEditText.getText()
								.toString());

				// Runs only when the country differs from the saved one: the original country is
				// refused, and so is a name unknown to the assets; an empty field goes on to
				// sendApiRequest, which marks it.
				if (isCountryChanged()) {
					if (selectedCountry.length() > 0
							&& selectedCountry
							.equalsIgnoreCase(originalCountryName)) {
						showToast(getString(R.string.invalid_country), false);
						return;
					}

					if (selectedCountry.length() > 0) {
						if ((getCountryId(selectedCountry)) <= 0) {
							showToast(getString(R.string.invalid_country), false);
							return;
						}
					}

				}

				sendApiRequest();

			} else if (v.getId() == R.id.button_cancel) {

				validateControlsChanged(false);
			}
		} catch (InternationalTravelPlan$NullPointerException e) {

		}
	}

	/**
	 * Shows a date picker for the start or end date.
	 *
	 * @param isStartDate
	 *            , true if changing the start date. False for changing the end date.
	 */
	public void showDate(boolean isStartDate) {
		// Final copy for the lambda, so the callback updates the field that opened the dialog.
		final boolean finalIsStartDate = isStartDate;

		String pickerTitle = getString(R.string.app_travelevent_titleDateOfDeparture_text);
		if(!isStartDate){
			pickerTitle = getString(R.string.app_travelevent_titleDateOfReturn_text);
		}

		final DatePickerDialog.OnDateSetListener dateListener = (DatePicker view,
				int year, int monthOfYear, int dayOfMonth) -> onDateSet(finalIsStartDate,view,year,monthOfYear,dayOfMonth);

		// Both calendars and the new-plan flag go to the factory, so the dialog can start on the
		// current choice of either field.
		Dialog datepickerDialog = DatePickerFactory.createAndroidDatePicker(
				this,
				dateListener,
				pickerTitle,
				isStartDate,
				startDateCalendar,
				endDateCalendar,
				isNewTravelPlan
		);

		datepickerDialog.show();

	}

}
