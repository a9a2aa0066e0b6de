/*
 * Builds the explicit intent for LoginActivity; starting it, and adding any flags, is left to the
 * caller.
 */
package com.banking.bankinglibrary.controller;

import android.content.Context;
import android.content.Intent;

import com.banking.bankinglibrary.activities.LoginActivity;

/** The intent that opens the login screen. */
public final class LoginIntentFactory {
    private LoginIntentFactory() {
    }

    public static Intent createIntent(Context context) {
        // The context only supplies the package for the component; the intent carries no extras.
        return new Intent(context, LoginActivity.class);
    }
}
