/*
 * Shows an end-user licence agreement screen. buildUserInterface inflates the layout, sets the
 * title bar, copies an optional intent extra into extraValue, opens a private SharedPreferences
 * file, wires the cancel and agree buttons to onClick and loads a page into the WebView. onClick
 * records the agreement in those preferences. With a non-empty extra it stores one true flag under
 * a key built from a prefix, the EULA version integer and the extra; otherwise it sets two
 * separate flags. Both agree paths then return RESULT_OK and finish, while cancelling only shows a
 * blocking message and the back key is ignored.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * The activity is its own click listener for both buttons, and onClick tells them apart by view
 * id.
 */
public class EulaActviity extends BaseActivity implements View.OnClickListener{

	public static final String PREFERECE_KEY_SHOW_EULA = "";
	public static final String PREFERENCE_KEY_EULA_ACCEPTED_NULL = "";
	
	public static final String PREFERENCE_KEY_EULA = "";
	public static final String PREFERENCE_KEY_EULA_FRESH_LAUNCH = "";
	WebView webView;
	Button cancelButton;
	Button nextButton;
	/**
	 * Assigned in buildUserInterface and read in onClick, so onClick relies on buildUserInterface
	 * having run before any button press.
	 */
	private SharedPreferences preferences;
	public static final int REQUEST_CODE = 6677;
	
	/**
	 * Starts empty and is replaced only when the launching intent carries the extra. getString may
	 * also leave it null, so onClick checks for both null and empty.
	 */
	private String extraValue = "";
	
	
	/**
	 * Nothing is fetched here; the screen's content comes from the layout and the page loaded at
	 * the end of buildUserInterface.
	 */
	@Override
	public void requestData() {
		
	}

