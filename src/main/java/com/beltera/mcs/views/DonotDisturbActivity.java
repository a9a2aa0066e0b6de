/*
 * Runs a do-not-disturb settings screen with an on/off toggle, start and end time pickers and a
 * time-zone spinner. onCreate starts loader 0, which queries the subscriber content provider.
 * onLoadFinished reads the flag, times and zone from the cursor and passes them to applySettings,
 * which turns the stored millis into hours and minutes and sets the toggle. Picker callbacks store
 * the chosen hour and minute in fields and refresh the labels, and the action button calls
 * saveSettings, which checks the labels and sends a nested map to the controller. applySettings
 * relies on the views and the timeZones list that buildUserInterface and fillTimeZone set up.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.DonotDisturbViewController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomTimePickerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DonotDisturbActivity extends BaseActivity implements
		View.OnClickListener {

	CustomSpinner timeZoneSpinner;
	LinearLayout timeZoneContainer;
	LinearLayout titleLayout;

	ToggleButton toggle;
	TextView statusView;
	TextView descriptionView;
	TextView titleView;

	TextView startTimeView;
	TextView endTimeView;

	LinearLayout timeContainer;

	/**
	 * -1 means no stored value, and applySettings only converts the times when both are set.
	 */
	private long startMillis = -1;
	private long endMillis = -1;
	/**
	 * Hours are 24-hour values, from the picker or from the stored millis, and saveSettings joins
	 * each hour with its minute into one string.
	 */
	private int startHour;
	private int startMinute;
	private int endHour;
	private int endMinute;

	/**
	 * Raw flag text from the cursor, which applySettings compares with a fixed string to decide
	 * the toggle state.
	 */
	private String enabledFlag;
	private String timeZoneId;

	public static final int START_TIME_DIALOG_ID = 101;
	public static final int END_TIME_DIALOG_ID = 102;

	private String statusText;

	/**
	 * Columns requested by the CursorLoader for loader 0.
	 */
	static final String[] projection = new String[] {
			StringDecoder.decode("", 3),
			StringDecoder.decode("", 25),
			StringDecoder.decode("", 215),
			StringDecoder.decode("", 925),
			StringDecoder.decode("", 1305), };

	/**
	 * Items backing the spinner adapter in position order, so saveSettings and
	 * TimeZoneSelectionListener index it by spinner position.
	 */
	ArrayList<TimeZoneItem> timeZones = new ArrayList<TimeZoneItem>();

	/**
	 * Shows the time rows only while the toggle is on, then rebuilds the title layout's content
	 * description so accessibility reads the new status.
	 */
	private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			statusText = getString(R.string.app_dnd_donotDisturb_toggle_status_on);
			statusView.setContentDescription(statusText);
			timeContainer.setVisibility(View.VISIBLE);
		} else {
			statusText = getString(R.string.app_dnd_donotDisturb_toggle_status_off);
			statusView.setContentDescription(statusText);
			timeContainer.setVisibility(View.GONE);
		}
		updateDescription();
	}

	@Override
	public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor data) {
		super.onLoadFinished(loader, data);
		// Only loader 0 is handled, and every row overwrites the fields, so with several rows the
		// last one's values win.
		int id = loader.getId();
		switch (id) {
		case 0: {
			if (data != null) {
				while (data.moveToNext()) {
					enabledFlag = data.getString(data.getColumnIndex(StringDecoder.decode("", 3)));
					startMillis = parseMillis(
							data.getString(data.getColumnIndex(StringDecoder.decode("", 6))),
							startMillis);
					String endMillisString = data.getString(data
							.getColumnIndex(StringDecoder.decode("", 3)));
					// An empty end value keeps the previous endMillis instead of resetting it.
					if (endMillisString != null && endMillisString.length() > 0) {
						endMillis = Long.valueOf(endMillisString);
					}
					timeZoneId = data.getString(data
							.getColumnIndex(StringDecoder.decode("", 19)));
				}
				// Runs once after the loop, even for an empty cursor, in which case it gets the
				// values already held (-1 and null on a first load).
				applySettings(enabledFlag, startMillis, endMillis, timeZoneId);
			}
			break;
		}
		}
	}

	/**
	 * Returns the default for null or empty text, and non-numeric text throws
	 * NumberFormatException from Long.valueOf.
	 */
	private long parseMillis(String millis, long defaultValue) {
		if (millis != null && millis.length() > 0) {
			return Long.valueOf(millis);
		} else {
			return defaultValue;
		}
	}

	/**
	 * Pairs a stored zone id with its display name, and toString returns the name so the
	 * ArrayAdapter shows it.
	 */
	public class TimeZoneItem {
		String zoneId;
		String zoneName;

		public TimeZoneItem(String id, String name) {
			zoneId = id;
			zoneName = name;
		}

		@Override
		public String toString() {
			return zoneName;
		}

	}

	private void onStartTimeSet(TimePicker view, int hour, int minute) {
		startHour = hour;
		startMinute = minute;
		updateStartTimeText();
	}

	/**
	 * The time part runs only when both millis and a zone are present: the spinner is selected
	 * with the stored zone, the zone is remapped, and hour and minute are read as formatted
	 * strings from OndotDateUtils and parsed with Integer.valueOf. The status text and content
	 * description are set here as well as in the listener, because setChecked fires the listener
	 * only when the state actually changes.
	 */
	private void applySettings(String enabledFlag, long startMillis,
			long endMillis, String tz) {
		try {

			if (startMillis != -1 && endMillis != -1 && tz != null
					&& tz.length() > 0) {
				// Selection uses the zone as stored, before the remapping below changes tz.
				selectTimeZone(timeZones, tz);
				// Map the stored zone to the zone used for formatting the times
				if (tz.equalsIgnoreCase(StringSlicer.decode(4, ""))) {
					tz = StringSlicer.decode(-51, "");
				} else if (tz.equalsIgnoreCase(StringSlicer.decode(4, ""))) {
					tz = StringSlicer.decode(123, "");
				} else if (tz.equalsIgnoreCase(StringSlicer.decode(11, ""))) {
					tz = StringSlicer.decode(97, "");
				}
				if (startMillis != -1) {
					String tzForDefinedDate = StringSlicer.decode(5, "");
					startHour = Integer.valueOf(OndotDateUtils.getDateStringByTimeZone(
							startMillis, tzForDefinedDate, tz));
					startMinute = Integer.valueOf(OndotDateUtils.getDateStringByTimeZone(
							startMillis, StringSlicer.decode(110, ""), tz));
					updateStartTimeText();
				}
				if (endMillis != -1) {
					String tzForDefinedDate = StringSlicer.decode(2597, "");
					endHour = Integer.valueOf(OndotDateUtils.getDateStringByTimeZone(endMillis,
							tzForDefinedDate, tz));
					endMinute = Integer.valueOf(OndotDateUtils.getDateStringByTimeZone(
							endMillis, StringSlicer.decode(99, ""), tz));
					updateEndTimeText();
				}
			}
			if (enabledFlag != null
					&& enabledFlag.equals(StringSlicer.decode(483, ""))) {
				toggle.setChecked(true);
				statusText = getString(R.string.app_dnd_donotDisturb_toggle_status_on);
			} else {
				toggle.setChecked(false);
				statusText = getString(R.string.app_dnd_donotDisturb_toggle_status_off);
			}
			statusView.setContentDescription(statusText);
			updateDescription();

		} catch (DonotDisturbActivity$ParseException e){

		}
	}

	/**
	 * Compares ids without regard to case, the last match wins, and with no match position 0 is
	 * selected.
	 */
	private void selectTimeZone(ArrayList<TimeZoneItem> timeZones, String tz) {
		{
			int selectedTimeZone = 0;
			for (int i = 0; i < timeZones.size(); i++) {
				if (timeZones.get(i).zoneId.equalsIgnoreCase(tz)) {
					selectedTimeZone = i;
				}
			}
			if (selectedTimeZone != -1) {
				timeZoneSpinner.setSelection(selectedTimeZone);
			}
		}
	}

	/**
	 * Forward time picker results to the handlers that store them in the hour and minute fields.
	 */
	private TimePickerDialog.OnTimeSetListener startTimeListener = (view, hour, minute) -> DonotDisturbActivity.this.onStartTimeSet(view, hour, minute);
	private TimePickerDialog.OnTimeSetListener endTimeListener = (view, hour, minute) -> DonotDisturbActivity.this.onEndTimeSet(view, hour, minute);

	/**
	 * Colors are reset first so an earlier red marking clears. With the toggle on, a label that is
	 * empty or still shows its pick prompt turns red, shows its hint and stops the save, and
	 * because of the return only the first failing label is marked.
	 */
	private void saveSettings() {
		// Clear any error indicators
		startTimeView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_app_text));
		endTimeView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_app_text));
		if (toggle.isChecked()) {
			if (TextUtils.isEmpty(startTimeView.getText().toString())
					|| startTimeView
							.getText()
							.toString()
							.equalsIgnoreCase(
									getString(R.string.app_dnd_pickStartTime_text))) {
				startTimeView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.Red));
				startTimeView.setText(startTimeView.getHint().toString());
				return;
			}
			if (TextUtils.isEmpty(endTimeView.getText().toString())
					|| endTimeView
							.getText()
							.toString()
							.equalsIgnoreCase(
									getString(R.string.app_dnd_pickEndTime_text))) {
				endTimeView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.Red));
				endTimeView.setText(endTimeView.getHint().toString());
				return;
			}

		}
		// With the toggle off, start, end and zone stay null and the field mask holds only field
		// 2, and turning it on widens the mask to fields 2 and 3.
		String description = StringDecoder.decode("", 1425);
		int[] descFields = new int[] { 2 };
		int descValue = OnDotApiUtils.getBitmapValue(descFields);

		String startHourString = null;
		String endHourString = null;
		String timeZoneId = null;

		if (toggle.isChecked()) {
			description = StringDecoder.decode("", 3);
			startHourString = padTwoDigits(startHour) + "" + padTwoDigits(startMinute);
			endHourString = padTwoDigits(endHour) + "" + padTwoDigits(endMinute);
			int timeZonePosition = timeZoneSpinner.getSelectedItemPosition();
			// With nothing selected it falls back to the first zone, so timeZones must not be
			// empty here.
			if (timeZonePosition == AdapterView.INVALID_POSITION) {
				timeZonePosition = 0;
			}
			timeZoneId = timeZones.get(timeZonePosition).zoneId;
			descFields = new int[] { 2, 3 };
			descValue = OnDotApiUtils.getBitmapValue(descFields);
		}

		// The attributes go in an inner map under one key, and the outer params carry both the
		// field mask and that map.
		Map<String, Map<String, String>> datajson = new HashMap<String, Map<String, String>>();
		Map<String, String> dndAttrMap = new HashMap<>();
		dndAttrMap.put(StringDecoder.decode("", 351), description);
		dndAttrMap.put(StringDecoder.decode("", 231), startHourString);
		dndAttrMap.put(StringDecoder.decode("", 259), endHourString);
		dndAttrMap.put(StringDecoder.decode("", 1845), timeZoneId);
		datajson.put(StringDecoder.decode("", 5), dndAttrMap);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put(StringDecoder.decode("", 549), descValue);
		params.put(StringDecoder.decode("", 98), datajson);

		// Created lazily and shared with requestData, so whichever runs first creates it.
		if (controller == null) {
			controller = new DonotDisturbViewController(this, this);
		}
		controller.requestData(StringDecoder.decode("", 3), params);

	}

	/**
	 * Joins title, a separator, description and the status content description, which must already
	 * be set because toString is called on it; buildUserInterface sets it before the first call.
	 */
	private void updateDescription() {
		StringBuilder builder = new StringBuilder(100);
		builder.append(titleView.getText().toString());
		builder.append(StringDecoder.decode("", 31));
		builder.append(descriptionView.getText().toString());
		builder.append(" ");
		builder.append(statusView.getContentDescription().toString());
		titleLayout.setContentDescription(builder);
	}

	/**
	 * Converts to 12-hour display: hours 12 to 23 take the second suffix and 13 to 23 drop 12, and
	 * 0 shows as 12, so 0 gives 12, 12 stays 12 and 15 gives 3. Resetting the color clears a red
	 * error once a time is picked.
	 */
	private void updateEndTimeText() {
		endTimeView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_app_text));
		int hour = endHour;
		String amPmText = StringSlicer.decode(255, "");
		if (hour >= 12) {
			amPmText = StringSlicer.decode(114, "");
			if (hour > 12) {
				hour -= 12;
			}
		}
		if (hour == 0)
			hour = 12;
		endTimeView.setText(new StringBuilder().append(padTwoDigits(hour))
				.append("").append(padTwoDigits(endMinute))
				.append(new StringBuilder().append(" ").append(amPmText)
						.toString()));
	}

	/**
	 * Same 12-hour conversion as updateEndTimeText, with the suffixes taken from StringDecoder.
	 */
	private void updateStartTimeText() {
		try {
			startTimeView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_app_text));
			int hour = startHour;
			String amPmText = StringDecoder.decode("", 793);
			if (hour >= 12) {
				amPmText = StringDecoder.decode("", 171);
				if (hour > 12) {
					hour -= 12;
				}
			}

			if (hour == 0)
				hour = 12;

			String txt = padTwoDigits(hour) + "" + padTwoDigits(startMinute)
					+ " " + amPmText;
			startTimeView.setText(txt);

		} catch (DonotDisturbActivity$ParseException e){

		}
	}

	private void onEndTimeSet(TimePicker view, int hour, int minute) {
		endHour = hour;
		endMinute = minute;
		updateEndTimeText();
	}

	private static String padTwoDigits(int val) {
		String ret = String.valueOf(val);
		if (val < 10) {
			StringBuilder builder = new StringBuilder("");
			builder.append(ret);
			ret = builder.toString();
		}
		return ret;
	}

	/**
	 * Inflates the layout, sets up the title bar and its accessibility focus, and wires the
	 * toggle, time rows, zone row and action button to this activity. The first status comes from
	 * the toggle's state in the layout.
	 */
	@SuppressLint("RestrictedApi")
	@Override
	public void buildUserInterface() {

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecoder.decode("", -65));
		View temp = layoutInflater.inflate(
				R.layout.layout_do_not_distrub, null);
		setMainContent(temp);

		setTitleBar(true, true, true, getString(R.string.app_dnd_donotDisturbTitle_text));
		mTitlebarText.setFocusable(true);
		mTitlebarText.requestFocus();
		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
				AccessibilityEvent.TYPE_VIEW_FOCUSED);
		mTitlebarText
				.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

		toggle = (ToggleButton) temp.findViewById(R.id.toggle);
		statusView = (TextView) temp
				.findViewById(R.id.toggle_content_description);
		if (toggle.isChecked()) {
			statusText = getString(R.string.app_dnd_donotDisturb_toggle_status_on);
			statusView.setContentDescription(statusText);

		} else {
			statusText = getString(R.string.app_dnd_donotDisturb_toggle_status_off);
			statusView.setContentDescription(statusText);
		}
		descriptionView = (TextView) temp
				.findViewById(R.id.donot_disturb_desc);
		titleView = (TextView) temp.findViewById(R.id.title);
		timeContainer = (LinearLayout) temp
				.findViewById(R.id.time_container);

		toggle.setOnCheckedChangeListener((buttonView, isChecked) -> DonotDisturbActivity.this.onToggleChanged(buttonView, isChecked));

		// Default start is the current time, and the default end adds the resource offset to the
		// current hour.
		Calendar c = Calendar.getInstance();
		startHour = c.get(Calendar.HOUR_OF_DAY);
		startMinute = c.get(Calendar.MINUTE);
		endHour = c.get(Calendar.HOUR_OF_DAY) + getResources().getInteger(R.integer.app_dnd_endTimeOffset_value);
		endMinute = c.get(Calendar.MINUTE);

		startTimeView = (TextView) findViewById(R.id.pick_start_time);
		endTimeView = (TextView) findViewById(R.id.pick_end_time);

		titleLayout = (LinearLayout) temp
				.findViewById(R.id.title_layout);
		temp.findViewById(R.id.layout_from_time).setOnClickListener(this);
		temp.findViewById(R.id.layout_to_time).setOnClickListener(this);

		timeZoneContainer = (LinearLayout) temp
				.findViewById(R.id.layout_time_zone_inner);
		timeZoneContainer.setOnClickListener(this);
		updateDescription();

		timeZoneSpinner = (CustomSpinner) findViewById(R.id.time_zone);
		timeZoneSpinner.setDropDownGravity(Gravity.LEFT);
		timeZoneSpinner.setPrompt(getString(R.string.app_dnd_timeZone_text));

		mActionButton.setVisibility(View.VISIBLE);
		mActionButton.setOnClickListener(this);

		// The adapter is filled before the selection listener is attached.
		fillTimeZone();
		timeZoneSpinner
				.setOnItemSelectedListener(new TimeZoneSelectionListener(this));
		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
	}

	/**
	 * Rebuilds the list from two parallel resource arrays, looping over the names, so the codes
	 * array must be at least as long. The default is the first item whose display name matches the
	 * device zone ID without regard to case, or else position 0, and the device country and zone
	 * are logged first.
	 */
	public void fillTimeZone() {
		if (timeZones == null) {
			timeZones = new ArrayList<TimeZoneItem>();
		}
		timeZones.clear();
		String country = Locale.getDefault().getCountry();
		String zoneName = TimeZone.getDefault().getID();
		MCSLogger slogger = logger;
		String tag = StringDecoder.decode("", 627);
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode("", 34));
		builder.append(country);
		builder.append(StringDecoder.decode("", -15));
		builder.append(zoneName);
		slogger.debug(tag, builder.toString());

		String[] zoneCodes = getResources().getStringArray(R.array.app_donotdisturb_timeZoneArray_values);
		String[] zoneNames = getResources().getStringArray(R.array.tzone_array_names);
		for (int i = 0; i < zoneNames.length; i++){
			timeZones.add(new TimeZoneItem(zoneCodes[i], zoneNames[i]));
		}

		int defaultTimeZone = 0;
		for (int i = 0; i < timeZones.size(); i++) {
			if (zoneName.equalsIgnoreCase(timeZones.get(i).zoneName)) {
				defaultTimeZone = i;
				break;
			}
		}

		ArrayAdapter<TimeZoneItem> adapter = new ArrayAdapter<TimeZoneItem>(
				this, R.layout.app_dropdown_text,
				timeZones.toArray(new TimeZoneItem[timeZones.size()]));
		timeZoneSpinner.setAdapter(adapter);
		if (defaultTimeZone > -1) {
			timeZoneSpinner.setSelection(defaultTimeZone);
		}
	}

	/**
	 * Pickers open at the current field values, the zone row forwards the click to the spinner,
	 * and the action button saves.
	 */
	@Override
	public void onClick(View v) {
		if (R.id.layout_from_time == v.getId()) {
			TimePickerDialog startTimeDlg = CustomTimePickerFactory.getTimePickerDialog(this, startTimeListener, startHour, startMinute, false);
			startTimeDlg.show();
		} else if (R.id.layout_to_time == v.getId()) {
			TimePickerDialog endTimeDlg = CustomTimePickerFactory.getTimePickerDialog(this, endTimeListener, endHour, endMinute, false);
			endTimeDlg.show();
		} else if (v.getId() == R.id.layout_time_zone_inner) {
			timeZoneSpinner.performClick();
		}else if (v.getId() == R.id.action_button) {
			saveSettings();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts loader 0, which matches case 0 in onCreateLoader and onLoadFinished.
		initLoader(new int[] { 0 });
	}

	/**
	 * Loader 0 queries SubscriberProvider.CONTENT_URI with the projection and no selection or sort
	 * order, and any other id returns null.
	 */
	@Override
	public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
		try {
			switch (id) {
				case 0:
					Uri baseUri = SubscriberProvider.CONTENT_URI;
					return new androidx.loader.content.CursorLoader(this, baseUri, projection, null,
							null, null);
				default:
					break;
			}
		} catch (DonotDisturbActivity$ParseException e){

		}
		return null;
	}

	@Override
	public void onLoaderReset(androidx.loader.content.Loader<Cursor> arg0) {

	}

	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
			// Asks the base class for title bar focus, passing 500L.
			super.requestTitleBarFocus(500L);
		} catch (DonotDisturbActivity$ParseException e){

		}
	}

	/**
	 * Sends a request whose field mask holds only field 2, the same mask saveSettings uses when
	 * the toggle is off.
	 */
	@Override
	public void requestData() {
		if (controller == null) {
			controller = new DonotDisturbViewController(this, this);
		}
		Map<String, Object> map = new HashMap<>();
		int[] fields = new int[]{2};
		int bitValue = OnDotApiUtils.getBitmapValue(fields);
		map.put(StringSlicer.decode(567, ""), bitValue);
		controller.requestData(StringSlicer.decode(98, ""), map);
	}

}
