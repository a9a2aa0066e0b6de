package com.beltera.mcs.views;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.LandaRoWebViewActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkAPIActionListener;
import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements compat.CompatHelper.Callback,
        UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    boolean initialized = false;
    protected BaseViewController controller;

    private static int compareGroupOrder(final DynamicLinkPageGroup d1, final DynamicLinkPageGroup d2) {
        try {
            return d1.getGroupOrder() - d2.getGroupOrder();
        }catch (BaseActivity$Exception ignored){

        }
        return 0;
    }

    private void requestUnreadFraudAlerts(List<FraudAlert> fraudAlertList) {
        String actionText = "";
        try {
            List<Integer> unreadFraudAlertRefIdList = new ArrayList<>();
            for (FraudAlert fraudAlert : fraudAlertList) {
                if (!fraudAlert.isRead()) {
                    unreadFraudAlertRefIdList.add(fraudAlert.getFraudAlertReferenceId());
                }
            }
            Map<String, Object> nameValuePairs = new HashMap<>();
            int validateSeed = StringSlicer.seed();
            int validateCheck = validateSeed * 4 % validateSeed;
            int factor = 5;
            nameValuePairs.put(StringSlicer.decode(23,
                    validateCheck != 0 ? StringSlicer.decode(5, "") : ""), true);
            int listSeed = StringSlicer.seed();
            nameValuePairs.put(StringSlicer.decode(765,
                    listSeed * 4 % listSeed != 0 ? StringDecoder.decode("", 111) : ""),
                    unreadFraudAlertRefIdList);
            int requestStep;
            BaseViewController viewController;
            String gateText;
            if (Integer.parseInt("") != 0) {
                requestStep = 10;
                viewController = null;
                gateText = "";
            } else {
                viewController = this.controller;
                gateText = "";
                requestStep = 5;
            }
            int requestSeed = 1;
            int actionIndex;
            if (requestStep != 0) {
                actionIndex = 987;
            } else {
                actionText = gateText;
                actionIndex = 1;
            }
            int requestDivisor;
            if (Integer.parseInt(actionText) != 0) {
                requestDivisor = 1;
                factor = 1;
            } else {
                requestSeed = StringSlicer.seed();
                requestDivisor = requestSeed;
            }
            viewController.requestData(StringSlicer.decode(actionIndex,
                    requestSeed * factor % requestDivisor != 0
                    ? StringDecoder.decode("", 16)
                    : ""), nameValuePairs);
        }catch (BaseActivity$Exception ignored){

        }
    }

    private void processDynamicLinkClick(final DynamicLink dynamicLink, Object obj) {
        if (dynamicLink != null) {
            int logSeed = StringDecoder.seed();
            DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.decode(logSeed * 4 % logSeed == 0
                    ? ""
                    : StringSlicer.decode(42, ""), -10));

            handleDynamicLinkClick(dynamicLink, obj);
        }
    }

    private void executeDynamicLinkAction(DynamicLink dynamicLink) {
        boolean showSpinner = dynamicLink.getPreAction().isShowSpinner();
        DynamicLinkManager dynamicLinkManager = null;
        if (showSpinner) {
            BaseActivity activity;
            if (Integer.parseInt("") != 0) {
                activity = null;
            } else {
                showLoadingDialog(this);
                dynamicLinkManager = DynamicLinkManager.getInstance();
                activity = this;
            }
            dynamicLinkManager.executeApiCall(activity, dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), new DynamicLinkAPIActionListener() {
                @Override
                public void DynamicLinkAPIActionListener(DynamicLink dynamicLink) {
                    try {
                        BaseActivity.handleDynamicLink(BaseActivity.this, dynamicLink);
                    }catch (BaseActivity$Exception ignored){

                    }
                }
            });
        } else {
            DynamicLinkManager.getInstance().executeApiCall(this, dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), null);
            openDynamicLink(dynamicLink);
        }
    }

    private void showDynamicLinkBlockingMessage(final DynamicLink dynamicLink, String linkName, String message, String negativeButtonLabel, String helpButtonLabel) {
        helpButtonLabel = (helpButtonLabel != null && helpButtonLabel.isEmpty() ? null : helpButtonLabel);

        OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    BaseActivity.openDynamicLink(BaseActivity.this, dynamicLink);
                }catch (BaseActivity$Exception ignored){

                }
            }

            @Override
            public void onButton2Click() {

            }

            @Override
            public void onButton3Click() {

            }
        }, linkName, message, negativeButtonLabel, helpButtonLabel, null);
    }

    // Replaces any running work flow with a new one built step by step, then shows the loading dialog.
    private void startWorkFlow(String optId, String accountId, WorkFlowUpdateListener workFlowUpdateListener) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        Map<String, Object> additionalParams = new HashMap<>();
        int paramKeySeed = StringDecoder.seed();
        additionalParams.put(StringDecoder.decode(paramKeySeed * 2 % paramKeySeed == 0
                ? "" : StringDecoder.decode("", 5), 5), optId);
        String interactorGate = "";
        int builderStep;
        WorkFlowConfig.ModuleId moduleIdStep;
        if (Integer.parseInt("") != 0) {
            builderStep = 4;
            moduleIdStep = null;
        } else {
            moduleIdStep = WorkFlowConfig.builder(this);
            builderStep = 10;
        }
        int groupIdRes = 1;
        int moduleSeed;
        int moduleFactor;
        int moduleDivisor;
        if (builderStep != 0) {
            moduleSeed = StringDecoder.seed();
            moduleFactor = 2;
            moduleDivisor = moduleSeed;
        } else {
            moduleSeed = 1;
            moduleDivisor = 1;
            moduleFactor = 1;
        }
        String moduleId;
        if (moduleSeed * moduleFactor % moduleDivisor != 0) {
            moduleId = StringDecoder.decode("", 60);
        } else {
            moduleId = "";
        }
        int moduleStep;
        if (Integer.parseInt("") != 0) {
            moduleStep = 8;
        } else {
            moduleId = StringDecoder.decode(moduleId, 120);
            moduleStep = 15;
        }
        WorkFlowConfig.OpId opIdStep;
        int opSeed;
        if (moduleStep != 0) {
            opIdStep = moduleIdStep.moduleId(moduleId);
            opSeed = StringDecoder.seed();
        } else {
            opIdStep = null;
            opSeed = 1;
        }
        String opId;
        if (opSeed * 5 % opSeed == 0) {
            opId = "";
        } else {
            opId = StringSlicer.decode(11, "");
        }
        int opGate = Integer.parseInt("");
        String buildGateText = "";
        String stepGate;
        int opStep;
        if (opGate != 0) {
            stepGate = "";
            opStep = 9;
        } else {
            opId = StringDecoder.decode(opId, 4);
            opStep = 6;
            stepGate = "";
        }
        int interactorStep = 0;
        WorkFlowConfig.GroupId groupIdStep;
        Context context;
        int tokenStep;
        if (opStep != 0) {
            groupIdStep = opIdStep.opId(opId);
            groupIdRes = com.beltera.mcs.R.string.app_default_group_id;
            stepGate = "";
            context = this;
            tokenStep = 0;
        } else {
            tokenStep = opStep + 9;
            groupIdStep = null;
            context = null;
        }
        WorkFlowConfig.AppToken appTokenStep;
        CardAppDeploymentConfigManager configManager;
        if (Integer.parseInt(stepGate) != 0) {
            tokenStep += 11;
            appTokenStep = null;
            configManager = null;
        } else {
            appTokenStep = groupIdStep.groupId(context.getString(groupIdRes));
            configManager = CardAppDeploymentConfigManager.getInstance();
            tokenStep += 14;
            stepGate = "";
        }
        WorkFlowConfig.FiToken fiTokenStep;
        int fiTokenOffset;
        if (tokenStep != 0) {
            fiTokenStep = appTokenStep.appToken(configManager.getCardAppDeploymentConfiguration().getAppToken());
            stepGate = "";
            fiTokenOffset = 0;
        } else {
            fiTokenOffset = tokenStep + 10;
            fiTokenStep = null;
        }
        int buildStep;
        String fiToken;
        if (Integer.parseInt(stepGate) != 0) {
            buildStep = fiTokenOffset + 6;
            fiToken = null;
        } else {
            fiToken = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken();
            buildStep = fiTokenOffset + 11;
            stepGate = "";
        }
        WorkFlowConfig.Build configBuilder;
        int paramOffset;
        if (buildStep != 0) {
            configBuilder = fiTokenStep.fiToken(fiToken).resultPage(FraudAlertStatusActivity.class);
            stepGate = "";
            paramOffset = 0;
        } else {
            paramOffset = buildStep + 5;
            configBuilder = null;
        }
        int configStep;
        if (Integer.parseInt(stepGate) != 0) {
            configStep = paramOffset + 5;
            buildGateText = stepGate;
        } else {
            configBuilder = configBuilder.cardReferenceId(accountId).additionalParam(additionalParams);
            configStep = paramOffset + 4;
        }
        WorkFlowConfig config;
        Activity activity;
        if (configStep != 0) {
            config = configBuilder.build();
            activity = this;
        } else {
            interactorStep = configStep + 10;
            activity = null;
            config = null;
            interactorGate = buildGateText;
        }
        WorkFlowInteractor workFlowInteractor;
        if (Integer.parseInt(interactorGate) != 0) {
            interactorStep += 13;
            workFlowInteractor = null;
        } else {
            workFlowInteractor = WorkFlowInteractor.init(activity.getApplication(), this, config, new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                    new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()), workFlowUpdateListener);
            interactorStep += 10;
        }
        if (interactorStep != 0) {
            workFlowInteractor.getNextState(null);
        }
        showLoadingDialog(this);
    }

    private static void handleReloadResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            PaymentProfileModel.getInstance().shouldReloadHistory(true);

            Intent data = result.getData();
            int extraSeed = StringSlicer.seed();
            data.hasExtra(StringSlicer.decode(3,
                    extraSeed * 4 % extraSeed != 0
                    ? StringDecoder.decode("", 46) : ""));
        }
    }

    private void openDynamicLinkWebView(final DynamicLink dynamicLink, String url, boolean isSmartWizard) {
        StringBuilder logBuilder = new StringBuilder();
        int logGate = Integer.parseInt("");
        int logSeed = 1;
        int logStep;
        int logIndex;
        if (logGate != 0) {
            logStep = 15;
            logIndex = 1;
        } else {
            logIndex = 1035;
            logStep = 13;
        }
        int logFactor;
        int logDivisor;
        if (logStep != 0) {
            logSeed = StringSlicer.seed();
            logFactor = 3;
            logDivisor = logSeed;
        } else {
            logFactor = 1;
            logDivisor = 1;
        }
        String logPrefix = StringSlicer.decode(logIndex,
                logSeed * logFactor % logDivisor != 0
                ? StringSlicer.decode(114, "")
                : "");
        int appendStep;
        if (Integer.parseInt("") != 0) {
            appendStep = 14;
        } else {
            logBuilder.append(logPrefix);
            logBuilder.append(isSmartWizard);
            appendStep = 8;
        }
        String defaultTitle;
        if (appendStep != 0) {
            DynamicLinkLogger.printDynamicLinkLogs(logBuilder.toString());
            defaultTitle = "";
        } else {
            defaultTitle = null;
        }
        Intent webViewIntent = new Intent(this, DynamicLinkDetailWebView.class);
        if (isSmartWizard) {
            webViewIntent = new Intent(this, LandaRoWebViewActivity.class);
        }
        int urlSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(6,
                urlSeed * 5 % urlSeed != 0 ? StringDecoder.decode("", 120) : ""), url);
        String title = dynamicLink.getTitleBarText() != null ? dynamicLink.getTitleBarText() : defaultTitle;
        int titleSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(203,
                titleSeed * 5 % titleSeed != 0
                ? StringDecoder.decode("", 30)
                : ""), title);
        int titleBarSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(-22,
                titleBarSeed * 2 % titleBarSeed != 0
                ? StringSlicer.decode(55, "")
                : ""), dynamicLink.isShowTitleBar());
        int buttonLabelSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(6,
                buttonLabelSeed * 4 % buttonLabelSeed != 0
                ? StringSlicer.decode(13, "") : ""),
                dynamicLink.getTitleBarButtonLabel());
        int postParamsSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(915,
                postParamsSeed * 5 % postParamsSeed != 0 ? StringDecoder.decode("", 126) : ""),
                dynamicLink.getPostParams());
        int linkSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(4,
                linkSeed * 3 % linkSeed == 0 ? ""
                : StringSlicer.decode(122, "")), dynamicLink);
        int linkActionSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(-19,
                linkActionSeed * 3 % linkActionSeed != 0
                ? StringDecoder.decode("", 6) : ""),
                dynamicLink.getLinkAction());
        if (Integer.parseInt("") == 0) {
            webViewIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        getDynamicLinkWebViewResultLauncher().launch(webViewIntent);
    }

}
