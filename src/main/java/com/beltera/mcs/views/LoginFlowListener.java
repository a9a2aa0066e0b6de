/*
 * Reacts to the callbacks of LoginMultiStepHelper for a LoginActivity and decides where the login
 * goes after each server step. When a next state arrives, its id is stored as the activity's
 * pending code. The response then picks the route: an expired password navigates away with the
 * params given at construction, and a state needing MFA hands those params to processResponse. Any
 * other state has its parameters matched against the activity's fields. Matched values collect in
 * the activity's fieldValues map, which is then either submitted through schedulePostLogin or left
 * on the activity while the state's navigation intent opens the next screen.
 */
package com.beltera.mcs.views;

import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginMultiStepNavHelper;
import com.beltera.mcs.login.LoginUtils;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Iterator;
import java.util.Map;

class LoginFlowListener implements LoginMultiStepHelper.LoginMultiStepListener {
    /**
     * Both references are kept as given; the same params map is reused unchanged by the
     * expired-password and MFA branches.
     */
    public LoginFlowListener(LoginActivity loginActivity, Map params) {
        this.loginActivity = loginActivity;
        this.params = params;
    }

    @Override
    public void onLoginMultiStepCompleted() {
        // Completion resumes the activity's login flow; a LoginActivity$NullPointerException
        // raised by it is swallowed, so a failed resume leaves the screen as it is and reports
        // nothing.
        try {
            LoginActivity.callResumeLoginFlow(loginActivity);
        } catch (LoginActivity$NullPointerException ignored) {
        }
    }

    /**
     * The status is ignored; no field, dialog or navigation changes when a step fails.
     */
    @Override
    public void onLoginMultiStepFailed(McsResponseStatus status) {
    }

