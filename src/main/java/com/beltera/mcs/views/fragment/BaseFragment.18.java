package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.OnTouchOutsideViewListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.TellMeMore;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.FragmentCallbacks;

/**
 * Provide common functionality
 */

public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallback, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    protected static boolean appIsCompanionAppEnabled = false;

    private boolean isOtherAppLaunched = false;

    protected MCSLogger logger = new MCSLogger();

    /**
     * View controller of this fragment
     */
    protected BaseViewController controller;

    protected String biometricText;

    protected boolean isRegistrationProcessCompleted;

    private boolean isSettingChange;

    private NavigationView navigationView;

    PushNotificationDialogButtonListener dialogButtonListener;

    /**
     * @param messageObject message object that should be displayed
     */
    public void sendNotificationCommand(String messageObject, boolean benefitManagerMessage) {

        try {
            JSONObject jsonObject = new JSONObject(messageObject);
            if (!getActivity().isFinishing()) {

                JSONObject outerObject = jsonObject.getJSONObject(StringSlicer.substring(14, ""));
                JSONObject innerObject = outerObject.getJSONObject(StringSlicer.substring(4, ""));
                if (innerObject.has(StringSlicer.substring(111, ""))) {
                    int arrayCount = 0;
                    if (innerObject.has(StringSlicer.substring(6, ""))) {
                        JSONArray jsonArray = new JSONArray(innerObject.getString(
                                StringSlicer.substring(50, "")));
                        arrayCount = jsonArray.length();
                    }
                    // Collect the remaining keys of the object
                    HashMap<String, Object> otherKey = new HashMap<>();
                    Iterator<?> ite = innerObject.keys();
                    while (ite.hasNext()) {
                        String key = (String) ite.next();
                        List<String> excludes = Arrays.asList(StringSlicer.substring(6, ""));
                        if (!excludes.contains(key)) {
                            otherKey.put(key, innerObject.get(key));
                        }
                    }

                    if (arrayCount <= 0) {

                        if (benefitManagerMessage) {
                            OnDotDialogUtils.showNormalPushNotificationDialog(getContext(),
                                    dialogButtonListener,
                                    jsonObject,
                                    isRegistrationProcessCompleted);
                        } else {
                            OnDotDialogUtils.showPushNotificationDialog(getContext(), dialogButtonListener,
                                    jsonObject,
                                    isRegistrationProcessCompleted);
                        }
                    }
                } else {
                    if (benefitManagerMessage) {
                        OnDotDialogUtils.showNormalPushNotificationDialog(getContext(), dialogButtonListener,
                                jsonObject, isRegistrationProcessCompleted);
                    } else {
                        OnDotDialogUtils.showPushNotificationDialog(getContext(), dialogButtonListener,
                                jsonObject,
                                isRegistrationProcessCompleted);
                    }
                }
            }

        } catch (JSONException e) {
            logger.error(StringSlicer.substring(26, ""), "", e);
        }
    }

    public void setChangeFromSetting(boolean isSettingChange) {

        this.isSettingChange = isSettingChange;
    }

    public void setController(BaseViewController baseViewController) {
        this.controller = baseViewController;
    }

    /**
     * Setting/Updating the drawer information based on application configuration
     */
    public void setDataDrawer() {
        if (getContext() == null) {
            return;
        }
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);

            Menu menu = navigationView.getMenu();
            boolean isEnable = true;
            for (int i = 0; i < menu.size(); i++) {

                MenuItem item = menu.getItem(i);

                if (item.getItemId() == R.id.item_home) {
                    MenuItemCompat.c(item, getString(R.string.home_link));
                } else if (item.getItemId() == R.id.item_transactions) {
                    MenuItemCompat.c(item, getString(R.string.transaction_link));
                } else if (item.getItemId() == R.id.item_deposit_check) {
                    MenuItemCompat.c(item, getString(R.string.deposit_check_link));
                } else if (item.getItemId() == R.id.item_get_new_card) {
                    MenuItemCompat.c(item, getString(R.string.get_new_card_link));
                } else if (item.getItemId() == R.id.item_contact_us) {
                    MenuItemCompat.c(item, getString(R.string.contact_us_link));
                } else if (item.getItemId() == R.id.item_legal_and_help) {
                    MenuItemCompat.c(item, getString(R.string.legal_and_help_link));
                } else if (item.getItemId() == R.id.item_manage_portfolio) {
                    MenuItemCompat.c(item, getString(R.string.show_hide_cards_link));
                } else if (item.getItemId() == R.id.item_settings) {
                    MenuItemCompat.c(item, getString(R.string.settings_link));
                } else if (item.getItemId() == R.id.item_parentAppName_value) {
                    MenuItemCompat.c(item, getString(R.string.mobile_banking_link));
                } else if (item.getItemId() == R.id.item_logout) {
                    MenuItemCompat.c(item, getString(R.string.logout_link));
                } else if (item.getItemId() == R.id.item_title) {
                    MenuItemCompat.c(item, item.getTitle());
                }

                if (item.getItemId() == R.id.item_title) {
                    SpannableString spanString = new SpannableString(item.getTitle());
                    spanString.setSpan(new TextAppearanceSpan(this.getApplicationContext(), R.style.text_menu_title), 0,
                            item.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    item.setTitle(spanString);
                }

                if (item.getItemId() == R.id.item_parentAppName_value) {
                    isEnable = appIsCompanionAppEnabled;
                } else if (item.getItemId() == R.id.item_deposit_check)
                    isEnable = SystemConfig.getSharedInstance(getApplicationContext())
                            .isFeatureEnable(StringDecoder.regionMatches("", -21));
                else if (item.getItemId() == R.id.item_get_new_card) {
                    isEnable = DcsManager.getInstance().isDcsJourneyEnabled(getContext());
                } else if (item.getItemId() == R.id.item_contact_us) {
                    isEnable = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder
                            .regionMatches("", 1519));
                } else if (item.getItemId() == R.id.item_manage_portfolio) {
                    isEnable = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder
                            .regionMatches("", 2745));
                } else {
                    isEnable = true;
                }
                item.setVisible(isEnable);
            }
        }
    }

    public void setFlagForOtherAppLaunched() {
        // for deep links
        if (getIntent() != null && getIntent().getData() != null) {
            isOtherAppLaunched = true;
        } else if (getIntent() != null && getIntent().getExtras() != null) {

            if (getIntent().getExtras().getString(StringDecoder.regionMatches("", 61)) != null) {
                isOtherAppLaunched = true;
            }
        }

        if (getIntent() != null && getIntent().getExtras() != null) {

            if (getIntent().getExtras().getString(StringDecoder.regionMatches("", 345)) != null) {
                isOtherAppLaunched = true;
            }
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(StringDecoder.regionMatches("", 34)) != null) {
                isOtherAppLaunched = true;
            }
        }
    }

    public void setFocusOnEditText() {

    }

    private MyLocationToggleListener myLocationToggleListener;

    public void setMyLocationToggleListener(MyLocationToggleListener myLocationToggleListener) {

        this.myLocationToggleListener = myLocationToggleListener;
    }

    private View mTouchOutsideView;
    private OnTouchOutsideViewListener mOnTouchOutsideViewListener;

    public void setOnTouchOutsideViewListener(View targetViews,
                                              OnTouchOutsideViewListener onTouchOutsideViewListener) {
        mTouchOutsideView = targetViews;
        mOnTouchOutsideViewListener = onTouchOutsideViewListener;
    }

    /**
     * Forwards the progress bar state to the hosting {@link BaseActivity}.
     */
    public void setProgressBarVisibility(int progressBarStatus, int fullTransparent, int isShowBg,
                                         String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setProgressBarVisibility(progressBarStatus, fullTransparent, isShowBg,
                    message);
        }
    }

    /**
     * Sets the result of the hosting activity.
     */
    public void setResult(int requestCode, Intent intent) {

        getActivity().setResult(requestCode, intent);

    }

    /**
     * @param visibility hide or show a view
     */
    public void setVisibility(boolean visibility, View view) {
        if (view == null) {
            return;
        }
        if (visibility)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void showAddtionalTips(ArrayList<Tip> tips) {
        Intent tellMeMore = new Intent(getContext(), TellMeMore.class);
        tellMeMore.putExtra(StringDecoder.regionMatches("", 75), tips);
        startActivity(tellMeMore);
    }

    /**
     * @param activity Show the dialog of enabling gps location from setting
     */
    public void showAlertToEnableGPS(Activity activity) {

        LocationRequest locationRequest = new LocationRequest.Builder(10000L)
                .setMinUpdateIntervalMillis(5000L)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY).build();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(getContext())
                        .checkLocationSettings(builder.build());

        task.addOnCompleteListener(task1 -> onLocationSettingsChecked(activity, task1));
    }

    /**
     * Shows a blocking message for error code 101 (too many attempts).
     */
    public void showBiometricErrorDialog(int errorCode) {
        if (errorCode == 101) {
            OnDotDialogUtils.showBlockingMessage(getContext(), null, getString(R.string.app_appName_value),
                    String.format(getString(R.string.app_too_many_attempts), biometricText.toLowerCase()),
                    getString(R.string.app_global_ok_text), null, null);
        }
    }
}
