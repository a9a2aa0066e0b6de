package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * The transfer screen (the TRANSFER menu item and the message centre's recurring transfer
 * feature open it): the transfer between own accounts and the scheduled transfers
 * (TransferDetailFragment, declared in transfer_activity).
 */
public class TransferActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout declares the fragment, so the screen's fragments (which its error dialogs
        // are shown for) include it.
        addContentLayout(R.layout.transfer_activity, new int[]{R.id.fragment_feature});
        actionBar.setTitleId(R.string.transfer_screen_title);
        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
