package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * Shows the user's messages and notifications (MessagesFragment); opened from the notification
 * button of the action bar.
 */
public class MessagesActivity extends IFSActivityController {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.messages_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.VISIBLE);
        addContentLayout(R.layout.messages_activity, new int[]{R.id.fragment_messages});
    }
}
