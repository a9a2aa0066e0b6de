package com.beltera.mcs.views.fragment;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.MessageViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.FragmentCallbacks;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener,
        UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected final BroadcastReceiver smsVerificationReceiver;

    protected MCSLogger logger = new MCSLogger();

    DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;


    public void openEmail(String recipient, String subject, String mailBody) {
        if (!TextUtils.isEmpty(recipient)) {
            if (!TextUtils.isEmpty(subject)) {
                int actionSeed;
                Intent emailIntent = new Intent(StringSlicer.decode(87,
                        (actionSeed = StringSlicer.seed()) * 4 % actionSeed != 0
                        ? StringDecoder.decode("", 14)
                        : ""));
                int recipientSeed = StringSlicer.seed();
                emailIntent.putExtra(StringSlicer.decode(73,
                        recipientSeed * 5 % recipientSeed != 0
                        ? StringSlicer.decode(115, "")
                        : ""), new String[]{recipient});
                int subjectSeed = StringSlicer.seed();
                emailIntent.putExtra(StringSlicer.decode(5,
                        subjectSeed * 5 % subjectSeed != 0
                        ? StringDecoder.decode("", 78)
                        : ""), subject);
                if (!TextUtils.isEmpty(mailBody)) {
                    int bodySeed = StringSlicer.seed();
                    emailIntent.putExtra(StringSlicer.decode(64,
                            bodySeed * 4 % bodySeed != 0
                            ? StringDecoder.decode("", 117)
                            : ""), mailBody);
                }
                int typeSeed = StringSlicer.seed();
                emailIntent.setType(StringSlicer.decode(-48,
                        typeSeed * 4 % typeSeed != 0 ? StringDecoder.decode("", 101)
                        : ""));
                Intent chooser = Intent.createChooser(emailIntent, null);
                try {
                    getStartActivityForResultWrapper().launch(chooser, 0, this);
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.no_email_setup), false);
                }
            }
        }
    }

    public void openLinkInUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                int actionSeed;
                Intent intent = new Intent(StringDecoder.decode((actionSeed = StringDecoder.seed())
                        * 5 % actionSeed == 0 ? ""
                        : StringDecoder.decode("", 95), 44), Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            } catch (Exception e) {
                int tagSeed;
                MCSLogger logger;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    logger = null;
                } else {
                    logger = this.logger;
                    tagSeed = StringDecoder.seed();
                }
                logger.debug(StringDecoder.decode(tagSeed * 2 % tagSeed != 0
                        ? StringSlicer.decode(39, "") : "", 1749), e.getMessage());
            }
        }
    }

    public void parseFraudAlertResponse(Map<String, Object> responsePayload,
                                        WorkFlowUpdateListener listener) {
        int payloadSeed = StringSlicer.seed();
        ArrayList<HashMap<String, Object>> dataPayload = (ArrayList<HashMap<String, Object>>) responsePayload.get(StringSlicer.decode(103,
                payloadSeed * 4 % payloadSeed != 0
                ? StringDecoder.decode("", 27)
                : ""));
        for (HashMap<String, Object> mapData : dataPayload) {
            int keySeed = StringSlicer.seed();
            if (mapData.containsKey(StringSlicer.decode(4,
                    keySeed * 3 % keySeed == 0 ? ""
                    : StringSlicer.decode(94, "")))) {
                List<FraudAlert> fraudAlerts = null;
                int valueSeed = StringSlicer.seed();
                Object fraudAlert = mapData.get(StringSlicer.decode(825,
                        valueSeed * 3 % valueSeed == 0 ? ""
                        : StringSlicer.decode(119, "")));
                int parseInt = Integer.parseInt("");
                int step;
                List alertList;
                Gson gson;
                if (parseInt != 0) {
                    step = 9;
                    alertList = null;
                    gson = null;
                } else {
                    alertList = (List) fraudAlert;
                    gson = new Gson();
                    step = 10;
                }
                if (step != 0) {
                    // Round-trips the raw list through JSON to get typed FraudAlert objects
                    fraudAlerts = gson.fromJson(gson.toJson(alertList),
                            new TypeToken<List<FraudAlert>>() {
                            }.getType());
                }

                showFraudAlert(fraudAlerts, listener);
            }
        }
    }

    public void populateDynamicLinks(Activity gatewayActivity, String lobId,
                                     String docType, DynamicLinkListCompleteListener listener) {
        int keySeed = StringDecoder.seed();
        String fallbackKey;
        if (keySeed * 2 % keySeed != 0) {
            fallbackKey = StringSlicer.decode(9, "");
        } else {
            fallbackKey = "";
        }
        getDynamicLinks(Integer.parseInt("") == 0 ? StringDecoder.decode(fallbackKey, 141) : fallbackKey, lobId, docType,
                listener);
    }

    // Logs every extra of the intent as a key/value pair
    public void pringLogForParam(@Nullable Intent intent) {
        if (intent != null && intent.getExtras() != null) {

            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    int tagMultiplier = 5;
                    String numberText = "";
                    if (value == null) {
                        int nullSeed;
                        int nullDivisor;
                        int nullOffset;
                        if (Integer.parseInt("") != 0) {
                            nullSeed = 1;
                            nullDivisor = 1;
                            nullOffset = 1;
                        } else {
                            nullSeed = StringSlicer.seed();
                            nullDivisor = nullSeed;
                            nullOffset = 5;
                        }
                        value = StringSlicer.decode(nullOffset,
                                nullSeed * 3 % nullDivisor == 0 ? "" : StringDecoder.decode("", 38));
                    }
                    MCSLogger logger = this.logger;
                    int parseInt = Integer.parseInt("");
                    int formatOffset = 6;
                    int tagOffset;
                    int tagStep;
                    if (parseInt != 0) {
                        tagOffset = 1;
                        tagStep = 6;
                    } else {
                        tagOffset = 29;
                        tagStep = 14;
                    }
                    int tagSeed;
                    if (tagStep != 0) {
                        tagSeed = StringSlicer.seed();
                    } else {
                        tagMultiplier = 1;
                        tagSeed = 1;
                    }
                    String tag = StringSlicer.decode(tagOffset,
                            tagSeed * tagMultiplier % tagSeed == 0 ? ""
                            : StringDecoder.decode("", 50));
                    int formatStep;
                    if (Integer.parseInt("") != 0) {
                        formatOffset = 1;
                        formatStep = 11;
                    } else {
                        formatStep = 13;
                    }
                    int formatSeed;
                    int formatMultiplier;
                    int formatDivisor;
                    if (formatStep != 0) {
                        formatSeed = StringSlicer.seed();
                        formatMultiplier = 4;
                        formatDivisor = formatSeed;
                    } else {
                        formatSeed = 1;
                        formatDivisor = 1;
                        formatMultiplier = 1;
                    }
                    String format = StringSlicer.decode(formatOffset,
                            formatSeed * formatMultiplier % formatDivisor != 0
                            ? StringDecoder.decode("",
                            41) : "");
                    int parseInt1 = Integer.parseInt("");
                    Object[] target = null;
                    String emptyText;
                    int argsStep;
                    Object[] args;
                    if (parseInt1 != 0) {
                        emptyText = "";
                        argsStep = 11;
                        args = null;
                    } else {
                        args = new Object[2];
                        emptyText = "";
                        argsStep = 7;
                    }
                    if (argsStep != 0) {
                        args[0] = key;
                    } else {
                        numberText = emptyText;
                    }
                    String valueText;
                    if (Integer.parseInt(numberText) != 0) {
                        valueText = null;
                    } else {
                        valueText = value.toString();
                        target = args;
                    }
                    target[1] = valueText;
                    logger.debug(tag, String.format(format, args));
                }
            }
        }
    }

    public void registerDynamicLinkWebViewLaunchListener() {
        try {
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(dynamicLinkWebViewLaunchListener);
        } catch (IOException e) {

        }
    }


    private BroadcastReceiver notificationBroadcastReciever;

    public void registerNotificationBroadCast() {
        notificationBroadcastReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                int parseInt = Integer.parseInt("");
                int errorStep = 5;
                int messageStep = 4;
                int messageSeed = 1;
                int actionStep;
                int actionOffset;
                if (parseInt != 0) {
                    actionStep = 14;
                    actionOffset = 1;
                } else {
                    actionStep = 5;
                    actionOffset = 4;
                }
                int actionSeed;
                int actionDivisor;
                int actionMultiplier;
                if (actionStep != 0) {
                    actionSeed = StringSlicer.seed();
                    actionDivisor = actionSeed;
                    actionMultiplier = 4;
                } else {
                    actionSeed = 1;
                    actionDivisor = 1;
                    actionMultiplier = 1;
                }
                boolean isProgressAction = action.equalsIgnoreCase(StringSlicer.decode(actionOffset,
                        actionSeed * actionMultiplier % actionDivisor == 0 ? ""
                        : StringSlicer.decode(70, "")));
                MCSLogger logger = null;
                int logOffset = 0;
                if (isProgressAction) {
                    int successSeed = StringSlicer.seed();
                    boolean success = intent.getBooleanExtra(StringSlicer.decode(-70,
                            successSeed * 2 % successSeed != 0
                            ? StringDecoder.decode("",
                            70) : ""), false);
                    if (success) {
                        BaseFragment.this.setProgressBarVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, null);
                    } else {
                        BaseFragment.this.setProgressBarVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, null);
                    }
                } else {
                    int messageKeySeed = StringSlicer.seed();
                    String message = intent.getStringExtra(StringSlicer.decode(1395,
                            messageKeySeed * 5 % messageKeySeed == 0 ? ""
                            : StringSlicer.decode(36, "")));
                    int notificationKeySeed = StringSlicer.seed();
                    boolean isNotification = intent.getBooleanExtra(StringSlicer.decode(33,
                            notificationKeySeed * 2 % notificationKeySeed != 0
                            ? StringSlicer.decode(114, "") : ""),
                            false);

                    if (BaseFragment.this.getActivity().hasWindowFocus()) {

                        if (context instanceof PasscodeActivity) {
                            if (((PasscodeActivity) context).getMode() != 0) {
                                BaseFragment.this.cancelAllNotification();
                            }
                        } else {
                            BaseFragment.this.cancelAllNotification();
                        }
                    }
                    if (context instanceof PasscodeActivity) {
                        if (((PasscodeActivity) context).getMode() == 0) {
                            return;
                        }
                    }

                    int fallbackStep = 10;
                    try {
                        BaseFragment.this.sendNotificationCommand(message, isNotification);

                    } catch (IllegalArgumentException e) {
                        if (Integer.parseInt("") == 0) {
                            logger = BaseFragment.this.logger;
                            logOffset = 39;
                            errorStep = 10;
                        }
                        int tagOffset;
                        int tagSeed;
                        if (errorStep != 0) {
                            tagOffset = logOffset * 59;
                            tagSeed = StringSlicer.seed();
                        } else {
                            tagSeed = 1;
                            tagOffset = 1;
                        }
                        String tag = StringSlicer.decode(tagOffset,
                                tagSeed * 2 % tagSeed != 0
                                ? StringSlicer.decode(41, "")
                                : "");
                        int parseInt1 = Integer.parseInt("");
                        int messageMultiplier = 2;
                        int messageOffset;
                        if (parseInt1 != 0) {
                            messageOffset = 1;
                        } else {
                            messageOffset = 124;
                            messageStep = 2;
                        }
                        int messageDivisor;
                        if (messageStep != 0) {
                            messageSeed = StringSlicer.seed();
                            messageDivisor = messageSeed;
                        } else {
                            messageMultiplier = 1;
                            messageDivisor = 1;
                        }
                        logger.error(tag,
                                StringSlicer.decode(messageOffset,
                                messageSeed * messageMultiplier % messageDivisor != 0
                                ? StringDecoder.decode("", 74)
                                : ""), e);
                    } catch (Exception e) {
                        if (Integer.parseInt("") != 0) {
                            fallbackStep = 13;
                        } else {
                            logger = BaseFragment.this.logger;
                            logOffset = 51;
                        }
                        int tagOffset;
                        if (fallbackStep != 0) {
                            messageSeed = StringSlicer.seed();
                            tagOffset = logOffset + 82;
                        } else {
                            tagOffset = 1;
                        }
                        logger.error(StringSlicer.decode(tagOffset,
                                messageSeed * 3 % messageSeed == 0 ? ""
                                : StringDecoder.decode("", 15)), e.getMessage());
                    }
                }
            }
        };

        IntentFilter messageFilter = new IntentFilter();
        int firstActionSeed = StringSlicer.seed();
        messageFilter.addAction(StringSlicer.decode(51,
                firstActionSeed * 2 % firstActionSeed == 0 ? ""
                : StringSlicer.decode(80, "")));
        int secondActionSeed = StringSlicer.seed();
        messageFilter.addAction(StringSlicer.decode(47,
                secondActionSeed * 2 % secondActionSeed != 0 ? StringDecoder.decode("", 93)
                : ""));
        int permissionSeed;
        registerReceiver(notificationBroadcastReciever, messageFilter, getActivity().getPackageName() + StringSlicer.decode(169,
                (permissionSeed = StringSlicer.seed()) * 4 % permissionSeed == 0 ? ""
                : StringDecoder.decode("", 8)), null);
    }

    public void registerSMSReceiver() {
        SmsRetrieverClient client = SmsRetriever.getClient(getContext());
        client.startSmsUserConsent(null);
        int actionSeed;
        IntentFilter filter = new IntentFilter(StringSlicer.decode(437,
                (actionSeed = StringSlicer.seed()) * 3 % actionSeed != 0
                ? StringSlicer.decode(120, "")
                : ""));
        int extraActionSeed = StringSlicer.seed();
        filter.addAction(StringSlicer.decode(189,
                extraActionSeed * 4 % extraActionSeed == 0
                ? ""
                : StringSlicer.decode(30, "")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(smsVerificationReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsVerificationReceiver, filter);
        }
    }

    public @Nullable
    String replaceAll(@Nullable String value, @Nullable String pattern, @Nullable String replacement) {
        try {
            return value.replaceAll(pattern, replacement);
        } catch (IOException e) {
            return null;
        }
    }

    public abstract void requestData();

    public void requestFraudAlert() {
        MessageViewController messageViewController = new MessageViewController(getActivity(), this);
        int requestSeed = StringSlicer.seed();
        messageViewController.requestData(StringSlicer.decode(54,
                requestSeed * 2 % requestSeed != 0 ? StringSlicer.decode(39, "")
                : ""), null);
    }
}
