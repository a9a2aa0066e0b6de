/*
 * Shows the captured check photo for review with the action bar hidden, base theming skipped, and
 * screen type 6.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

public class ReviewSnapActivity extends IFSActivityController
{

    @Override
    public int getScreenType() {
        return 6;
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		actionBar.setActionBarVisibility(false);
		addContentLayout(R.layout.rdc_reviewsnap_activity, new int[] { R.id.fragment_rdcreviewsnap });
	}

    @Override
    public void applyTheme() {
        // no theming on this screen
    }
}
