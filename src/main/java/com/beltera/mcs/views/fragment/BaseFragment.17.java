package com.beltera.mcs.views.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.TransactionDetailsViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.sdk.internal.utils.LocalBroadcastUtils;
import com.beltera.mcs.spendinsights.controller.MySpendController;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loader.FragmentCallbacks;

public abstract class BaseFragment extends Fragment
        implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,
        StartActivityForResultWrapper.ActivityResultListener {

    protected BaseViewController controller;

    public void requestInsightData(ArrayList<Integer> insightType) {

        if (!OndotAuthObject.getOndotCookie(getContext()).equalsIgnoreCase("") ||
                getResources().getBoolean(R.bool.app_isStubData_enabled)) {

            // Initialize My Spend Controller
            MySpendController controller = new MySpendController(getActivity(), this);

            // Request Params
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put(StringDecoder.regionMatches("", 1551), insightType);
            requestParams.put(StringDecoder.regionMatches("", -17), 12);
            requestParams.put(StringDecoder.regionMatches("", 885), false);
            requestParams.put(StringDecoder.regionMatches("", 6), true);

            controller.requestData(StringDecoder.regionMatches("", 407), requestParams);
        }
    }

    @Override
    public void requestPhoneStatePermissions() {
    }

    public void requestLocationPermissionAccess() {
        // API 29 asks for two permissions, other versions for one
        if (Build.VERSION.SDK_INT == 29) {
            String[] permissions = new String[2];
            permissions[0] = StringSlicer.substring(-74, "");
            permissions[1] = StringSlicer.substring(132, "");
            requestPermissionAccess(1111, permissions);
        } else {
            String[] permissions = new String[1];
            permissions[0] = StringSlicer.substring(27, "");
            requestPermissionAccess(1111, permissions);
        }
    }

    public void requestPermissionAccess(int code, String... manifestPermission) {
        if (manifestPermission != null && manifestPermission.length > 0)
            requestPermissions(manifestPermission, code);
    }

    /**
     * Request Transaction Details
     * @param insightObject month whose start and end bound the request
     * @param transactionsArray transactions to request
     */
    public void requestTransactionDetail(MonthlyInsight insightObject, List<Long> transactionsArray) {
        if(transactionsArray != null && !transactionsArray.isEmpty() &&
                !getResources().getBoolean(R.bool.app_isStubData_enabled))
        {
            // Initialize Transaction Details Controller
            TransactionDetailsViewController controller = new TransactionDetailsViewController(getActivity(), this);

            // Request Params
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put(StringDecoder.regionMatches("", -8), transactionsArray);
            requestParams.put(StringDecoder.regionMatches("", 105), SystemConfig
                    .getSharedInstance(getContext()).isFeatureEnable(
                    StringDecoder.regionMatches("", 6)) ?
                            OnDotApiUtils.getBitmapValue(new int[]{0, 2, 1}) :
                                OnDotApiUtils.getBitmapValue(new int[]{0, 2}));

            // Filters: start and end timestamps of the insight's month
            ArrayList<Long> filterParam = new ArrayList<>();
            filterParam.add(MySpendUtility.getTimestampForTransaction(true,
                    insightObject.getMonthNumber(), insightObject.getYear()));
            filterParam.add(MySpendUtility.getTimestampForTransaction(false,
                    insightObject.getMonthNumber(), insightObject.getYear()));
                requestParams.put(StringDecoder.regionMatches("", 319), filterParam);

            requestParams.put(StringDecoder.regionMatches("", 233), StringDecoder.regionMatches("", 1));
            controller.requestData(StringDecoder.regionMatches("", 210), requestParams);
        }
    }

    /**
     * Re-initialize activity
     * */
    public void restartActivity() {
        Intent intent = getIntent();
        getActivity().finish();
        startActivity(intent);
    }
    
    /**
     * Restarts each of the given loaders with the same arguments.
     *
     * @param loaders ids of the loaders to restart
     * @param args arguments passed to every loader
     */
    public void restartLoader(int loaders[], Bundle args) {
        try {
            FragmentCallbacks loaderManager =
                    FragmentCallbacks.getInstance(this);
            for (int i : loaders) {
                loaderManager.restartLoader(i, args, this);
            }
        } catch (IOException e) {
        }
    }

    public boolean routeToPushLandingPage(Intent intent)
    {
        if (intent.hasExtra(StringDecoder.regionMatches("", 901))) {
            Bundle pushNotificationArray = intent.getExtras();

            if (pushNotificationArray.getInt(StringDecoder.regionMatches("", 875)) == 500) {
                // Get In app Notification Handler Instance
                PushNavHander.getSharedInstance(getContext()).resetValues();
                PushNavHander.getSharedInstance(getContext()).setNavigatingViaPush(true);
                if (intent.hasExtra(StringDecoder.regionMatches("", 116))) {
                    if (intent.getStringExtra(StringDecoder.regionMatches("", 5)).length() > 0) {
                        PushNavHander.getSharedInstance(getContext()).setKey(
                                intent.getStringExtra(
                                        StringDecoder.regionMatches("", 423)));

                        if (intent.hasExtra(StringDecoder.regionMatches("", 102))) {
                            if (getIntent().getStringExtra(StringDecoder.regionMatches("", 343)).length() > 0) {
                                PushNavHander.getSharedInstance(getContext()).setId(getIntent().getStringExtra(StringDecoder.regionMatches("", 22)));
                            }
                        }

                        if (intent.hasExtra(StringDecoder.regionMatches("", 14)))
                            PushNavHander.getSharedInstance(getContext()).setTransactionTime(
                                    intent.getLongExtra(StringDecoder.regionMatches("", 13), Long.MIN_VALUE));

                        if (intent.hasExtra(StringDecoder.regionMatches("", 12)))
                            PushNavHander.getSharedInstance(getContext())
                                    .setMerchantClassId(intent.getStringExtra(StringDecoder.regionMatches("", 495)));

                        if (intent.hasExtra(StringDecoder.regionMatches("", 97)))
                            PushNavHander.getSharedInstance(getContext())
                                    .setMerchantClass(intent.getStringExtra(StringDecoder.regionMatches("", 969)));
                    }
                }

                if (PushNavHander.getSharedInstance(getContext()).isPasscodeScreenOpened()) {
                    navigateToPasscode();
                }

                return true;
            }
        }
        return false;
    }

    public void sendExitCardAppCallback() {
        try {
            LocalBroadcastUtils.sendBroadcastForExitCardApp(getContext());
        } catch (IOException e) {

        }
    }
}
