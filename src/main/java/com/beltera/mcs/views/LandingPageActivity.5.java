package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ViewSwitcher;
import broadcast.IntentDispatcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {

    private ImageSwitcher imageSwitcher;
    private Button secondaryButton;

    List<String> aliases;
    KeyStore mKeyStore;

    private int counter = 0;

    boolean fromPushNotification = false;
    boolean isLoading = false;
    boolean dataRequested = false;
    boolean biometricDisabled = false;

    // Starts the login screen, or the landing page when the launch intent asks for it and the session is valid.
    private void handleLandingIntent() {

        Intent landingIntent;
        if (fromPushNotification) {
            if (Integer.parseInt("") != 0) {
                biometricDisabled = false;
            } else {
                fromPushNotification = false;
                biometricDisabled = true;
            }

            if (getResources().getBoolean(R.bool.app_isCompanionApp_enabled) && !getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {

                if (isAppInstalled(getString(R.string.app_parentAppPackageName_value))) {
                    launchCompanionIntro(false);
                }
            } else {
                landingIntent = new Intent(getApplicationContext(), LoginActivity.class);
                try {
                    if (getIntent() != null) {
                        Intent currentIntent = getIntent();
                        int seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                        if (currentIntent.getBooleanExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(36, ""), 4), false) && isSessionValid()) {
                            Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(LandingPageActivity.this);
                            if (Integer.parseInt("") != 0) {
                                landingIntent = null;
                            } else {
                                landingIntent = landingPageIntent;
                                landingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            int keySeed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                            String extraKey = keySeed * 3 % keySeed != 0 ? StringSlicer.substring(7, "") : "";
                            if (Integer.parseInt("") == 0) {
                                extraKey = StringDecoder.regionMatches(extraKey, -77);
                            }
                            getIntent().removeExtra(extraKey);
                            int tagSeed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                            String debugTag = tagSeed * 4 % tagSeed == 0 ? "" : StringSlicer.substring(116, "");
                            if (Integer.parseInt("") == 0) {
                                debugTag = StringDecoder.regionMatches(debugTag, 5);
                            }
                            int messageSeed = StringDecoder.regionMatches();
                            logger.debug(debugTag, StringDecoder.regionMatches(messageSeed * 2 % messageSeed == 0 ? "" : StringDecoder.regionMatches("", 60), 97));
                        }
                    }

                } catch (Exception e) {
                    MCSLogger errorLogger = null;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        errorLogger = logger;
                        seed = StringDecoder.regionMatches();
                    }
                    String errorTag = seed * 5 % seed != 0 ? StringSlicer.substring(99, "") : "";
                    if (Integer.parseInt("") == 0) {
                        errorTag = StringDecoder.regionMatches(errorTag, 5);
                    }
                    StringBuilder builder = new StringBuilder();
                    int prefixSeed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                    String prefix = prefixSeed * 3 % prefixSeed == 0 ? "" : StringDecoder.regionMatches("", 53);
                    errorLogger.debug(errorTag, builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefix, 84) : prefix).append(e.getMessage()).toString());
                }

                int loadingSeed = StringDecoder.regionMatches();
                landingIntent.putExtra(StringDecoder.regionMatches(loadingSeed * 3 % loadingSeed == 0 ? "" : StringSlicer.substring(7, ""), 160), isLoading);
                int requestedSeed = StringDecoder.regionMatches();
                landingIntent.putExtra(StringDecoder.regionMatches(requestedSeed * 4 % requestedSeed == 0 ? "" : StringDecoder.regionMatches("", 116), 3), dataRequested);

                getStartActivityForResultWrapper().launch(landingIntent, 0, this);
            }
        }
    }

    private void loadKeyStore() {
        try {
            int seed = StringDecoder.regionMatches();
            String type = seed * 5 % seed != 0 ? StringSlicer.substring(97, "") : "";
            mKeyStore = KeyStore.getInstance(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(type, 1953) : type);
            mKeyStore.load(null);
        } catch (Exception e) {

        }
        aliases = new ArrayList<>();
        try {
            Enumeration<String> aliasEnum = mKeyStore.aliases();

            while (aliasEnum.hasMoreElements()) {
                aliases.add(aliasEnum.nextElement());
            }
        } catch (Exception e) {

        }
    }

    private BroadcastReceiver lastReceiver;

    private void registerLoginReceiver() {
        lastReceiver = new CompanionAppReceiver(this);
        int seed;
        IntentDispatcher.getInstance(this).registerReceiver(lastReceiver, new IntentFilter(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 40) : "", 76)));
    }

    @SuppressLint("WrongConstant")
    private void clearStoredCredentials() {
        Context context = null;
        try {
            context = createPackageContext(getString(R.string.app_parentAppPackageName_value), 0);
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        try {
            KeyStore keyStore = mKeyStore;
            int seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            keyStore.deleteEntry(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 54) : "", 1075));
        } catch (KeyStoreException ignored) {
        }
        if (context == null) return;


        int prefsSeed = StringDecoder.regionMatches();
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.regionMatches(prefsSeed * 3 % prefsSeed != 0 ? StringDecoder.regionMatches("", 85) : "", 12), 0).edit();
        int firstSeed = StringDecoder.regionMatches();
        editor.putString(StringDecoder.regionMatches(firstSeed * 3 % firstSeed == 0 ? "" : StringSlicer.substring(10, ""), 275), "");
        int secondSeed = StringDecoder.regionMatches();
        editor.putString(StringDecoder.regionMatches(secondSeed * 5 % secondSeed != 0 ? StringDecoder.regionMatches("", 60) : "", 969), "");
        editor.putString(OndotConstants.PrefName.FI_TKN.getName(), "");
        int thirdSeed = StringDecoder.regionMatches();
        editor.putString(StringDecoder.regionMatches(thirdSeed * 3 % thirdSeed == 0 ? "" : StringDecoder.regionMatches("", 110), 915), "");

        editor.commit();
    }

    private void updateNewUserButton() {
        String description = Integer.parseInt("") != 0 ? null : getString(R.string.app_landingpage_newUser_text);
        secondaryButton.setContentDescription(description);
        secondaryButton.setText(getString(R.string.app_landingpage_newUser_text));
    }

    private boolean isBiometricFeatureEnabled() {
        boolean flag = false;
        try {
            Context applicationContext = getApplicationContext();
            SystemConfig config = null;
            int seed = 1;
            if (Integer.parseInt("") == 0) {
                config = SystemConfig.getSharedInstance(applicationContext);
                seed = StringDecoder.regionMatches();
            }
            flag = config.isFeatureEnable(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(65, "") : "", 329)) && getCardAppBiometricManager().isBiometricAvailable();
        } catch (ArrayOutOfBoundsException ignored) {

        }
        return flag;
    }
}
