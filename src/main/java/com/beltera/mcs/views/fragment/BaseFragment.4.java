package com.beltera.mcs.views.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.DialogClickListenerWithInput;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.LocationServiceIntroductionHelp;
import com.beltera.mcs.views.LoginActivity;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.account.AccountDisabledActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.LandaRoWebViewActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import y1.a_2;

public abstract class BaseFragment extends Fragment implements a_2.a_3,
        UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    MCSCustomDialog blockingMsgDialog;
    MCSCustomDialogWithInput blockingMsgDialogWithInput;
    private BroadcastReceiver closeCardAppBroadcastReceiver;
    BroadcastReceiver dlPushReceiver;

    protected boolean menuSupported = false;
    protected boolean isLandingPageStart = false;


    protected MCSLogger logger = new MCSLogger();

    public static String makePlaceholders(int len) {
        if (len < 1) {
            throw new OndotRuntimeException(StringSlicer.substring(72, ""));
        } else {
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("");
            for (int i = 1; i < len; i++) {
                sb.append(StringSlicer.substring(20, ""));
            }
            return sb.toString();
        }
    }




    private void showBlockingDialog(String message) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (blockingMsgDialog != null && message != null && message.length() > 0) {
                blockingMsgDialog.show();
            }
        }
    }


    private void onBlockingButton1Click(DialogClickListener listener, View v) {
        blockingMsgDialog.dismiss();
        if (listener != null && isAdded())
            listener.onButton1Click();
    }

    private void onBlockingButton2Click(DialogClickListener listener, View v) {
        blockingMsgDialog.dismiss();
        if (listener != null && isAdded())
            listener.onButton2Click();
    }

    private void onBlockingButton3Click(DialogClickListener listener, View v) {
        blockingMsgDialog.dismiss();
        if (listener != null && isAdded())
            listener.onButton3Click();
    }

    private void onInputButton1Click(DialogClickListenerWithInput listener, View v) {
        if (TextUtils.isEmpty(blockingMsgDialogWithInput.getInputText())) {
            blockingMsgDialogWithInput.setError();
        } else {
            blockingMsgDialogWithInput.dismiss();
            if (listener != null)
                listener.onButton1Click(blockingMsgDialogWithInput.getInputText());
        }
    }

    private void onInputButton2Click(DialogClickListenerWithInput listener, View v) {
        blockingMsgDialogWithInput.dismiss();
        if (listener != null)
            listener.onButton2Click(blockingMsgDialogWithInput.getInputText());
    }

    private void onInputButton3Click(DialogClickListenerWithInput listener, View v) {
        blockingMsgDialogWithInput.dismiss();
        if (listener != null)
            listener.onButton3Click(blockingMsgDialogWithInput.getInputText());
    }

    private static boolean onInputKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return event.getRepeatCount() == 0;
        }
        return false;
    }


    private void showBlockingInputDialog() {
        if (!getActivity().isFinishing() && blockingMsgDialogWithInput != null) {
            blockingMsgDialogWithInput.show();
        }
    }

    private void launchLocationSettingsIntro() {

        Intent i = new Intent(getApplicationContext(), LocationServiceIntroductionHelp.class);
        getStartActivityForResultWrapper().launch(i, 1098, this);
    }

    private static boolean onCursorTouch(View view, MotionEvent motionEvent) {
        try {
            setCursorVisibility(view.getRootView(), true);
            return false;
        } catch (FragmentException e) {

        }
        return false;
    }

    private static boolean alwaysConsume(View view) {
        return true;
    }

    final void launchWebView(DynamicLink dynamicLink, String targetUrl, boolean isLandaRo) {

        String linkAction = "";
        StringBuilder dynamicLinkLog = new StringBuilder();
        dynamicLinkLog.append(StringDecoder.regionMatches("", 13));
        dynamicLinkLog.append(isLandaRo);
        DynamicLinkLogger.printDynamicLinkLogs(dynamicLinkLog.toString());
        Intent in = new Intent(getContext(), DynamicLinkDetailWebView.class);

        if(isLandaRo) {
            in = new Intent(getContext(), LandaRoWebViewActivity.class);
        }
        in.putExtra(StringDecoder.regionMatches("", -48) ,targetUrl);


        String titleValue = dynamicLink.getTitleBarText() != null ?
                dynamicLink.getTitleBarText() : linkAction;

        in.putExtra(StringDecoder.regionMatches("", 1395) ,titleValue);
        in.putExtra(StringDecoder.regionMatches("", 89) ,dynamicLink.isShowTitleBar());
        in.putExtra(StringDecoder.regionMatches("", -68) ,dynamicLink.getTitleBarButtonLabel());
        in.putExtra(StringDecoder.regionMatches("", 6) ,dynamicLink.getPostParams());
        in.putExtra(StringDecoder.regionMatches("", 5) ,dynamicLink);

        in.putExtra(StringDecoder.regionMatches("", 44) ,dynamicLink.getLinkAction());
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getDynamicLinkWebViewResultLauncher().launch(in);
        }
    }

    private void navigateToPasscode() {
        try {
            Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
            i.setFlags(0x00020000);
            i.putExtra(StringSlicer.substring(141, "") ,0);
            getStartActivityForResultWrapper().launch(i, 1007, this);
        } catch (FragmentException e) {
        }
    }

    private void onResumeCheckVerify() {

        if (OnDotAppUtils.isSessionOutSilent(getApplicationContext())) {
            OnDotAppUtils.setSessionOutBySilent(getApplicationContext(), false);

            if (OnDotAppUtils.isSDKMode() && isVisible()) {
                if(!CardAppSDK.isNavigationSupported()){
                    showLoadingDialog(getActivity());
                }
                // Only call this when SDK is active
                CardAppSessionHelper.getInstance().renewAppSessionOnExpiry(getActivity());
                return;

            } else {
                handleLogout(false, false, null, null);
            }
        } else {
            isLandingPageStart = this.getActivity() instanceof LandingPageActivity;

            checkForPassCodeScreen();
        }
        if (menuSupported && !OnDotAppUtils.isSDKMode())
            setDataDrawer();
        try {
            registerReceivers();
        } catch (Exception e) {
            logger.error(
                    StringDecoder.regionMatches("", 4),
                    e.getMessage());
        }
    }

    private void onSubscriberLocked(String message) {

        if (!getResources().getBoolean(R.bool.app_isCompanionApp_enabled) && !OnDotAppUtils.isSDKMode()) {
            if (getContext() instanceof LoginActivity) {
                dismissLoadingDialog();
                showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
            } else {
                handleLogout(false, false, message, "");
            }

        } else {
            MCSUserModel.getSharedInstance(getActivity()).resetValues();
            clearOndotNonPerisitentPref();
            if (!(getActivity() instanceof LoginActivity))
                sendCloseCardAppScreen();
            startActivity(AccountDisabledActivity.getLaunchIntent(getContext()));
        }

    }


    private void openUrlInRegularBrowser(String termsURL) {
        Intent termsBrowserIntent = new Intent(StringDecoder.regionMatches("", 3), Uri.parse(termsURL));
        startActivity(termsBrowserIntent);
    }

    private String parseOTP(String message) {
        Pattern pattern = null;
        if (message.toLowerCase().contains(StringSlicer.substring(3, ""))) {
            message = message.substring(message.toLowerCase().indexOf(StringSlicer.substring(1953, "")));
        }

        String patternStr = StringSlicer.substring(28, "");
        pattern = Pattern.compile(patternStr);

        Matcher matcher = pattern.matcher(message);
        for (int index = 0; index < matcher.groupCount(); index++) {
            if (matcher.find()) {
                String group = matcher.group();
                if (group.length() >= 4) {
                    return group;
                }
            }
        }
        return "";
    }


    @SuppressWarnings("unchecked")
    private HashMap<String, Object> parseResponseData(Map<String, Object> map) {
        HashMap<String, Object> data = null;
        ArrayList<HashMap<String, Object>> opportunity = (ArrayList<HashMap<String, Object>>) map.get(StringSlicer.substring(6, ""));
        //noinspection Convert2streamapi
        for (HashMap<String, Object> hashMap : opportunity) {
            data = hashMap;
        }

        return data;
    }

    private void registerDLPushNotificationActionReceiver() {
        if (dlPushReceiver == null) {
            dlPushReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        showLoadingDialog(getActivity(), getContext().getString(R.string.app_dialog_loading_processing), false);
                    }
                }
            };
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(dlPushReceiver, new IntentFilter(StringDecoder.regionMatches("", 75)));
        }
    }

    // Receive broadcast to close the current CardApp
    private void registerExitCardAppReceiver() {
        try {
            closeCardAppBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (getActivity() != null && !getActivity().isFinishing() && !CardAppSDK.isNavigationSupported()) {
                        getActivity().finish();
                    }
                }
            };

            LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                    closeCardAppBroadcastReceiver,
                    new IntentFilter(StringSlicer.substring(116, ""))
            );
        } catch (FragmentException ignore) {

        }
    }
}
