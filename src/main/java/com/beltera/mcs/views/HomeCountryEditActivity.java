/*
 * Lets a member pick a home country from an auto-complete list and submit it. onCreate reads the
 * member id from the intent and starts loader 0, and onLoadFinished stores the saved country id
 * from the CardsProvider rows in homeCountryId. buildUserInterface wires the input field, its
 * filter adapter, the clear button and the submit and cancel buttons. On submit, the typed name is
 * matched case-insensitively against the asset country list to get an id, which is sent through
 * CardsViewController.requestData; the reply comes back in onData and is routed by status code in
 * handleResult. Back, home and drawer-menu actions first compare the typed country with
 * homeCountryId and ask whether to save if they differ.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.OnLocationMenuSelectedListener;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.travelplan.TravelPlanCountry;
import com.beltera.mcs.views.travelplan.TravelPlanUtility;
import com.beltera.mcs.widgets.CountrynameFilterAdapter;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is "Edit Home Country" screen.
 */
public class HomeCountryEditActivity extends BaseActivity implements View.OnClickListener,OnLocationMenuSelectedListener{

	/** Country Text-Field */
	private AppCompatAutoCompleteTextView countryNameInput;
	/** Home Country identifier */
	private int homeCountryId;
	/** Country Input Layout */
	TextInputLayout countryInputLayout;
	
	
	/** Adapter for Country */
	private CountrynameFilterAdapter countryAdapter = null;
	
	/**
	 * Key of the country name in the country entries.
	 */
	private String countryKey;

	/** Member Id value */
	private String memberId;

	/**
	 * homeCountryId starts at -1, the same value getCountryId returns for an unknown name, so an
	 * unknown typed name does not count as a change until a stored id has been loaded.
	 */
	public HomeCountryEditActivity() {
		int key = StringSlicer.substring();
		countryKey = StringSlicer.substring(135, key * 3 % key == 0 ? "" : StringSlicer.substring(44, ""));
		homeCountryId = -1;
	}
	
	/**
	 * Method that triggers when Location menu gets selected.
	 * 
	 * @param optionMenuId : Option Menu identifier.
	 */
	@Override
	public void showPopUp(final int optionMenuId){
		// Unlike validateControlsChanged, this shows the save prompt without checking
		// stateHasChanged first.
		try{
			showConfirmDialog(optionMenuId);
		}catch(NullPointerException ex){
		}
	}
	
	/** Clear country text button */
	ImageButton clearButton;
	
	
	@Override
	public void validateControlsChanged(boolean isGotoHome) {
		try{
			// Stored before the prompt because the No button and handleResult read isFromHome
			// later to choose between going home and just going back.
			isFromHome = isGotoHome;
			if(stateHasChanged()){
				showConfirmDialog(-1);
			}else{	
				navigateForHomeOrBack(isGotoHome);
			}		
		}catch(NullPointerException ex){
		}
	}	
	
