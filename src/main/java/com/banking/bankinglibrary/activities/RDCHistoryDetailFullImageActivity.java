/*
 * Shows a check image from deposit history at full size. The layout variant depends on the
 * session, the title is the same as on the history detail screen, and an up arrow is shown.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

public class RDCHistoryDetailFullImageActivity extends IFSActivityController
{

    @Override
    public int getScreenType() {
        return 6;
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        int layoutID = R.layout.rdc_check_history_detail_full_image_activity;

        // An active session switches to the tab variant.
        if (isSessionActive()) {
            layoutID = R.layout.rdc_check_history_detail_full_image_activity_tab;
        }

		actionBar.setTitleId(R.string.Title_Check_History_Detail);
		addContentLayout(layoutID, new int[] { R.id.check_history_detail_full_image_fragment });
        actionBar.enableActionBarUp(true);
	}

}
