package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;
import callbacks.FragmentCallbacks.FragmentCallbackListener;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.sdk.internal.utils.LocalBroadcastUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    protected BaseViewController controller;
    protected boolean isRegistrationProcessCompleted;
    PushNotificationDialogButtonListener pushDialogButtonListener;
    protected MCSLogger logger = new MCSLogger();
    boolean cardListRefreshNeeded;

    private BroadcastReceiver broadcastReceiver3;

    private boolean biometricPromptShown;

    protected LinearLayout mLayoutBottomBar;
    protected TextView connectingToServer;

    private View.OnClickListener clickListener;

    public boolean routeToPushLandingPage(Intent intent) {
        // Extra keys are decoded at runtime; each decode first fetches a fresh seed.
        int seed = StringDecoder.regionMatches();
        if (intent.hasExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(10, ""), 4))) {
            BaseBundle pushBundle = intent.getExtras();
            seed = StringDecoder.regionMatches();
            int notificationType = pushBundle.getInt(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(78, ""), 3));
            if (notificationType == 500) {
                PushNavHander.getSharedInstance(this).resetValues();
                PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
                seed = StringDecoder.regionMatches();
                if (intent.hasExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(109, ""), 5))) {
                    seed = StringDecoder.regionMatches();
                    if (intent.getStringExtra(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 51), 16)).length() > 0) {
                        seed = StringDecoder.regionMatches();
                        PushNavHander.getSharedInstance(this).setKey(intent.getStringExtra(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 2) : "", -8)));
                        seed = StringDecoder.regionMatches();
                        if (intent.hasExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 117), -4))) {
                            seed = StringDecoder.regionMatches();
                            if (getIntent().getStringExtra(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(41, "") : "", 5)).length() > 0) {
                                seed = StringDecoder.regionMatches();
                                PushNavHander.getSharedInstance(this).setId(getIntent().getStringExtra(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 11), 87)));
                            }
                        }
                        seed = StringDecoder.regionMatches();
                        if (intent.hasExtra(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 43), 72))) {
                            seed = StringDecoder.regionMatches();
                            PushNavHander.getSharedInstance(this).setTransactionTime(intent.getLongExtra(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(40, "") : "", -44), Long.MIN_VALUE));
                        }
                        seed = StringDecoder.regionMatches();
                        if (intent.hasExtra(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(23, "") : "", 5))) {
                            seed = StringDecoder.regionMatches();
                            PushNavHander.getSharedInstance(this).setMerchantClassId(intent.getStringExtra(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(19, "") : "", 665)));
                        }
                        seed = StringDecoder.regionMatches();
                        if (intent.hasExtra(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(53, ""), 3717))) {
                            seed = StringDecoder.regionMatches();
                            PushNavHander.getSharedInstance(this).setMerchantClass(intent.getStringExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(6, ""), 4)));
                        }
                    }
                }
                if (PushNavHander.getSharedInstance(this).isPasscodeScreenOpened()) {
                    launchPasscodeActivity();
                }
                return true;
            }
        }
        return false;
    }

    public void sendExitCardAppCallback() {
        LocalBroadcastUtils.sendBroadcastForExitCardApp(this);
    }

    public void sendNotificationCommand(String message, boolean clearNavigation) {
        try {
            JSONObject res = new JSONObject(message);
            if (!isFinishing()) {
                int seed = StringSlicer.substring();
                JSONObject notification = res.getJSONObject(StringSlicer.substring(26, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 114) : ""));
                seed = StringSlicer.substring();
                JSONObject payload = notification.getJSONObject(StringSlicer.substring(725, seed * 5 % seed != 0 ? StringSlicer.substring(25, "") : ""));
                seed = StringSlicer.substring();
                if (payload.has(StringSlicer.substring(50, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 79)))) {
                    int urlCount = 0;
                    seed = StringSlicer.substring();
                    if (payload.has(StringSlicer.substring(235, seed * 4 % seed == 0 ? "" : StringSlicer.substring(96, "")))) {
                        seed = StringSlicer.substring();
                        String url;
                        url = payload.getString(StringSlicer.substring(160, seed * 2 % seed != 0 ? StringSlicer.substring(120, "") : ""));
                        JSONArray urlArray = new JSONArray(url);
                        urlCount = urlArray.length();
                    }
                    HashMap<String, Object> payloadMap = new HashMap<>();

                    for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        seed = StringSlicer.substring();
                        List<String> excludeKeys = Arrays.asList(StringSlicer.substring(42, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 87)));
                        if (!excludeKeys.contains(key)) {
                            payloadMap.put(key, payload.get(key));
                        }
                    }

                    if (urlCount <= 0) {
                        if (clearNavigation) {
                            OnDotDialogUtils.showNormalPushNotificationDialog(BaseActivity.this, pushDialogButtonListener, res, isRegistrationProcessCompleted);
                        } else {
                            OnDotDialogUtils.showPushNotificationDialog(BaseActivity.this, pushDialogButtonListener, res, isRegistrationProcessCompleted);
                        }
                    }
                } else if (clearNavigation) {
                    OnDotDialogUtils.showNormalPushNotificationDialog(BaseActivity.this, pushDialogButtonListener, res, isRegistrationProcessCompleted);
                } else {
                    OnDotDialogUtils.showPushNotificationDialog(BaseActivity.this, pushDialogButtonListener, res, isRegistrationProcessCompleted);
                }
            }
        } catch (JSONException e1) {
            int seed = StringSlicer.substring();
            logger.error(StringSlicer.substring(-92, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 40)), "", e1);
        }
    }

    public void setBottomBar(boolean toBeShown, HashMap<Integer, BottomBarItem> bottomBarItems, int fontSizeDimenId) {
        mLayoutBottomBar = findViewById(R.id.bottom_navbar);
        connectingToServer = findViewById(R.id.connecting_to_server);
        if (mLayoutBottomBar == null) {
            return;
        }
        if (toBeShown && bottomBarItems != null && bottomBarItems.size() > 0) {
            mLayoutBottomBar.setVisibility(View.VISIBLE);
            mLayoutBottomBar.removeAllViews();
            for (int i = 0; i < bottomBarItems.size(); i++) {
                BottomBarItem item = bottomBarItems.get(i);
                int seed = StringSlicer.substring();
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringSlicer.substring(4, seed * 5 % seed != 0 ? StringSlicer.substring(51, "") : ""));
                View bottomBarChildView = inflater.inflate(R.layout.item_landingpage_bottom_bar, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                bottomBarChildView.setLayoutParams(layoutParams);
                ImageView bottomBarIconItem = bottomBarChildView.findViewById(R.id.icon);
                bottomBarIconItem.setImageDrawable(item.getIconImage());
                TextView bottomBarTitleItem = bottomBarChildView.findViewById(R.id.title);
                TextViewCompat.o(bottomBarTitleItem, fontSizeDimenId);
                bottomBarTitleItem.setText(item.getLabel());
                bottomBarTitleItem.setSelected(true);
                bottomBarChildView.setOnClickListener(clickListener);
                bottomBarChildView.setTag(item.getId());
                bottomBarChildView.setId(item.getId());
                bottomBarChildView.setContentDescription(item.getContentDescription());
                mLayoutBottomBar.addView(bottomBarChildView);
            }
            connectingToServer.setVisibility(View.GONE);
            bottomBarVisibility(true, mLayoutBottomBar);
        } else {
            if (toBeShown && bottomBarItems != null && bottomBarItems.size() == 0) {
                connectingToServer.setVisibility(View.GONE);
            } else {
                connectingToServer.setVisibility(View.VISIBLE);
            }
            bottomBarVisibility(false, mLayoutBottomBar);
        }
    }

    public void setBottomBarColor(int color) {
        if (mLayoutBottomBar != null) {
            mLayoutBottomBar.setBackgroundColor(color);
        }
    }

    public void setChangeFromSetting(boolean changeFromSetting) {
        biometricPromptShown = changeFromSetting;
    }

    public void setController(BaseViewController controller) {
        this.controller = controller;
    }

}
