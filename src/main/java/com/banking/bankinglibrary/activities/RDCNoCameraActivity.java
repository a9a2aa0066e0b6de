/*
 * Hosts the deposit screen built from the no-camera layout. It chooses the tab variant when a
 * session is active and hides the up arrow when the screen is opened as a bottom-navigation item.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;

import session.SessionManager;

public class RDCNoCameraActivity extends IFSActivityController
{

	@Override
	public StaticNavigationItem getNavigationItem() {
		// Uses the same mapping as RDCGetStartedActivity: authenticated users get BMA_RDC and
		// others get RDC.
		final boolean authenticated = SessionManager.getInstance().isAuthenticated();
		return authenticated ? StaticNavigationItem.BMA_RDC : StaticNavigationItem.RDC;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		int layoutID = R.layout.rdc_no_camera_activity;

		if (isSessionActive()) {
			layoutID = R.layout.rdc_no_camera_activity_tab;
		}

		// A true extra marks the screen as a bottom-navigation destination, which hides the up
		// arrow. If the extra is absent, it defaults to false.
		backEnabled = getIntent().getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false);
		actionBar.enableActionBarUp(!backEnabled);
		addContentLayout(layoutID,
						 new int[] { R.id.fragment_noCamera });
	}

}