	/**
	 * Shows the dialog asking whether to save the changes, then continues
	 * with the selected menu option (-1 for none).
	 */
	private void showConfirmDialog(final Integer optionMenuId){


		// Yes submits and then calls openDrawerOption right after submitCountry returns, with
		// whatever id was passed, including -1; No navigates away and opens the menu option only
		// for a real id.
		showBlockingMessage(new DialogClickListener() {
			@Override
			public void onButton1Click() {
				submitCountry();
				openDrawerOption(optionMenuId);
			}

			@Override
			public void onButton2Click() {
				navigateForHomeOrBack(isFromHome);
				if (optionMenuId != -1 ) {
					openDrawerOption(optionMenuId);
				}
			}
		}, getString(R.string.app_appName_value), getString(R.string.confirm_changes_save), getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text),null);
	}

	@Override
	public boolean stateHasChanged() {
		// An empty field counts as unchanged, so leaving with a cleared field skips the prompt.
		if(countryNameInput.getText().length() == 0){
			return false;
		}
			// Example: with stored id 5, a name mapping to 7 gives true, and an unknown name gives
			// -1, which is also true; with homeCountryId still -1, an unknown name gives false.
			int countryId = getCountryId(countryNameInput.getText().toString());
		return (homeCountryId != countryId);
	}

	/**
	 * Sends the selected home country on Submit button action.
	 */
	private void submitCountry(){
		// The text is normalised by getCountryTextFromField before lookup, while stateHasChanged
		// looks up the raw field text.
		String countryText = TravelPlanUtility.getCountryTextFromField(countryNameInput.getText().toString());
		if(TextUtils.isEmpty(countryText)){
			// Empty input only marks the field with the error style; no request is sent.
			OnDotAppUtils.setErrorStyleForInput(this, countryNameInput, true);
			return;
		}else{
			int countryId = getCountryId(countryText);
			// A name not found in the asset list shows a toast and sends nothing.
			if(countryId == -1){
				showToast(getString(R.string.invalid_country), false);
				return;
			}
			// The controller is created lazily here as well as in requestData, so whichever runs
			// first creates it.
			if (this.controller == null) {
				this.controller = new CardsViewController(this, this);
			}
			// The request body is a top-level map holding the member id and a bitmap value, plus a
			// nested map holding a bitmap value and the country id; every key name comes from
			// StringSlicer.
			Map<String, Object> apiParams = new HashMap<String, Object>();
			int key = StringSlicer.substring();
			// memberId must be a decimal number: null makes the BigInteger constructor throw
			// NullPointerException, and non-digits throw NumberFormatException, which no caller
			// here catches.
			apiParams.put(StringSlicer.substring(16, key * 5 % key != 0 ? StringSlicer.substring(60, "") : ""), new BigInteger(memberId));
			key = StringSlicer.substring();
			apiParams.put(StringSlicer.substring(559, key * 4 % key == 0 ? "" : StringSlicer.substring(94, "")), OnDotApiUtils.getBitmapValue(0));
			Map<String, Object> kvmap = new HashMap<String, Object>();
			key = StringSlicer.substring();
			kvmap.put(StringSlicer.substring(1505, key * 3 % key != 0 ? StringSlicer.substring(77, "") : ""), OnDotApiUtils.getBitmapValue(0));
			key = StringSlicer.substring();
			kvmap.put(StringSlicer.substring(6, key * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 5) : ""), countryId);
			key = StringSlicer.substring();
			apiParams.put(StringSlicer.substring(185, key * 3 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 68)), kvmap);
			key = StringSlicer.substring();
			// The operation name is passed with the parameters, and the server reply is handled in
			// onData.
			this.controller.requestData(StringSlicer.substring(1833, key * 4 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 8)), apiParams);
		}
	}
	
	
	/**
	 * To get the country id
	 * 
	 * @param countryName - Name of the country
	 * @return - Country id, or -1 if the country is not found
	 */
	private int  getCountryId(String countryName){
		// Scans the asset list for one category, list key and the app's default group, skipping
		// entries that are not HashMaps; the first case-insensitive name match returns its parsed
		// id, and no match returns -1.
		int countryId = -1;
		String groupId = getApplicationContext().getString(R.string.app_default_group_id);
		int key = LabelStringDecoder.regionMatches();
		String category = LabelStringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(114, ""), 2025);
		int key1 = LabelStringDecoder.regionMatches();
		String listKey = LabelStringDecoder.regionMatches(key1 * 3 % key1 != 0 ? LabelStringDecoder.regionMatches("", 120) : "", -46);
		List<?> countryList = AssetsSingleton.getSharedInstance()
				.getAssetsListForCategory(getApplicationContext(), category, listKey, groupId);
		for (Object country : countryList) {
			if (country instanceof HashMap) {
				HashMap countryMap = (HashMap) country;
				// An entry without the countryKey value makes toString throw NullPointerException,
				// which ends the scan.
				String countryInList = countryMap.get(countryKey).toString();
				if (countryInList.equalsIgnoreCase(countryName)) {
					int idKey = LabelStringDecoder.regionMatches();
					// The id value is parsed with Integer.parseInt, so a non-numeric id throws
					// NumberFormatException.
					countryId = Integer.parseInt(countryMap.get(LabelStringDecoder.regionMatches(idKey * 4 % idKey == 0 ? "" : LabelStringDecoder.regionMatches("", 63), 6)).toString());
					return countryId;
				}
			}
		}
		return countryId;
	}
	
	/**
	 * Clears the country text and moves the accessibility focus to the field.
	 */
	private void clearCountryText(View v){
		// Setting empty text also fires onTextChanged, which hides the clear button and leaves any
		// error shown on the layout.
		countryNameInput.setText("");
		clearButton.setVisibility(View.GONE);
		// Focus and the accessibility event move screen-reader focus back onto the empty field
		// after clearing.
		countryNameInput.requestFocus();
		countryNameInput.setFocusable(true);
		countryNameInput.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		OnDotAppUtils.sendAccessibilityEvent(countryNameInput, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
	}

	@Override
	@SuppressLint("RestrictedApi")
	public void buildUserInterface()
	{

		int key = LabelStringDecoder.regionMatches();
		LayoutInflater inflator = (LayoutInflater)getSystemService(LabelStringDecoder.regionMatches(key * 5 % key != 0 ? LabelStringDecoder.regionMatches("", 4) : "", 138));
		View main = inflator.inflate(R.layout.layout_home_country_edit, null);
		setMainContent(main);
		setTitleBar(true, true, true, getString(R.string.app_cards_editHomeCountryTitle_text));
		isHomeButtonValidationNeeded = true;
		countryInputLayout = findViewById(R.id.text_input1);
		countryNameInput = findViewById(R.id.country_name);
		clearButton = findViewById(R.id.clear_text);

		// The suggestion list is built with the same countryKey that getCountryId matches on, so a
		// picked suggestion's text can be found again at submit.
		List<TravelPlanCountry> countryList = TravelPlanUtility.getCountryList(this, countryKey, homeCountryId);
		countryAdapter = new CountrynameFilterAdapter(this,R.layout.app_dropdown_text, R.id.text1, countryList, false);

		// A threshold of 1 makes suggestions appear after the first typed character.
		countryNameInput.setThreshold(1);
		countryNameInput.setAdapter(getCountryListAdapter());
		countryNameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				try {
					// The clear button shows only while there is text, and any text removes the
					// error from the input layout.
					setVisibility(charSequence.length() > 0, clearButton);
					if (charSequence.length() > 0) {
						countryInputLayout.setError(null);
					}
				} catch (NullPointerException ex) {
				}
			}
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		clearButton.setOnClickListener(v -> clearCountryText(v));
		mIconLeft = (ImageView)findViewById(R.id.titlebar_icon_left);
		mIconLeft.setOnClickListener(this);
		// Screen readers visit the left icon after the title text.
		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
		mIconRight.setVisibility(View.GONE);
		mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		Button b = (Button)findViewById(R.id.button_submit);
		b.setOnClickListener(this);
		b=(Button)findViewById(R.id.button_cancel);
		b.setOnClickListener(this);
		
		countryNameInput.setNextFocusForwardId(R.id.submit_button);
		countryNameInput.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_edittext_box)));
		OnDotAppUtils.setCursorColor(countryNameInput, ContextCompat.getColor(this, R.color.color_edittext_box));
	}
	public CountrynameFilterAdapter getCountryListAdapter(){
		return countryAdapter;
	}
	@Override
	public void onBackPressed() {
		try{
			// An open drawer is closed first; only a second back press runs the change check, with
			// isGotoHome false.
			if (drawer.isDrawerOpen(Gravity.START)) {
				closeDrawer();
			}else {
				validateControlsChanged(false);
			}
		}catch(NullPointerException ex){
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try{
			switch (keyCode) {
			// The menu key is consumed and only closes the drawer.
			case KeyEvent.KEYCODE_MENU:
				closeDrawer();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
			}
		}catch(NullPointerException ex){
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		try{
			// Cancel finishes at once without the save prompt; the left icon hides the keyboard
			// before opening the drawer.
			if (v.getId() == R.id.button_submit) {
				submitCountry();
			} else if (v.getId() == R.id.button_cancel) {
				finish();
			} else if(v.getId() == R.id.titlebar_icon_left) {
				hideOrShowKeyBoard(countryNameInput, true);
				openDrawer();
			}
		}catch(NullPointerException ex){
		}
	}

	/**
	 * Reads the member id from the intent and starts the loader
	 * for the stored home country.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menuOpenedFromRegion = this;
		Intent intent = getIntent();
		int key = LabelStringDecoder.regionMatches();
		// memberId must be set before initLoader, because onCreateLoader appends it to the
		// selection.
		memberId = intent.getStringExtra(LabelStringDecoder.regionMatches(key * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 90) : "", -20));
		// Loader id 0 matches the id checks in onCreateLoader and onLoadFinished.
		initLoader(new int[]{0});
	}

	/**
	 * Columns read from the cards provider.
	 */
	static final String[] projection;

	static {
		// Five column names form the projection for loader 0; onLoadFinished reads one of them by
		// name.
		String[] columns = new String[5];
		int key = StringSlicer.substring();
		columns[0] = StringSlicer.substring(-50, key * 2 % key != 0 ? StringSlicer.substring(82, "") : "");
		key = StringSlicer.substring();
		columns[1] = StringSlicer.substring(5, key * 4 % key != 0 ? StringSlicer.substring(46, "") : "");
		key = StringSlicer.substring();
		columns[2] = StringSlicer.substring(779, key * 5 % key == 0 ? "" : StringSlicer.substring(109, ""));
		key = StringSlicer.substring();
		columns[3] = StringSlicer.substring(23, key * 2 % key == 0 ? "" : StringSlicer.substring(91, ""));
		key = StringSlicer.substring();
		columns[4] = StringSlicer.substring(63, key * 4 % key == 0 ? "" : StringSlicer.substring(38, ""));
		projection = columns;
	}

	/**
	 * Stores the home country id from the loaded rows.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		try{
			super.onLoadFinished(loader, data);
			if (data != null) {
				if (loader.getId() == 0) {
					// Every row is read, and each non-empty value overwrites homeCountryId, so the
					// last non-empty row wins; a non-numeric value throws NumberFormatException,
					// which the catch below does not handle.
					while (data.moveToNext()) {
						int key = LabelStringDecoder.regionMatches();
						String countryId = data.getString(data.getColumnIndex(LabelStringDecoder.regionMatches(key * 5 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 121), 4)));
						if(!TextUtils.isEmpty(countryId)) {
							homeCountryId = Integer.valueOf(countryId);
							// Closes any suggestion list that is showing once a stored country is
							// known.
							countryNameInput.dismissDropDown();
						}

					}
				}
			}
		}catch(NullPointerException ex){
		}
	}

	@Override
	public void onData(Map<String, Object> params) {
		if(params != null){
			String opid = getOpId(params);
			int key = LabelStringDecoder.regionMatches();
			// This operation triggers callRequiredApisOnAppResumeFromBackground(false) and stops;
			// the next three operations are ignored, and the second of them is compared
			// case-sensitively.
			if(opid.equalsIgnoreCase(LabelStringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(39, ""), 3))){
				callRequiredApisOnAppResumeFromBackground(false);
				return;
			}
			// Responses of the following operations are ignored here
			int key1 = LabelStringDecoder.regionMatches();
			if(opid.equals(LabelStringDecoder.regionMatches(key1 * 3 % key1 == 0 ? "" : LabelStringDecoder.regionMatches("", 19), -31))){
				return;
			}
			int key2 = LabelStringDecoder.regionMatches();
			if(opid.equalsIgnoreCase(LabelStringDecoder.regionMatches(key2 * 5 % key2 == 0 ? "" : LabelStringDecoder.regionMatches("", 21), 35))){
				return;
			}
			int key3 = LabelStringDecoder.regionMatches();
			if(opid.equalsIgnoreCase(LabelStringDecoder.regionMatches(key3 * 2 % key3 != 0 ? LabelStringDecoder.regionMatches("", 67) : "", 6))){
				return;
			}
			// Only the remaining replies are unwrapped, and a reply without response data stops
			// here.
			params = getResponseData(params);
			if(params == null){	return;}
			int statusCode = getStatusCode(params);
			String metaMsg = getResponseMessage(params);
			handleResult(statusCode, metaMsg);
		}
	}

	/**
	 * To provide response message
	 * 
	 * @param params
	 */
	private String getResponseMessage(Map<String, Object> params) {
		try{
			return getMessageContent(params, null);
		}catch(NullPointerException ex){
			return null;
		}
	}

	/**
	 * To handle the result output
	 * 
	 * @param statusCode
	 * @param metaMsg
	 */
	private void handleResult(int statusCode, String metaMsg) {
		// Status 0 is success: go home if the flow started from the home action, otherwise close.
		// Statuses -1 and 2 keep the screen open so the user can retry, and a toast appears only
		// if the message is non-empty. For example, status 2 with an empty message shows nothing.
		// Any other status closes the screen.
		switch (statusCode) {
		case 0:
			if (isFromHome) {
				navigateForHomeOrBack(isFromHome);
			} else {
				finish();
			}
			break;
		case -1:
		case 2:
			if (!TextUtils.isEmpty(metaMsg)) {
				showToast(metaMsg, false);
			}
			break;
		default:
			finish();
			break;	
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	@Override
	public void onPostResume() {
		try{
			super.onPostResume();
			super.requestTitleBarFocus(700L);
		}catch(NullPointerException ex){
		}
	}

	@Override
	public void requestData() {
		// Only makes sure a controller exists; no request is sent from here.
		if(controller == null){controller = new CardsViewController(this, this);}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		if(id == 0){
			try{

			int key = StringSlicer.substring();
			// The selection is a StringSlicer prefix with memberId appended directly, with no
			// selection arguments; a null memberId is appended as the text "null".
			CursorLoader cursorLoader = new CursorLoader(this, 
					CardsProvider.CONTENT_URI, projection, 
					StringSlicer.substring(23, key * 2 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 61)) + memberId, null, null);
			return cursorLoader;
			}catch(NullPointerException ex){
				return null;
			}
		}
		// Any id other than 0 gets no loader.
		return null;
	}
}
