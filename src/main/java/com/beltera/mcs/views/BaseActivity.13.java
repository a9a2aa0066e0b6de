package com.beltera.mcs.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.helper.CardAppPushNotificationHelper;
import com.beltera.mcs.sdk.internal.utils.ProcessorMigrationUtility;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.WebViewLoadHelper;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements y1.a_2.a_3, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected boolean isStopped = false;

    private Dialog dialog;

    protected DrawerLayout drawer;

    public boolean isReadWritableCapability(List<Object> capabilityList, int read, int write, String capName) {

        boolean isReadWriteCap = false;
        if (capabilityList != null && !capabilityList.isEmpty()) {

            int capPos = getBitMapPosOfCap(capabilityList, capName);

            if (capPos != -1 && OnDotApiUtils.isFlagSet(read, capPos) &&
                    OnDotApiUtils.isFlagSet(write, capPos)) {
                isReadWriteCap = true;
            }
        }

        return isReadWriteCap;
    }

    public boolean isStopped() {
        return isStopped;
    }

    /**
     * @return true if user migration is enabled.
     */
    public boolean isUserMigrationEnabled() {

        return ProcessorMigrationUtility.isUserMigrationEnabled(this);
    }

    public boolean isValidSession(String occurrence) {
        String referenceFrom = StringDecoder.regionMatches("", 1377);
        if (occurrence.equalsIgnoreCase(referenceFrom)) {
            callRequiredApisOnAppResumeFromBackground(false);
            return true;
        }

        return occurrence.equalsIgnoreCase(StringDecoder.regionMatches("", 451))
                || occurrence.equalsIgnoreCase(StringDecoder.regionMatches("", 26));
    }

    /**
     * Method used to launch dynamic link webview
     * @param dynamicLink instance of DynamicLink
     * @param url passed to webview
     */
    public void launchDynamicLinkWebView(DynamicLink dynamicLink, String url) {

        String dynamicUrl = url;
        if (!url.startsWith(StringSlicer.substring(4, ""))) {
            dynamicUrl = OnDotAppUtils.getBaseUrl(getApplicationContext()) + url;
        }

        String linkAction = dynamicLink.getLinkAction();
        StringBuilder logValue = new StringBuilder();
        logValue.append(StringSlicer.substring(609, "")).append(linkAction);
        DynamicLinkLogger.printDynamicLinkLogs(logValue.toString());

        logValue = new StringBuilder();
        logValue.append(StringSlicer.substring(867, "")).append(dynamicUrl);
        DynamicLinkLogger.printDynamicLinkLogs(logValue.toString());

        if (linkAction.equals(StringSlicer.substring(3, ""))) {
            String linkUrlType = dynamicLink.getLinkUrlType();
            if (!TextUtils.isEmpty(linkUrlType) && linkUrlType.equalsIgnoreCase(StringSlicer.substring(1911, ""))) {
                WebViewLoadHelper webViewLoadHelper = WebViewLoadHelper.getInstance();
                webViewLoadHelper.loadDynamicLinkWebView(getApplicationContext(), dynamicLink, new WebViewLoadListener(this, dynamicLink, dynamicUrl));
            } else {
                openDynamicLinkWebView(dynamicLink, dynamicUrl, false);
            }
        } else if (linkAction.equals(StringSlicer.substring(84, ""))) {
            openUrlInBrowser(dynamicUrl);
        } else if (linkAction.equals(StringSlicer.substring(80, ""))) {
            Intent intent = new Intent(StringSlicer.substring(387, ""), Uri.parse(dynamicUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(StringSlicer.substring(150, ""));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                openUrlInBrowser(dynamicUrl);
            }
        }
    }

    public int loadColorFromAttribRes(int attrColorRes) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(attrColorRes, typedValue, true);
        return ContextCompat.getColor(this, R.color.color_hyperlinks_text);
    }

    /**
     * @param doClear A boolean param used to tell the method whether the counter
     *                should be set to 0, if true or it should increment, if false.
     */
    public void loginCounterForPreventFraudAlertScreen(boolean doClear) {

        if (!doClear) {
            int counter = OnDotAppUtils.getSavedCounterValue(StringDecoder.regionMatches("", 1), 0, this);
            OnDotAppUtils.saveCounterValue(StringDecoder.regionMatches("", 3),
                    ++counter, this);
        } else {
            OnDotAppUtils.saveCounterValue(StringDecoder.regionMatches("", 66), 0, this);
        }
    }

    public void makeCall(String number) {

        if (!TextUtils.isEmpty(number)) {

            if (number.contains(StringDecoder.regionMatches("", 3))) {
                number = number.substring(0, number.indexOf(StringDecoder.regionMatches("", 4)));
            }

            Intent callIntent = new Intent(StringDecoder.regionMatches("", 34),
                    Uri.parse(StringDecoder.regionMatches("", 6) + number.trim()));
            OnDotAppUtils.dialPhoneNumber(BaseActivity.this, callIntent);
        }
    }

    public void manuallyChangeLocationSetting(final Activity activity) {

        String message = getResources().getString(R.string.app_global_gpsDisabledDesc_text);
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton2Click() {

                try {
                    showAlertToEnableGPS(activity);

                } catch (Exception ignore) { }
            }
        };
        showBlockingMessage(listener,
                getString(R.string.app_global_gpsDisableTitle_text),
                message,
                getString(R.string.app_global_later_text),
                getString(R.string.app_global_gotoSettingButton_text),
                null);
    }

    public boolean matches(String userInfoType, String value) {
        boolean isRegExValid = false;
        try {
            isRegExValid = userInfoType.matches(value);
        }
        catch (Exception ignore) { }

        return isRegExValid;
    }
    
    public void navigateForHomeOrBack(boolean doClear) {

        if (doClear) {
            notifyExitCardApp();
        } else {
            super.onBackPressed();
        }
    }
    
    public void navigateToSettings() {

        Intent intent = new Intent(StringSlicer.substring(4, ""),
                Uri.parse(StringSlicer.substring(-85, "") + getPackageName()));
        intent.addCategory(StringSlicer.substring(3, ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        if (drawer.C(Gravity.START)) {
            closeDrawer();
        }

        CardAppScreenParams cardAppParams = CardAppPushNotificationHelper.getInstance().getDeepLinkDefaultCardDetailsParams();
        if (cardAppParams != null) {
            LandingPageDecider.handleNextFragment(cardAppParams);
            CardAppPushNotificationHelper.getInstance().setDeepLinkDefaultCardDetailsParams(null);
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringDecoder.regionMatches("", 42);
        StringDecoder.regionMatches("", 117);
    }
}
