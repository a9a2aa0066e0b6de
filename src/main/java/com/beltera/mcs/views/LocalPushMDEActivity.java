/*
 * Screen offering two choices: one opens a location-service settings help dialog and the other
 * closes the screen. buildUserInterface inflates the layout, records from the launching intent
 * whether the screen came from the background, and binds the buttons. That flag later decides
 * whether closing restarts the landing page as a fresh task or just returns a result to the
 * caller.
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

public class LocalPushMDEActivity extends BaseActivity {
    /**
     * Stays false when the intent or its extras are absent; getBoolean also yields false when the
     * key is missing.
     */
    boolean launchedFromBackground = false;

    @Override
    public void requestData() {
    }

    @Override
    public void buildUserInterface() {
        int serviceKey = StringDecoder.regionMatches();
        // The decoded string names the system service whose result is cast to LayoutInflater.
        String service = StringDecoder.regionMatches(serviceKey * 5 % serviceKey != 0
                ? StringDecoder.regionMatches("annlno=ipo<prow'vqj*(}~au|~f0eagl``o", 85)
                : "!/6?$&\f=;0;9-?)", 3021);
        this.setMainContent(((LayoutInflater) this.getSystemService(service)).inflate(R.layout.layout_local_push_mde, null));
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            this.launchedFromBackground = this.getIntent().getExtras().getBoolean(extraKey());
        }

        Button optionOne = (Button) this.findViewById(R.id.button_option_1);
        Button optionTwo = (Button) this.findViewById(R.id.button_option_2);
        optionOne.setOnClickListener((view) -> {
            this.showLocationServiceHelp(view);
        });
        optionTwo.setOnClickListener((view) -> {
            this.finishWithResult(view);
        });
    }

    /**
     * Returns the extras key for the background-launch flag, decoded again on each call.
     */
    private String extraKey() {
        int key = StringDecoder.regionMatches();
        return StringDecoder.regionMatches(key * 5 % key == 0 ? "n{OxdaA^A"
                : StringSlicer.substring(19, "G|tb7kq\u007f;qtywt!cgiltbl)hn\""), 775);
    }

    private void showLocationServiceHelp(View view) {
        // The dialog is built once, cannot be dismissed by back or outside taps, and is reused on
        // later clicks.
        if (locationServiceSettingHelp == null) {
            locationServiceSettingHelp = new LocationServiceSettingHelp(this, true);
            locationServiceSettingHelp.setCancelable(false);
            locationServiceSettingHelp.setCanceledOnTouchOutside(false);
        }

        locationServiceSettingHelp.show();
    }

    private void finishWithResult(View view) {
        // The landing page is restarted only when the intent reported a background launch but
        // LocationHelper no longer reports one; otherwise the caller receives result code 101.
        if (this.launchedFromBackground && !LocationHelper.isApplicationLaunchesFromBackground(this)) {
            Intent back = new Intent(this, LandingPageActivity.class);
            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK; 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            back.addFlags(32768 | 268435456);
            this.startActivity(back);
        } else {
            this.setResult(101);
        }

        // Runs on both branches, so this screen always closes.
        this.finish();
    }
}
