package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.TransferDetailFragment;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * The transfer screen (the message centre's recurring transfer feature opens it): the transfer
 * between own accounts (TransferDetailFragment) in fragment_feature.
 */
public class TransferActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.feature_activity, new int[]{R.id.fragment_feature});
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_feature, new TransferDetailFragment()).commitNow();
        }
        actionBar.setTitleId(R.string.transfer_screen_title);
        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