	@Override
	public void buildUserInterface() {
		String urlGuard = "";
		int serviceGuard = Integer.parseInt("");
		int urlFactor = 3;
		int urlSeed = 1;
		int serviceSeed;
		int serviceKeyIndex;
		if (serviceGuard != 0) {
			serviceSeed = 1;
			serviceKeyIndex = 1;
		} else {
			serviceSeed = StringSlicer.substring();
			serviceKeyIndex = 3;
		}
		// The resulting name is passed to getSystemService and cast to LayoutInflater, so it must
		// name the layout inflater service or the cast fails.
		String serviceName = StringSlicer.substring(serviceKeyIndex,
				serviceSeed * 2 % serviceSeed != 0 ? StringSlicer.substring(32, "") : "");
		int inflaterGuard = Integer.parseInt("");
		int extrasStep = 6;
		String webViewState = "";
		WebView urlView = null;
		int step;
		LayoutInflater inflater;
		String state;
		if (inflaterGuard != 0) {
			state = "";
			step = 10;
			inflater = null;
		} else {
			inflater = (LayoutInflater) getSystemService(serviceName);
			step = 6;
			state = "";
		}
		int webViewStep = 0;
		View content;
		if (step != 0) {
			// Inflating with a null parent means no parent layout params are applied; the root
			// view is handed to setMainContent instead.
			content = inflater.inflate(R.layout.layout_eula_ui, null);
			state = "";
			step = 0;
		} else {
			step += 15;
			content = null;
		}
		if (Integer.parseInt(state) != 0) {
			step += 10;
		} else {
			// The content must be attached here, before the findViewById lookups further down for
			// the two buttons and the WebView.
			setMainContent(content);
			step += 7;
			state = "";
		}
		BaseActivity titleActivity;
		if (step != 0) {
			titleActivity = this;
			state = "";
			step = 0;
		} else {
			step += 9;
			titleActivity = null;
		}
		boolean showSecond;
		boolean showThird;
		Resources resources;
		if (Integer.parseInt(state) != 0) {
			step += 12;
			showSecond = true;
			showThird = true;
			resources = null;
		} else {
			resources = getResources();
			step += 10;
			state = "";
			showSecond = false;
			showThird = false;
		}
		if (step != 0) {
			// Shows the title bar with the flags true, false, false and the EULA page title from
			// resources.
			titleActivity.setTitleBar(true, showSecond, showThird, resources.getString(R.string.eula_page_title));
			state = "";
			step = 0;
		} else {
			step += 8;
		}
		int intentGuard = Integer.parseInt(state);
		int extrasDividend = 256;
		int urlKeyIndex = 5;
		Intent intent;
		int intentDividend;
		if (intentGuard != 0) {
			step += 8;
			intent = null;
			intentDividend = 256;
		} else {
			intent = getIntent();
			step += 5;
			intentDividend = 630;
		}
		int extraKeyIndex;
		int extraSeed;
		if (step != 0) {
			// With intentDividend set to 630 this integer division gives 630 / 111 = 5, the index
			// handed to StringSlicer.substring for the extra's name.
			extraKeyIndex = intentDividend / 111;
			extraSeed = StringSlicer.substring();
		} else {
			extraSeed = 1;
			extraKeyIndex = 1;
		}
		int extraCheck = extraSeed * 3 % extraSeed;
		String emptyKey = "";
		// The extra is optional, so the bundle is only read when the intent has it; otherwise
		// extraValue keeps its empty default.
		if (intent.hasExtra(StringSlicer.substring(extraKeyIndex,
				extraCheck != 0 ? StringSlicer.substring(100, "") : ""))) {
			BaseBundle extras;
			if (Integer.parseInt("") != 0) {
				extras = null;
			} else {
				extras = getIntent().getExtras();
				extrasDividend = 1094;
				extrasStep = 3;
			}
			int valueKeyIndex;
			int valueSeed;
			if (extrasStep != 0) {
				// 1094 / 205 = 5 in integer division, the same index used for the hasExtra check,
				// so presence is tested and the value read under matching arguments.
				valueKeyIndex = extrasDividend / 205;
				valueSeed = StringSlicer.substring();
			} else {
				valueSeed = 1;
				valueKeyIndex = 1;
			}
			// The default of null means a present but non-string extra leaves extraValue null,
			// which onClick treats like a missing extra.
			extraValue = extras.getString(StringSlicer.substring(valueKeyIndex,
					valueSeed * 2 % valueSeed != 0
					? StringDecoder.regionMatches("", 21) : emptyKey), null);
		}
		int prefsKeyIndex;
		int prefsStep;
		if (Integer.parseInt("") != 0) {
			prefsKeyIndex = 1;
			prefsStep = 5;
		} else {
			// 44 is the index from which the preferences file name is derived below.
			prefsKeyIndex = 44;
			prefsStep = 2;
		}
		int prefsSeed;
		int prefsFactor;
		int prefsDivisor;
		if (prefsStep != 0) {
			prefsSeed = StringSlicer.substring();
			prefsFactor = 3;
			prefsDivisor = prefsSeed;
		} else {
			prefsSeed = 1;
			prefsDivisor = 1;
			prefsFactor = 1;
		}
		String prefsName = StringSlicer.substring(prefsKeyIndex,
				prefsSeed * prefsFactor % prefsDivisor != 0 ? StringSlicer.substring(2, "")
				: "");
		int viewStep;
		String viewState;
		if (Integer.parseInt("") != 0) {
			viewState = "";
			viewStep = 4;
		} else {
			// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
			preferences = getSharedPreferences(prefsName, 0);
			viewState = "";
			viewStep = 14;
		}
		int cancelId;
		EulaActviity cancelOwner;
		AppCompatActivity cancelFinder;
		int cancelStep;
		if (viewStep != 0) {
			cancelId = R.id.button_cancel;
			cancelOwner = this;
			cancelFinder = cancelOwner;
			viewState = "";
			cancelStep = 0;
		} else {
			cancelOwner = null;
			cancelFinder = null;
			cancelStep = viewStep + 5;
			cancelId = 1;
		}
		if (Integer.parseInt(viewState) != 0) {
			cancelStep += 4;
		} else {
			// Stores the cancel button in the field so later steps can set its label and listener.
			cancelOwner.cancelButton = (Button) cancelFinder.findViewById(cancelId);
			cancelStep += 12;
			viewState = "";
		}
		Button button;
		BaseActivity labelActivity;
		int labelStep;
		if (cancelStep != 0) {
			button = cancelButton;
			labelActivity = this;
			viewState = "";
			labelStep = 0;
		} else {
			labelStep = cancelStep + 4;
			button = null;
			labelActivity = null;
		}
		String cancelLabel;
		if (Integer.parseInt(viewState) != 0) {
			labelStep += 7;
			cancelLabel = null;
		} else {
			cancelLabel = labelActivity.getResources().getString(R.string.eula_label_cancel);
			labelStep += 12;
			viewState = "";
		}
		if (labelStep != 0) {
			button.setText(cancelLabel);
			button = cancelButton;
			viewState = "";
			labelStep = 0;
		} else {
			labelStep += 12;
		}
		EulaActviity nextOwner;
		int nextStep;
		if (Integer.parseInt(viewState) != 0) {
			nextStep = labelStep + 14;
			nextOwner = null;
		} else {
			// Registers this activity as listener; onClick routes the button_cancel id to
			// showCancelMessage.
			button.setOnClickListener(this);
			nextStep = labelStep + 10;
			nextOwner = this;
			viewState = "";
		}
		View nextView;
		if (nextStep != 0) {
			// The agree button is looked up by button_login_next, the same id onClick checks
			// before writing the preferences.
			nextView = findViewById(R.id.button_login_next);
			viewState = "";
			nextStep = 0;
		} else {
			nextStep += 8;
			nextView = null;
		}
		if (Integer.parseInt(viewState) != 0) {
			nextStep += 12;
		} else {
			nextOwner.nextButton = (Button) nextView;
			nextStep += 9;
			nextOwner = this;
			viewState = "";
		}
		int agreeStep;
		if (nextStep != 0) {
			nextOwner.nextButton.setOnClickListener(this);
			viewState = "";
			agreeStep = 0;
		} else {
			agreeStep = nextStep + 14;
		}
		TextView agreeView;
		BaseActivity agreeActivity;
		if (Integer.parseInt(viewState) != 0) {
			agreeStep += 12;
			agreeView = null;
			agreeActivity = null;
		} else {
			// Button extends TextView, so the agree button can be labelled through a TextView
			// reference.
			agreeView = nextButton;
			agreeStep += 5;
			agreeActivity = this;
			viewState = "";
		}
		String agreeLabel;
		if (agreeStep != 0) {
			agreeLabel = agreeActivity.getResources().getString(R.string.eula_label_agree);
			viewState = "";
			agreeStep = 0;
		} else {
			agreeStep += 7;
			agreeLabel = null;
		}
		EulaActviity webViewFinder;
		EulaActviity webViewOwner;
		if (Integer.parseInt(viewState) != 0) {
			agreeStep += 11;
			webViewFinder = null;
			webViewOwner = null;
		} else {
			agreeView.setText(agreeLabel);
			agreeStep += 15;
			webViewFinder = this;
			webViewOwner = webViewFinder;
			viewState = "";
		}
		WebView foundWebView;
		if (agreeStep != 0) {
			// The WebView is found in the attached content and stored in the webView field before
			// its page is loaded.
			foundWebView = (WebView) webViewFinder.findViewById(R.id.webview);
			viewState = "";
		} else {
			webViewStep = agreeStep + 15;
			foundWebView = null;
		}
		if (Integer.parseInt(viewState) != 0) {
			webViewStep += 8;
			webViewState = viewState;
		} else {
			webViewOwner.webView = foundWebView;
			urlView = webView;
			webViewStep += 7;
		}
		if (webViewStep == 0) {
			urlKeyIndex = 1;
			urlGuard = webViewState;
		}
		int urlDivisor;
		if (Integer.parseInt(urlGuard) != 0) {
			urlDivisor = 1;
			urlFactor = 1;
		} else {
			urlSeed = StringSlicer.substring();
			urlDivisor = urlSeed;
		}
		// The page address comes from StringSlicer.substring with urlKeyIndex, which is 5 unless
		// the branch that resets it to 1 runs.
		urlView.loadUrl(StringSlicer.substring(urlKeyIndex,
				urlSeed * urlFactor % urlDivisor != 0 ? StringDecoder.regionMatches("", 125)
				: ""));
	}

	

