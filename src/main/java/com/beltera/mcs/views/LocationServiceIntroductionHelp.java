/*
 * Shows an introductory screen about location services with two buttons: the first opens a
 * settings-help dialog, and the second leaves the screen. When the screen leaves, it either
 * restarts the landing page or returns result code 101 to the caller, depending on a flag read
 * from the launching intent. Each time the activity becomes visible, onStart runs a chain of
 * permission checks using decoded permission names. If the required ones are granted, the screen
 * closes itself without user action.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beltera.mcs.R;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class LocationServiceIntroductionHelp extends BaseActivity {
    /**
     * Read from the launching intent's extras in buildUserInterface and consulted only when the
     * second button is pressed; stays false when no extras are supplied.
     */
    private boolean launchLandingOnExit = false;
    private void showSettingHelpDialog(View v) {
        // The dialog is kept in the shared locationServiceSettingHelp field and built only on
        // first use, so repeated taps reuse one instance. Passing true makes the dialog finish
        // this activity after sending the user to settings, and it cannot be dismissed by back
        // press or outside touch.
        if (locationServiceSettingHelp == null) {
            locationServiceSettingHelp = new LocationServiceSettingHelp(LocationServiceIntroductionHelp.this, true);
            locationServiceSettingHelp.setCancelable(false);
            locationServiceSettingHelp.setCanceledOnTouchOutside(false);
        }
        locationServiceSettingHelp.show();
    }

    private void finishOrOpenLanding(View v) {
        // The landing page is opened only when the flag is set and the app was not launched from
        // the background; in every other case the caller receives result 101 instead.
        if (launchLandingOnExit && !LocationHelper.isApplicationLaunchesFromBackground(LocationServiceIntroductionHelp.this)) {
            Intent intent = new Intent(LocationServiceIntroductionHelp.this, LandingPageActivity.class);
            // CLEAR_TOP removes any activities above an existing landing page instance so the user
            // does not land back on stale screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            setResult(101);
        }
        finish();
    }

    @Override
    public void buildUserInterface() {
        int seed = StringSlicer.seed();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.decode(1125,
                seed * 3 % seed == 0 ? "" : StringSlicer.decode(13, "")));
        View rootView = inflater.inflate(R.layout.layout_location_service_help_initial, null);
        setMainContent(rootView);

        // Both the intent and its extras are checked because either may be absent; a missing key
        // yields false from getBoolean.
        if (getIntent() != null && getIntent().getExtras() != null) {
            seed = StringSlicer.seed();
            launchLandingOnExit = getIntent().getExtras().getBoolean(
                    StringSlicer.decode(35, seed * 5 % seed != 0 ? StringDecoder.decode("", 91) : ""));
        }
        Button button1 = (Button) findViewById(R.id.button_option_1);

        button1.setOnClickListener(v -> showSettingHelpDialog(v));

        Button button2 = (Button) findViewById(R.id.button_option_2);

        button2.setOnClickListener(v -> finishOrOpenLanding(v));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        int seed = StringSlicer.seed();
        // The result of this first check is discarded; only the calls below decide whether the
        // screen closes.
        checkPermissionGranted(StringSlicer.decode(38,
                seed * 5 % seed == 0 ? "" : StringSlicer.decode(114, "")));
        seed = StringSlicer.seed();
        boolean granted = checkPermissionGranted(StringSlicer.decode(19,
                seed * 5 % seed != 0 ? StringSlicer.decode(33, "") : ""));
        // Either of the two alternatives is enough to pass this stage, and the following check
        // must also succeed.
        if (!granted) {
            seed = StringSlicer.seed();
            granted = checkPermissionGranted(StringSlicer.decode(4,
                    seed * 5 % seed == 0 ? "" : StringSlicer.decode(11, "")));
        }
        if (granted) {
            seed = StringSlicer.seed();
            granted = checkPermissionGranted(StringSlicer.decode(6,
                    seed * 5 % seed != 0 ? StringDecoder.decode("", 100) : ""));
        }
        // Skips finishing when the activity is already on its way out, such as after a button
        // already called finish.
        if (granted && !isFinishing()) {
            seed = StringSlicer.seed();
            String tag = StringSlicer.decode(62, seed * 2 % seed == 0 ? "" : StringSlicer.decode(26, ""));
            seed = StringSlicer.seed();
            logger.debug(tag,
                    StringSlicer.decode(3, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 81)));
            finish();
        }
    }
}
