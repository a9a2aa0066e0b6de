package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.List;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, MySpendDatabaseCallback, LandingScreenDatabaseCallback, AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback, ClusterListener, CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private List<OndotCard> cards2;
    private CardView cvAnalytics;
    private CardView creditWellnessCard;
    private CardView cvInsights;
    private ShimmerFrameLayout shimmerLayout;
    private FrameLayout contentFrame;
    private boolean contentShown = true;
    private boolean awaitingData = false;

    // Asks the user whether this device should become the primary device (yes / no / later).
    private void showPrimaryDeviceDialog() {

        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                Context context = LandingScreenActivity.this;
                int flag = Integer.parseInt("");
                int step = 3;
                int seed = 1;
                int branch;
                int nameKey;
                if (flag != 0) {
                    branch = 13;
                    nameKey = 1;
                } else {
                    branch = 15;
                    nameKey = 3;
                }
                int base;
                int factor;
                int modulus;
                if (branch != 0) {
                    base = StringSlicer.substring();
                    factor = 2;
                    modulus = base;
                } else {
                    base = 1;
                    modulus = 1;
                    factor = 1;
                }
                String prefsName = StringSlicer.substring(nameKey,
                        base * factor % modulus != 0
                        ? StringSlicer.substring(98, "")
                        : "");
                int flag1 = Integer.parseInt("");
                int commitStep = 7;
                String numberText = "";
                int divisor = 0;
                int state;
                SharedPreferences preferences;
                String stateText;
                if (flag1 != 0) {
                    stateText = "";
                    state = 7;
                    preferences = null;
                } else {
                    preferences = context.getSharedPreferences(prefsName, 0);
                    state = 3;
                    stateText = "";
                }
                StringBuilder keyBuilder;
                SharedPreferences.Editor editor;
                if (state != 0) {
                    editor = preferences.edit();
                    keyBuilder = new StringBuilder();
                    stateText = "";
                    state = 0;
                } else {
                    state += 9;
                    editor = null;
                    keyBuilder = null;
                }
                int prefixKey;
                if (Integer.parseInt(stateText) != 0) {
                    state += 9;
                    prefixKey = 1;
                } else {
                    state += 14;
                    prefixKey = 3;
                }
                int prefixBase;
                int prefixModulus;
                int prefixFactor;
                if (state != 0) {
                    prefixBase = StringSlicer.substring();
                    prefixModulus = prefixBase;
                    prefixFactor = 3;
                } else {
                    prefixBase = 1;
                    prefixModulus = 1;
                    prefixFactor = 1;
                }
                StringBuilder keyPrefix = keyBuilder.append(StringSlicer.substring(prefixKey,
                        prefixBase * prefixFactor % prefixModulus != 0
                        ? StringSlicer.substring(14, "") : ""));
                int idBase = StringSlicer.substring();
                String storedId = preferences.getString(StringSlicer.substring(47,
                        idBase * 2 % idBase == 0 ? ""
                        : StringDecoder.regionMatches("", 23)), "");
                String key;
                String value;
                if (Integer.parseInt("") != 0) {
                    numberText = "";
                    key = null;
                    value = null;
                    commitStep = 8;
                } else {
                    key = keyPrefix.append(storedId).toString();
                    value = "";
                }
                if (commitStep != 0) {
                    editor.putString(key, value).commit();
                    numberText = "";
                }
                LandingScreenActivity.reloadInsights(Integer.parseInt(numberText) != 0 ? null : LandingScreenActivity.this);
                if (LandingScreenActivity.getController2(LandingScreenActivity.this) != null) {
                    LandingScreenActivity activity = LandingScreenActivity.this;
                    int dividend;
                    BaseViewController controller;
                    if (Integer.parseInt("") != 0) {
                        dividend = 256;
                        controller = null;
                        step = 8;
                    } else {
                        controller = LandingScreenActivity.getActiveController(activity);
                        divisor = 40;
                        dividend = 240;
                    }
                    int requestBase;
                    int requestKey;
                    if (step != 0) {
                        requestKey = dividend / divisor;
                        requestBase = StringSlicer.substring();
                        seed = requestBase;
                    } else {
                        requestBase = 1;
                        requestKey = 1;
                    }
                    controller.requestData(StringSlicer.substring(requestKey,
                            seed * 4 % requestBase != 0 ? StringDecoder.regionMatches("", 82)
                            : ""), null);
                }
                LandingScreenActivity.triggerFraudAlert(LandingScreenActivity.this);
            }

            @Override
            public void onButton2Click() {
                Context context = LandingScreenActivity.this;
                int flag = Integer.parseInt("");
                int seed = 1;
                int base;
                int modulus;
                int factor;
                if (flag != 0) {
                    base = 1;
                    modulus = 1;
                    factor = 1;
                } else {
                    base = StringDecoder.regionMatches();
                    modulus = base;
                    factor = 3;
                }
                String prefsName;
                if (base * factor % modulus == 0) {
                    prefsName = "";
                } else {
                    prefsName = StringDecoder.regionMatches("",
                            93);
                }
                int flag1 = Integer.parseInt("");
                String numberText = "";
                int state;
                String stateText;
                if (flag1 != 0) {
                    state = 10;
                    stateText = "";
                } else {
                    prefsName = StringDecoder.regionMatches(prefsName, 4);
                    state = 11;
                    stateText = "";
                }
                int offset = 0;
                SharedPreferences sharedPreferences;
                if (state != 0) {
                    sharedPreferences = context.getSharedPreferences(prefsName, 0);
                    stateText = "";
                    state = 0;
                } else {
                    state += 12;
                    sharedPreferences = null;
                }
                int flag2 = Integer.parseInt(stateText);
                int commitStep = 14;
                int nextState;
                SharedPreferences.Editor editor;
                StringBuilder keyBuilder;
                if (flag2 != 0) {
                    nextState = state + 14;
                    editor = null;
                    keyBuilder = null;
                } else {
                    editor = sharedPreferences.edit();
                    keyBuilder = new StringBuilder();
                    nextState = state + 3;
                }
                int prefixBase;
                int prefixFactor;
                int prefixModulus;
                if (nextState != 0) {
                    prefixBase = StringDecoder.regionMatches();
                    prefixFactor = 3;
                    prefixModulus = prefixBase;
                } else {
                    prefixBase = 1;
                    prefixModulus = 1;
                    prefixFactor = 1;
                }
                StringBuilder keyPrefix = keyBuilder.append(StringDecoder.regionMatches(prefixBase * prefixFactor % prefixModulus
                        != 0 ? StringDecoder.regionMatches("", 64)
                        : "", 3));
                int idBase = StringDecoder.regionMatches();
                String storedId = sharedPreferences.getString(StringDecoder.regionMatches(idBase * 4
                        % idBase == 0 ? ""
                        : StringSlicer.substring(19, ""), 3),
                        "");
                String stepText;
                String key;
                String value;
                if (Integer.parseInt("") != 0) {
                    stepText = "";
                    commitStep = 4;
                    key = null;
                    value = null;
                } else {
                    key = keyPrefix.append(storedId).toString();
                    value = "";
                    stepText = "";
                }
                if (commitStep != 0) {
                    editor.putString(key, value).commit();
                    stepText = "";
                } else {
                    offset = commitStep + 9;
                }
                int secondState;
                SharedPreferences.Editor secondEditor;
                if (Integer.parseInt(stepText) != 0) {
                    secondState = offset + 4;
                    secondEditor = null;
                    numberText = stepText;
                } else {
                    secondEditor = sharedPreferences.edit();
                    secondState = offset + 5;
                }
                StringBuilder secondBuilder;
                if (secondState != 0) {
                    secondBuilder = new StringBuilder();
                    numberText = "";
                } else {
                    secondBuilder = null;
                }
                int secondBase;
                int secondModulus;
                int secondFactor;
                if (Integer.parseInt(numberText) != 0) {
                    secondBase = 1;
                    secondModulus = 1;
                    secondFactor = 1;
                } else {
                    secondBase = StringDecoder.regionMatches();
                    secondFactor = 5;
                    secondModulus = secondBase;
                }
                StringBuilder secondPrefix = secondBuilder.append(StringDecoder.regionMatches(secondBase * secondFactor % secondModulus != 0
                        ? StringSlicer.substring(92, "") : "",
                        5));
                int secondIdBase = StringDecoder.regionMatches();
                String secondStoredId = sharedPreferences.getString(StringDecoder.regionMatches(secondIdBase * 5
                        % secondIdBase == 0 ? ""
                        : StringSlicer.substring(98, ""),
                        -27), "");
                int valueBase;
                String secondKey;
                if (Integer.parseInt("") != 0) {
                    valueBase = 1;
                    secondKey = null;
                } else {
                    secondKey = secondPrefix.append(secondStoredId).toString();
                    valueBase = StringDecoder.regionMatches();
                }
                String secondValue;
                if (valueBase * 5 % valueBase == 0) {
                    secondValue = "";
                } else {
                    secondValue = StringDecoder.regionMatches("", 99);
                }
                secondEditor.putString(secondKey, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(secondValue, 3) : secondValue)
                        .commit();
                if (LandingScreenActivity.peekController(LandingScreenActivity.this) != null) {
                    LandingScreenActivity activity = LandingScreenActivity.this;
                    int requestModulus;
                    BaseViewController controller;
                    if (Integer.parseInt("") != 0) {
                        requestModulus = 1;
                        controller = null;
                    } else {
                        controller = LandingScreenActivity.obtainController(activity);
                        seed = StringDecoder.regionMatches();
                        requestModulus = seed;
                    }
                    controller.requestData(StringDecoder.regionMatches(seed * 4 % requestModulus == 0
                            ? ""
                            : StringDecoder.regionMatches("", 98), 5), null);
                }
                LandingScreenActivity.triggerFraudAlert2(LandingScreenActivity.this);
            }

            @Override
            public void onButton3Click() {
                Context context = LandingScreenActivity.this;
                int flag = Integer.parseInt("");
                int prefixFactor = 2;
                int seed = 1;
                int base;
                int modulus;
                int factor;
                if (flag != 0) {
                    base = 1;
                    modulus = 1;
                    factor = 1;
                } else {
                    base = StringDecoder.regionMatches();
                    modulus = base;
                    factor = 2;
                }
                String prefsName;
                if (base * factor % modulus == 0) {
                    prefsName = "";
                } else {
                    prefsName = StringSlicer.substring(76,
                            "");
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(prefsName, 20) : prefsName, 0);
                int flag1 = Integer.parseInt("");
                int commitStep = 10;
                int state;
                SharedPreferences.Editor editor;
                StringBuilder keyBuilder;
                if (flag1 != 0) {
                    state = 10;
                    editor = null;
                    keyBuilder = null;
                } else {
                    editor = sharedPreferences.edit();
                    keyBuilder = new StringBuilder();
                    state = 8;
                }
                int prefixBase;
                if (state != 0) {
                    prefixBase = StringDecoder.regionMatches();
                } else {
                    prefixFactor = 1;
                    prefixBase = 1;
                }
                StringBuilder keyPrefix = keyBuilder.append(StringDecoder.regionMatches(prefixBase * prefixFactor
                        % prefixBase != 0
                        ? StringSlicer.substring(97,
                        "") : "", 3));
                int idBase = StringDecoder.regionMatches();
                String storedId = sharedPreferences.getString(StringDecoder.regionMatches(idBase * 4
                        % idBase == 0 ? ""
                        : StringSlicer.substring(57, ""), 5),
                        "");
                String key;
                String value;
                if (Integer.parseInt("") != 0) {
                    commitStep = 12;
                    key = null;
                    value = null;
                } else {
                    key = keyPrefix.append(storedId).toString();
                    value = "";
                }
                if (commitStep != 0) {
                    editor.putString(key, value).apply();
                }
                if (LandingScreenActivity.getSharedController(LandingScreenActivity.this) != null) {
                    LandingScreenActivity activity = LandingScreenActivity.this;
                    int requestModulus;
                    BaseViewController controller;
                    if (Integer.parseInt("") != 0) {
                        requestModulus = 1;
                        controller = null;
                    } else {
                        controller = LandingScreenActivity.getViewController(activity);
                        seed = StringDecoder.regionMatches();
                        requestModulus = seed;
                    }
                    controller.requestData(StringDecoder.regionMatches(seed * 3 % requestModulus != 0
                            ? StringDecoder.regionMatches("", 37)
                            : "", 5), null);
                }
                LandingScreenActivity.triggerFraudCheck(LandingScreenActivity.this);
            }
        };
        Context context;
        int messageId;
        if (Integer.parseInt("") != 0) {
            context = null;
            messageId = 1;
            listener = null;
        } else {
            messageId = R.string.app_portfolio_primaryDeviceDesc_text;
            context = this;
        }
        String defaultMessage = context.getString(messageId);
        String message = BaseActivity.appIsCompanionAppEnabled
                && !getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)
                ? getString(R.string.app_portfolio_primaryDeviceDesc_companion_text) : defaultMessage;
        showBlockingMessage(listener, getString(R.string.app_appName_value), message,
                getString(R.string.app_global_yes_text),
                getString(R.string.app_global_no_text),
                getString(R.string.app_global_later_text));
    }

    private String getCurrencySymbol(){
        String cCode = "";
        try {
            cCode = getString(R.string.default_currency);
            if(cards2 != null && !cards2.isEmpty()){
                cCode =  cards2.get(0).getCurrencySymbol();
            }
        }catch (ArrayOutOfBoundsException e){
            return null;
        }

        return cCode;
    }

    private void resetContentView() {
        LandingScreenActivity target = this;
        View shimmerView = this.shimmerLayout;
        String stepText = "";
        int state;
        LandingScreenActivity current;
        String nextText;
        if (Integer.parseInt("") != 0) {
            state = 13;
            current = null;
            nextText = "";
        } else {
            shimmerView.setVisibility(View.VISIBLE);
            state = 4;
            nextText = "";
            current = this;
        }
        if (state != 0) {
            current.shimmerLayout.e();
            current = this;
        } else {
            stepText = nextText;
        }
        if (Integer.parseInt(stepText) != 0) {
            target = current;
        } else {
            current.contentShown = true;
        }
        target.contentFrame.scrollTo(0, 0);
    }

    private void openTransactions() {
        try {
            startActivity(new Intent(LandingScreenActivity.this, TransactionActivity.class));
        }catch (ArrayOutOfBoundsException e){
        }
    }

    private void updateCreditWellnessCard() {
        if (CreditWellnessViewController.isCreditWellnessFeatureEnabled(LandingScreenActivity.this)) {
            creditWellnessCard.setVisibility(View.VISIBLE);
        } else {
            creditWellnessCard.setVisibility(View.GONE);
        }
    }

    public static BaseViewController peekController(LandingScreenActivity activity) {
        return activity.controller;
    }

    public static BaseViewController obtainController(LandingScreenActivity activity) {
        return activity.controller;
    }

    public static void triggerFraudAlert2(LandingScreenActivity activity) {
        activity.requestFraudAlert();
    }

}
