/*
 * Builds Android input views at runtime from field description maps, choosing the widget from a
 * type key: check boxes, spinners, auto-complete and suggestion-popup text fields, plain, numeric
 * and password edit texts, two-part expiry rows, calendar rows, labels, channel radio lists and a
 * web view. getField dispatches each map to one creator, and several creators fall back to
 * createEditTextField when they have no options to show. Static state is shared across calls: the
 * cached spinner options, the last edit field built, the web view and its state key, and one
 * loading dialog that the show and dismiss methods open and close. setCursorVisibility and the
 * shared touch listener work as a pair: cursors are hidden, and the next touch brings them back.
 * URL helpers join a stored or configured base URL with the user token and a state key to load the
 * web view.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordViewWithVisualAid;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.TenuredChannel;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.views.CustomSpinner;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedImageButton;
import com.beltera.mcs.widgets.CustomEditText;
import com.beltera.mcs.widgets.EditTextSuggestedValuesAsPopup;
import com.beltera.mcs.widgets.InstantAutoComplete;
import com.beltera.mcs.widgets.PasswordEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * Holds only static helpers and static state, so every screen in the process shares the cached
 * options, the current field, the web view and the loading dialog.
 */
public class UIInterfaceUtil {

	/**
	 * Last context handed to getField or to the channel adapter's constructor; each of these
	 * overwrites it.
	 */
	static Context appContext;
	public static final String PARAM_TYPE_AMOUNT = "";
	public static final String PARAM_TYPE_EMAIL = "";
	public static final String PARAM_TYPE_CVV2 = "";

	public static final String FIELD_MIN_LENGTH = "";
	public static final String FIELD_MAX_LENGTH = "";
	public static final String FIELD_TYPE = "";
	public static final String FIELD_LABEL = "";
	public static final String FIELD_OPTS = "";
	public static final String STATE_PARAM_KEY = "";
	public static final String PARAM_KEY_ACTIVATE_USER_MGMT = "";
	public static final String PARAM_KEY_FULLNAME = "";
	public static final String PARAM_KEY_USER = "";

	/**
	 * Spinner option keys, filled by createChoiceField only while either list is empty; once
	 * filled, every later spinner reuses the same entries, and callers read them through
	 * getChoiceOptionsKey.
	 */
	private static List<String> choiceOptionsKey = new ArrayList<>();
	/**
	 * Kept index-aligned with choiceOptionsKey: both receive the same option string in the same
	 * loop, so spinner position n maps to key n.
	 */
	private static List<String> choiceOptionsDisplayLabel = new ArrayList<>();
	/**
	 * Root view of the most recent field built by createEditTextField; the password branches there
	 * replace it with their own layout, and it is the view that method returns.
	 */
	static RelativeLayout currentField;
	/**
	 * Set by the web view branch of getField and read back through getCurrentStateParamKey.
	 */
	private static String currentStateParamKey = null;

	/**
	 * Web view built by the same branch; stays null until that branch runs.
	 */
	private static WebView currentWebview = null;

	/**
	 * One loading dialog shared by the show and dismiss methods; a second show while it is up does
	 * nothing.
	 */
	private static Dialog loadingDialog;

	/**
	 * Reads the base URL from private shared preferences, falling back to the server config
	 * manager's base URL when no value is stored. When the deployment type equals a fixed value,
	 * ignoring case, the deployment type string is appended directly after the base URL with no
	 * separator added here; otherwise the base URL is returned unchanged.
	 */
	private static String getServerBaseUrl(Context applicationContext){
		StringBuilder _url = new StringBuilder();
		String SHARED_PREF_SERVER = StringSlicer.substring(68, "");
		String _baseUrl = applicationContext.getSharedPreferences(SHARED_PREF_SERVER, Context.MODE_PRIVATE)
				.getString(StringSlicer.substring(72, ""), CardAppServerConfigManager.getInstance().getBaseUrl());
		if(StringSlicer.substring(124, "").equalsIgnoreCase(CardAppServerConfigManager.getInstance().getServerDeploymentType())){
			_url.append(_baseUrl);
			_url.append(CardAppServerConfigManager.getInstance().getServerDeploymentType());
		}
		else{
			_url.append(_baseUrl);
		}
		return _url.toString();
	}

	/**
	 * Touch listener that setCursorVisibility attaches to edit boxes when it hides their cursors;
	 * a touch then shows cursors again across the whole window and returns false, so the touch
	 * still reaches the field.
	 */
	protected static View.OnTouchListener editBoxTouchListener = (view, event) -> onEditBoxTouch(view, event);

	/**
	 * Joins a fixed prefix with the given value; the radio list adapter calls this with each
	 * channel value the user selects.
	 */
	private static void appendUrlPart(String value) {
		StringBuilder appendUrl = new StringBuilder();
		String authorizedService = StringSlicer.substring(168, "");
		appendUrl.append(authorizedService);
		appendUrl.append(value);
		appendUrl.toString();
	}

	/**
	 * Focus listener for zip fields. When focus is lost, it reformats the text with formatZipCode
	 * and writes it back only if the text changed, so an already formatted value does not fire the
	 * field's text watchers again.
	 */
	private static void onZipFocusChanged(View v, boolean hasFocus) {
		if (!hasFocus) {
			EditText et_addresszip = (EditText) v;
			String zip = et_addresszip.getText().toString();
			zip = OnDotAppUtils.formatZipCode(zip);
			if (!et_addresszip.getText().toString().equals(zip)) {
				et_addresszip.setText(zip);
			}
		}
	}

	/**
	 * Click handler for the Show/Hide text next to a password field. It first hides the soft
	 * keyboard, then acts on the current label: if the label reads the show string, the password
	 * is shown as plain text (null transformation) and the label becomes hide; otherwise masking
	 * is restored. The content description changes together with the label so that accessibility
	 * services announce the new action.
	 */
	private static void togglePasswordVisibility(Activity activity, CustomEditText etPassword, TextView tvShowHide, View v) {
		((InputMethodManager) activity.getSystemService(StringSlicer.substring(1175, ""))).hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
		if (tvShowHide.getText().toString().equalsIgnoreCase(activity.getString(R.string.show))) {
			tvShowHide.setText(R.string.hide);
			tvShowHide.setContentDescription(activity.getString(R.string.hide_button));
			// Show password
			etPassword.setTransformationMethod(null);
		} else {
			tvShowHide.setText(R.string.show);
			tvShowHide.setContentDescription(activity.getString(R.string.show_button));
			etPassword.setTransformationMethod(new PasswordTransformationMethod());
		}
		etPassword.setSelection(etPassword.getText().length()); // Move cursor to end
	}


