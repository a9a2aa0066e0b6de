package com.beltera.mcs.views.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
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
import com.beltera.mcs.model.FraudAlertPopUpMessage;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.service.MCSAppService;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.MessagesActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;
import com.beltera.mcs.widgets.InstantAutoComplete;
import com.beltera.mcs.widgets.PasswordEditText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.FragmentCallbacks;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    private BroadcastReceiver invalidSessionBroadcastReciever;
    private BroadcastReceiver invalidMfaLoginAttemptBroadcastReceiver;
    private BroadcastReceiver closeCardAppBroadcastReceiver;
    protected static boolean appIsCompanionAppEnabled;
    protected static View.OnTouchListener editBoxTouchListener;

    BroadcastReceiver dlPushReceiver;
    protected BaseViewController controller;

    private void sendCloseCardAppScreen() {
        int seed;
        Intent intent = new Intent(StringSlicer.decode(146,
                (seed = StringSlicer.nextSeed()) * 5 % seed == 0
                ? ""
                : StringDecoder.decode("", 87)));
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {

        Adapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem instanceof ViewGroup) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    private void setViewVisible(int visibility, View view){
        if(view != null){
            view.setVisibility(visibility);
        }
    }

    private void showBlockingMessageWithContactUsButton(String message){

        DialogClickListener dialogClickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    showContactUs(true);
                } catch (IOException e) {
                }
            }

            @Override
            public void onButton2Click() {
            }

            @Override
            public void onButton3Click() {
            }
        };

        OnDotDialogUtils.showBlockingMessage(getContext(), dialogClickListener, getString(R.string.app_appName_value), message, getString(R.string.app_global_contactUs_text), getString(R.string.app_global_close_text), null);
    }

    public static void setCursorVisibility(View view, boolean isVisible) {
        if ((view instanceof EditText)) {
            if ((view.getVisibility() == View.VISIBLE) && view.isEnabled()) {
                ((EditText) view).setCursorVisible(isVisible);
                if (!isVisible && !(view instanceof InstantAutoComplete) && !(view instanceof PasswordEditText)) {
                    view.setOnTouchListener(editBoxTouchListener);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setCursorVisibility(((ViewGroup) view).getChildAt(i), isVisible);
            }
        }
    }

    private void setFraudAlertRead(List<FraudAlert> fraudAlertList){
        List<Integer> fraudAlertIds = new ArrayList<>();
        for(FraudAlert fraudAlert : fraudAlertList){
            if(!fraudAlert.isRead()){
                fraudAlertIds.add(fraudAlert.getFraudAlertReferenceId());
            }
        }
        Map<String, Object> param = new HashMap<>();
        int seed = StringSlicer.nextSeed();
        param.put(StringSlicer.decode(137,
                seed * 5 % seed == 0 ? ""
                : StringSlicer.decode(116, "")), true);
        int seed1 = StringSlicer.nextSeed();
        param.put(StringSlicer.decode(174,
                seed1 * 4 % seed1 != 0
                ? StringSlicer.decode(107, "")
                : ""), fraudAlertIds);
        int seed2 = StringSlicer.nextSeed();
        controller.requestData(StringSlicer.decode(319,
                seed2 * 3 % seed2 == 0 ? ""
                : StringDecoder.decode("", 53)), param);
    }

    private void showPreActionDialog(DynamicLink dynamicLink, String title, String message, String actionBtnText, String cancelBtnText) {
        if (cancelBtnText != null && cancelBtnText.isEmpty()) {
            cancelBtnText = null;
        }
        DialogClickListener clickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    proceedDLFlow(dynamicLink);
                } catch (IOException e) {
                }
            }

            @Override
            public void onButton2Click() {
            }

            @Override
            public void onButton3Click() {
            }
        };
        OnDotDialogUtils.showBlockingMessage(getContext(), clickListener, title, message, actionBtnText, cancelBtnText, null);
    }

    private void showFraudAlert(List<FraudAlert> fraudAlertList, WorkFlowUpdateListener listener) {
        int unReadCount = 0;
        FraudAlert unReadFraudAlert = null;
        for (FraudAlert fraudAlert1 : fraudAlertList) {
            if (!fraudAlert1.isRead()) {
                unReadCount++;
                unReadFraudAlert = fraudAlert1;
            }
        }
        String title = null;
        String message = null;
        String buttonText = null;
        String cancelButtonText = getString(R.string.app_global_cancel_text);

        if (unReadFraudAlert != null && unReadCount == 1) {
            FraudAlertPopUpMessage fraudAlertPopUpMessage = unReadFraudAlert.getFraudAlertPopUpMessage();
            title = fraudAlertPopUpMessage.getTitle();
            message = unReadFraudAlert.getFraudAlertPopUpMessage().getBody();
            buttonText = getString(R.string.app_instant_view_authorize_button_text);
            if (!unReadFraudAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                buttonText = getString(R.string.app_global_ok_text);
                cancelButtonText = "";
            }
        } else if (unReadCount >= 1) {
            title = getString(R.string.fraud_alert_gen_title);
            message = getString(R.string.fraud_alert_gen_message);
            buttonText = getString(R.string.view);
        }
        final int count = unReadCount;
        final FraudAlert unReadAlert = unReadFraudAlert;

        DialogClickListener clickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                if (count > 1) {
                    Intent intent = new Intent(getContext(), MessagesActivity.class);
                    if (unReadAlert != null) {
                        int seed = StringSlicer.nextSeed();
                        intent.putExtra(StringSlicer.decode(66,
                                seed * 2 % seed != 0
                                ? StringDecoder.decode("", 20)
                                : ""), unReadAlert.getCardReferenceId());
                    }
                    startActivity(intent);
                } else if (unReadAlert != null && unReadAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                    startFraudAlertWorkFLow(String.valueOf(unReadAlert.getFraudAlertReferenceId()), String.valueOf(unReadAlert.getCardReferenceId()), listener);
                }
            }

            @Override
            public void onButton2Click() {
            }

            @Override
            public void onButton3Click() {
            }
        };
        if (count >= 1) {
            showBlockingMessage(clickListener, title, message, buttonText, cancelButtonText, null);
            setFraudAlertRead(fraudAlertList);
        }
    }

    private void startMCSAppService(){
        if(!MCSAppService.isServiceRunning()) {
            getActivity().startService(new Intent(getContext(), MCSAppService.class));
        }
    }

    private void startFraudAlertWorkFLow(String fraudAlertId, String cardRefenceId, WorkFlowUpdateListener listener) {

        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        Map<String, Object> additionalParams = new HashMap<>();
        int seed = StringSlicer.nextSeed();
        additionalParams.put(StringSlicer.decode(6,
                seed * 5 % seed == 0 ? ""
                : StringSlicer.decode(42, "")), fraudAlertId);

        int moduleSeed = StringSlicer.nextSeed();
        String moduleId = StringSlicer.decode(27 * 61,
                moduleSeed * 2 % moduleSeed != 0
                ? StringDecoder.decode("", 61)
                : "");
        int opSeed = StringSlicer.nextSeed();
        String opId = StringSlicer.decode(55 - (-41),
                opSeed * 4 % opSeed != 0
                ? StringSlicer.decode(97, "")
                : "");

        WorkFlowConfig config = WorkFlowConfig.builder(getContext())
                .moduleId(moduleId)
                .opId(opId)
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(FraudAlertStatusActivity.class)
                .cardReferenceId(cardRefenceId)
                .additionalParam(additionalParams)
                .build();

        WorkFlowInteractor interactor = WorkFlowInteractor.init(getActivity().getApplication(), this.getActivity(),
                config, new WorkFlowApiClientHandler(this.getActivity(), MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this.getActivity(), AssetsSingleton.getSharedInstance()), listener);

        interactor.getNextState(null);
        showLoadingDialog(getActivity());
    }

    private void unregisterInvalidMFAReceiver(){
        if(invalidMfaLoginAttemptBroadcastReceiver != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(invalidMfaLoginAttemptBroadcastReceiver);
            invalidMfaLoginAttemptBroadcastReceiver = null;
        }
    }

    private void unregisterInvalidSessionReceiver(){
        if(invalidSessionBroadcastReciever != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(invalidSessionBroadcastReciever);
            invalidSessionBroadcastReciever = null;
        }
    }

    private void unregisterExitCardAppReceiver(){
        if(closeCardAppBroadcastReceiver != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(closeCardAppBroadcastReceiver);
            closeCardAppBroadcastReceiver = null;
        }
    }

    private void unregisterDLPushReceiver() {
        if (dlPushReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dlPushReceiver);
            dlPushReceiver = null;
        }
    }

    private void setSDKHomeButton(int checkedId) {}

    public static void setAppIsCompanionAppEnabled(boolean isEnabled) {
        BaseFragment.appIsCompanionAppEnabled = isEnabled;
    }

}
