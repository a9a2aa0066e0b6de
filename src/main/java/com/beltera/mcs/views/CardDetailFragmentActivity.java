/*
 * Hosts a CardDetailFragment inside a wrapper screen and passes screen-level events down to it.
 * buildUserInterface first schedules an optional delayed refresh, then inflates the layout, shows
 * the fragment built from the launch extras, and finally applies the remaining launch extras and
 * sets up the title bar. The other public methods look up a fragment by tag and delegate only when
 * it is a CardDetailFragment, returning false or null otherwise. The refresh icon on the right of
 * the title bar is wired to this activity's onClick, which passes the click on to the fragment.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fragment.CardDetailFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * This Activity is the wrapper activity of the CardDetailFragment
 */
public class CardDetailFragmentActivity extends BaseActivity implements View.OnClickListener{
	public static final String INTENT_EXTRA_CARD_REF_ID		= "";
	public static final String INTENT_EXTRA_CARD_GROUP_ID	= "";
	public static final String INTENT_EXTRA_CARD_IDS_ARRAY	= "";

	/* Constant to Specify From Where the user is trying to launch the Activity */
	public static final String SUMMARY_ACTIVITY_LAUNCH_MODE = "";
	public static final int SUMMARY_ACTIVITY_LAUNCH_LOGOUT = 1;

	public static final String INTENT_EXTRA_LAUNCH_FROM_WEB = "";

	public static final String INTENT_EXTRA_PASSCODE_SKIP = "";

	public static final String INTENT_EXTRA_OTHER_REQUIRED = "";

