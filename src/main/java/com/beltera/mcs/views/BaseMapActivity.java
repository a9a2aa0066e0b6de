/*
 * Base activity for map screens that leaves the UI, error and data hooks empty and handles
 * resuming from the background. onResume first forwards the resume to the location alert
 * controller, if one is set. It then either ends a silently expired session or closes the drawer
 * and runs checkPasscode. checkPasscode consumes the "launched from background" flag, may open
 * PasscodeActivity, and then triggers the resume API calls.
 */
package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class BaseMapActivity extends BaseActivity {

	protected static final int REQUEST_LOCATION_PERMISSION = 101;
	protected BroadcastReceiver notificationBroadcastReciever;
	protected BaseViewController mLocationAlertController;

	@Override
	public void buildUserInterface() {
	}


	@Override
	public void onError() {
	}

	@Override
	public void requestData() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is always consumed with true, even when menuSupported is false, so super
		// never receives it.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			if(menuSupported)
				openDrawer();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			isStopped = false;

			if(mLocationAlertController != null)
				mLocationAlertController.onResume();

			// A silent session-out ends the session in one of two ways: in SDK mode it sends the
			// expired event and the exit callback; otherwise it calls handleLogout.
			if(OnDotAppUtils.isSessionOutSilent(getApplicationContext())){
				if(OnDotAppUtils.isSDKMode()){
					CardAppSessionHelper.getInstance().sendSessionExpiredEvent();
					sendExitCardAppCallback();
				
				}else{
					handleLogout(false, false, null, null);
				}	
			}else{
				//check if passcode is enable
				closeDrawer();
				checkPasscode();

			}
			

			// disable edit text
			setCursorVisibility(mLayoutMain, false);
		} catch (ParseException e) {
		}

	}

	private void checkPasscode() {
		try {
			// The flag is cleared right after reading, so a later onResume without a new
			// background launch skips the passcode check and the resume API calls.
			boolean isBackgroundLaunch = LocationHelper.isApplicationLaunchesFromBackground(this);
			final boolean isResume = isBackgroundLaunch;
			if (isResume) {
				LocationHelper.setApplicationBackgroundFlag(this, false);
			}
	
			if (isResume) {
				
				//if passcode is enable
				Cursor queryCursor = getPasscodeQueryCursor();
				String msg ="";
				if (queryCursor != null) {
					// Only the last row's value survives the loop; an empty or null cursor leaves
					// msg as "", which fails the isEmpty check below.
					while (queryCursor.moveToNext()) {
						msg = queryCursor.getString(queryCursor.getColumnIndex(StringSlicer.substring(-49, "")));
					}
				}
				if (queryCursor != null)
					queryCursor.close();
	
				if (!TextUtils.isEmpty(msg)
						&& StringSlicer.substring(2107, "").equalsIgnoreCase(msg)) {
					
					String mOndot = OndotAuthObject.getOndotCookie(this);
					// Three conditions must hold before the passcode screen opens: a non-empty
					// stored auth cookie, the feature flag enabled, and canShowPasscodePage().
					if (!mOndot.equalsIgnoreCase("") && (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(385, ""))))
					{
						if(canShowPasscodePage()){
							launchPasscodeScreen();
						}
	
					}
	
				}
			} 
			// Runs on every background resume, whether or not the passcode screen was launched.
			if (isResume) {
				callRequiredApisOnAppResumeFromBackground(true);
			}
		} catch (ParseException e) {
		}
	}

	private void launchPasscodeScreen() {
		// FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing PasscodeActivity forward instead of
		// stacking a new one. The result comes back under request code 1007, and
		// overridePendingTransition(0, 0) suppresses the transition animation.
		Intent rememeberMeIntent = new Intent(getApplicationContext(),
				PasscodeActivity.class);
		rememeberMeIntent
		.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		rememeberMeIntent.putExtra(StringDecoder.regionMatches("", 875),
				0);
		getStartActivityForResultWrapper().launch(rememeberMeIntent, 1007, this);
		overridePendingTransition(0, 0);			
	}

	public void hideKeyBoardView(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(StringSlicer.substring(152, ""));
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
