package com.banking.bankinglibrary.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * First login of a user of the earlier app ("legacyMigration"): the login screen starts it for a
 * result with the user's "username". The user confirms the password of the earlier app; it goes
 * back to the login as "password" with "informix_user_authenticated" set, and the login then
 * authenticates with it. Leaving the screen (back) cancels, which returns the login to the splash.
 */
public class FirstTimeLoginMigrationActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.first_time_login_migration_layout, new int[]{});
        actionBar.setTitleId(R.string.first_time_login_migration_title);

        TextView usernameView = findViewById(R.id.migration_username);
        usernameView.setText(getIntent().getStringExtra("username"));
        EditText passwordField = findViewById(R.id.migration_password);
        Button continueButton = findViewById(R.id.migration_continue);
        continueButton.setOnClickListener(view -> {
            String password = passwordField.getText().toString();
            Intent data = new Intent();
            data.putExtra("informix_user_authenticated", !TextUtils.isEmpty(password));
            data.putExtra("password", password);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }
}