	/**
	 * Copies every extra into a plain map so the fragment gets the same key/value pairs; null
	 * extras give an empty map and a fragment with no arguments.
	 */
	private void showFragment(Bundle extras) {
		Map<String, Object> arguments = new HashMap<String, Object>();

		if (extras != null) {
			for (Object keyObj : extras.keySet()) {
				String key = (String) keyObj;
				arguments.put(key, extras.get(key));
			}
		}

		// When the restored flag is set, an existing fragment found by tag is put back instead of
		// building a new one, so its state survives; a new instance is created only if none is
		// found.
		if (isLocationHelpShown) {
			Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(StringSlicer.substring(715, ""));

			if (tempFragment != null) {
				getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, tempFragment).commit();
			}
			else {
				getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, CardDetailFragment.newInstance(arguments), StringSlicer.substring(6, "")).commit();
			}
		}
		else {
			getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, CardDetailFragment.newInstance(arguments), StringSlicer.substring(141, "")).commit();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent's extras go straight to showFragment; without the boolean extra set, a
		// new intent changes nothing on screen.
		if (intent.getBooleanExtra(StringSlicer.substring(27, ""), false)) {
			showFragment(intent.getExtras());
		}
	}

	@Override
	public void requestData() {
    }

	@Override
	public void buildUserInterface() {

		// Called before the fragment is shown, but the refresh it posts is delayed, so it runs on
		// a later main-thread turn after showFragment has queued its commit.
		scheduleRefresh();

		// Binding the Main Content View with the Inflated XML
		LayoutInflater lInflater = (LayoutInflater) getSystemService(StringSlicer.substring(5, ""));
		View lView = lInflater.inflate(R.layout.card_detail_activity_layout,  null);
		setMainContent(lView);

		showFragment(getIntent().getExtras());

		processIntent();
	}

	/**
	 * Applies the launch extras and sets up the title bar.
	 */
	private void processIntent() {
		if (getIntent().getBooleanExtra(StringSlicer.substring(3, ""), false)) {
			openDrawer();
		}

		// Counts launches carrying this flag per subscriber: the stored int defaults to 0, so the
		// first flagged launch stores 1 and the next stores 2.
		if (getIntent().getBooleanExtra(StringSlicer.substring(-82, ""), false)) {
			SharedPreferences rateTheAppPrefs = getSharedPreferences(StringSlicer.substring(41, ""), Context.MODE_PRIVATE);

			int previousTranHit = rateTheAppPrefs.getInt(StringSlicer.substring(130, "") + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), 0);

			rateTheAppPrefs.edit().putInt(StringSlicer.substring(-12, "") + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), (previousTranHit + 1)).apply();
		}

		// processIntent runs after setMainContent, so the title bar it configures here already
		// exists.
		setTitleBar(true, true, true, getTitleText());

		// Moves focus to the title and sends a focus accessibility event, so a screen reader
		// starts on the title.
		mTitlebarText.setFocusable(true);
		mTitlebarText.requestFocus();
		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
		mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

		// Clicks on the right icon stay off until showRightIcon attaches this activity as the
		// listener.
		mIconRight.setOnClickListener(null);
	}

	/**
	 * Returns false when no CardDetailFragment is found under the tag.
	 */
	public boolean fromLandingPageAsRedirect() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringDecoder.regionMatches("", 117));
		if (fragment instanceof CardDetailFragment) {
			return ((CardDetailFragment) fragment).fromLandingPageAsRedirect;
		}
		return false;
	}

	public CardDetailFragment getCardDetailFragment() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringDecoder.regionMatches("", 5));
		if (fragment instanceof CardDetailFragment) {
			return ((CardDetailFragment) fragment);
		}
		return null;
	}

	/**
	 * The fragment is told first, and the activity's default back handling then always runs as
	 * well.
	 */
	@Override
	public void onBackPressed() {
		CardDetailFragment cardDetailFragment = getCardDetailFragment();
		if (cardDetailFragment != null) {
			cardDetailFragment.onBackPressed();
		}

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The flag is restored before super.onCreate, so anything super.onCreate goes on to call
		// already sees the saved value.
		if (savedInstanceState != null) {
			isLocationHelpShown = savedInstanceState.getBoolean(StringDecoder.regionMatches("", 5));
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
		}
		catch (IOException e) {
		}
	}

	@Override
	public void onUpdateComplete(String accountOrSubscriberRefId) {
		super.onUpdateComplete(accountOrSubscriberRefId);

		// The loading dialog stays up while the fragment's dynamic link loader is running; with no
		// fragment found, it also stays up.
		if (getCardDetailFragment() != null && !getCardDetailFragment().dynamicLinkLoaderInProgress) {
			dismissLoadingDialog();
		}

		showHideNavBarProgressIndicator();
	}

	/**
	 * Gives false when no CardDetailFragment is found, so callers treat that case as "do not
	 * show".
	 */
	public boolean showActiveCardOption(OndotCard card) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringSlicer.substring(1595, ""));
		if (fragment instanceof CardDetailFragment) {
			return ((CardDetailFragment) fragment).showActiveCardOption(card);
		}
		return false;
	}

	public boolean isClickToCallFeatureEnabled(OndotCard card) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringSlicer.substring(6, ""));
		if (fragment instanceof CardDetailFragment) {
			return ((CardDetailFragment) fragment).isClickToCallActivateCardFeatureEnabled(card);
		}
		return false;
	}

	public void onClickActivateCard(OndotCard card) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringDecoder.regionMatches("", 42));

		if(fragment instanceof CardDetailFragment) {
			((CardDetailFragment) fragment).onClickActivateCard(card);
		}
	}

	/**
	 * Repeats the title focus steps from processIntent and also resets the title text, so the
	 * SDK-mode title is applied again.
	 */
	public void requestFocusTitleBar() {
		if (mTitlebarText != null) {
			mTitlebarText.setText(getTitleText());
			mTitlebarText.setFocusable(true);
			mTitlebarText.requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
			mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		}
	}

	/**
	 * Every click on this listener, including the refresh icon, goes to the fragment; with no
	 * fragment present it is ignored.
	 */
	@Override
	public void onClick(View v) {
		CardDetailFragment cardDetailFragment = getCardDetailFragment();
		if (cardDetailFragment != null) {
			cardDetailFragment.onClick(v);
		}
	}

	/**
	 * Shows the refresh icon only when this screen is the landing page outside SDK mode.
	 */
	public void showHideNavBarProgressIndicator() {
		try {
			// The icon is hidden in SDK mode or when the configured landing page is another class;
			// it shows only when this activity is the landing page.
			if (OnDotAppUtils.isSDKMode() || OnDotAppUtils.getLandingPageClass(this) != CardDetailFragmentActivity.class) {
				hideRightIcon();
			}
			else {
				showRightIcon();
			}
		}
		catch (IOException e) {
		}
	}

	private void showRightIcon() {
		try {
			setProgressBarVisibility(View.VISIBLE, View.INVISIBLE, R.drawable.refresh_icon, StringSlicer.substring(5, ""));
			mIconRight.setOnClickListener(CardDetailFragmentActivity.this);
		}
		catch (IOException e) {
		}
	}

	private void hideRightIcon() {
		// Both views are set to GONE with drawable id 0, and the listener is removed, so a hidden
		// icon cannot be tapped.
		setProgressBarVisibility(View.GONE, View.GONE, 0, StringDecoder.regionMatches("", 5));
		mIconRight.setOnClickListener(null);
	}

	private void scheduleRefresh() {
		// The refresh is posted only when the launch intent carries this boolean extra set to
		// true, and it runs 1000 ms later on the main looper.
		if (getIntent() != null && getIntent().getBooleanExtra(StringDecoder.regionMatches("", 27), false)) {
			new Handler(Looper.getMainLooper()).postDelayed(CardDetailFragmentActivity.this::refreshCardDetail, 1000);
		}
	}

	/**
	 * Shows a blocking progress indicator and then asks the fragment to refresh the subscriber; if
	 * no fragment exists by then, nothing happens.
	 */
	private void refreshCardDetail() {
		CardDetailFragment cardDetailFragment = getCardDetailFragment();
		if (cardDetailFragment != null) {
			cardDetailFragment.showBlockingProgress();
			cardDetailFragment.requestRefershSubscriber();
		}
	}

	private String getTitleText() {
		String title = getString(R.string.app_cards_titleCardDetails_text);
		// The SDK-mode title replaces the default title string.
		if (OnDotAppUtils.isSDKMode()) {
			title = getString(R.string.app_cards_titleCardDetails_text_sdk);
		}
		return title;
	}

	/**
	 * Passes the error reset to the fragment only if one is found under the tag.
	 */
	public void resetCardStatusOnError() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringDecoder.regionMatches("", 1175));
		if (fragment instanceof CardDetailFragment) {
			((CardDetailFragment) fragment).resetCardStatusOnError();
		}
	}
}
