/*
 * AppInfo is a settings screen for a base URL, kept in its own SharedPreferences file, and four
 * DCS values (DCS URL, journey point id, FI token, app token), kept through DcsPreference.
 * buildUserInterface inflates the layout, binds the views and click listeners, and opens the
 * preferences. It then loads the saved base URL into its field and calls populateFields last, once
 * every DCS field is bound. onClick reads preferences and savedBaseUrl, which buildUserInterface
 * sets, and handles three buttons: save with validation, share the notification token by e-mail,
 * and restore the default URL. onPostResume schedules focusTitleBar after a 500 ms delay.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AppInfo extends BaseActivity implements View.OnClickListener {
    /**
     * Result code passed to setResult when the base URL chosen on this screen differs, ignoring
     * case, from savedBaseUrl.
     */
    public static final int BASE_URL_CHANGE = 1011;
    private EditText appTokenEdit;
    private EditText baseUrlEdit;
    private EditText dcsUrlEdit;
    private EditText fiTokenEdit;
    private EditText journeyPointIdEdit;
    /**
     * Opened in buildUserInterface with mode 0 (Context.MODE_PRIVATE) under a name from
     * StringSlicer; onClick writes the base URL through it.
     */
    SharedPreferences preferences;
    /**
     * Base URL as read when the UI was built; the save and default branches compare against it to
     * decide whether to report BASE_URL_CHANGE.
     */
    String savedBaseUrl = "";

    // Moves accessibility focus to the title bar.
    private void focusTitleBar() {
        // Holds the activity whose title bar receives the accessibility event; the else branch
        // keeps it as this, so the event goes to the view that just requested focus.
        BaseActivity activity = this;
        try {
            View titleBarText = this.mTitlebarText;
            if (Integer.parseInt("") != 0) {
                activity = null;
            } else {
                titleBarText.requestFocus();
            }
            // Event type 8 matches AccessibilityEvent.TYPE_VIEW_FOCUSED, so screen readers
            // announce the focused title.
            OnDotAppUtils.sendAccessibilityEvent(activity.mTitlebarText, 8);
        } catch (AppInfo$Exception e) {
        }
    }

    // Fills the DCS fields from the stored preferences.
    private void populateFields() {
        // value acts as a rolling slot: each branch below moves the preference it holds into a
        // named local, then loads the next one, in the order DCS URL, journey point id, FI token,
        // app token.
        String value = DcsPreference.getDcsUrl(this);
        String lastGuard = "";
        int guardValue = Integer.parseInt("");
        String emptyGuard = "";
        AppInfo target = null;
        String dcsUrl;
        int step;
        String guard;
        if (guardValue != 0) {
            guard = "";
            step = 5;
            dcsUrl = null;
        } else {
            // Taking this branch sets step to 11, so the step != 0 test below takes the branch
            // that loads the FI token.
            String nextValue = DcsPreference.getJourneyPointId(this);
            guard = "";
            step = 11;
            dcsUrl = value;
            value = nextValue;
        }
        int nextStep = 0;
        String journeyPointId;
        if (step != 0) {
            // journeyPointId takes the previous value, and value now carries the FI token until
            // fiTokenEdit is filled.
            String fiToken = DcsPreference.getFiToken(this);
            guard = "";
            step = 0;
            journeyPointId = value;
            value = fiToken;
        } else {
            step += 7;
            journeyPointId = null;
        }
        String appToken;
        if (Integer.parseInt(guard) != 0) {
            step += 4;
            appToken = value;
            value = null;
        } else {
            // The app token is read straight into its local, and step becomes 0 + 11 = 11, which
            // selects dcsUrlEdit as field in the next test.
            appToken = DcsPreference.getAppToken(this);
            step += 11;
            guard = "";
        }
        TextView field;
        if (step != 0) {
            // field aliases dcsUrlEdit; all four EditTexts must already be bound, which is why
            // buildUserInterface calls this method only after its last findViewById.
            field = this.dcsUrlEdit;
            guard = "";
        } else {
            nextStep = step + 14;
            field = null;
            appToken = null;
        }
        if (Integer.parseInt(guard) != 0) {
            nextStep += 11;
            emptyGuard = guard;
        } else {
            // nextStep becomes 0 + 10 = 10, so the next test writes the journey point id through
            // target, which is this.
            field.setText(dcsUrl);
            nextStep += 10;
            target = this;
        }
        if (nextStep != 0) {
            target.journeyPointIdEdit.setText(journeyPointId);
        } else {
            lastGuard = emptyGuard;
        }
        if (Integer.parseInt(lastGuard) == 0) {
            // value still holds the FI token loaded earlier.
            this.fiTokenEdit.setText(value);
        }
        this.appTokenEdit.setText(appToken);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        String lastGuard = "";
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            // seed and key feed StringSlicer to produce the service name; the result must resolve
            // to a LayoutInflater, since getSystemService's return is cast to one.
            seed = StringSlicer.substring();
            key = 2915;
        }
        String serviceName = StringSlicer.substring(key,
                seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 56));
        int guardValue = Integer.parseInt("");
        String pendingGuard = "";
        String guard;
        int step;
        LayoutInflater inflater;
        if (guardValue != 0) {
            guard = "";
            step = 9;
            inflater = null;
        } else {
            // step is set to 8 here, so the following step != 0 test inflates the layout.
            inflater = (LayoutInflater) getSystemService(serviceName);
            step = 8;
            guard = "";
        }
        View view;
        if (step != 0) {
            // Inflated with no parent; setMainContent then places the view in the base activity's
            // content area.
            view = inflater.inflate(R.layout.layout_info, null);
            guard = "";
        } else {
            view = null;
        }
        if (Integer.parseInt(guard) == 0) {
            setMainContent(view);
        }
        // The build-version row gets a content description from StringSlicer for accessibility
        // services.
        View buildVersion = (LinearLayout) findViewById(R.id.build_version);
        int buildSeed = StringSlicer.substring();
        buildVersion.setContentDescription(StringSlicer.substring(-19,
                buildSeed * 2 % buildSeed == 0 ? ""
                : StringSlicer.substring(117, "")));
        int state;
        View pushTokenView;
        String stateGuard;
        if (Integer.parseInt("") != 0) {
            stateGuard = "";
            state = 10;
            pushTokenView = null;
        } else {
            // state is set to 4, so the next state != 0 test takes the branch that registers the
            // click listener.
            pushTokenView = findViewById(R.id.infopage_pushtoken);
            stateGuard = "";
            state = 4;
        }
        int tokenStep = 0;
        View pushTokenButton;
        if (state != 0) {
            pushTokenButton = (Button) pushTokenView;
            // Clicks on this button reach the infopage_pushtoken branch of onClick.
            pushTokenButton.setOnClickListener(this);
            stateGuard = "";
            state = 0;
        } else {
            state += 12;
            pushTokenButton = null;
        }
        if (Integer.parseInt(stateGuard) != 0) {
            state += 7;
        } else {
            pushTokenButton.setSelected(true);
            state += 3;
            stateGuard = "";
        }
        View defaultView;
        int defaultState;
        if (state != 0) {
            // Looked up only after the push-token block resets state to 0 and then adds 3, making
            // it nonzero.
            defaultView = findViewById(R.id.infopage_default);
            stateGuard = "";
            defaultState = 0;
        } else {
            defaultState = state + 9;
            defaultView = null;
        }
        int defaultGuard = Integer.parseInt(stateGuard);
        int prefsState = 5;
        View defaultButton;
        if (defaultGuard != 0) {
            defaultState += 5;
            defaultButton = null;
        } else {
            defaultButton = (Button) defaultView;
            defaultButton.setSelected(true);
            defaultState += 14;
            stateGuard = "";
        }
        int labelState;
        if (defaultState != 0) {
            // Clicks on this button reach the infopage_default branch of onClick.
            defaultButton.setOnClickListener(this);
            stateGuard = "";
            labelState = 0;
        } else {
            labelState = defaultState + 4;
        }
        int labelStep;
        View labelView;
        if (Integer.parseInt(stateGuard) != 0) {
            labelStep = labelState + 8;
            labelView = null;
        } else {
            // Kept as baseUrlLabel so accessibility traversal can be ordered after the title bar
            // further down.
            labelView = findViewById(R.id.lable_set_base_url);
            labelStep = labelState + 9;
            stateGuard = "";
        }
        int fieldState = 6;
        View baseUrlLabel;
        AppInfo info;
        int urlState;
        if (labelStep != 0) {
            baseUrlLabel = (TextView) labelView;
            info = this;
            stateGuard = "";
            urlState = 0;
        } else {
            urlState = labelStep + 6;
            baseUrlLabel = null;
            info = null;
        }
        View urlView;
        if (Integer.parseInt(stateGuard) != 0) {
            urlState += 9;
            urlView = null;
        } else {
            // urlState becomes 0 + 11 = 11, so the next test stores this view in baseUrlEdit.
            urlView = findViewById(R.id.infopage_urlstring);
            urlState += 11;
            stateGuard = "";
        }
        if (urlState != 0) {
            info.baseUrlEdit = (EditText) urlView;
            info = this;
            stateGuard = "";
            urlState = 0;
        } else {
            urlState += 14;
        }
        if (Integer.parseInt(stateGuard) != 0) {
            urlState += 10;
        } else {
            // The shared floating action button shows a save icon on this screen; visibility 0
            // below is View.VISIBLE.
            info.mActionButton.setImageResource(R.drawable.save_action_icon);
            urlState += 13;
            stateGuard = "";
        }
        FloatingActionButton actionButton;
        if (urlState != 0) {
            actionButton = this.mActionButton;
            stateGuard = "";
            urlState = 0;
        } else {
            urlState += 15;
            actionButton = null;
        }
        if (Integer.parseInt(stateGuard) != 0) {
            urlState += 11;
        } else {
            actionButton.setVisibility(0);
            actionButton = this.mActionButton;
            urlState += 8;
            stateGuard = "";
        }
        AppInfo titleTarget;
        if (urlState != 0) {
            // Registers this activity as the action button's listener; onClick handles it in the
            // branch for R.id.action_button.
            actionButton.setOnClickListener(this);
            titleTarget = this;
            stateGuard = "";
            urlState = 0;
        } else {
            urlState += 14;
            titleTarget = null;
        }
        boolean showSecond;
        if (Integer.parseInt(stateGuard) != 0) {
            urlState += 7;
            showSecond = true;
        } else {
            urlState += 6;
            stateGuard = "";
            showSecond = false;
        }
        String title;
        boolean showThird;
        int titleState;
        if (urlState != 0) {
            title = getString(R.string.app_info_pageTitle_text);
            stateGuard = "";
            showThird = false;
            titleState = 0;
        } else {
            titleState = urlState + 5;
            title = null;
            showThird = true;
        }
        int prefsStep;
        Context context;
        if (Integer.parseInt(stateGuard) != 0) {
            prefsStep = titleState + 8;
            context = null;
        } else {
            // On this path showSecond and showThird are both false, and the title comes from
            // app_info_pageTitle_text.
            titleTarget.setTitleBar(true, showSecond, showThird, title);
            prefsStep = titleState + 10;
            titleTarget = this;
            context = titleTarget;
            stateGuard = "";
        }
        int prefsKey;
        if (prefsStep != 0) {
            prefsKey = 345;
            stateGuard = "";
        } else {
            prefsKey = 1;
        }
        int prefsGuard = Integer.parseInt(stateGuard);
        int multiplier = 2;
        int prefsSeed;
        int prefsDivisor;
        int prefsFactor;
        if (prefsGuard != 0) {
            prefsSeed = 1;
            prefsDivisor = 1;
            prefsFactor = 1;
        } else {
            prefsSeed = StringSlicer.substring();
            prefsDivisor = prefsSeed;
            prefsFactor = 2;
        }
        String prefsName = StringSlicer.substring(prefsKey,
                prefsSeed * prefsFactor % prefsDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 68));
        String prefsStateGuard;
        if (Integer.parseInt("") != 0) {
            prefsStateGuard = "";
            prefsState = 8;
        } else {
            // Mode 0 is Context.MODE_PRIVATE; the resulting preferences back every base-URL read
            // and write on this screen.
            titleTarget.preferences = context.getSharedPreferences(prefsName, 0);
            prefsStateGuard = "";
        }
        AppInfo urlTarget;
        SharedPreferences sharedPreferences;
        int keyState;
        if (prefsState != 0) {
            sharedPreferences = this.preferences;
            urlTarget = this;
            keyState = 0;
            prefsStateGuard = "";
        } else {
            keyState = prefsState + 4;
            sharedPreferences = null;
            urlTarget = null;
        }
        int urlKey;
        if (Integer.parseInt(prefsStateGuard) != 0) {
            keyState += 12;
            urlKey = 1;
        } else {
            keyState += 8;
            // The key is built from urlKey -70 and seed arithmetic through StringSlicer, and names
            // the preference holding the base URL.
            urlKey = -70;
        }
        int keySeed;
        int keyDivisor;
        if (keyState != 0) {
            keySeed = StringSlicer.substring();
            keyDivisor = keySeed;
        } else {
            keySeed = 1;
            keyDivisor = 1;
            multiplier = 1;
        }
        // Falls back to app_cbesUrl_value when nothing is stored, the same resource the default
        // button writes, so a first launch and a restored default show the same URL.
        urlTarget.savedBaseUrl = sharedPreferences.getString(StringSlicer.substring(urlKey,
                keySeed * multiplier % keyDivisor == 0 ? ""
                : StringSlicer.substring(26, "")),
                Integer.parseInt("") != 0 ? null : getString(R.string.app_cbesUrl_value));
        if (this.savedBaseUrl != null) {
            TextView urlField = this.baseUrlEdit;
            if (Integer.parseInt("") == 0) {
                urlField.setText(this.savedBaseUrl);
            }
            // Moves the cursor to the end of the loaded URL so typing continues after the existing
            // text.
            this.baseUrlEdit.setSelection(this.savedBaseUrl.length());
        }
        View actionButtonView = this.mActionButton;
        String fieldGuard;
        if (Integer.parseInt("") != 0) {
            fieldGuard = "";
        } else {
            // Traversal order: the action button follows the default button, and the base-URL
            // label follows the title bar text.
            actionButtonView.setAccessibilityTraversalAfter(R.id.infopage_default);
            baseUrlLabel.setAccessibilityTraversalAfter(R.id.titlebar_text);
            fieldGuard = "";
            fieldState = 13;
        }
        AppInfo dcsTarget;
        AppCompatActivity dcsSource;
        int dcsUrlId;
        if (fieldState != 0) {
            dcsUrlId = R.id.infopage_dcs_url_edit;
            dcsTarget = this;
            dcsSource = dcsTarget;
            fieldState = 0;
            fieldGuard = "";
        } else {
            fieldState += 7;
            dcsUrlId = 1;
            dcsTarget = null;
            dcsSource = null;
        }
        if (Integer.parseInt(fieldGuard) != 0) {
            fieldState += 14;
        } else {
            // fieldState goes 13 → 0 → 8, so the next nonzero test selects the journey point id
            // view; each bind sets up the id for the one after it.
            dcsTarget.dcsUrlEdit = (EditText) dcsSource.findViewById(dcsUrlId);
            fieldState += 8;
            fieldGuard = "";
        }
        AppInfo journeyTarget;
        AppCompatActivity journeySource;
        int journeyPointIdId;
        if (fieldState != 0) {
            journeyPointIdId = R.id.infopage_journey_point_id_edit;
            journeyTarget = this;
            journeySource = journeyTarget;
            fieldState = 0;
            fieldGuard = "";
        } else {
            fieldState += 11;
            journeyPointIdId = 1;
            journeyTarget = null;
            journeySource = null;
        }
        if (Integer.parseInt(fieldGuard) != 0) {
            fieldState += 12;
            pendingGuard = fieldGuard;
        } else {
            // fieldState becomes 0 + 12 = 12, so the following test picks infopage_fi_token_edit.
            journeyTarget.journeyPointIdEdit = (EditText) journeySource.findViewById(journeyPointIdId);
            fieldState += 12;
        }
        int fiTokenId;
        AppInfo fiTarget;
        AppCompatActivity fiSource;
        if (fieldState != 0) {
            fiTokenId = R.id.infopage_fi_token_edit;
            fiTarget = this;
            fiSource = fiTarget;
        } else {
            tokenStep = fieldState + 4;
            lastGuard = pendingGuard;
            fiTokenId = 1;
            fiTarget = null;
            fiSource = null;
        }
        int appTokenStep;
        if (Integer.parseInt(lastGuard) != 0) {
            appTokenStep = tokenStep + 4;
        } else {
            // appTokenStep becomes 0 + 10 = 10, so the last test binds appTokenEdit from
            // infopage_app_token_edit.
            fiTarget.fiTokenEdit = (EditText) fiSource.findViewById(fiTokenId);
            appTokenStep = tokenStep + 10;
        }
        int appTokenId;
        AppInfo appSource;
        AppInfo appTarget;
        if (appTokenStep != 0) {
            appTokenId = R.id.infopage_app_token_edit;
            appSource = this;
            appTarget = appSource;
        } else {
            appSource = null;
            appTokenId = 1;
            appTarget = null;
        }
        appTarget.appTokenEdit = (EditText) appSource.findViewById(appTokenId);
        // Runs last because it writes into all four EditTexts bound above.
        populateFields();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        int actionButtonId = R.id.action_button;
        int commitState = 10;
        int emailIndex = 1;
        int saveState = 4;
        String[] recipients = null;
        String defaultUrl = null;
        // Save path: the four DCS fields are checked in order, each with its own toast, and the
        // first empty one stops the handler before anything is written.
        if (id == actionButtonId) {
            // All DCS fields are required before saving.
            if (this.dcsUrlEdit.getText() == null || TextUtils.isEmpty(this.dcsUrlEdit.getText().toString().trim())) {
                // A value that is null, empty or only whitespace (after trim) fails the check; the
                // early return leaves every stored value as it was.
                int seed = StringDecoder.regionMatches();
                showToast(StringDecoder.regionMatches(seed * 2 % seed != 0
                        ? StringSlicer.substring(99, "")
                        : "", 99), false);
                return;
            }
            if (this.journeyPointIdEdit.getText() == null || TextUtils.isEmpty(this.journeyPointIdEdit.getText().toString().trim())) {
                int seed = StringDecoder.regionMatches();
                showToast(StringDecoder.regionMatches(seed * 3 % seed != 0
                        ? StringDecoder.regionMatches("", 34)
                        : "", 34), false);
                return;
            }
            if (this.fiTokenEdit.getText() == null || TextUtils.isEmpty(this.fiTokenEdit.getText().toString().trim())) {
                int seed = StringDecoder.regionMatches();
                showToast(StringDecoder.regionMatches(seed * 3 % seed == 0
                        ? "" : StringSlicer.substring(45, ""),
                        3), false);
                return;
            }
            if (this.appTokenEdit.getText() == null || TextUtils.isEmpty(this.appTokenEdit.getText().toString().trim())) {
                int seed = StringDecoder.regionMatches();
                showToast(StringDecoder.regionMatches(seed * 5 % seed == 0
                        ? ""
                        : StringSlicer.substring(6, ""), 28), false);
                return;
            }
            String dcsUrl = this.dcsUrlEdit.getText().toString();
            // When the suffix test on the DCS URL passes, the stored value drops its final
            // character; otherwise the text is stored unchanged.
            DcsPreference.setDcsUrl(this, dcsUrl != null && dcsUrl.endsWith("") ? dcsUrl.substring(0, dcsUrl.length() - 1) : dcsUrl);
            int guardValue = Integer.parseInt("");
            String urlGuard = "";
            String guard;
            EditText journeyField;
            AppInfo journeyTarget;
            if (guardValue != 0) {
                guard = "";
                saveState = 5;
                journeyField = null;
                journeyTarget = null;
            } else {
                journeyField = this.journeyPointIdEdit;
                journeyTarget = this;
                guard = "";
            }
            if (saveState != 0) {
                // saveState stays 4 on this path, so the journey point id is written; saveState is
                // then reset to 0 and raised to 3, which selects the FI token write.
                DcsPreference.setJourneyPointId(journeyTarget, journeyField.getText().toString());
                guard = "";
                saveState = 0;
            } else {
                saveState += 12;
            }
            EditText fiField;
            AppInfo fiTarget;
            if (Integer.parseInt(guard) != 0) {
                saveState += 13;
                fiField = null;
                fiTarget = null;
            } else {
                fiField = this.fiTokenEdit;
                saveState += 3;
                fiTarget = this;
                guard = "";
            }
            int tokenState;
            if (saveState != 0) {
                DcsPreference.setFiToken(fiTarget, fiField.getText().toString());
                guard = "";
                tokenState = 0;
            } else {
                tokenState = saveState + 6;
            }
            EditText appField;
            AppInfo appTarget;
            if (Integer.parseInt(guard) != 0) {
                tokenState += 14;
                appField = null;
                appTarget = null;
                urlGuard = guard;
            } else {
                appField = this.appTokenEdit;
                tokenState += 3;
                appTarget = this;
            }
            if (tokenState != 0) {
                // tokenState is 0 + 3 = 3 here, so the app token write runs, completing all four
                // DCS writes before the base URL is checked.
                DcsPreference.setAppToken(appTarget, appField.getText().toString());
                urlGuard = "";
            }
            // An empty base URL only shows a toast and keeps the screen open, but the four DCS
            // values above have already been stored.
            if ((Integer.parseInt(urlGuard) != 0 ? null : this.baseUrlEdit.getText()).toString().trim().length() <= 0) {
                showToast(getString(R.string.app_info_noBaseUrlSet_text), false);
            } else {
                SharedPreferences.Editor edit = this.preferences.edit();
                int seed = StringDecoder.regionMatches();
                // putString returns the same editor, so the two commit calls save the one pending
                // edit synchronously.
                SharedPreferences.Editor putString = edit.putString(StringDecoder.regionMatches(seed
                        * 4 % seed == 0 ? ""
                        : StringDecoder.regionMatches("", 81), 1595),
                        this.baseUrlEdit.getText().toString());
                if (Integer.parseInt("") != 0) {
                    commitState = 5;
                } else {
                    putString.commit();
                    edit.commit();
                }
                // Tell the caller when the base URL was changed.
                if (!(commitState != 0 ? this.savedBaseUrl : defaultUrl).equalsIgnoreCase(this.baseUrlEdit.getText().toString())) {
                    setResult(BASE_URL_CHANGE);
                }
                // The screen closes after a successful save whether or not the URL changed.
                finish();
            }
        } else if (view.getId() == R.id.infopage_pushtoken) {
            // Shares the notification token by e-mail.
            int seed;
            // The intent action comes from StringDecoder; the same intent then gets recipients,
            // two extras, a MIME type and the notification token.
            Intent intent = new Intent(StringDecoder.regionMatches((seed = StringDecoder.regionMatches())
                    * 5 % seed != 0 ? StringSlicer.substring(1, "")
                    : "", 62));
            String[] addresses;
            if (Integer.parseInt("") != 0) {
                intent = null;
                addresses = null;
            } else {
                // commitState is set to 5, so the next test makes recipients alias this array with
                // emailIndex 0, filling its only slot.
                addresses = new String[1];
                commitState = 5;
            }
            Context context;
            if (commitState != 0) {
                context = this;
                recipients = addresses;
                emailIndex = 0;
            } else {
                context = null;
            }
            // Writes the contact address into addresses through its alias, so the extra put below
            // already holds it.
            recipients[emailIndex] = context.getString(R.string.app_contactus_contactEmail_value);
            int firstSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(firstSeed * 5 % firstSeed == 0
                    ? ""
                    : StringSlicer.substring(65,
                    ""), 4), addresses);
            int keySeed = StringDecoder.regionMatches();
            String extraKey = StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                    ? StringSlicer.substring(95, "")
                    : "", 741);
            int valueSeed = StringDecoder.regionMatches();
            intent.putExtra(extraKey,
                    StringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 39), -14));
            int typeSeed = StringDecoder.regionMatches();
            intent.setType(StringDecoder.regionMatches(typeSeed * 2 % typeSeed != 0
                    ? StringSlicer.substring(101, "")
                    : "", 4));
            int tokenSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(tokenSeed * 3 % tokenSeed != 0
                    ? StringDecoder.regionMatches("", 41) : "", 5),
                    OnDotAppUtils.getNotificationToken(this));
            try {
                // Launched through the base activity's result wrapper with request code 0; if no
                // app can handle the intent, a toast reports that no e-mail is configured.
                getStartActivityForResultWrapper().launch(intent, 0, this);
            } catch (ActivityNotFoundException e) {
                showToast(getString(R.string.app_info_noConfiguredEmail_text), false);
            }
        } else if (view.getId() == R.id.infopage_default) {
            // Restores the default base URL.
            Resources resources = getResources();
            if (Integer.parseInt("") == 0) {
                // The default URL is the same resource used as the fallback when the base URL is
                // first read.
                defaultUrl = resources.getString(R.string.app_cbesUrl_value);
            }
            SharedPreferences.Editor edit = this.preferences.edit();
            int seed = StringDecoder.regionMatches();
            // Writes the default straight to preferences and commits at once; the DCS fields are
            // not touched on this path.
            edit.putString(StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
                    : StringDecoder.regionMatches("",
                    111), 3), defaultUrl).commit();
            // As in the save path, case-insensitive, so BASE_URL_CHANGE is set only when the
            // default truly differs from savedBaseUrl; finish runs either way.
            if (!defaultUrl.equalsIgnoreCase(this.savedBaseUrl)) {
                setResult(BASE_URL_CHANGE);
            }
            finish();
        }
    }

    @Override
    public void onData(Map<String, Object> map) {
        String value;
        // A null map or a missing key leaves value as an empty string, so the later match decides
        // whether the resume APIs are called.
        if (map != null) {
            int seed = StringDecoder.regionMatches();
            if (map.containsKey(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
                    : StringDecoder.regionMatches("",
                    76), 9))) {
                int valueSeed = StringDecoder.regionMatches();
                // When present, the mapped object's toString() form is used for the comparison.
                value = map.get(StringDecoder.regionMatches(valueSeed * 4 % valueSeed != 0
                        ? StringDecoder.regionMatches("", 118) : "", 100)).toString();
            } else {
                value = "";
            }
        } else {
            value = "";
        }
        int regionMatches = StringDecoder.regionMatches();
        if (value.equalsIgnoreCase(StringDecoder.regionMatches(regionMatches * 3 % regionMatches != 0
                ? StringSlicer.substring(10, "")
                : "", 1209))) {
            // Passes false; this runs only when value matches, ignoring case, the string
            // StringDecoder builds.
            callRequiredApisOnAppResumeFromBackground(false);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Runnable runnable;
        if (Integer.parseInt("") != 0) {
            runnable = null;
        } else {
            AppInfo info = this;
            // Captures this in info so the runnable calls focusTitleBar on this instance.
            runnable = () -> info.focusTitleBar();
        }
        // A new single-thread scheduled executor is created on each resume, and focusTitleBar runs
        // on its thread 500 ms later.
        Executors.newSingleThreadScheduledExecutor().schedule(runnable, 500L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void requestData() {
    }
}
