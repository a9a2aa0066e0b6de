package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.sdk.internal.utils.ProcessorMigrationUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.WebViewLoadHelper;

import app.listeners.ColorCompat;

import callbacks.FragmentCallbacks;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    protected DrawerLayout drawer;
    protected boolean isStopped = false;

    public boolean isStopped() {
        return isStopped;
    }

    public boolean isUserMigrationEnabled() {
        try {
            return ProcessorMigrationUtility.isUserMigrationEnabled(getContext());
        } catch (FragmentException e) {
            return false;
        }
    }

    public boolean isValidSession(String sessSelector) {
        int check = StringSlicer.substring();
        if (sessSelector.equalsIgnoreCase(StringSlicer.substring(44,
                check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 56)))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return true;
        } else {
            return sessSelector.equalsIgnoreCase(StringSlicer.substring(28,
                    (check = StringSlicer.substring()) * 4 % check == 0 ? "" : StringSlicer.substring(78, ""))) ||
                    sessSelector.equalsIgnoreCase(StringSlicer.substring(1125,
                            (check = StringSlicer.substring()) * 3 % check == 0 ? "" : StringSlicer.substring(18, "")));
        }
    }

    public void launchDynamicLinkWebView(DynamicLink dynamicLink, String url) {
        int check = StringSlicer.substring();
        if (!url.startsWith(StringSlicer.substring(209,
                check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 30)))) {
            url = OnDotAppUtils.getBaseUrl(getApplicationContext()) + url;
        }

        String baseUrl = dynamicLink.getLinkAction();
        StringBuilder logStringBuilder = new StringBuilder();
        check = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(logStringBuilder.append(StringSlicer.substring(179,
                check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 27))).append(baseUrl).toString());
        logStringBuilder = new StringBuilder();
        check = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(logStringBuilder.append(StringSlicer.substring(2585,
                check * 4 % check != 0 ? StringDecoder.regionMatches("", 94) : "")).append(url).toString());
        if (baseUrl.equals(StringSlicer.substring(20,
                (check = StringSlicer.substring()) * 5 % check != 0 ? StringDecoder.regionMatches("", 123) : ""))) {
            if (!TextUtils.isEmpty(dynamicLink.getLinkUrlType()) && dynamicLink.getLinkUrlType().equalsIgnoreCase(StringSlicer.substring(1431,
                    (check = StringSlicer.substring()) * 4 % check != 0 ? StringSlicer.substring(119, "") : ""))) {
                WebViewLoadHelper.getInstance().loadDynamicLinkWebView(getApplicationContext(), dynamicLink,
                        new DynamicLinkWebViewListener(this, dynamicLink, url));
            } else {
                launchWebView(dynamicLink, url, false);
            }
        } else if (baseUrl.equals(StringSlicer.substring(12,
                (check = StringSlicer.substring()) * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 35)))) {
            openUrlInRegularBrowser(url);
        } else if (baseUrl.equals(StringSlicer.substring(2107,
                (check = StringSlicer.substring()) * 3 % check != 0 ? StringSlicer.substring(56, "") : ""))) {
            Intent customUri = new Intent(StringSlicer.substring(7,
                    (check = StringSlicer.substring()) * 4 % check != 0 ? StringDecoder.regionMatches("", 76) : ""),
                    Uri.parse(url));
            customUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customUri.setPackage(StringSlicer.substring(6,
                    (check = StringSlicer.substring()) * 4 % check != 0 ? StringSlicer.substring(33, "") : ""));
            try {
                startActivity(customUri);
            } catch (ActivityNotFoundException e) {
                openUrlInRegularBrowser(url);
            }
        }
    }

    public int loadColorFromAttribRes(int resourceAttr) {
        final TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(resourceAttr, typedValue, true);
        return ColorCompat.getColor(getContext(), R.color.color_hyperlinks_text);
    }

    public void loginCounterForPreventFraudAlertScreen(boolean reset) {
        int loginCount;
        if (!reset) {
            int check = StringSlicer.substring();
            String key = StringSlicer.substring(87,
                    check * 2 % check != 0 ? StringSlicer.substring(45, "") : "");
            loginCount = OnDotAppUtils.getSavedCounterValue(key, 0, getContext());
            check = StringSlicer.substring();
            OnDotAppUtils.saveCounterValue(StringSlicer.substring(-34,
                    check * 5 % check == 0 ? "" : StringSlicer.substring(29, "")), ++loginCount, getContext());
        } else {
            int check = StringSlicer.substring();
            OnDotAppUtils.saveCounterValue(StringSlicer.substring(-20,
                    check * 4 % check != 0 ? StringSlicer.substring(5, "") : ""), 0, getContext());
        }
    }

    public void makeCall(String number) {
        if (!TextUtils.isEmpty(number)) {
            int check = StringDecoder.regionMatches();
            if (number.contains(StringDecoder.regionMatches(check * 5 % check != 0
                    ? StringDecoder.regionMatches("", 20) : "", 299))) {
                check = StringDecoder.regionMatches();
                String tempNumber = number.substring(0, number.indexOf(StringDecoder.regionMatches(check * 2 % check != 0
                        ? StringDecoder.regionMatches("", 88) : "", 1221)));
                number = tempNumber;
            }
            Intent intent = new Intent(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0
                    ? "" : StringDecoder.regionMatches("", 64), 3),
                    Uri.parse(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check == 0
                            ? "" : StringDecoder.regionMatches("", 51), 441) + number.trim()));
            OnDotAppUtils.dialPhoneNumber(getContext(), intent);
        }
    }

    public void manuallyChangeLocationSetting(final Activity activity) {
        Resources resources = getResources();
        String resultText;
        resultText = resources.getString(R.string.app_global_gpsDisabledDesc_text);

        showBlockingMessage(new DialogClickListener() {
            @Override
            public void onButton2Click() {
                try {
                    showAlertToEnableGPS(activity);
                } catch (FragmentException e) {
                }
            }
        }, Integer.parseInt("") == 0 ? getString(R.string.app_global_gpsDisableTitle_text) : null, resultText, getString(R.string.app_global_later_text), getString(R.string.app_global_gotoSettingButton_text), null);
    }

    public boolean matches(String value, String regex) {
        try {
            return value.matches(regex);
        } catch (FragmentException e) {
            return false;
        }
    }

    public void navigateForHomeOrBack(boolean isHome) {
        if (isHome) {
            exitFromCardApp();
        }
    }

    public void navigateToSettings() {
        int check;
        Intent intent = new Intent(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0
                ? "" : StringDecoder.regionMatches("", 9), 4),
                Uri.parse(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0
                        ? "" : StringDecoder.regionMatches("", 117), 6) + getActivity().getPackageName()));
        check = StringDecoder.regionMatches();
        intent.addCategory(StringDecoder.regionMatches(check * 3 % check != 0
                ? StringDecoder.regionMatches("", 82) : "", 3355));
        if (Integer.parseInt("") == 0) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    public void onBackPressed() {
        if (drawer.C(Gravity.START)) {
            closeDrawer();
        }
    }
}
