package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.R;
import com.beltera.mcs.database.FiAssetIdProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import java.util.HashMap;

public class LandingPageActivity extends BaseActivity implements
        ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {
    private Button getStartedButton;
    private Button secondaryButton;
    private LinearLayout bottomBarLayout;
    private LinearLayout headerLayout;
    SharedPreferences preferences;
    boolean bottomBarShown;
    boolean isLoginAvailable = true;
    private TextView connectingToServerText;

    boolean companionLaunched;

    @Override
    public void buildUserInterface() {
        IntentFilter finishIntentFiliter = new IntentFilter(StringDecoder.decode("", 52));
        registerReceiver(finishReceiver,
                finishIntentFiliter,
                getPackageName() + StringDecoder.decode("", -83), null);

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 5));

        applyLanguage();
        View v = inflater.inflate(R.layout.layout_landing_page, null);
        setMainContent(v);

        setLoggedOut(false);

        // Query the asset provider once; the cursor is closed right away.
        Cursor cursor = (getContentResolver().query(FiAssetIdProvider.CONTENT_URI, null, null, null, null));
        if (cursor != null) {
            if (!cursor.isClosed())
                cursor.close();
        }

        preferences = getSharedPreferences(StringDecoder.decode("", 5), MODE_PRIVATE);

        if (appIsCompanionAppEnabled) {
            processIntent();
        }

        isLoginAvailable = true;
        getStartedButton = v.findViewById(R.id.button_landing_login);
        getStartedButton.setContentDescription(
                getString(R.string.app_landing_login_button));
        getStartedButton.setText(getString(R.string.app_global_login_text));
        getStartedButton.setOnClickListener(this);


        secondaryButton = v.findViewById(R.id.app_landingpage_newUser_text);
        secondaryButton.setContentDescription(getString(R.string.app_landing_signup_button));
        secondaryButton.setOnClickListener(this);

        bottomBarLayout = (LinearLayout) findViewById(R.id.undefiend_server_panel);
        headerLayout = (LinearLayout) findViewById(R.id.layout_login);

        bottomBarLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        bottomBarShown = false;

        connectingToServerText = (TextView) findViewById(R.id.connecting_to_server);
        connectingToServerText.setVisibility(View.VISIBLE);

        Button RetryBtn = (Button) findViewById(R.id.Retry);
        RetryBtn.setContentDescription(getString(R.string.app_landing_retry_button));
        RetryBtn.setOnClickListener(retryView -> setupBottomBar(retryView));

        if (getIntent().getIntExtra(StringDecoder.decode("", 361), 0) == 404) {

            showBottomBar(false);

            setBottomBarColor(ContextCompat.getColor(
                    LandingPageActivity.this, R.color.app_landingpage_bottomBar_color));
            companionLaunched = true;

            isLoginAvailable = false;

            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(StringDecoder.decode("", 13))
                    && appIsCompanionAppEnabled) {

                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringDecoder.decode("", 111)) && !getIntent().getExtras().getString(StringDecoder.decode("", 69)).equalsIgnoreCase("")) {
                    return;
                }
                companionPreferenceFlag = preferences.getBoolean(StringDecoder.decode("", 6), false);
                preferences.edit().putBoolean(StringDecoder.decode("", 77), false).commit();
            }

            String msg = getIntent().getStringExtra(StringDecoder.decode("", 78));
            if (msg != null && msg.length() > 0) {
                showBlockingMessage(null, getResources().getString(
                        R.string.app_appName_value), msg, getString(R.string.app_global_ok_text),
                        null, null);
            }

            String toast = getIntent().getStringExtra(StringDecoder.decode("", -4));
            if (toast != null && toast.length() > 0) {
                showToast(toast, false, true);
            }

        } else if (appIsCompanionAppEnabled) {
            checkEula();
        }

        if (getResources().getBoolean(
                R.bool.app_landingpage_animation_enabled)) {
            startImageSwticher();
        }

        // Move focus to the login button
        getStartedButton.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(getStartedButton, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    public void checkGooglePlayService() {

        try {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getApplicationContext());
            if (resultCode == ConnectionResult.SUCCESS) {
                ProviderInstaller.installIfNeededAsync(this, this);
            } else {
                showPlayServicesError(resultCode, false, false);
            }
        } catch (ArrayOutOfBoundsException ex) {
        }
    }

    public Object getDisplayFields(String fieldName) {
        try {
            return getDisplayFields(fieldName, getApplicationContext().getString(R.string.app_default_group_id));
        } catch (ArrayOutOfBoundsException ex) {
            return null;
        }
    }

    public String getValueFromObject(Object obj, String fieldName){

        String Result = "";
        if ((obj instanceof HashMap<?, ?>)){
            HashMap specificSection =  (HashMap) obj;
            Result = "" + specificSection.get(fieldName);

        }

        return Result;
    }
}