	@Override
	public void onClick(View view) {
		// Both buttons share this listener, so the view id decides the action; clicks from any
		// other view do nothing.
		if(view.getId()==R.id.button_cancel)
		{
			showCancelMessage();
		}
		else if(view.getId()==R.id.button_login_next)
		{
			SharedPreferences currentPreferences = preferences;
			String guard = "";
			int editGuard = Integer.parseInt("");
			int versionStep = 0;
			int keyStep;
			int keyOffset;
			int keyBase;
			SharedPreferences.Editor editor;
			if (editGuard != 0) {
				keyStep = 14;
				keyOffset = 0;
				keyBase = 0;
				editor = null;
			} else {
				editor = currentPreferences.edit();
				keyStep = 11;
				keyBase = 19;
				keyOffset = 13;
			}
			int flagSeedFactor = 1;
			int freshKeyIndex;
			int freshSeed;
			if (keyStep != 0) {
				// 19 + 13 = 32, the index for the flag key that is set to false on every agree.
				freshKeyIndex = keyBase + keyOffset;
				freshSeed = StringSlicer.substring();
			} else {
				freshSeed = 1;
				freshKeyIndex = 1;
			}
			String freshKey = StringSlicer.substring(freshKeyIndex,
					freshSeed * 5 % freshSeed != 0
					? StringSlicer.substring(34, "") : "");
			if (Integer.parseInt("") == 0) {
				// commit writes synchronously, so the flag is on disk before the activity finishes
				// below; its boolean result is ignored.
				editor.putBoolean(freshKey, false).commit();
			}
			String value = extraValue;
			int nullStep = 8;
			int acceptedKeyIndex = 3;
			String state = "";
			int versionPhase = 15;
			int acceptedFactor = 4;
			// A non-empty extra selects a per-extra acceptance key; a null or empty one falls back
			// to the two fixed flags in the else branch.
			if(value!=null && value.length()>0){
				Resources resources = getResources();
				String versionState;
				int versionValue;
				if (Integer.parseInt("") != 0) {
					versionState = "";
					versionValue = 1;
				} else {
					// The EULA version comes from an integer resource, so raising it produces new
					// keys and earlier acceptances no longer match.
					versionValue = resources.getInteger(R.integer.app_eulaVersion_value);
					versionPhase = 2;
					versionState = "";
				}
				SharedPreferences.Editor acceptedEditor;
				if (versionPhase != 0) {
					acceptedEditor = preferences.edit();
					versionState = "";
				} else {
					versionStep = versionPhase + 6;
					acceptedEditor = null;
				}
				int builderGuard = Integer.parseInt(versionState);
				int appendStep = 5;
				int builderStep;
				StringBuilder valueStringBldr;
				if (builderGuard != 0) {
					builderStep = versionStep + 5;
					state = versionState;
					valueStringBldr = null;
				} else {
					valueStringBldr = new StringBuilder();
					builderStep = versionStep + 8;
				}
				if (builderStep != 0) {
					state = "";
				} else {
					acceptedKeyIndex = 1;
				}
				int acceptedSeed;
				int acceptedDivisor;
				if (Integer.parseInt(state) != 0) {
					acceptedSeed = 1;
					acceptedDivisor = 1;
					acceptedFactor = 1;
				} else {
					acceptedSeed = StringSlicer.substring();
					acceptedDivisor = acceptedSeed;
				}
				// The prefix is the first part of the acceptance key assembled in valueStringBldr.
				String acceptedPrefix = StringSlicer.substring(acceptedKeyIndex,
						acceptedSeed * acceptedFactor % acceptedDivisor != 0 ? StringDecoder.regionMatches("", 10) : "");
				if (Integer.parseInt("") != 0) {
					appendStep = 7;
				} else {
					// The key is the prefix, then the version number, then the extra. For example,
					// with version 2 and extra ab the key is the prefix followed by 2ab.
					valueStringBldr.append(acceptedPrefix);
					valueStringBldr.append(versionValue);
				}
				if (appendStep != 0) {
					valueStringBldr.append(extraValue);
				}
				// Marks this version and extra pair as accepted; commit makes the write
				// synchronous.
				acceptedEditor.putBoolean(valueStringBldr.toString(), true).commit();
			}
			else {
				SharedPreferences nullPreferences = preferences;
				int nullGuard = Integer.parseInt("");
				int showDividend = 256;
				int nullDivisor;
				SharedPreferences.Editor nullEditor;
				int nullPhase;
				int nullDividend;
				if (nullGuard != 0) {
					nullDivisor = 0;
					nullEditor = null;
					nullPhase = 15;
					nullDividend = 256;
				} else {
					nullEditor = nullPreferences.edit();
					nullDividend = 425;
					nullDivisor = 74;
					nullPhase = 4;
				}
				int nullKeyIndex;
				int nullSeed;
				if (nullPhase != 0) {
					// 425 / 74 = 5 in integer division, the index for the flag set to true in this
					// branch.
					nullKeyIndex = nullDividend / nullDivisor;
					nullSeed = StringSlicer.substring();
				} else {
					nullKeyIndex = 1;
					nullSeed = 1;
				}
				String nullKey = StringSlicer.substring(nullKeyIndex,
						nullSeed * 3 % nullSeed != 0 ? StringDecoder.regionMatches("", 47)
						: "");
				if (Integer.parseInt("") != 0) {
					state = "";
					nullStep = 15;
				} else {
					nullEditor.putBoolean(nullKey, true).commit();
				}
				SharedPreferences showPreferences;
				int showStep;
				if (nullStep != 0) {
					showPreferences = preferences;
					showStep = 0;
				} else {
					showStep = nullStep + 4;
					showPreferences = null;
					guard = state;
				}
				SharedPreferences.Editor showEditor;
				int showDivisor;
				if (Integer.parseInt(guard) != 0) {
					showStep += 6;
					showEditor = null;
					showDivisor = 256;
				} else {
					showEditor = showPreferences.edit();
					showStep += 12;
					showDividend = 957;
					showDivisor = 142;
				}
				int showSeed;
				int showKeyIndex;
				if (showStep != 0) {
					// 957 / 142 = 6 in integer division, the index for the second flag, which is
					// set to false.
					showKeyIndex = showDividend / showDivisor;
					showSeed = StringSlicer.substring();
					flagSeedFactor = showSeed;
				} else {
					showSeed = 1;
					showKeyIndex = 1;
				}
				showEditor.putBoolean(StringSlicer.substring(showKeyIndex,
						flagSeedFactor * 4 % showSeed != 0
						? StringDecoder.regionMatches("", 43)
						: ""), false).commit();
			}
			
			// The result must be set before finish so the caller receives RESULT_OK; no data
			// intent is attached.
			setResult(RESULT_OK,null);
			finish();
		}
		
	}

	/**
	 * Shows a blocking dialog titled with the app name, with the cancellation text and a
	 * back-labelled button. The activity is not finished here and no preference is written.
	 */
	public void showCancelMessage() {
		String guard = "";
		int step;
		String state;
		String title;
		if (Integer.parseInt("") != 0) {
			step = 12;
			state = "";
			title = null;
		} else {
			title = getString(R.string.app_appName_value);
			state = "";
			step = 10;
		}
		String message;
		if (step != 0) {
			message = getString(R.string.eula_canclation_msg);
		} else {
			guard = state;
			message = null;
		}
		showBlockingMessage(null, title, message,
				Integer.parseInt(guard) != 0 ? null : getString(R.string.eula_dialog_back), null, null);
	}
	
	/**
	 * Overriding without calling super disables the back key, so leaving this screen goes through
	 * the buttons.
	 */
	@Override
	public void onBackPressed() {
		return;
	}
}
