package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, callbacks.ControllerCallback {
    private LinearLayout containerLayout;
    private Button loginButton;
    private CustomEditText passwordField;
    private TextView messageView;
    private BroadcastReceiver finishReceiver;
    private BroadcastReceiver clearFieldsReceiver;
    private boolean biometricCancelled;
    private boolean biometricLockedOut;
    private String inputValue = "";
    private boolean forgotPasswordShown = false;
    private String loginUsername = null;
    TextView statusText;
    String lastOpId = null;

    public boolean sendResponse() {
        String numberText = "";
        try {
            int seed = StringDecoder.seed();
            String serviceName;
            if (seed * 2 % seed != 0) {
                serviceName = StringSlicer.slice(110, "");
            } else {
                serviceName = "";
            }
            int guard;
            String emptyText;
            if (Integer.parseInt("") != 0) {
                guard = 4;
                emptyText = "";
            } else {
                serviceName = StringDecoder.decode(serviceName, 1003);
                emptyText = "";
                guard = 15;
            }
            InputMethodManager inputMethodManager;
            if (guard != 0) {
                inputMethodManager = (InputMethodManager) getSystemService(serviceName);
            } else {
                inputMethodManager = null;
                numberText = emptyText;
            }
            if (Integer.parseInt(numberText) == 0) {
                inputMethodManager.hideSoftInputFromWindow(loginButton.getWindowToken(), 0);
            }
            return sendStaticData();
        } catch (LoginActivityException e) {
            return false;
        }
    }

    @Override
    public void requestData() {
        if (this.controller == null) {
            this.controller = new LoginViewController(this, this);
        }
        Handler handler = null;
        lastOpId = null;
        if (!appForLowerVersionServer) {
            HashMap<String, Object> dataToSend = new HashMap<>();
            int seed = StringDecoder.seed();
            int remainder = seed * 3 % seed;
            int step = 5;
            dataToSend.put(StringDecoder.decode(remainder == 0 ? ""
                    : StringSlicer.slice(5, ""), 989),
                    loginUsername);
            int guard;
            BaseViewController controller;
            if (Integer.parseInt("") != 0) {
                guard = 6;
                controller = null;
            } else {
                controller = this.controller;
                guard = 12;
            }
            int requestSeed;
            int multiplier;
            int modulus;
            if (guard != 0) {
                requestSeed = StringDecoder.seed();
                multiplier = 2;
                modulus = requestSeed;
            } else {
                requestSeed = 1;
                modulus = 1;
                multiplier = 1;
            }
            String requestName;
            if (requestSeed * multiplier % modulus != 0) {
                requestName = StringDecoder.decode("", 97);
            } else {
                requestName = "";
            }
            if (Integer.parseInt("") == 0) {
                requestName = StringDecoder.decode(requestName, 185);
                step = 7;
            }
            if (step != 0) {
                controller.requestData(requestName, dataToSend);
                handler = new Handler(Looper.getMainLooper());
            }
            LoginActivity activity = this;
            handler.post(() -> activity.showLoading());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastReceiver finishReceiver = this.finishReceiver;
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }

        BroadcastReceiver clearFieldsReceiver = this.clearFieldsReceiver;
        if (clearFieldsReceiver != null) {
            unregisterReceiver(clearFieldsReceiver);
        }
        
        try {
            BroadcastReceiver receiver = networkConnectivityReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
        }
        
        try {
            unregisterReceiver(finishBroadcastReceiver);
        } catch (IllegalArgumentException e) {
        }
        BaseViewController controller = this.controller;
        if (controller != null) {
            controller.destroy();
        }
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        TextView field = passwordField;
        if (field != null) {
            field.setText("");
        }
        int checkValue = 8;
        int stepValue = 15;
        int keyOffset = 6;
        int factor = 4;
        int okTextId = 1;
        if (requestCode == 101 && resultCode == 100) {
            if (data != null && data.getExtras() != null) {
                BaseBundle resultExtras = data.getExtras();
                if (Integer.parseInt("") != 0) {
                    keyOffset = 1;
                } else {
                    stepValue = 5;
                }
                int seed;
                int multiplier;
                int modulus;
                if (stepValue != 0) {
                    seed = StringSlicer.seed();
                    multiplier = 2;
                    modulus = seed;
                } else {
                    seed = 1;
                    modulus = 1;
                    multiplier = 1;
                }
                if (resultExtras.containsKey(StringSlicer.slice(keyOffset,
                        seed * multiplier % modulus != 0
                        ? StringDecoder.decode("", 97) : ""))) {
                    BaseBundle extras = data.getExtras();
                    int messageKey;
                    if (Integer.parseInt("") != 0) {
                        messageKey = 1;
                    } else {
                        messageKey = 188;
                        checkValue = 13;
                    }
                    int messageSeed;
                    int messageModulus;
                    if (checkValue != 0) {
                        messageSeed = StringSlicer.seed();
                        messageModulus = messageSeed;
                    } else {
                        messageSeed = 1;
                        messageModulus = 1;
                        factor = 1;
                    }
                    showToast(extras.getString(StringSlicer.slice(messageKey,
                            messageSeed * factor % messageModulus != 0
                            ? StringSlicer.slice(47, "")
                            : "")), true);
                }
            }
        } else if (requestCode == 1007) {
            handleReturnedResult();
        } else {
            Context context = null;
            if (requestCode == 102 && resultCode == 101) {
                if (data != null && data.getExtras() != null) {
                    BaseBundle resultExtras = data.getExtras();
                    if (Integer.parseInt("") != 0) {
                        factor = 1;
                    } else {
                        keyOffset = 9;
                    }
                    int seed;
                    int multiplier;
                    int modulus;
                    if (keyOffset != 0) {
                        seed = StringSlicer.seed();
                        multiplier = 3;
                        modulus = seed;
                    } else {
                        seed = 1;
                        modulus = 1;
                        multiplier = 1;
                    }
                    if (resultExtras.containsKey(StringSlicer.slice(factor,
                            seed * multiplier % modulus != 0 ? StringSlicer.slice(89, "")
                            : ""))) {
                        String numberText;
                        String mcs;
                        if (Integer.parseInt("") != 0) {
                            numberText = "";
                            mcs = null;
                        } else {
                            mcs = getString(com.beltera.mcs.R.string.app_appName_value);
                            numberText = "";
                            checkValue = 15;
                        }
                        BaseBundle extras;
                        int messageKey;
                        if (checkValue != 0) {
                            extras = data.getExtras();
                            messageKey = 26;
                            numberText = "";
                        } else {
                            messageKey = 0;
                            extras = null;
                        }
                        int messageSeed;
                        if (Integer.parseInt(numberText) != 0) {
                            messageSeed = 1;
                            messageKey = 1;
                        } else {
                            messageKey += 45;
                            messageSeed = StringSlicer.seed();
                        }
                        String messageName = StringSlicer.slice(messageKey,
                                messageSeed * 4 % messageSeed == 0 ? ""
                                : StringSlicer.slice(30, ""));
                        String message;
                        if (Integer.parseInt("") != 0) {
                            message = null;
                        } else {
                            message = extras.getString(messageName);
                            okTextId = com.beltera.mcs.R.string.app_global_ok_text;
                            context = this;
                        }
                        showBlockingMessage(null, mcs, message, context.getString(okTextId), null, null);
                    }
                }
            } else if (requestCode == 102 && resultCode == 202) {
                loginUsername = null;
                requestData();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && !biometricCancelled && biometricLockedOut) {
            setupFingerprintLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginActivity activity;
        if (Integer.parseInt("") != 0) {
            activity = null;
        } else {
            dismissLoadingDialog();
            activity = this;
        }
        activity.registerReceivers();
        refreshViews();
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1500L);
        } catch (LoginActivityException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            dismissLoadingDialog();
        } catch (LoginActivityException e) {
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            forgotPasswordShown = true;
        } catch (LoginActivityException e) {
        }
    }

    @Override
    public void onError() {
        super.onError();
        int flag = Integer.parseInt("");
        LoginActivity activity = null;
        int step;
        TextView field;
        String text;
        if (flag != 0) {
            step = 15;
            field = null;
            text = null;
        } else {
            field = passwordField;
            step = 8;
            text = "";
        }
        if (step != 0) {
            field.setText(text);
            activity = this;
        }
        activity.disableEnableControls(true);
        dismissLoadingDialog();
    }
}
