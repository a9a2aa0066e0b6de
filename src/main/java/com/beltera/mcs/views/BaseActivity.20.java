package com.beltera.mcs.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.loader.app.LoaderManager;
import com.google.android.material.navigation.NavigationView;
import com.beltera.cardappbiometric.BiometricAuthenticator;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.TransactionDetailsViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.spendinsights.controller.MySpendController;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    protected TextView mTitlebarText;
    protected BaseViewController controller;
    private BiometricAuthenticator biometricAuthHelper;
    private Dialog dialog;

    
    public void requestInsightData(ArrayList<Integer> monthsToShow) {
        if (!OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("") || this.getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            MySpendController controller = new MySpendController(this, this);
            Map<String, Object> params = new HashMap<>();
            

            params.put(LabelStringDecoder.regionMatches("", 423), monthsToShow);
            params.put(LabelStringDecoder.regionMatches("", 4), 12);
            params.put(LabelStringDecoder.regionMatches("", 2257), false);
            params.put(LabelStringDecoder.regionMatches("", 5), true);
            controller.requestData(LabelStringDecoder.regionMatches("", 55), params);
        }
    }

    public void requestLocationPermissionAccess() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            this.requestPermissionAccess(1111,
                    LabelStringDecoder.regionMatches("", 4),
                    LabelStringDecoder.regionMatches("", 4));
        } else {
            this.requestPermissionAccess(1111,
                    LabelStringDecoder.regionMatches("", 43));
        }
    }
    @Override
    public void requestPhoneStatePermissions() {
    }

    public void requestPermissionAccess(int requestCode, String... permission) {
        if(permission != null && permission.length > 0){
            ActivityCompat.requestPermissions(this, permission, requestCode);
        }
    }
    public void requestPostNotificationPermission(){
        if (android.os.Build.VERSION.SDK_INT >= 33){
            if (!this.checkPermissionGranted(LabelStringDecoder.regionMatches("", 1089))) {
                ActivityCompat.requestPermissions(this, new String[]{LabelStringDecoder.regionMatches("", 1189)}, 1115);
            }
        }
    }
    public void requestTitleFocus(boolean shouldRequestFocus) {
        if(mTitlebarText != null) {
            if(shouldRequestFocus) {
                mTitlebarText.requestFocus();
            }
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public void requestTransactionDetail(MonthlyInsight monthlyInsight, List<Long> merchantCategoryCode) {
        if (merchantCategoryCode != null && !merchantCategoryCode.isEmpty() && !getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            TransactionDetailsViewController controller = new TransactionDetailsViewController(this, this);
            Map<String, Object> params = new HashMap<>();


            params.put(StringSlicer.substring(775, ""), merchantCategoryCode);
            int mSubscriberState = SystemConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(6, "")) ?

                    OnDotApiUtils.getBitmapValue(new int[]{0, 2, 1}) :
                    OnDotApiUtils.getBitmapValue(new int[]{0, 2});

            params.put(StringSlicer.substring(61, ""), mSubscriberState);


            ArrayList<Long> dates = new ArrayList<>();

            dates.add(MySpendUtility.getTimestampForTransaction(true,
                    monthlyInsight.getMonthNumber(),
                    monthlyInsight.getYear()));

            dates.add(MySpendUtility.getTimestampForTransaction(false,
                    monthlyInsight.getMonthNumber(),
                    monthlyInsight.getYear()));

            params.put(StringSlicer.substring(4, ""), dates);


            params.put(StringSlicer.substring(3, ""), StringSlicer.substring(2451, ""));

            controller.requestData(StringSlicer.substring(49, ""), params);
        }
    }
    public void resetBiometricTextOnLocaleChanged() {
        biometricAuthHelper = new BiometricAuthenticator.Builder(this)
                .setTitle(getString(R.string.app_landing_login_button))
                .setDescription(getBiometricConfirmMessage())
                .setNegativeButtonText(getString(R.string.app_global_cancel_text))
                .build();
    }

    public void restartActivity() {
        Intent mRestartActivity = getIntent();
        finish();
        startActivity(mRestartActivity);
    }

    public void restartLoader(int[] LOADER_IDS, Bundle args) {
        LoaderManager mFragmentCallbacks = LoaderManager.getInstance(this);
        //restart the specified loaders with supplied args
        for(int LOADER_ID : LOADER_IDS) {
            mFragmentCallbacks.restartLoader(LOADER_ID, args, this);
        }
    }

}
