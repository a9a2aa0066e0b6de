package com.beltera.mcs.views.fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import broadcast.IntentDispatcher;
import callbacks.FragmentCallbacks;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected MCSLogger logger = new MCSLogger();
    private BroadcastReceiver invalidSessionBroadcastReciever;
    private BroadcastReceiver deprecatedApiBroadcastReceiver;
    private BroadcastReceiver notificationResBroadcastReciever;
    protected BaseViewController controller;
    private BroadcastReceiver invalidMfaLoginAttemptBroadcastReceiver;

    private void registerInvalidMFAAttemptBroadcast() {
        this.invalidMfaLoginAttemptBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                if (intent.hasExtra(StringSlicer.substring(5, ""))) {
                    if (intent.getBooleanExtra(StringSlicer.substring(3, ""), false)) {
                        BaseFragment.this.handleInvalidMfaAttempt(intent.getStringExtra(StringSlicer.substring(1855, "")));
                        return;
                    }
                }
                if (intent.hasExtra(StringSlicer.substring(-52, ""))) {
                    showBlockingMessage(null, getString(R.string.app_appName_value), intent.getStringExtra(StringSlicer.substring(34, "")), getString(R.string.app_global_ok_text), null, null);
                }
            }
        };
        IntentDispatcher.getInstance(getContext()).registerReceiver(this.invalidMfaLoginAttemptBroadcastReceiver, new IntentFilter(StringDecoder.regionMatches("", -48)));
    }

    private void registerInvalidSessionBroadCast() {
        this.invalidSessionBroadcastReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (OnDotAppUtils.isSDKMode() && BaseFragment.this.isVisible()) {
                    if (!CardAppSDK.isNavigationSupported()) {
                        BaseFragment.this.showLoadingDialog(BaseFragment.this.getActivity());
                    }
                    CardAppSessionHelper.getInstance().renewAppSessionOnExpiry(context);
                    return;
                }
                if ((!MCSConstants.getApplicationSessionExpired()) && (BaseFragment.this.isVisible())) {
                    MCSConstants.setIsApplicationSessionExpired(true);
                    PushNavHander.getSharedInstance(context).logoutWhileNavigating(false);
                    if (PushNavHander.getSharedInstance(context).isNavigatingViaPush()) {
                        PushNavHander.getSharedInstance(context).logoutWhileNavigating(true);
                    }
                    BaseFragment.this.handleLogout(false, intent.getBooleanExtra(StringSlicer.substring(867, ""), false), intent.getStringExtra(StringSlicer.substring(76, "")), intent.getStringExtra(StringSlicer.substring(51, "")));
                }
            }
        };
        IntentDispatcher.getInstance(getContext()).registerReceiver(this.invalidSessionBroadcastReciever, new IntentFilter(StringDecoder.regionMatches("", 3)));
    }

    private void registerNotificationResponseBroadCast() {
        this.notificationResBroadcastReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!intent.getBooleanExtra(StringDecoder.regionMatches("", 44), false)) {
                    if (!TextUtils.isEmpty(intent.getStringExtra(StringDecoder.regionMatches("", 441)))) {
                        showToast(intent.getStringExtra(StringDecoder.regionMatches("", 4)), false);
                    }
                } else if (!((context instanceof PasscodeActivity)) || (((PasscodeActivity) context).getMode() != 0)) {
                    try {
                        OnDotDialogUtils.showMessageDialog(context, intent.getStringExtra(StringDecoder.regionMatches("", 82)), intent.getStringExtra(StringDecoder.regionMatches("", -106)));
                        return;
                    } catch (Exception e) {
                        logger.error(StringDecoder.regionMatches("", 4), StringDecoder.regionMatches("", 96), e);
                    }
                }
            }
        };
        registerReceiver(this.notificationResBroadcastReciever, new IntentFilter(StringDecoder.regionMatches("", -61)), new StringBuilder().append(getActivity().getPackageName()).append(StringDecoder.regionMatches("", 1925)).toString(), null);
    }

    private void registerReceivers() {
        if (null != this.controller) {
            this.controller.onResume();
        }
        registerNotificationBroadCast();
        registerInvalidSessionBroadCast();
        registerUnsupportedServerBroadCast();
        registerNotificationResponseBroadCast();
    }

    private void registerUnsupportedServerBroadCast() {
        this.deprecatedApiBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                String str1 = "";
                if (intent.getExtras() != null) {
                    if (intent.getExtras().getString(StringDecoder.regionMatches("", 53)) != null) {
                        str1 = intent.getExtras().getString(StringDecoder.regionMatches("", 79));
                    }
                }
                String str2 = null;
                String str3 = null;
                String str4 = null;
                if (intent.getExtras() != null) {
                    str2 = intent.getExtras().getString(StringDecoder.regionMatches("", -8));
                    str3 = intent.getExtras().getString(StringDecoder.regionMatches("", 6));
                    str4 = intent.getExtras().getString(StringDecoder.regionMatches("", 1537));
                }
                showBlockingMessage(getPlayStoreAlert(context), getString(R.string.app_appName_value), str1, str2, str3, str4);
            }
        };
        registerReceiver(this.deprecatedApiBroadcastReceiver, new IntentFilter(StringSlicer.substring(20, "")), new StringBuilder().append(getActivity().getPackageName()).append(StringSlicer.substring(429, "")).toString(), null);
    }
}
