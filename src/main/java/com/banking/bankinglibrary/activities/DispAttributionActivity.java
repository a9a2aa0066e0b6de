/*
 * Shows the attribution fragment in one of two layouts chosen by whether a session is active. With
 * a session the tabbed layout is used, Up is enabled and the Contact Us title is set when that
 * option is on; without one the plain layout is used under the header text title.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.Utils;

/**
 * Activity showing the attribution screen.
 */
public class DispAttributionActivity extends IFSActivityController {

    /**
     * {@inheritDoc}
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (isSessionActive()) {
			actionBar.enableActionBarUp(true);
			// When this option is off, the title is left as it stands.
			if(Utils.isContactUsTitleEnabled()) {
				actionBar.setTitleId(R.string.NavBarTitle_ContactUs);
			}
			addContentLayout(R.layout.disp_attribution_activity_tab,
					new int[] { R.id.fragment_dispattribution });
		} else {
			actionBar.setTitleId(R.string.IFF_Header_Text);
			addContentLayout(R.layout.disp_attribution_activity,
					new int[] { R.id.fragment_dispattribution });
		}
	}
}
