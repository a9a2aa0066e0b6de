/*
 * Shows the detail of one check from deposit history. It uses the tabbed layout variant while a
 * session is active, and it has a fixed title and an up arrow.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

public class RDCHistoryDetailActivity extends IFSActivityController
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        int layoutID = R.layout.rdc_check_history_detail_activity;

        // An active session selects the tab variant, and the same fragment id is passed for both
        // layouts.
        if (isSessionActive()) {
            layoutID = R.layout.rdc_check_history_detail_activity_tab;
        }

		actionBar.setTitleId(R.string.Title_Check_History_Detail);
		addContentLayout(layoutID, new int[] { R.id.check_history_detail_fragment });
        actionBar.enableActionBarUp(true);
	}
}
