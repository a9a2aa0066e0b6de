/*
 * Shows an educational screen. buildUserInterface inflates the educational layout, keeps its
 * continue button in actionBuView, makes the activity that button's click listener, and sets the
 * screen content and title bar. Tapping continue writes false under a boolean key in private
 * shared preferences. onData calls the app's resume-time API refresh when an event value in the
 * result map matches. The preference names and map keys come from StringDecoder and StringSlicer
 * calls, not literals.
 */
package com.beltera.mcs.views.carousel;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class EducationalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the continue button found in the inflated layout. It is null until buildUserInterface
     * assigns it.
     */
    protected View actionBuView;

    @Override
    public void buildUserInterface() {
        int key = StringDecoder.regionMatches();
        String serviceName;
        if (key * 4 % key != 0) {
            serviceName = StringDecoder.regionMatches("", 8);
        } else {
            serviceName = "";
        }
        String contentFlag = "";
        int state = Integer.parseInt("");
        String pendingFlag = "";
        String flag;
        int step;
        // each step below runs only if the decoded flags and the step counter allow it
        if (state != 0) {
            step = 9;
            flag = "";
        } else {
            serviceName = StringDecoder.regionMatches(serviceName, 825);
            step = 8;
            flag = "";
        }
        EducationalActivity activity = null;
        LayoutInflater inflater;
        if (step != 0) {
            // The decoded name goes to getSystemService and the result is cast to LayoutInflater,
            // so any other kind of service would throw ClassCastException here.
            inflater = (LayoutInflater) getSystemService(serviceName);
            flag = "";
            step = 0;
        } else {
            step += 13;
            inflater = null;
        }
        View content;
        if (Integer.parseInt(flag) != 0) {
            step += 5;
            content = null;
        } else {
            // The layout is inflated with a null parent, so its root's layout parameters are not
            // applied until setMainContent attaches the view.
            content = inflater.inflate(R.layout.layout_educational, null);
            step += 2;
            flag = "";
        }
        View button;
        EducationalActivity owner;
        if (step != 0) {
            button = content.findViewById(R.id.button_educational_continue);
            owner = this;
            flag = "";
            step = 0;
        } else {
            step += 15;
            content = null;
            owner = null;
            button = null;
        }
        View continueButton;
        if (Integer.parseInt(flag) != 0) {
            step += 8;
            continueButton = null;
            pendingFlag = flag;
        } else {
            // The assignment goes through owner, which is this on this path, so the field and
            // continueButton refer to the same view.
            owner.actionBuView = button;
            continueButton = actionBuView;
            step += 10;
        }
        if (step != 0) {
            // The activity handles the click itself, and onClick filters by the continue button
            // id.
            continueButton.setOnClickListener(this);
            activity = this;
        } else {
            contentFlag = pendingFlag;
        }
        if (Integer.parseInt(contentFlag) == 0) {
            activity.setMainContent(content);
            activity = this;
        }
        // The title text comes from the link-your-card string resource, and the three booleans are
        // passed to the base class as given.
        activity.setTitleBar(true, true, false, getString(R.string.app_global_link_your_card_text));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onData(Map<String, Object> result) {
        // A null map skips the lookup and leaves event as the empty string. When the key is
        // present, its value's toString is compared ignoring case, and a match runs the
        // resume-time API calls with false.
        try {
            String event = "";
            if (result != null) {
                int key = StringSlicer.substring();
                if (result.containsKey(StringSlicer.substring(18, key * 5 % key == 0 ? "" : StringSlicer.substring(45, "")))) {
                    int valueKey = StringSlicer.substring();
                    event = result.get(StringSlicer.substring(47, valueKey * 5 % valueKey != 0 ? StringSlicer.substring(40, "") : "")).toString();
                }
            }
            int eventKey = StringSlicer.substring();
            if (event.equalsIgnoreCase(StringSlicer.substring(15, eventKey * 4 % eventKey == 0 ? "" : StringSlicer.substring(40, "")))) {
                callRequiredApisOnAppResumeFromBackground(false);
            }
        } catch (EducationalActivity$NullPointerException ex) {
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // This runs after super.onPostResume, so focus is requested only once the base class
            // has finished its resume work.
            super.requestTitleBarFocus(500L);
        } catch (EducationalActivity$NullPointerException ex) {
        }
    }

    @Override
    public void onClick(View v) {
        // Only the continue button is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.button_educational_continue) {
            int key = StringDecoder.regionMatches();
            String prefsName = key * 3 % key == 0 ? "" : StringSlicer.substring(15, "");
            int step;
            if (Integer.parseInt("") != 0) {
                step = 11;
            } else {
                prefsName = StringDecoder.regionMatches(prefsName, 1311);
                step = 5;
            }
            // MODE_PRIVATE keeps this preferences file readable only by this app.
            SharedPreferences.Editor editor = (step != 0 ? getSharedPreferences(prefsName, MODE_PRIVATE) : null).edit();
            int flagKey = StringDecoder.regionMatches();
            editor.putBoolean(StringDecoder.regionMatches(flagKey * 4 % flagKey == 0 ? "" : StringSlicer.substring(63, ""), 3), false);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in the app see the new value immediately.
            editor.apply();
        }
    }
}
