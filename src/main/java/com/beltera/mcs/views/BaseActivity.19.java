package com.beltera.mcs.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.FragmentCallbacks;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.MessageViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends AppCompatActivity implements
        FragmentCallbacks.FragmentCallbackListener,
        UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack,
        StartActivityForResultWrapper.ActivityResultListener {

    protected MCSLogger logger = new MCSLogger();
    private BroadcastReceiver broadcastReceiver;
    protected boolean isGetMessage = false;
    protected BaseViewController controller;
    protected ProgressBar mProgressBar;
    protected final BroadcastReceiver smsVerificationReceiver;

    public void openEmail(String[] recipients, String[] cc, String sub, String bodyText) {
        if (recipients != null && recipients.length > 0) {

            Intent email = new Intent(StringSlicer.substring(33, ""));
            email.putExtra(StringSlicer.substring(10, ""), recipients);
            if (cc != null && cc.length > 0)
                email.putExtra(StringSlicer.substring(989, ""), cc);
            email.putExtra(StringSlicer.substring(74, ""), sub);
            if (!TextUtils.isEmpty(bodyText))
                email.putExtra(StringSlicer.substring(4, ""), bodyText);
            email.setType(StringSlicer.substring(3, ""));
            Intent emailActivity = Intent.createChooser(email, null);
            try {
                getStartActivityForResultWrapper().launch(emailActivity, 0, this);
            } catch (ActivityNotFoundException e) {
                showToast(getString(R.string.no_email_setup), false);
            }
        }
    }

    public void openLinkInUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(StringDecoder.regionMatches("", 4), Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            } catch (Exception e) {
                logger.debug(StringDecoder.regionMatches("", -35), e.getMessage());
            }
        }
    }

    public void parseFraudAlertResponse(Map<String, Object> responseData, WorkFlowUpdateListener workFlowUpdateListener) {
        List<Map<String, Object>> list = (ArrayList<Map<String, Object>>) responseData.get(StringSlicer.substring(26, ""));
        for (Map<String, Object> map : list) {
            if (map.containsKey(StringSlicer.substring(-4, ""))) {
                List<Map<String, String>> fraudAlertMaps = (List<Map<String, String>>) map.get(StringSlicer.substring(94, ""));
                Gson gson = new Gson();
                List<FraudAlert> fraudAlerts = gson.fromJson(gson.toJson(fraudAlertMaps), new TypeToken<List<FraudAlert>>() {
                }.getType());
                showFraudAlerts(fraudAlerts, workFlowUpdateListener);
            }
        }
    }

    public String parseOTP(String otp){
        if(otp.toLowerCase().contains(StringDecoder.regionMatches("", 24)))
            otp = otp.substring(otp.toLowerCase().indexOf(StringDecoder.regionMatches("", 1961)));

        Pattern intsOnly = Pattern.compile(StringDecoder.regionMatches("", 3));
        Matcher makeMatch = intsOnly.matcher(otp);
        for (int i=0;i<makeMatch.groupCount();i++) {
            if(makeMatch.find()){
                String inputInt = makeMatch.group();
                if(inputInt.length()>=4){
                    return inputInt;
                }
            }
        }
        return "";
    }

    public void populateDynamicLinks(Activity activity, String packageName, String isRunningOn, DynamicLinkListCompleteListener dynamicLinkListCompleteListener) {
        getDynamicLinks(StringSlicer.substring(6, ""), packageName, isRunningOn, dynamicLinkListCompleteListener);
    }

    /**
     * Print different param passed for debug
     */
    public void pringLogForParam(Intent intent) {
        if (intent == null) return;

        if (intent.getExtras() == null) return;

        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key) != null ? bundle.get(key) : StringSlicer.substring(285, "");
                logger.debug(StringSlicer.substring(-103, ""), String.format(StringSlicer.substring(3, ""), key, value.toString()));
            }
        }
    }

    public void registerNotificationBroadCast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase(StringDecoder.regionMatches("", 1209)) && mProgressBar != null) {
                    if (intent.getBooleanExtra(StringDecoder.regionMatches("", 6), false)) {
                        setProgressBarVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, null);
                    } else {
                        setProgressBarVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, null);
                    }
                } else {
                    String message = intent.getStringExtra(StringDecoder.regionMatches("", 3));
                    boolean isPromoted = intent.getBooleanExtra(StringDecoder.regionMatches("", 170), false);
                    //notification has come, cancel all the notification if that exist
                    if (hasWindowFocus()) {
                        if (context instanceof PasscodeActivity) {
                            if (((PasscodeActivity) context).getMode() != 0)
                                cancelAllNotification();
                        } else
                            cancelAllNotification();
                    }
                    // A passcode screen in mode 0 does not handle the notification command
                    if (context instanceof PasscodeActivity && (((PasscodeActivity) context).getMode() == 0)){
                        return;
                    }
                    try {
                        sendNotificationCommand(message, isPromoted);
                    } catch (IllegalArgumentException e) {
                        logger.error(StringDecoder.regionMatches("", 5), StringDecoder.regionMatches("", 136), e);
                    } catch (Exception e) {
                        logger.error(StringDecoder.regionMatches("", 775), e.getMessage());
                    }
                }
            }
        };
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringSlicer.substring(957, ""));
        intentFilter.addAction(StringSlicer.substring(4, ""));
        registerReceiver(broadcastReceiver, intentFilter, getPackageName() + StringSlicer.substring(-17, ""), null);

    }

    public void registerSMSReceiver(){
        // Start listening for SMS User Consent broadcasts from any sender
        SmsRetriever.getClient(this).startSmsUserConsent(null);

        IntentFilter intentFilter = new IntentFilter(StringDecoder.regionMatches("", 6));
        intentFilter.addAction(StringDecoder.regionMatches("", 64));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsVerificationReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        }
        else {
            registerReceiver(smsVerificationReceiver, intentFilter);
        }
    }

    public String replaceAll(String origin, String matchStr, String replaceStr) {
        try {
            origin = origin.replaceAll(matchStr, replaceStr);
            return origin;
        }catch (Exception e){
            return null;
        }
    }
    public abstract void requestData();

    public void requestFraudAlert() {
        try {
            isGetMessage = false;
            MessageViewController messageController = new MessageViewController(this, this);
            messageController.requestData(StringSlicer.substring(6, ""), null);
        } catch (Exception e) {
        }
    }

}
