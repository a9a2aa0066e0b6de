/*
 * Shows a title-less, bottom-anchored dialog-style activity that directs the user to a parent app
 * and keeps itself open until a result lets it go. onCreate sets up the window, registers this
 * activity as the listener on a StartActivityForResultWrapper and then fills the views. Most text
 * and all launching go through CompanionAppHelper. The button label depends on whether the parent
 * app's package is installed. Results come back through onReceiveActivityResult, which either
 * closes the activity with a result or asks the helper to update its first-launch state.
 */
package com.beltera.mcs.views.userjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;

public class CompanionAppDialogActivity extends AppCompatActivity implements
        View.OnClickListener, StartActivityForResultWrapper.ActivityResultListener {
    Button goToParentAppButton;
    TextView descriptionView, navigationSteps, loginView;
    CompanionAppHelper helper;

    private StartActivityForResultWrapper activityResultWrapper;

    // Back navigation is disabled for this dialog.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        // Bottom gravity docks the window at the bottom of the screen instead of centring it.
        windowAttributes.gravity = Gravity.BOTTOM;
        window.setAttributes(windowAttributes);
        setContentView(R.layout.app_companion_dialog);
        // The wrapper is created and registered during onCreate, before the views and helper are
        // set up, with this activity as its result listener.
        activityResultWrapper = new StartActivityForResultWrapper();
        activityResultWrapper.register(this);
        setupViews();
    }

    private void setupViews() {
        helper = new CompanionAppHelper(this);
        descriptionView = (TextView) findViewById(R.id.description);
        navigationSteps = (TextView) findViewById(R.id.navigation_steps);
        loginView = (TextView) findViewById(R.id.login);
        goToParentAppButton = (Button) findViewById(R.id.go_to_container_app);
        goToParentAppButton.setOnClickListener(this);
        // The format string takes two arguments in order: the parent app's name, then this app's
        // name.
        descriptionView.setText(String.format(getString(R.string.app_companion_description),
                getString(R.string.app_parentAppName_value), getString(R.string.app_appName_value)));
        navigationSteps.setText(helper.getHostAppInstruction());
        // The installation check uses the parent app's package name and picks between a "get"
        // label and a "go to" label.
        if (!OnDotAppUtils.isAppInstalled(
                getString(R.string.app_parentAppPackageName_value), this))
            goToParentAppButton.setText(String.format(
                    getString(R.string.app_companion_get_parent_app),
                    getString(R.string.app_parentAppName_value)));
        else {
            goToParentAppButton.setText(String.format(
                    getString(R.string.app_companion_go_to_parent_app_text),
                    getString(R.string.app_parentAppName_value)));

        }
        helper.applyLinkText(loginView);
    }

    public StartActivityForResultWrapper getStartActivityForResultWrapper() {
        return activityResultWrapper;
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click, whichever view it came from, is handed to the helper; an exception of
            // the caught type is swallowed and the dialog stays as it is.
            helper.launchParentApp();
        } catch (CompanionAppDialogActivity$NullPointerException ignored) {

        }

    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result code 100 is answered with result 101 and closes the dialog; 102 only updates the
        // first-launch state; any other code leaves the activity open.
        if (resultCode == 100) {
            setResult(101);
            finish();
        } else if (resultCode == 102) {
            helper.updateFirstLaunch();
        }
    }
}
