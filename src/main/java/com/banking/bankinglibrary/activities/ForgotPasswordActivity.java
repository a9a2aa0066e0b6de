/*
 * Sets up the forgot password screen with the forgot login title. It closes the soft keyboard when
 * the up arrow is pressed and shows logout only when touch ID is enabled in the session.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import session.SessionManager;

/**
 * Hosts the forgot password fragment (ForgotPasswordFragment): the FI's recovery page at
 * WEBVIEW_REQUEST_URL, asked with the KEY_WEBVIEW_REQUEST_HEADER headers
 * (LoginFragment.openForgotPassword).
 */
public class ForgotPasswordActivity extends IFSActivityController {

    @Override
    public boolean onActionItemSelected(int itemId) {
        // The keyboard is hidden only for the home item, and before the base class sees it. Every
        // item, home included, is still handled by the base class, and its result is returned.
        if (android.R.id.home == itemId) {
            hideKeyboard();
        }
        return super.onActionItemSelected(itemId);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.forgot_password_activity_layout,
                new int[] { R.id.forgot_password_fragment });
        actionBar.setTitleId(R.string.forgot_login_label);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(actionBar.getMenuLayoutID(), menu);
        if (!SessionManager.getInstance().isTouchIdEnabled()) {
            updateLogoutVisibility(View.INVISIBLE);
        } else {
            updateLogoutVisibility(View.VISIBLE);
        }
        return true;

    }

}
