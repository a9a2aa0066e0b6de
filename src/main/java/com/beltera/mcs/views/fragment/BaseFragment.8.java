package com.beltera.mcs.views.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.ToggleButton;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.OnTouchOutsideViewListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotFileSystemUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.widgets.MCSCustomDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import y1.a_2;

public abstract class BaseFragment extends Fragment implements a_2.a_3, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected DrawerLayout drawer;
    public boolean dynamicLinkLoaderInProgress = false;
    private OnTouchOutsideViewListener mOnTouchOutsideViewListener;
    private View mTouchOutsideView;

    protected BaseViewController controller;
    protected boolean dlWebJourneyFromPushInProgress;
    protected MCSLogger logger = new MCSLogger();
    private View rootView;
    private CompoundButton compoundView;
    protected Resources resources;
    private Dialog loadingSpinnerDialog;
    MCSCustomDialog blockingMsgDialog;
    private com.beltera.cardappbiometric.BiometricAuthenticator cardAppBiometricManager;


    public void doLocationMonitoring() {
        if (controller != null)
            controller.requestData(StringSlicer.substring(529, ""), null);
    }

    public void enableFocus() {
    }

    public void disableFocus() {
    }

    public void clearDatabase() {
        SQLiteDatabase sqLiteDatabase = DBHandler.getInstance(getContext()).getWritableDatabase();

        for (OndotTables table : OndotTables.values()) {
            try {
                sqLiteDatabase.delete(table.toString(), null, (String[]) null);
            } catch (Exception e) {
                logger.error(StringSlicer.substring(133, ""), e.getMessage());
            }
        }
    }

    public void clearOndotNonPerisitentPref() {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(LabelStringDecoder.regionMatches("", -99), 0).edit();
        editor.clear().commit();
        MCSUserModel.getSharedInstance(getContext()).setOndotSessionId(null);
    }

    public void finish() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        getActivity().finish();
    }

    public String getBaseURL() {
        try {
            return OnDotAppUtils.getBaseUrl(getContext());
        } catch (BaseFragment$IOException e) {
        }
        return null;
    }

    public String getBaseURLBuilt(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        String baseUrl=getActivity().getSharedPreferences(StringSlicer.substring(123,""),0).getString(StringSlicer.substring(175,""),CardAppServerConfigManager.getInstance().getBaseUrl());
        String sharedDeploy = "";

        String deploymentType = getResources().getString(R.string.app_server_deploymentType_value);
        if(deploymentType.equalsIgnoreCase(StringSlicer.substring(5,"")))
            sharedDeploy = getResources().getString(R.string.app_server_deploymentType_value);
        stringBuilder.append(baseUrl).append(sharedDeploy).append(StringSlicer.substring(259,""));
        stringBuilder.append(MCSUserModel.getSharedInstance(getContext()).getFiToken());

        stringBuilder.append("");
        stringBuilder.append(url);
        return stringBuilder.toString();
    }

    public <T extends View> T findViewById(int id) {
        try {
            return rootView.findViewById(id);
        } catch (BaseFragment$IOException e) {
        }
        return null;
    }

    public void getApiKeyDetails() {
        controller.requestData(LabelStringDecoder.regionMatches("", 1), null);
    }

    public void fetchCardList() {
        Map<String, Object> queryParametrs = new HashMap<>();
        queryParametrs.put(StringSlicer.substring(100,""),ApiBitmapUtils.getGetCardDetailsBitmap(getContext()));

        controller.requestData(StringSlicer.substring(57,""), queryParametrs);
    }

    public int getBitMapPosOfCap(List<Object> list, String capabilityLabel) {

        for (Map<String, Object> map : (List<Map<String, Object>>) (List<?>) list) {
            if (map.get(StringSlicer.substring(148,"")).toString().equalsIgnoreCase(capabilityLabel)) {
                int i = Integer.valueOf(map.get(StringSlicer.substring(595,"")).toString());
                return i;
            }
        }
        return -1;
    }

    public MCSCustomDialog getBlockingMsgDialog() {
        return blockingMsgDialog;
    }

    public com.beltera.cardappbiometric.BiometricAuthenticator getCardAppBiometricManager() {
        try {
            if (cardAppBiometricManager == null) {
                cardAppBiometricManager = new com.beltera.cardappbiometric.BiometricAuthenticator.Builder(getActivity())
                        .setTitle(getString(R.string.app_landing_login_button))
                        .setDescription(getBiometricDescription())
                        .setNegativeButtonText(getString(R.string.app_global_cancel_text))
                        .build();
            }
            return cardAppBiometricManager;
        } catch (BaseFragment$IOException e) {
            return null;
        }
    }

    public Context getApplicationContext() {
        if (getActivity() != null)
            return getActivity().getApplicationContext();
        else if (MCSApplicationInstance.getCurrentActivity() != null)
            return MCSApplicationInstance.getCurrentActivity().getApplicationContext();
        else if (MCSApplicationInstance.getInstance() != null)
            return MCSApplicationInstance.getInstance();
        logger.error(StringSlicer.substring(297,""), StringSlicer.substring(6,""));
        return null;
    }

    public void closeDrawer() {
        if (drawer != null)
            drawer.closeDrawer(GravityCompat.START);
    }

     public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mOnTouchOutsideViewListener != null && mTouchOutsideView != null && mTouchOutsideView.getVisibility() == View.VISIBLE) {
            Rect viewRect = new Rect();
            mTouchOutsideView.getGlobalVisibleRect(viewRect);
            if (!viewRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                mOnTouchOutsideViewListener.onTouchOutside(mTouchOutsideView, ev);
            }
        }
        return false;
    }

    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return true;
    }

    public void dismissLoadingDialog() {
        if (dlWebJourneyFromPushInProgress || dynamicLinkLoaderInProgress)
            return;
        if (loadingSpinnerDialog != null) {
            if (loadingSpinnerDialog.isShowing()) {
                try {
                    loadingSpinnerDialog.dismiss();
                } catch (Exception e) {
                    DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(5, "") + e.getMessage());
                }
            }
        }
    }

    @Override
    public void dismissDcsLoadingView() {
        dismissLoadingDialog();
    }

    public CompoundButton getCheckBoxInstance(ViewGroup group, boolean forReset) {
        if (forReset)
            compoundView = null;

        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);

            if (view instanceof ViewGroup)
                getCheckBoxInstance((ViewGroup) view, false);
            else if (view instanceof ToggleButton)
                compoundView = (CompoundButton) view;

            if (compoundView != null)
                break;
        }
        return compoundView;
    }

    public Bitmap getBrandingImages(String name) {
        if (TextUtils.isEmpty(name))
            return null;
        File dir = new File(getApplicationContext().getFilesDir(), getApplicationContext().getResources().getString(R.string.app_appName_value));

        byte[] byteArray = null;
        try {
            byteArray = OnDotFileSystemUtils.readImageFromCache(getFile(dir, name));
        } catch (Exception e) {
            logger.error(LabelStringDecoder.regionMatches("", 427), e.getMessage());
        }
        if (byteArray == null)
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, getResources().getDimension(R.dimen.card_width), getResources().getDimension(R.dimen.card_width));

// Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
    }
}