    @Override
    public void onLoginMultiProceedToNext(State nextState, McsResponseStatus status) {
        // The pending code is recorded before any branch, so the later branches run with the next
        // state's id already stored on the activity.
        LoginActivity.setPendingCode(loginActivity, (Integer.parseInt("") != 0) ? null : String.valueOf(nextState.getStateId()));

        // Password expiry wins over both MFA and parameter handling; navigateWithParams gets the
        // state id and the constructor's params, and the rest of the method is skipped.
        if (LoginUtils.isPasswordExpired(status)) {
            LoginActivity.navigateWithParams(loginActivity, (Integer.parseInt("") == 0) ? String.valueOf(nextState.getStateId()) : null, params);
            return;
        }

        // Only a state that needs no MFA is filled in here; otherwise the final else passes params
        // to processResponse.
        if (!LoginUtils.isMFAForLoginNeeded(nextState)) {
            // keepGoing becomes true only when a parameter matches one of the two keys that fall
            // through to the end of the loop body, and it decides between submitting now and
            // navigating.
            boolean keepGoing = false;
            int check;
            int divisor;
            int keyIndex;
            // tag the matching input views and collect the parameter values by their ids
            Iterator<StateParameter> iterator = nextState.getStateParameterList().iterator();
            // Each parameter is compared, ignoring case, with a fixed series of keys in order; the
            // first match decides its handling and ends the iteration with continue, so a key is
            // only tried after every earlier key failed.
            while (iterator.hasNext()) {
                StateParameter next = iterator.next();
                int paramStep;
                StateParameter sp;
                int paramId;
                String numberText;
                if (Integer.parseInt("") != 0) {
                    paramStep = 9;
                    numberText = "";
                    sp = null;
                    paramId = 1;
                } else {
                    sp = next;
                    // paramId becomes the string spId, which is both the view tag and the
                    // fieldValues key, so one id links a tagged field to its stored value.
                    paramId = sp.getStateParamId();
                    numberText = "";
                    paramStep = 7;
                }
                int seed;
                String spId;
                if (paramStep != 0) {
                    spId = String.valueOf(paramId);
                    numberText = "";
                    seed = 43;
                    paramStep = 0;
                } else {
                    paramStep += 6;
                    spId = null;
                    seed = 0;
                }
                if (Integer.parseInt(numberText) != 0) {
                    paramStep += 10;
                    keyIndex = 1;
                } else {
                    keyIndex = seed * 7;
                    paramStep += 7;
                }
                int factor;
                if (paramStep != 0) {
                    check = StringSlicer.substring();
                    divisor = check;
                    factor = 2;
                } else {
                    check = 1;
                    divisor = 1;
                    factor = 1;
                }
                // Because divisor equals check, check * factor % divisor is 0 for a small nonzero
                // check (check 5, factor 2: 10 % 5 = 0), which selects the empty-string operand; a
                // check of 0 would throw ArithmeticException. The same pattern precedes every key
                // comparison below.
                if (StringSlicer.substring(keyIndex, check * factor % divisor != 0
                        ? StringSlicer.substring(15, "") : "").equalsIgnoreCase(sp.getStateParamKey())) {
                    // A username match only tags the username field with spId; no value is stored
                    // for it.
                    LoginActivity.getUsernameField(loginActivity).setTag(spId);
                    continue;
                }

                if (Integer.parseInt("") != 0) {
                    check = 1;
                    divisor = 1;
                    keyIndex = 1;
                } else {
                    check = StringSlicer.substring();
                    keyIndex = 31;
                    divisor = check;
                }
                if (StringSlicer.substring(keyIndex, check * 4 % divisor != 0
                        ? StringDecoder.regionMatches("", 56) : "").equalsIgnoreCase(sp.getStateParamKey())) {
                    // A password match tags the password field the same way, again without a
                    // fieldValues entry.
                    LoginActivity.getPasswordField(loginActivity).setTag(spId);
                    continue;
                }

                if (Integer.parseInt("") != 0) {
                    check = 1;
                    divisor = 1;
                    keyIndex = 1;
                } else {
                    check = StringSlicer.substring();
                    keyIndex = -3;
                    divisor = check;
                }
                if (StringSlicer.substring(keyIndex, check * 4 % divisor != 0
                        ? StringSlicer.substring(110, "") : "").equalsIgnoreCase(sp.getStateParamKey())) {
                    LoginActivity target = loginActivity;
                    int tagStep;
                    if (Integer.parseInt("") != 0) {
                        tagStep = 15;
                    } else {
                        // A fingerprint checkbox match tags the checkbox and, unlike username and
                        // password, also stores the parameter's own value under spId.
                        LoginActivity.getFingerprintCheckBox(target).setTag(spId);
                        tagStep = 13;
                    }
                    (tagStep != 0 ? loginActivity.fieldValues : null).put(spId, sp.getValue());
                    continue;
                }

                if (Integer.parseInt("") != 0) {
                    check = 1;
                    divisor = 1;
                    keyIndex = 1;
                } else {
                    check = StringSlicer.substring();
                    divisor = check;
                    keyIndex = 5;
                }
                if (StringSlicer.substring(keyIndex, check * 2 % divisor == 0
                        ? "" : StringDecoder.regionMatches("", 105)).equalsIgnoreCase(sp.getStateParamKey())) {
                    // This key stores the activity's current login-in-progress flag instead of the
                    // parameter's value, so the entry reflects the activity's state.
                    loginActivity.fieldValues.put(spId, LoginActivity.isLoginInProgress(loginActivity));
                    continue;
                }

                if (Integer.parseInt("") != 0) {
                    check = 1;
                    divisor = 1;
                    keyIndex = 1;
                } else {
                    check = StringSlicer.substring();
                    keyIndex = 2205;
                    divisor = check;
                }
                if (StringSlicer.substring(keyIndex, check * 3 % divisor != 0
                        ? StringDecoder.regionMatches("", 26) : "").equalsIgnoreCase(sp.getStateParamKey())) {
                    LoginActivity target = loginActivity;
                    LoginFlowListener listener;
                    if (Integer.parseInt("") != 0) {
                        listener = null;
                    } else {
                        // This key records spId as the activity's lastOpId and stores the
                        // fingerprint auth token from the shared MCSUserModel in place of the
                        // parameter value.
                        target.lastOpId = spId;
                        listener = this;
                    }
                    listener.loginActivity.fieldValues.put(spId, MCSUserModel.getSharedInstance(loginActivity).getFingerprintAuthToken());
                    continue;
                }

                if (Integer.parseInt("") != 0) {
                    check = 1;
                    divisor = 1;
                    keyIndex = 1;
                } else {
                    check = StringSlicer.substring();
                    keyIndex = 28;
                    divisor = check;
                }
                // The two keys tested here share one outcome: if either matches, the nested block
                // is skipped, the value is stored and keepGoing is set.
                if (!StringSlicer.substring(keyIndex, check * 5 % divisor == 0
                        ? "" : StringSlicer.substring(71, "")).equalsIgnoreCase(sp.getStateParamKey())) {
                    if (Integer.parseInt("") != 0) {
                        check = 1;
                        divisor = 1;
                        keyIndex = 1;
                    } else {
                        check = StringSlicer.substring();
                        divisor = check;
                        keyIndex = 4;
                    }
                    if (!StringSlicer.substring(keyIndex, check * 3 % divisor == 0
                            ? "" : StringDecoder.regionMatches("", 16)).equalsIgnoreCase(sp.getStateParamKey())) {
                        if (Integer.parseInt("") != 0) {
                            check = 1;
                            divisor = 1;
                            keyIndex = 1;
                        } else {
                            check = StringSlicer.substring();
                            keyIndex = 71;
                            divisor = check;
                        }
                        // other parameters are only captured when their type matches
                        if (StringSlicer.substring(keyIndex, check * 4 % divisor == 0
                                ? "" : StringSlicer.substring(1, "")).equalsIgnoreCase(sp.getParamType())) {
                            // Such type-matched parameters never set keepGoing, so a state made
                            // only of them navigates instead of submitting.
                            loginActivity.fieldValues.put(spId, sp.getValue());
                        }
                        continue;
                    }
                }
                (Integer.parseInt("") != 0 ? null : loginActivity.fieldValues).put(spId, sp.getValue());
                keepGoing = true;
            }

            if (keepGoing) {
                // schedulePostLogin gets the activity text, the login username and the whole
                // fieldValues map built above, with 0 as its last argument; the return skips
                // navigation.
                LoginActivity.schedulePostLogin(loginActivity, (Integer.parseInt("") != 0) ? null : LoginActivity.getActivityText(loginActivity), LoginActivity.getLoginUsername(loginActivity), loginActivity.fieldValues, 0);
                return;
            } else {
                // With nothing that calls for submitting, the next state's navigation intent picks
                // the next screen.
                Intent intent = LoginMultiStepNavHelper.getNavigationIntent(loginActivity, nextState, null);
                if (intent != null) {
                    if (Integer.parseInt("") != 0) {
                        check = 1;
                        divisor = 1;
                        keyIndex = 1;
                    } else {
                        check = StringSlicer.substring();
                        keyIndex = -65;
                        divisor = check;
                    }
                    // Login is marked in progress only when the state's page reference matches
                    // this key, and the flag is set before the extras are built so the in-progress
                    // extra carries the new value.
                    if (StringSlicer.substring(keyIndex, check * 5 % divisor != 0
                            ? StringDecoder.regionMatches("", 57) : "").equalsIgnoreCase(nextState.getPageReference()))
                        LoginActivity.setLoginInProgress(loginActivity, true);

                    int extraCheck = StringSlicer.substring();
                    intent.putExtra(StringSlicer.substring(481, extraCheck * 2 % extraCheck != 0
                            ? StringDecoder.regionMatches("", 38) : ""), LoginActivity.getActivityText(loginActivity));
                    int progressCheck = StringSlicer.substring();
                    intent.putExtra(StringSlicer.substring(169, progressCheck * 2 % progressCheck != 0
                            ? StringSlicer.substring(71, "") : ""), LoginActivity.isLoginInProgress(loginActivity));
                    // The new screen receives only the activity text and the in-progress flag as
                    // extras; the collected fieldValues stay on the activity.
                    loginActivity.startActivity(intent);
                } else {
                    // With no intent to start, the loading dialog is closed only for the initial
                    // multi-step state; for any other state it stays as it is.
                    if (LoginUtils.isLoginMultiStepInitialState(nextState)) {
                        loginActivity.dismissLoadingDialog();
                    }
                }
            }
        } else {
            // MFA states skip parameter matching entirely and give the constructor's params to
            // processResponse.
            LoginActivity.processResponse(loginActivity, params);
        }
    }

    /**
     * The activity whose fields, flags and fieldValues map every callback reads and changes.
     */
    private final LoginActivity loginActivity;
    final Map params;
}