	/**
	 * Long-click handler for the password field with visual guidelines. Returning true consumes
	 * the long press, so the field's own long-press handling, such as text selection, does not
	 * start.
	 */
	private static boolean blockLongPress(View v) {
		return true;
	}

	/**
	 * Same as blockLongPress, used for the password field that has the show/hide toggle.
	 */
	private static boolean blockLongPressSecondary(View v) {
		return true;
	}

	/**
	 * Body of editBoxTouchListener. It makes cursors visible in every edit box under the root
	 * view, not just in the touched one, then returns false so the touch is not consumed.
	 */
	private static boolean onEditBoxTouch(View v, MotionEvent event) {
		try {
			setCursorVisibility(v.getRootView(), true);
		} catch (UIInterfaceUtil$ParseException ex) {

		}
		return false;
	}

	/**
	 * Touch handler for the auto-complete field. On a finger lift whose raw X lies within the
	 * width of the right compound drawable, measured from the view's right edge, it opens the
	 * dropdown and consumes the event; any other touch returns false and is handled normally.
	 * Example: with getRight() at 1000 and a 48 px icon, a lift at raw X 960 opens the list, while
	 * one at 900 does not.
	 */
	private static boolean onAutoCompleteTouch(InstantAutoComplete textView, View v, MotionEvent event) {
		// Index 2 is the right drawable in the array getCompoundDrawables returns, ordered left,
		// top, right, bottom.
		final int DRAWABLE_RIGHT = 2;
		InstantAutoComplete auto = textView;
		Drawable[] drawables = auto.getCompoundDrawables();
		boolean bResult = false;
		if (drawables != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (event.getRawX() >= (auto.getRight() - auto.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
						auto.showDropDown();
						return true;
					}
				}
			}
		}
		return bResult;
	}

	/**
	 * Turns a list of option maps into their label strings, reading one fixed key from each map.
	 * Null input gives an empty list. Otherwise the input must be an ArrayList of maps, and a map
	 * without the key adds a null entry.
	 */
	private static List<String> extractLabelsFromMaps(Object itemSublist) {
		List<String> result = new ArrayList<>();
		if (itemSublist == null) {
			return result;
		}
		for (Map<String, Object> map : (ArrayList<Map<String, Object>>) itemSublist) {
			result.add((String) map.get(StringDecoder.regionMatches("", 66)));
		}
		return result;
	}

	/**
	 * Splits the options string on single spaces. Null or blank input gives an empty list. For
	 * example, "A B" gives [A, B], and two spaces in a row leave an empty entry between them. A
	 * non-empty result comes from Arrays.asList and so has a fixed size.
	 */
	private static List<String> splitOptions(String options) {
		List<String> result = new ArrayList<>();
		if (options != null && options.trim().length() > 0) {
			String[] optionsArray = options.split(" ");
			result = Arrays.asList(optionsArray);
		}
		return result;
	}

	/**
	 * Builds a branded check box whose text comes from the item map; that entry must be non-null,
	 * since toString is called on it.
	 */
	public static CheckBox createCheckBoxField(Context context, Map<String, Object> item, String tag) {
		OndotBrandedCheckBox checkBox = new OndotBrandedCheckBox(context);
		checkBox.setButtonDrawable(R.drawable.checkbox_selector);
		checkBox.setText(item.get(StringSlicer.substring(143, "")).toString());
		checkBox.setTextColor(ContextCompat.getColor(context, R.color.color_app_text));
		float scale = context.getResources().getDisplayMetrics().density;
		// Converts 16 dp to pixels with rounding: at density 2.0 this is (int)(32 + 0.5) = 32, and
		// at density 1.5 it is (int)(24 + 0.5) = 24.
		int dpAsPixels = (int) (16 * scale + 0.5f);
		// Adds the extra space on the left only, widening the gap between the box drawable and its
		// text; the other paddings are kept.
		checkBox.setPadding(checkBox.getPaddingLeft() + dpAsPixels, checkBox.getPaddingTop(), checkBox.getPaddingRight(),
				checkBox.getPaddingBottom());
		checkBox.setTag(tag);
		LayoutParams checkBoxParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		checkBoxParam.setMargins(0, OnDotAppUtils.getPixelFromDP(10, context), 0, 0);
		checkBox.setLayoutParams(checkBoxParam);
		return checkBox;
	}

	/**
	 * Builds a dropdown spinner backed by the shared option lists. The lists are filled only when
	 * one of them is empty, and only when fieldtype matches a fixed type, using the raw list from
	 * the item map. Both lists receive the same strings. Because the lists are static and are not
	 * cleared here, later spinners show the options loaded first.
	 */
	public static Spinner createChoiceField(Activity activity, String fieldtype, Map<String, Object> item, String tag) {
		if (choiceOptionsKey.isEmpty() || choiceOptionsDisplayLabel.isEmpty()) {
			List<String> options = new ArrayList<>();
			if (StringSlicer.substring(1189, "").equals(fieldtype)) {
				options = getListOptions(item.get(StringSlicer.substring(40, "")));
			}
			// getListOptions can return null, and in that case the loop is skipped.
			if (options != null) {
				for (String option : options) {
					choiceOptionsKey.add(option);
					choiceOptionsDisplayLabel.add(option);

				}
			}
		}
		// The inflated layout root must be a CustomSpinner, or the cast throws.
		CustomSpinner spinner = (CustomSpinner) activity.getLayoutInflater().inflate(R.layout.app_dropdown_field, null);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.app_dropdown_text, choiceOptionsDisplayLabel);
		adapter.setDropDownViewResource(R.layout.app_dropdown_text);
		spinner.setAdapter(adapter);

		// The prompt is set only when the checked entry is present; the entry read for the text
		// must be non-null, since toString is called on it.
		if (item.get(StringSlicer.substring(-80, "")) != null) {
			spinner.setPrompt(item.get(StringSlicer.substring(5, "")).toString());
		}
		spinner.setTag(tag);
		LayoutParams spinnerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		spinnerParams.setMargins(0, OnDotAppUtils.getPixelFromDP(10, activity), 0, 0);
		spinner.setLayoutParams(spinnerParams);
		return spinner;
	}

	/**
	 * Casts the raw map value to a list of strings. The cast is unchecked, so element types are
	 * not verified here, and null stays null.
	 */
	public static List<String> getListOptions(Object list) {
		try {
			return (List<String>) list;
		} catch (UIInterfaceUtil$ParseException ex) {
			return null;
		}
	}

	/**
	 * Builds a styled description text view. With a null description it returns a bare TextView
	 * with no text, style or layout params. Because setMargins takes left, top, right, bottom,
	 * bottomMargin (in dp) becomes the top margin and leftMargin (in dp) becomes the right margin.
	 */
	public static TextView createDescriptionLabel(Context context, String description, int style, int bottomMargin, int leftMargin) {
		try {
			TextView textDescription = new TextView(context);
			if (description == null) return textDescription;
			textDescription.setText(description);
			TextViewCompat.setTextAppearance(textDescription, style);
			LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, OnDotAppUtils.getPixelFromDP(bottomMargin, context), OnDotAppUtils.getPixelFromDP(leftMargin, context), 0);
			textDescription.setGravity(Gravity.LEFT);
			textDescription.setLayoutParams(params);
			return textDescription;
		} catch (UIInterfaceUtil$ParseException ex) {

		}
		return null;
	}

	/**
	 * Wraps a medium-styled title in a vertical LinearLayout. marginTop is converted from dp, but
	 * marginBottom reaches setMargins unconverted and so is taken as pixels. A null title leaves
	 * the text empty.
	 */
	public static LinearLayout createInputFieldLabel(Context context, String title, int marginTop, int marginBottom) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout fieldLabel = new LinearLayout(context);
		params.setMargins(0, OnDotAppUtils.getPixelFromDP(marginTop, context), 0, marginBottom);
		fieldLabel.setLayoutParams(params);
		fieldLabel.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(context);
		TextViewCompat.setTextAppearance(tv, R.style.text_medium);
		if (title != null) {
			tv.setText(title);
		}
		LayoutParams tvParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tvParams.setMargins(0, 0, 0, 0);
		tv.setLayoutParams(tvParams);
		fieldLabel.addView(tv);
		return fieldLabel;
	}

	/**
	 * Chooses between a spinner, an auto-complete text field and a plain edit text. Options come
	 * from a list of maps in the item when one is present, and otherwise from the space-separated
	 * value. With no options it falls back to createEditTextField, and a fieldtype that matches
	 * neither fixed type returns null.
	 */
	public static View createAutoCompleteField(Activity activity, String fieldtype, Map<String, Object> item,
										String tag,String value) {
		if (StringSlicer.substring(325, "").equals(fieldtype)) {
			return createChoiceField(activity, fieldtype, item, tag);
		}
		View cardField = null;
		if (StringSlicer.substring(6, "").equals(fieldtype)) {
			List<String> itemList;
			if (item.get(StringSlicer.substring(58, "")) != null) {
				itemList = extractLabelsFromMaps(item.get(StringSlicer.substring(583, "")));
			} else {
				itemList = splitOptions(value);
			}
			if (itemList != null && !itemList.isEmpty()) {
				InstantAutoComplete inputField = (InstantAutoComplete) activity.getLayoutInflater()
						.inflate(R.layout.app_autoedit_text, null);
				inputField.setId(R.id.optional_user_name);
				ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.app_dropdown_text, itemList);
				inputField.setAdapter(adapter);
				// The no-suggestions flag and the visible-password variation ask the keyboard not
				// to offer its own suggestions, which leaves the adapter's list as the only source
				// of suggestions.
				inputField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				inputField.setTag(tag);
				// A threshold of 1 starts filtering after the first typed character.
				inputField.setThreshold(1);
				inputField.setHint(item.get(StringSlicer.substring(2623, "")).toString());
				inputField.setVisibility(View.VISIBLE);
				// A max length is applied only when the entry is present and does not equal a
				// fixed skip value. The stored value must then be an Integer, since it is cast
				// without a check, and only in this case is the Next IME action set.
				Object maxLength = item.get(StringSlicer.substring(-31, ""));
				if ((maxLength != null) && (!maxLength.equals(StringSlicer.substring(2, "")))) {
					Integer maxLengthInt = ((Integer) maxLength);
					InputFilter[] fArray = new InputFilter[]{new InputFilter.LengthFilter(maxLengthInt)};
					inputField.setFilters(fArray);
					inputField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				}
				inputField.setSingleLine(true);
				// The right-hand dropdown icon is the drawable that onAutoCompleteTouch measures
				// to detect taps on it.
				inputField.setCompoundDrawablesWithIntrinsicBounds(null, null,
						ContextCompat.getDrawable(activity,R.drawable.dropdown_gray), null);

				LayoutParams inputparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				int topMargin = OnDotAppUtils.getPixelFromDP(10, activity);
				inputparam.setMargins(0, topMargin, 0, 0);
				inputField.setLayoutParams(inputparam);
				// Keeps the list closed when the view is first built; it opens as the user types
				// or taps the icon.
				inputField.dismissDropDown();
				// Tapping the dropdown icon opens the suggestions
				inputField.setOnTouchListener((v,e) -> onAutoCompleteTouch(inputField,v,e));
				inputField.setCursorVisible(true);
				return inputField;
			} else {
				return createEditTextField(activity, fieldtype, item, tag,value);
			}
		}
		return cardField;
	}

	/**
	 * Builds a horizontal row with a fixed-size calendar image button on the left and a label that
	 * takes the remaining width (weight 1 of weightSum 1). Both views send their clicks to the
	 * activity, which must implement View.OnClickListener, or the casts throw.
	 */
	public static View createCalendarRowField(Activity activity, Map<String, Object> item, String tag) {
		LinearLayout calendarRow = new LinearLayout(activity);
		calendarRow.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams calendarRowParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		calendarRowParam.setMargins(0, OnDotAppUtils.getPixelFromDP(10, activity), 0, 0);
		calendarRow.setLayoutParams(calendarRowParam);
		calendarRow.setWeightSum(1f);
		TextView resultsLable = null;

        OndotBrandedImageButton actionField = new OndotBrandedImageButton(activity);
		actionField.setResourceDrawableName(StringDecoder.regionMatches("", 16));
		actionField.setBackgroundResource(R.drawable.travel_event_calendar_icon);
		int width = (int) activity.getResources().getDimension(R.dimen.dim_42dp);
		int height = (int) activity.getResources().getDimension(R.dimen.dim_44dp);
		LayoutParams actionFieldParams = new LayoutParams(width, height);
		actionFieldParams.setMargins(0, 0, OnDotAppUtils.getPixelFromDP(16, activity), 0);
		actionField.setTag(tag);
		actionField.setOnClickListener((View.OnClickListener) activity);
		actionField.setLayoutParams(actionFieldParams);
		calendarRow.addView(actionField);
		LayoutParams valueParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		valueParam.weight = 1;
		resultsLable = new TextView(activity);
		TextViewCompat.setTextAppearance(resultsLable, R.style.text_medium);
		// The label text is set only when the checked entry is present.
		if (item.get(StringDecoder.regionMatches("", 5)) != null)
			resultsLable.setText(item.get(StringDecoder.regionMatches("", 102)).toString());
		// The label's tag is a Pair of the field tag and a key, while the button's tag is the
		// plain tag string, so the activity's click handler can tell the two apart by the type of
		// the tag.
		Pair<String, String> tag2 = Pair.create(tag, StringDecoder.regionMatches("", 102));
		resultsLable.setTag(tag2);
		resultsLable.setLayoutParams(valueParam);
		resultsLable.setOnClickListener((View.OnClickListener) activity);
		calendarRow.addView(resultsLable);
		return calendarRow;
	}

	/**
	 * Builds an edit text inside a TextInputLayout and sets its input type from fieldtype and the
	 * item's type entries. It stores the built root in currentField; the password branches replace
	 * that root with a password layout, and that layout is what gets returned. The common steps at
	 * the end run on the first inflated edit text: Next action, tag, text watcher, hint, length
	 * limit, initial value, tint and margins.
	 */
	public static View createEditTextField(Activity activity, String fieldtype, Map<String, Object> item, String tag,String value) {
		View cardField = null;
		cardField = activity.getLayoutInflater().inflate(R.layout.app_edit_text,null);
		currentField = (RelativeLayout) cardField;
		CustomEditText inputField = (CustomEditText) cardField.findViewById(R.id.text_input1);
		TextInputLayout inputLayout = (TextInputLayout) currentField.findViewById(R.id.text_input_layout);

		// Masked numeric entry is chosen when the item's type entry matches a fixed value and the
		// mask flag in resources is on. When item is non-null, that entry must be present, since
		// toString is called on it.
		if(((item!=null) && (item.get(StringDecoder.regionMatches("", 779)).toString().equalsIgnoreCase
				(StringDecoder.regionMatches("", 567)))) && activity.getResources().getBoolean(R.bool.app_registration_cardNumberMask_enabled)){
			inputField.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
			inputField.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		else if (StringDecoder.regionMatches("", 146).equalsIgnoreCase(fieldtype)
				|| StringDecoder.regionMatches("", 4).equalsIgnoreCase(fieldtype)) {
			// In this branch every item entry that is checked must be present, since each is read
			// with toString. The chosen type sets up the keyboard for email, decimal numbers,
			// capitalised words or plain text.
			if (item != null && item.containsKey(StringDecoder.regionMatches("", 4))) {
				if (item.get(StringDecoder.regionMatches("", 14)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", -88))) {
					inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				} else if (item.get(StringDecoder.regionMatches("", 45)).toString().
						equalsIgnoreCase(StringDecoder.regionMatches("", -37))) {
					// setRawInputType changes the keyboard type without changing how the text is
					// displayed or filtered.
					inputField.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				} else if (item.get(StringDecoder.regionMatches("", 22)).toString().
						equalsIgnoreCase(StringDecoder.regionMatches("", -7))) {
					inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
				} else if (item.get(StringDecoder.regionMatches("", 3)).toString().
						equalsIgnoreCase(StringDecoder.regionMatches("", 51))) {
					inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					// Zip codes are reformatted when the field loses focus
					inputField.setOnFocusChangeListener((v,e) -> onZipFocusChanged(v,e)
					);
				} else {
					inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
			} else {
				inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
		}
		else if (StringDecoder.regionMatches("", 4).equalsIgnoreCase(fieldtype)) {
				// Runs only when the item has the checked key; otherwise no password layout is
				// built, and the plain field set up earlier is returned.
				if(item !=null && item.containsKey(StringDecoder.regionMatches("", 9))) {
					// Password field: with visual guidelines when they apply and are available, otherwise with a show/hide toggle
                    if((item.get(StringDecoder.regionMatches("", 165)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", -7)) || item.get(StringDecoder.regionMatches("", 7)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 42)))
                    		&& OnDotAppUtils.isPwdGuideLinesAvailable(activity)) {
						// Guideline variant: a PasswordViewWithVisualAid replaces currentField.
						// Its own edit text gets password input, masking, blocked long press, the
						// Next action, the tag and an optional length limit, plus the guidelines
						// from the app settings.
						PasswordViewWithVisualAid pwdLayout = new PasswordViewWithVisualAid(activity);
						pwdLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						pwdLayout.getEditText().setTransformationMethod(new PasswordTransformationMethod());
						pwdLayout.getEditText().setOnLongClickListener(v -> blockLongPress(v));
						pwdLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
						pwdLayout.getEditText().setTag(tag);
						Object maxLength = item.get(StringDecoder.regionMatches("", 46));
						if ((maxLength != null) && (!maxLength.equals(StringDecoder.regionMatches("", 6)))) {
							Integer maxLengthInt = ((Integer)maxLength);
							InputFilter[] fArray = new InputFilter[]{new InputFilter.LengthFilter(maxLengthInt)};
							pwdLayout.getEditText().setFilters(fArray);
						}
						pwdLayout.setPwdGuideLines(OnDotAppUtils.getPwdGuideLines(activity));
						currentField = pwdLayout;
					}else {
						// Toggle variant: a separate password layout is inflated, and its
						// show/hide text calls togglePasswordVisibility. inputLayout is repointed
						// at this layout, so the hint set later lands on it; the later steps that
						// use inputField still act on the first inflated edit text, not on
						// passwordField.
						cardField = activity.getLayoutInflater().inflate(R.layout.app_passwordedit_text,null);
						RelativeLayout passwordLayout = (RelativeLayout) cardField;
						inputLayout = (TextInputLayout) passwordLayout.findViewById(R.id.text_input_layout);
						CustomEditText passwordField = (CustomEditText) passwordLayout.findViewById(R.id.text_input1);
						TextView tvShowHide = (TextView) passwordLayout.findViewById(R.id.show_text);
						passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						passwordField.setTransformationMethod(new PasswordTransformationMethod());
						passwordField.setOnLongClickListener(v -> blockLongPressSecondary(v));
						passwordField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
						passwordField.setTag(tag);
						tvShowHide.setOnClickListener(v -> togglePasswordVisibility(activity,passwordField,tvShowHide,v));
						Object maxLength = item.get(StringDecoder.regionMatches("", 3));
						if ((maxLength != null) && (!maxLength.equals(StringDecoder.regionMatches("", 142)))) {
							InputFilter[] fArray = new InputFilter[]{new InputFilter.LengthFilter((Integer) maxLength)};
							passwordField.setFilters(fArray);
						}
						currentField = passwordLayout;
					}
				}

		}  else if (StringDecoder.regionMatches("", 35).
				equalsIgnoreCase(fieldtype) || StringDecoder.regionMatches("", -75).equalsIgnoreCase(fieldtype)) {
				// Numeric keyboard for the two number types.
				inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (StringDecoder.regionMatches("", 5).
				equalsIgnoreCase(fieldtype) || StringDecoder.regionMatches("", 3127).equalsIgnoreCase(fieldtype)) {
				// Hidden types: both the root and the inner field are set to GONE, so the view
				// takes no space but still carries its tag and any initial value.
				currentField.setVisibility(View.GONE);
				inputField.setVisibility(View.GONE);
		} else if (StringDecoder.regionMatches("", 68).equalsIgnoreCase(fieldtype)) {
				// Date and time keyboard.
				inputField.setInputType(InputType.TYPE_CLASS_DATETIME);
		} else if (StringDecoder.regionMatches("", 1323).equals(fieldtype)) {
				// Plain text keyboard, limited to one line.
				inputField.setInputType(InputType.TYPE_CLASS_TEXT);
				inputField.setMaxLines(1);
		}
		// These shared steps apply to inputField from the first inflation, whichever branch ran
		// above.
		inputField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		inputField.setTag(tag);
		inputField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(activity,inputField));
		// The hint goes on the TextInputLayout so that it floats above the text; when item is
		// non-null, the hint entry must be present.
		if (item!=null)inputLayout.setHint(item.get(StringDecoder.regionMatches("", 45)).toString());
		// A null item means no length limit.
		Object maxLength = item == null ? null : item.get(StringDecoder.regionMatches("", 48));
		if (maxLength != null && (!maxLength.equals(StringDecoder.regionMatches("", 147)))) {
			Integer maxLengthInt = (Integer)maxLength;
			InputFilter[] fArray = new InputFilter[]{new InputFilter.LengthFilter(maxLengthInt)};
			// The limit is not applied here when fieldtype matches the password type, since the
			// password branches set filters on their own edit texts.
			if (!fieldtype.equalsIgnoreCase(StringDecoder.regionMatches("", 4))) {
				inputField.setFilters(fArray);
			}
		}
		// A null or empty value leaves the field blank. The text watcher is already attached, so
		// setting an initial value runs it once.
		if(!TextUtils.isEmpty(value)){
			inputField.setText(value);
		}
		inputField.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity,R.color.color_edittext_box)));
		OnDotAppUtils.setCursorColor(inputField,ContextCompat.getColor(activity,R.color.color_edittext_box));
		// setMargins takes left, top, right, bottom, so these values give a left margin of -3 dp,
		// a top margin of 5 dp, no right margin and a bottom margin of 5 dp.
		int top = OnDotAppUtils.getPixelFromDP(-3,activity);
		int left = OnDotAppUtils.getPixelFromDP(5,activity);
		int right = 0;
		int bottom = OnDotAppUtils.getPixelFromDP(5,activity);
		LayoutParams inputparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		inputparam.setMargins(top, left, right, bottom);
		// The layout params go on currentField, which is the view actually returned.
		currentField.setLayoutParams(inputparam);
		return currentField;
	}


	/**
	 * Works like createAutoCompleteField, but offers the options through a popup on an
	 * EditTextSuggestedValuesAsPopup inside a TextInputLayout. An empty option list falls back to
	 * createEditTextField, and a fieldtype that matches neither fixed type returns null.
	 */
	public static View createEditableChoiceListDialogField(Activity activity, String fieldtype,
													Map<String, Object> item, String tag,String value) {
		if (StringSlicer.substring(-30, "").equals(fieldtype)) {
			return createChoiceField(activity, fieldtype, item, tag);
		}
		View cardField = null;
		if (StringSlicer.substring(83, "").equals(fieldtype)) {
			List<String> itemList;
			if (item.get(StringSlicer.substring(-47, "")) != null) {
				itemList = extractLabelsFromMaps(item.get(StringSlicer.substring(201, "")));
			} else {
				itemList = splitOptions(value);
			}
			// Neither list helper returns null, so an empty list is the only case that takes the
			// plain field; any non-empty list builds the popup field.
			if (itemList != null && itemList.isEmpty()) {
				return createEditTextField(activity, fieldtype, item, tag,value);
			} else {
				TextInputLayout dialogLayout = (TextInputLayout) activity.getLayoutInflater()
						.inflate(R.layout.app_suggestedvalue_popup_edittext, null);
				EditTextSuggestedValuesAsPopup inputField = (EditTextSuggestedValuesAsPopup)
						dialogLayout.findViewById(R.id.text_input1);
				// The popup shows the parsed options as they are; unlike the auto-complete field,
				// no adapter or threshold is used.
				inputField.setSuggestedItemsList(itemList);
				inputField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				inputField.setTag(tag);
				Object maxLength = item.get(StringSlicer.substring(73, ""));
				if ((maxLength != null) && (!maxLength.equals(StringSlicer.substring(1083, "")))) {
					Integer maxLengthInt = ((Integer)maxLength);
					InputFilter[] fArray = new InputFilter[]{new InputFilter.LengthFilter(maxLengthInt)};
					inputField.setFilters(fArray);
					inputField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				}
				inputField.setSingleLine(true);

				// The hint goes on the layout, and the returned view is the layout rather than the
				// inner field; the item must hold the hint entry.
				dialogLayout.setHint(item.get(StringSlicer.substring(63, "")).toString());
				dialogLayout.setVisibility(View.VISIBLE);
				LayoutParams inputparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				int topMargin = OnDotAppUtils.getPixelFromDP(10, activity);
				inputparam.setMargins(0, topMargin, 0, 0);
				// The margins are set on the inner field, inside the layout.
				inputField.setLayoutParams(inputparam);
				return dialogLayout;
			}
		}
		return cardField;
	}

	/**
	 * Builds a month and year pair of two-digit numeric fields side by side, each weighted 1 in a
	 * row with weightSum 2 so they take equal halves. The month field starts with the text passed
	 * in as fieldtype, and the year field with initText. Their tags are fieldTag plus fixed
	 * suffixes, so callers can find each part from the one field tag.
	 */
	public static View createExpiryDateFields(Activity activity, String fieldtype,
											  String fieldTag, String initText) {
		View cardField = null;
		LinearLayout linearRow = new LinearLayout(activity);
		linearRow.setWeightSum(2);
		int width = LayoutParams.MATCH_PARENT;
		int height = LayoutParams.WRAP_CONTENT;
		int leftMarginValue =0,topMarginValue = 0,rightMarginValue = 0,bottomMarginValue = 0;

		TextInputLayout month = (TextInputLayout) activity.getLayoutInflater()
				.inflate(R.layout.app_edit_text_expirydate, null);
		CustomEditText monthEdittext = (CustomEditText) month.findViewById(R.id.text_input1);
		monthEdittext.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		monthEdittext.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		monthEdittext.setTag(fieldTag + StringSlicer.substring(93, ""));
		monthEdittext.setHint(activity.getResources().getString(R.string.app_registration_monthTitle_text));
		monthEdittext.setText(fieldtype);
		// Two digits at most, for example 07 for the month.
		monthEdittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		monthEdittext.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity,R.color.color_edittext_box)));
		OnDotAppUtils.setCursorColor(monthEdittext,ContextCompat.getColor(activity,R.color.color_edittext_box));
		LayoutParams half = new LayoutParams(width, height, 1);
		leftMarginValue =  OnDotAppUtils.getPixelFromDP(0,activity);
		topMarginValue =  OnDotAppUtils.getPixelFromDP(0,activity);
		rightMarginValue =  OnDotAppUtils.getPixelFromDP(0,activity);
		bottomMarginValue = 0;
		half.setMargins(leftMarginValue,topMarginValue, rightMarginValue,bottomMarginValue);
		month.setLayoutParams(half);
		linearRow.addView(month);
		TextInputLayout year = (TextInputLayout) activity.getLayoutInflater().inflate(R.layout.app_edit_text_expirydate, null);
		final CustomEditText yearEdittext = (CustomEditText) year.findViewById(R.id.text_input1);
		yearEdittext.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		// The year field gets the Done action because it is the last of the pair.
		yearEdittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
		yearEdittext.setTag(fieldTag + StringSlicer.substring(-81, ""));
		yearEdittext.setHint(activity.getResources().getString(R.string.app_registration_yearTitle_text));
		yearEdittext.setText(initText);
		yearEdittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		yearEdittext.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity,R.color.color_edittext_box)));
		OnDotAppUtils.setCursorColor(yearEdittext,ContextCompat.getColor(activity,R.color.color_edittext_box));
		LayoutParams halfRight = new LayoutParams(width, height, 1);
		// Only the year half has a 10 dp left margin, which forms the gap between the two halves.
		leftMarginValue =  OnDotAppUtils.getPixelFromDP(10,activity);
		topMarginValue =  OnDotAppUtils.getPixelFromDP(0,activity);
		rightMarginValue =  OnDotAppUtils.getPixelFromDP(0,activity);
		bottomMarginValue = 0;
		halfRight.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
		year.setLayoutParams(halfRight);
		linearRow.addView(year);
		LayoutParams outerParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		leftMarginValue =  OnDotAppUtils.getPixelFromDP(0,activity);
		topMarginValue =  OnDotAppUtils.getPixelFromDP(10,activity);
		rightMarginValue =  OnDotAppUtils.getPixelFromDP(0,activity);
		bottomMarginValue = OnDotAppUtils.getPixelFromDP(10,activity);
		outerParam.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
		linearRow.setLayoutParams(outerParam);
		cardField = (View) linearRow;
		// Move focus to the year once two month digits are entered
		monthEdittext.addTextChangedListener(new OnDotAppUtils.CustomTextWatcherWatcherToMoveFocusOnNextFeild(activity,2,monthEdittext,yearEdittext));
		// The year field gets the same general text watcher that the other edit fields use.
		yearEdittext.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(activity,yearEdittext));
		return cardField;
	}

	/**
	 * Styles a chip button as selected or not. Without a branding configuration it falls back to
	 * the primary or secondary button styles and selectors. With one, colours come from the
	 * configuration strings through Color.parseColor, which throws IllegalArgumentException for a
	 * string it cannot parse.
	 */
	public static void setBrandingForChipButton(Context context, boolean isChipEnabled, OndotBrandedButton button){

		if(CardAppBrandingConfigManager.getInstance() == null
				|| CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() == null){
			if (isChipEnabled) {
				button.setTextAppearance(R.style.primary_button);
				button.setBackgroundResource(R.drawable.primary_button_selector);
			} else {
				button.setTextAppearance(R.style.secondary_button);
				button.setBackgroundResource(R.drawable.secondary_button_selector);
			}

		} else{
			CardAppBrandingConfiguration cardAppBrandingConfiguration = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();
			if (isChipEnabled) {
				button.setTextColor(Color.parseColor(cardAppBrandingConfiguration.getColorPrimaryButtonText()));
				button.setBackgroundColor(Color.parseColor(cardAppBrandingConfiguration.getColorPrimaryButtonBackground()));
			} else {
				// The unselected chip is drawn as an outline. In dark mode it has a transparent
				// fill and a 2 px stroke in the primary background colour; otherwise it has the
				// app background fill and a 4 px stroke in the secondary shadow colour. Its text
				// always uses the primary background colour.
				GradientDrawable gradientDrawable = new GradientDrawable();

				if (DeviceUtils.isDarkModeEnabled(context)) {
					gradientDrawable.setColor(context.getColor(R.color.Transparent));
					gradientDrawable.setStroke(2, Color.parseColor(cardAppBrandingConfiguration.getColorPrimaryButtonBackground()));
				} else {
					gradientDrawable.setStroke(4, context.getColor(R.color.color_secondary_button_shadow));
					gradientDrawable.setColor(context.getColor(R.color.color_app_background));
				}
				button.setTextColor(Color.parseColor(cardAppBrandingConfiguration.getColorPrimaryButtonBackground()));
				button.setBackground(gradientDrawable);
			}
		}

	}

	/**
	 * Reads the item's key and param value, both of which must be present since toString is called
	 * on them. It then tries each kind in a fixed order and returns the first match: calendar row
	 * by param value; then, by key, check box, edit text for a set of keys, label, auto-complete,
	 * radio list and web view. An unmatched key returns null, and when a key could pass more than
	 * one test, the earlier test wins.
	 */
	public static View getField(Activity activity, Map<String, Object> item,
								String tag,
								String value, String postFiID, List<TenuredChannel> channelList) {
		// Records the activity in the shared context before any view is built.
		appContext = activity;

		String key = item.get(StringSlicer.substring(-1, "")).toString();
		String paramValue = (item.get(StringSlicer.substring(21, "")).toString());
		if (paramValue.equalsIgnoreCase(StringSlicer.substring(69, ""))) {
			return createCalendarRowField(activity, item, tag);
		}
		if (StringSlicer.substring(92, "").equalsIgnoreCase(key)) {
			return createCheckBoxField(activity, item, tag);
		}
		if (StringSlicer.substring(667, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(-40, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(8, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(118, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(3, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(-42, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(4, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(129, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(3, "").equalsIgnoreCase(key)
				|| StringSlicer.substring(-18, "").equalsIgnoreCase(key)) {
			// key is passed as fieldtype, so createEditTextField picks the input type from it.
			return createEditTextField(activity, key, item, tag,value);
		}
		if (StringSlicer.substring(31, "").equals(key)) {
			return createLabelField(activity, item, tag);
		}
		if (StringSlicer.substring(40, "").equals(key) || StringSlicer.substring(4, "").equals(key)) {
			return createAutoCompleteField(activity, key, item, tag,value);
		}
		if (StringSlicer.substring(111, "").equals(key)) {
			// Returns null when channelList is null or empty.
			return createRadioListField(activity,tag, channelList);
		}
		if (StringSlicer.substring(102, "").equals(key)) {
			// Stores the state key and the built web view in static fields so that
			// getCurrentStateParamKey and getCurrentWebview can return them later; the final false
			// is passed on to the handler.
			currentStateParamKey = item.get(StringSlicer.substring(58, "")).toString();
			currentWebview = WebViewHandler.getInstance().handler(activity,currentStateParamKey,getBuiltURL(activity,currentStateParamKey,postFiID),false);
			return currentWebview;
		}
		return null;
	}

	/**
	 * Builds a RecyclerView of radio rows, one per channel, sized tall enough to show every row
	 * without scrolling on its own. Returns null for a null or empty list.
	 */
	public static View createRadioListField(Activity activity, String fieldTag, List<TenuredChannel> channels) {
		if(channels == null || channels.isEmpty()){
			return null;
		}
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		View rowView = layoutInflater.inflate(R.layout.item_tenured_channel_recyclerview, null);
		RecyclerView recyclerView=(RecyclerView)rowView;
		// Each selection passes the chosen channel's value to appendUrlPart.
		TenuredChannelRadioRecyclerAdapter channelRadioRecyclerAdapter = new TenuredChannelRadioRecyclerAdapter(activity, channels,(fi_channel_type)-> appendUrlPart(fi_channel_type));
		recyclerView.setAdapter(channelRadioRecyclerAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
		// Nested scrolling is turned off so that the list moves with its scrolling parent.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setTag(fieldTag);
		LayoutParams recyclerViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// The height is one row height per channel. For example, if the dimension resolves to 56
		// px and there are 3 channels, the list is 168 px tall.
		int itemHeight = (int)activity.getResources().getDimension(R.dimen.bottom_navbar_height);
		recyclerViewParams.height =itemHeight*channelRadioRecyclerAdapter.getItemCount();
		recyclerView.setLayoutParams(recyclerViewParams);
		return recyclerView;
	}

	/**
	 * Single-choice adapter over tenured channels. selectedPosition marks the checked row, and a
	 * tap on either the row or its radio button moves the selection and notifies the listener.
	 */
	public static class TenuredChannelRadioRecyclerAdapter extends RecyclerView.Adapter<TenuredChannelRadioRecyclerAdapter.ChannelViewHolder> {
		private List<TenuredChannel> channels;
		private RadioSelectedListener listener;

		/**
		 * Starts at 0, so the first channel shows as checked before any tap.
		 */
		private int selectedPosition = 0;

		public class ChannelViewHolder extends RecyclerView.ViewHolder {
			AppCompatRadioButton radioButton;
			TextView label;

			/**
			 * Reads the row's current adapter position, then rebinds every row so that only this
			 * one is checked. It passes the channel's value, not its display text, to the
			 * listener.
			 */
			private void onRowClicked(View view) {
				selectedPosition = getAdapterPosition();
				notifyDataSetChanged();
				listener.onSelected(TenuredChannelRadioRecyclerAdapter.this.channels.get(selectedPosition).getValue());
			}

			public ChannelViewHolder(View itemView) {
				super(itemView);
				radioButton = (AppCompatRadioButton) itemView.findViewById(R.id.radiobutton_list_item);
				label = (TextView) itemView.findViewById(R.id.label_list_item);
				View.OnClickListener listener = view -> onRowClicked(view);
				radioButton.setOnClickListener(listener);
				itemView.setOnClickListener(listener);
			}
		}

		/**
		 * Also overwrites the outer class's shared appContext.
		 */
		public TenuredChannelRadioRecyclerAdapter(Context context, List<TenuredChannel> channels, RadioSelectedListener listener) {
			appContext = context;
			this.channels = channels;
			this.listener = listener;
		}

		@Override
		public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			Context context = viewGroup.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.row_radio_list, viewGroup, false);
			return new ChannelViewHolder(view);
		}

		/**
		 * Binds the display text and checks the radio button only for selectedPosition; with an
		 * empty list the holder is left untouched.
		 */
		@Override
		public void onBindViewHolder(ChannelViewHolder viewHolder, int i) {
			try{
				if(channels == null || channels.isEmpty()){
					return;
				}
				TenuredChannel channel = channels.get(i);
				viewHolder.label.setText(channel.getDisplayValue());
				viewHolder.radioButton.setChecked(i == selectedPosition);
				OnDotAppUtils.setRadioButtonColor(viewHolder.radioButton);
			}catch(UIInterfaceUtil$ParseException ex){

			}
		}

		/**
		 * The row count equals the channel count; createRadioListField multiplies this count by
		 * the row height.
		 */
		@Override
		public int getItemCount() {
			try{
				return channels.size();
			}catch(UIInterfaceUtil$ParseException ex){
				return 0;
			}
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}
	}

	/**
	 * Callback for a radio selection; it receives the channel's value string.
	 */
	public interface RadioSelectedListener {
		void onSelected(String code);
	}

	/**
	 * Closes the shared loading dialog if it is showing. Any exception from the check or the
	 * dismiss is swallowed, so the method can be called at any time.
	 */
	public static void dismissCardOnOffLoadingView() {
		try {
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}catch (Exception e){
		}
	}

	/**
	 * Returns the shared list itself, so any change the caller makes is seen by later spinners.
	 */
	public static List<String> getChoiceOptionsDisplayLabel() {
		return choiceOptionsDisplayLabel;
	}

	public static List<String> getChoiceOptionsKey() {
		return choiceOptionsKey;
	}

	/**
	 * Builds the web view URL for a state key. For two special keys it first looks up an asset
	 * category for postFiID, and if that map holds the URL entry, it returns the server base URL
	 * plus that entry. Otherwise the key is replaced by a fixed API call name, and the general
	 * form is built: stored or configured base URL, a fixed path part, the user's FI token, then
	 * the key.
	 */
	public static String getBuiltURL(Activity activity,String currentStateParamKey,String postFiID){
		if(currentStateParamKey.equalsIgnoreCase(StringSlicer.substring(363, ""))){
			Map<String,Object> urlelements = AssetsSingleton.getSharedInstance().getAssetsForCategoryWithGroupId(activity.getApplicationContext(),StringSlicer.substring(6, ""),postFiID);
			if(urlelements!=null && urlelements.containsKey(StringSlicer.substring(165, ""))){
				return (getServerBaseUrl(activity)+urlelements.get(StringSlicer.substring(32,"")).toString());
			}
			String currentApiCall = StringSlicer.substring(611, "");
			// Only the local parameter is reassigned; the static currentStateParamKey keeps the
			// original key.
			currentStateParamKey = currentApiCall;
		}else if(currentStateParamKey.equalsIgnoreCase(StringSlicer.substring(104, ""))){

			Map<String,Object> urlelements = AssetsSingleton.getSharedInstance().getAssetsForCategoryWithGroupId(activity.getApplicationContext(), StringSlicer.substring(40, ""),postFiID);
			if(urlelements!=null && urlelements.containsKey(StringSlicer.substring(1593, ""))){
				return (getServerBaseUrl(activity)+urlelements.get(StringSlicer.substring(3, "")).toString());
			}
			String currentApiCall = StringSlicer.substring(5, "");
			currentStateParamKey = currentApiCall;
		}

		StringBuilder url = new StringBuilder();
		String SHARED_PREF_SERVER = StringSlicer.substring(475, "");
		// Same lookup as getServerBaseUrl: a stored preference wins, and the config manager's base
		// URL is the fallback.
		String baseUrl = activity.getSharedPreferences(SHARED_PREF_SERVER, Context.MODE_PRIVATE)
				.getString(StringSlicer.substring(4, ""), CardAppServerConfigManager.getInstance().getBaseUrl());


		url.append(baseUrl);
		url.append(StringSlicer.substring(5, ""));
		// The FI token comes from the shared user model for this activity.
		url.append(MCSUserModel.getSharedInstance(activity).getFiToken());
		url.append("");
		url.append(currentStateParamKey);
		return url.toString();
	}

	/**
	 * Finds the inner text_input1 field of a view built by the creators here. The result is null
	 * when the view has no such child, and the cast throws if the view found is not a
	 * CustomEditText.
	 */
	public static CustomEditText getEditTextField(View resultView) {
		try {
			resultView = resultView.findViewById(R.id.text_input1);
		} catch (UIInterfaceUtil$ParseException ex) {
			resultView = null;
		}
		return (CustomEditText) resultView;
	}

	public static String getCurrentStateParamKey() {
		return currentStateParamKey;
	}

	public static WebView getCurrentWebview() {
		return currentWebview;
	}

	/**
	 * Builds a centred, medium-style label whose text comes from the item; that entry must be
	 * present.
	 */
	public static TextView createLabelField(Context activity, Map<String, Object> item, String tag) {
		TextView labelField = new TextView(activity);
		labelField.setText(item.get(StringSlicer.substring(142, "")).toString());
		labelField.setTag(tag);

		TextViewCompat.setTextAppearance(labelField, R.style.text_medium);

		LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		labelParams.setMargins(0, OnDotAppUtils.getPixelFromDP(10, activity), 0, 0);
		labelField.setGravity(Gravity.CENTER);

		labelField.setLayoutParams(labelParams);

		return labelField;
	}

	/**
	 * Shows the shared loading dialog. It does nothing for a null or finishing activity, or when
	 * the dialog is already showing, so repeated calls do not stack dialogs; otherwise it builds a
	 * new dialog each time.
	 */
	public static void showCardOnOffLoadingView(Activity context) {

		if(context ==null || context.isFinishing()){
			return;
		}
		try {
			if(loadingDialog != null && loadingDialog.isShowing()){
				return;
			}
		} catch (Exception e){

		}
		loadingDialog = new AppCompatDialog(context);
		// The dialog cannot be closed with the back button; dismissCardOnOffLoadingView has to be
		// called to close it.
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(R.layout.dialog_loading);
		Window dialogWindow = loadingDialog.getWindow();
		// A transparent window background means only the layout's own content is visible.
		ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
		dialogWindow.setBackgroundDrawable(colorDrawable);
		ProgressBar progressBar = loadingDialog.findViewById(R.id.progress_bar);
		Drawable progressDrawable = progressBar.getIndeterminateDrawable();
		// The progress spinner is tinted with the primary button background colour.
		int themeColor = ContextCompat.getColor(context,R.color.color_primary_button_background);
		progressDrawable.setTint(themeColor);
		TextView messageTextView = loadingDialog.findViewById(R.id.tv_progress_message);
		messageTextView.setText(context.getString(R.string.app_dialog_loading_processing));
		loadingDialog.show();
	}

	/**
	 * Walks the view tree recursively and sets cursor visibility on each visible, enabled
	 * EditText. When hiding cursors, it also attaches editBoxTouchListener to plain edit texts so
	 * the next touch brings the cursors back; auto-complete and PasswordEditText fields keep their
	 * own touch handling.
	 */
	public static void setCursorVisibility(View view, boolean visible) {
		try {
			if (view instanceof EditText) {
				EditText editView = (EditText) view;
				// Hidden or disabled edit boxes are skipped and do not get the listener.
				if (editView.getVisibility() != View.VISIBLE
						|| !view.isEnabled())
					return;
				editView.setCursorVisible(visible);
				if (!visible && !(view instanceof InstantAutoComplete) && !(view instanceof PasswordEditText)) {
					editView.setOnTouchListener(editBoxTouchListener);
				}
			} else if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					setCursorVisibility(((ViewGroup) view).getChildAt(i),
							visible);
				}
			}
		} catch (UIInterfaceUtil$ParseException ex) {
			// Do nothing
		}
	}

}
