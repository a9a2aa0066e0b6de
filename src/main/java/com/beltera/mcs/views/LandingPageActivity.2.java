package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.HashMap;
import java.util.Map;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener,
        ProviderInstaller.ProviderInstallListener {

    boolean autoLoginPending = false;

    private void checkPasscode() {

        if (customDialog != null) {
            customDialog.dismiss();
        }

        boolean needPasscode = false;
        StartActivityForResultWrapper wrapper = null;
        String passCode = null;
        Cursor c = getPasscodeQueryCursor();
        if (c != null) {
            while (c.moveToNext()) {
                int columnKey = StringDecoder.regionMatches();
                passCode = c.getString(c.getColumnIndex(StringDecoder.regionMatches(columnKey * 3 % columnKey != 0
                        ? StringDecoder.regionMatches("", 48) : "", 102)));
            }
        }

        if (c != null) {
            c.close();
        }

        boolean empty = TextUtils.isEmpty(passCode);
        int branchFlag = 12;
        int multiplier = 2;
        int seed = 1;

        if (!empty) {
            int matchKey = StringDecoder.regionMatches();
            if (StringDecoder.regionMatches(matchKey * 4 % matchKey != 0
                    ? StringDecoder.regionMatches("", 32) : "", -13).equalsIgnoreCase(passCode)
                    && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
                Context applicationContext = getApplicationContext();
                SystemConfig config;
                int featureKey;
                if (Integer.parseInt("") != 0) {
                    config = null;
                    featureKey = 1;
                } else {
                    config = SystemConfig.getSharedInstance(applicationContext);
                    featureKey = StringDecoder.regionMatches();
                }
                if (config.isFeatureEnable(StringDecoder.regionMatches(featureKey * 3 % featureKey != 0
                        ? StringSlicer.substring(1, "") : "", 6))
                        && canShowPasscodePage()) {
                    if (appIsCompanionAppEnabled) {
                        if (controller == null) {
                            controller = new LandingPageViewController(this, this);
                        }
                        Map<String, Object> extraData = new HashMap<>();
                        int extraKey = StringDecoder.regionMatches();
                        extraData.put(StringDecoder.regionMatches(extraKey * 5 % extraKey != 0
                                ? StringSlicer.substring(61, "") : "", 69), true);
                        BaseViewController viewController;
                        if (Integer.parseInt("") != 0) {
                            viewController = null;
                            branchFlag = 5;
                        } else {
                            viewController = controller;
                        }
                        int divisor;
                        if (branchFlag != 0) {
                            seed = StringDecoder.regionMatches();
                            divisor = seed;
                        } else {
                            divisor = 1;
                            multiplier = 1;
                        }
                        viewController.requestData(StringDecoder.regionMatches(seed * multiplier % divisor == 0
                                ? "" : StringSlicer.substring(37, ""), -43), extraData);
                    }

                    if (!autoLoginPending) {
                        Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        int extraNameKey = StringDecoder.regionMatches();
                        intent.putExtra(StringDecoder.regionMatches(extraNameKey * 2 % extraNameKey != 0
                                ? StringDecoder.regionMatches("", 117) : "", 5), 0);
                        (Integer.parseInt("") == 0 ? getStartActivityForResultWrapper() : wrapper)
                                .launch(intent, 1007, this);
                    } else {
                        try {
                            routeToStartScreen();
                        } catch (Exception e) {
                            // routing failures are ignored
                        }
                    }

                    needPasscode = true;
                }
            }
        }

        if (!needPasscode && passCode == null
                && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
            Context applicationContext = getApplicationContext();
            SystemConfig config;
            int featureKey;
            if (Integer.parseInt("") != 0) {
                config = null;
                featureKey = 1;
            } else {
                config = SystemConfig.getSharedInstance(applicationContext);
                featureKey = StringDecoder.regionMatches();
            }
            if (config.isFeatureEnable(StringDecoder.regionMatches(featureKey * 4 % featureKey == 0
                    ? "" : StringSlicer.substring(66, ""), 33))
                    && canShowPasscodePage()) {
                if (appIsCompanionAppEnabled) {
                    if (controller == null) {
                        controller = new LandingPageViewController(this, this);
                    }
                    Map<String, Object> extraData = new HashMap<>();
                    int extraKey = StringDecoder.regionMatches();
                    extraData.put(StringDecoder.regionMatches(extraKey * 4 % extraKey == 0
                            ? "" : StringSlicer.substring(33, ""), 4), true);
                    BaseViewController viewController;
                    if (Integer.parseInt("") != 0) {
                        viewController = null;
                    } else {
                        viewController = controller;
                        branchFlag = 9;
                    }
                    int requestSeed;
                    int divisor;
                    if (branchFlag != 0) {
                        requestSeed = StringDecoder.regionMatches();
                        divisor = requestSeed;
                    } else {
                        requestSeed = 1;
                        divisor = 1;
                        multiplier = 1;
                    }
                    viewController.requestData(StringDecoder.regionMatches(requestSeed * multiplier % divisor != 0
                            ? StringDecoder.regionMatches("", 4) : "", 44), extraData);
                }

                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                int modeKey = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(modeKey * 5 % modeKey == 0
                        ? "" : StringSlicer.substring(95, ""), 6), 1);
                int flagKey = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(flagKey * 4 % flagKey == 0
                        ? "" : StringSlicer.substring(7, ""), 38), true);
                (Integer.parseInt("") == 0 ? getStartActivityForResultWrapper() : wrapper)
                        .launch(intent, 1007, this);

                needPasscode = true;
            }
        }

        if (!needPasscode) {
            try {
                routeToStartScreen();
            } catch (Exception e) {
                // routing failures are ignored
            }
        }
    }

}
