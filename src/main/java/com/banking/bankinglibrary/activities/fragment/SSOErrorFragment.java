/*
 * Shows an SSO error screen whose logout button and back-key behaviour depend on extras in the
 * launching intent. The logout button starts hidden and appears only when
 * KEY_SSO_LOGOUT_VISIBILITY is present and true; a click logs out through the static
 * performLogout. Back finishes the activity only when KEY_SSO_FINISH_ACTIVITY is true, and
 * otherwise the base class handles the key.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.BaseScreenFragment;

/**
 * This class follows the Fragment Activity model, and helps it to work with the
 * fragments.
 *
 */
public class SSOErrorFragment extends BaseScreenFragment {

	public Button logoutButton;

	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
							 final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout's root layout attributes are not applied to
		// it.
		this.rootView = wrapLayoutInflater(inflater).inflate(R.layout.sso_error_layout, null);
		return this.rootView;
	}

	@Override
	public boolean onKeyDownEvent(final int keyCode, final KeyEvent event) {
		final boolean finishActivity = getIntent().getBooleanExtra(
				"KEY_SSO_FINISH_ACTIVITY", false);
		boolean isEventConsumed = false;
		// Any other key, or back without the finish extra, goes to the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && finishActivity) {
			finish();
			isEventConsumed = true;
		} else {
			isEventConsumed = super.onKeyDownEvent(keyCode, event);
		}
		return isEventConsumed;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setToolbarMode(0);
		this.logoutButton = (Button) findViewById(R.id.sso_logout_button);
		this.logoutButton.setOnClickListener(new LogoutClickListener());
		// Hidden by default, so a missing extra or a false value keeps logout off the screen.
		this.logoutButton.setVisibility(View.GONE);
		final Intent intent = getIntent();
		if (intent != null) {
			final boolean isSSOlogoutVisibility = intent
					.hasExtra("KEY_SSO_LOGOUT_VISIBILITY");
			if (isSSOlogoutVisibility) {
				if (intent
						.getBooleanExtra("KEY_SSO_LOGOUT_VISIBILITY",
								false)) {
					this.logoutButton.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public class LogoutClickListener implements View.OnClickListener {
		/*
		 * (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(final View v) {
			performLogout(SSOErrorFragment.this);
		}
	}

	public static void performLogout(final SSOErrorFragment fragment) {
		fragment.logout();
	}

}
