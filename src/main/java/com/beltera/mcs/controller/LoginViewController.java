/*
 * Turns server responses for the login screen into app state, and starts the guided workflows that
 * can be reached from login. onResponse decides what kind of response arrived by checking which
 * keys are present and whether a response code matches an expected code; the first match wins. For
 * the configuration response it writes values into private SharedPreferences, updates
 * SystemConfig, may clear passcode and fingerprint data and may start an asset download before
 * passing the map to the UI delegate. requestData turns a string id into one MCSApiHandler call,
 * with this controller receiving the reply. The start methods build a WorkFlowConfig and
 * initialise the static WorkFlowInteractor, whose started state they share with continueWorkFlow.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.ForgotPassStatusActivity;
import com.beltera.mcs.views.ForgotUsernameStatusActivity;
import com.beltera.mcs.views.ResetPassStatusActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends API requests through the inherited mcsApiHandler and receives their results through
 * onResponse and onError. Acts as the listener for every WorkFlowInteractor it starts, so workflow
 * callbacks come back here as well.
 */
public class LoginViewController extends BaseViewController implements WorkFlowUpdateListener {

    /**
     * Reads one entry of a nested response map and parses its string form as an int. The -1
     * default is kept when the entry's value raises a ClassCastException. Callers in onResponse
     * only act when the result is 0, so -1 never triggers that action.
     */
    private int parseStatusCode(Map<String, Object> data) {
        int statusCode = -1;
        try {
            int i = StringDecoder.regionMatches();
            // Calling toString before parsing accepts both a numeric String and a boxed number;
            // for example an entry of "0" or of Integer 0 both give 0.
            statusCode = Integer.parseInt(data.get(StringDecoder.regionMatches(i * 5 % i == 0 ? "" : StringSlicer.substring(104, ""), 108)).toString());
        } catch (ClassCastException ce) {
            int i1 = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            String tag = i1 * 5 % i1 == 0 ? "" : StringDecoder.regionMatches("", 106);
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.regionMatches(tag, 273);
            }
            int i2 = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            String prefix = i2 * 2 % i2 == 0 ? "" : StringDecoder.regionMatches("", 44);
            // The cast failure is logged with the exception message and not rethrown, so the
            // caller still continues with -1.
            logger.debug(tag, (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefix, 5) : prefix) + ce.getMessage());
        }

        // Any value other than 0, including this -1, leaves the session-expired flag in
        // MCSConstants unchanged at the call sites.
        return statusCode;
    }

    /**
     * Shows a blocking dialog that the user cannot get past. Its one button is handled by a
     * RestartAppClickListener that holds this controller and the context. onResponse returns right
     * after calling this, so no other part of the configuration response is applied.
     */
    private void showForceUpgradeDialog(Context appContext) {
        try {
            // The description resource is a format string whose placeholder is filled with the app
            // name resource. The last two arguments are passed as null, which leaves the dialog
            // with a single button.
            OnDotDialogUtils.showBlockingMessage(appContext, new RestartAppClickListener(this,appContext),
                    appContext.getResources().getString(R.string.app_global_forceUpgradeTitle_text),
                    String.format(appContext.getResources().getString(R.string.app_global_forceUpgradeDesc_text),appContext.getResources().getString(R.string.app_appName_value)),
                    appContext.getResources().getString(R.string.app_global_playstoreUpdateButton_text),
                    null,null);
        } catch (ArrayOutOfBoundsException ignore) {}
    }

    /**
     * Passes the activity and UI delegate to BaseViewController, which keeps them as the activity
     * and userInterfaceDelegate fields used throughout this class, together with a fixed string
     * value.
     */
    public LoginViewController(Activity activity, UserInterfaceDelegate uiDelegate){
        super(activity,uiDelegate,StringSlicer.substring(176,StringSlicer.substring()*2%StringSlicer.substring() == 0 ? "" : StringSlicer.substring(109, "")));
    }

    /**
     * Kept empty: moving to a new workflow state needs no action from this controller.
     */
    @Override
    public void progressedToNextState(String identifier){

    }

    /**
     * Kept empty: a finished workflow operation needs no action here, since results arrive through
     * onResponse.
     */
    @Override
    public void onOperationComplete(String decryptedRequestId) {

    }

    /**
     * Moves a running workflow on to the state that follows stateModel. If no workflow has been
     * started the call does nothing. The activity must be a FragmentActivity, because it is cast
     * before getInstance is called.
     */
    public void continueWorkFlow(StateModel stateModel){
        if(WorkFlowInteractor.hasWorkFlowStarted()){
            WorkFlowInteractor.getInstance((FragmentActivity) activity, this).getNextState(stateModel);
        }
    }

    /**
     * The error details are not read; the delegate only learns that a request failed and must
     * recover or show its own message.
     */
    @Override
    public void onError(McsApiResponse<?> errorData) {
        try {
            userInterfaceDelegate.onError();
        } catch (ArrayOutOfBoundsException ignore) {}
    }

    /**
     * Dispatches on the response's shape. Each branch checks that a marker key is present, then
     * compares the response code in the map with an expected code using equalsIgnoreCase. A branch
     * that matches handles the data and returns, so the order of branches decides which handler
     * wins when a map carries several keys. If nothing matches, the method ends without telling
     * the delegate anything.
     */
    @Override
    public void onResponse(Map<String, Object> data){
        int i = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
        // Key under which a list entry carries the configuration body that is copied into
        // preferences further down.
        String responseObjectKey = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 212, i*5%i == 0 ? "" : StringDecoder.regionMatches("", 67));

        int i1 = StringSlicer.substring();
        // Presence of this entry marks the configuration response. A null value is treated the
        // same as a missing key.
        Object object = data.get(StringSlicer.substring(-34, i1*2%i1 == 0 ? "" : StringSlicer.substring(38, "")));
        if ((object != null)) {
            int i2 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCode = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 5, i2*3%i2 == 0 ? "" : StringDecoder.regionMatches("", 73));
            i2 = StringSlicer.substring();
            // equalsIgnoreCase returns false for null, so a missing code falls through to the
            // later branches. The value is cast to String, so a code stored under another type
            // would throw here.
            if (responseCode.equalsIgnoreCase((String)data.get(StringSlicer.substring(80, i2*2%i2 == 0 ? "" : StringSlicer.substring(74, ""))))) {
                // Collects the upgrade flag from any list entry. A later entry that carries the
                // key overrides an earlier one.
                boolean forceUpgradeAndroid = Integer.parseInt("") != 0;
                int i3 = StringSlicer.substring();
                // The configuration response is expected to hold a list of maps under this key.
                // Each map may carry any subset of the keys checked in the loop.
                ArrayList<HashMap<String, Object>> responseObject = (ArrayList<HashMap<String, Object>>) data.get(StringSlicer.substring(3, i3*4%i3 == 0 ? "" : StringSlicer.substring(42, "")));

                //Holds SystemConfig contents
                ArrayList<String> systemConfig= null;
                //Holds Supported languages contents
                ArrayList<String> supportedLanguages = null;
                //Holds contents of asset names we need to fetch
                ArrayList<String> assetRequestContents = null;

                // Merges all list entries into the locals above. When several entries carry the
                // same key, the last one wins for the asset list, the upgrade flag, the system
                // config and the languages.
                for (HashMap<String, Object> aResponseObject : responseObject) {
                    // Null entries are skipped so that a sparse list does not stop the merge.
                    if(aResponseObject == null) continue;
                    int k = StringSlicer.substring();
                    if(aResponseObject.containsKey(StringSlicer.substring(8, k*2%k == 0 ? "" : StringSlicer.substring(65, "")))) {
                        k = StringSlicer.substring();
                        // Names of assets the server wants the client to have; they are compared
                        // with what is already stored after the loop.
                        assetRequestContents = (ArrayList<String>) aResponseObject.get(StringSlicer.substring(4, k*4%k == 0 ? "" : StringSlicer.substring(63, "")));
                    }
                    k = StringSlicer.substring();
                    if(aResponseObject.containsKey(StringSlicer.substring(6, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 115)))) {
                        k = StringSlicer.substring();
                        // The value is cast and unboxed, so it must be a non-null Boolean whenever
                        // the key is present.
                        forceUpgradeAndroid = (Boolean) aResponseObject.get(StringSlicer.substring(6, k*2%k == 0 ? "" : StringSlicer.substring(102, "")));
                    }
                    // Copies the configuration body into preferences, one key at a time. Some keys
                    // are written even when the body lacks them (empty or fixed default), others
                    // only when present, which decides whether an old stored value survives a
                    // response that omits the key.
                    if (aResponseObject.containsKey(responseObjectKey)) {
                        HashMap<String, Object> body = Integer.parseInt("") != 0 ? null : (HashMap<String,Object>) aResponseObject.get(responseObjectKey);
                        k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                        // Every preference write in this block goes to this one file opened with
                        // MODE_PRIVATE, so only this app can read the values.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 1159, k*2%k == 0 ? "" : StringSlicer.substring(35, "")), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        String prefKey;

                        // Starting from an empty string means a missing entry overwrites the
                        // stored value with "" and does not keep the old one.
                        String prefValue = "";
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(3, k*5%k == 0 ? "" : StringDecoder.regionMatches("", 21))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(7, k*5%k == 0 ? "" : StringSlicer.substring(87, ""))).toString();
                        }
                        editor = sharedPreferences.edit();
                        k = StringSlicer.substring();
                        prefKey = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 79, k*4%k == 0 ? "" : StringSlicer.substring(84, ""));
                        if (Integer.parseInt("") == 0) {
                            // This first write uses commit, which blocks until the value is on
                            // disk; the writes that follow use apply, which writes in the
                            // background.
                            editor.putString(prefKey, prefValue).commit();
                        }

                        // Reset so the value read for the previous key does not carry over when
                        // this key is missing.
                        prefValue = "";
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(62, k*5%k == 0 ? "" : StringDecoder.regionMatches("", 83))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(235, k*4%k == 0 ? "" : StringSlicer.substring(118, ""))).toString();
                        }
                        editor = sharedPreferences.edit();
                        k = StringSlicer.substring();
                        prefKey = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -61, k*4%k == 0 ? "" : StringSlicer.substring(19, ""));
                        if (Integer.parseInt("") == 0) {
                            editor.putString(prefKey, prefValue).apply();
                        }

                        k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                        // Unlike the two writes above, a missing entry here stores a fixed
                        // fallback string instead of an empty one.
                        prefValue = StringSlicer.substring(1519, k*2%k == 0 ? "" : StringSlicer.substring(10, "")); //Default value till it's overridden
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(3, k*2%k == 0 ? "" : StringSlicer.substring(46, ""))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(18, k*3%k == 0 ? "" : StringSlicer.substring(121, ""))).toString();
                        }
                        editor = sharedPreferences.edit();
                        k = StringSlicer.substring();
                        prefKey = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 6, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 33));
                        if (Integer.parseInt("") == 0) {
                            editor.putString(prefKey, prefValue).apply();
                        }

                        k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                        prefValue = StringSlicer.substring(63, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 30)); // Default value till it's overridden
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(4, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 126))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(102, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 34))).toString();
                        }
                        editor = sharedPreferences.edit();
                        k = StringSlicer.substring();
                        prefKey = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 61, k*5%k == 0 ? "" : StringDecoder.regionMatches("", 91));
                        if (Integer.parseInt("") == 0) {
                            editor.putString(prefKey, prefValue).apply();
                        }

                        k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                        // Same default-then-override pattern: this key is written on every
                        // configuration response, with the fallback when the body has no value.
                        prefValue = StringSlicer.substring(315, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 90));
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(1363, k*2%k == 0 ? "" : StringDecoder.regionMatches("", 125))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(110, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 17))).toString();
                        }
                        editor = sharedPreferences.edit();
                        k = StringSlicer.substring();
                        editor.putString(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 455, k*2%k == 0 ? "" : StringSlicer.substring(61, "")), prefValue).apply();

                        // Boolean.parseBoolean returns true only for the text "true" in any letter
                        // case, so a value such as "yes" or "1" is stored as false, and a missing
                        // entry also stores false.
                        boolean prefFlag = false;
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(897, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 20))) != null) {
                            k = StringSlicer.substring();
                            prefFlag = Boolean.parseBoolean(body.get(StringSlicer.substring(124, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 51))).toString());
                        }
                        editor = sharedPreferences.edit();
                        k = StringSlicer.substring();
                        editor.putBoolean(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 837, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 4)), prefFlag).apply();

                        // From here on each value is written only when the body holds a non-null
                        // entry; a missing key leaves whatever was stored before. prefValue is
                        // reassigned before each write, so earlier values do not leak in.
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(78, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 62))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(-5, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 20))).toString();
                            editor = sharedPreferences.edit();
                            k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                            editor.putString(StringSlicer.substring(89, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 94)), prefValue).apply();
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(1763, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 107))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(-10, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 52))).toString();
                            editor = sharedPreferences.edit();
                            k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                            editor.putString(StringSlicer.substring(6, k*5%k == 0 ? "" : StringDecoder.regionMatches("", 107)), prefValue).apply();
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(5, k*3%k == 0 ? "" : StringSlicer.substring(30, ""))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(105, k*3%k == 0 ? "" : StringSlicer.substring(56, ""))).toString();
                            editor = sharedPreferences.edit();
                            k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                            editor.putString(StringSlicer.substring(1071, k*4%k == 0 ? "" : StringSlicer.substring(121, "")), prefValue).apply();
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(111, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 48))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(2585, k*2%k == 0 ? "" : StringDecoder.regionMatches("", 53))).toString();
                            editor = sharedPreferences.edit();
                            k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                            editor.putString(StringSlicer.substring(125, k*3%k == 0 ? "" : StringSlicer.substring(98, "")), prefValue).apply();
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(1457, k*2%k == 0 ? "" : StringSlicer.substring(76, ""))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(6, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 118))).toString();
                            editor = sharedPreferences.edit();
                            k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                            editor.putString(StringSlicer.substring(132, k*5%k == 0 ? "" : StringDecoder.regionMatches("", 82)), prefValue).apply();
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(-45, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 5))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(40, k*5%k == 0 ? "" : StringDecoder.regionMatches("", 17))).toString();
                            editor = sharedPreferences.edit();
                            k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                            editor.putString(StringSlicer.substring(3, k*5%k == 0 ? "" : StringDecoder.regionMatches("", 55)), prefValue).apply();
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(3, k*5%k == 0 ? "" : StringSlicer.substring(1, ""))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(51, k*5%k == 0 ? "" : StringSlicer.substring(68, ""))).toString();
                            editor = sharedPreferences.edit();
                            k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                            // Stored as a boolean parsed from the value's text, with the same rule
                            // that only "true" in any letter case gives true.
                            editor.putBoolean(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 2, k*3%k == 0 ? "" : StringSlicer.substring(97, "")), Boolean.parseBoolean(prefValue)).apply();
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(4, k*5%k == 0 ? "" : StringDecoder.regionMatches("", 112))) != null) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(5, k*2%k == 0 ? "" : StringSlicer.substring(82, ""))).toString();
                            editor = sharedPreferences.edit();
                            k = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                            editor.putBoolean(StringSlicer.substring(-16, k*3%k == 0 ? "" : StringDecoder.regionMatches("", 102)), Boolean.parseBoolean(prefValue)).apply();
                        }
                        k = StringSlicer.substring();
                        // The value must be a boxed Integer, because it is cast and unboxed.
                        // Worked examples: 900 becomes 300 and then 300000; 600 is not above 600
                        // and becomes 600000; 0 or a negative value stays as it is and is not
                        // stored.
                        if (body.get(StringSlicer.substring(2173, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 99))) != null) {
                            k = StringSlicer.substring();
                            int inactivityTimeInSeconds = (Integer) body.get(StringSlicer.substring(177, k*2%k == 0 ? "" : StringSlicer.substring(116, "")));
                            if (inactivityTimeInSeconds > 0){
                                // Only values above 600 are reduced by 600; a value of 600 or less
                                // is kept as it is.
                                if (inactivityTimeInSeconds > 600) {
                                    inactivityTimeInSeconds -= 600;
                                }
                                // The result is multiplied by 1000, so the stored number is 1000
                                // times the adjusted value.
                                inactivityTimeInSeconds = inactivityTimeInSeconds * 1000;
                            }
                            // A value of zero or less skips the write, leaving the previously
                            // stored timeout in place.
                            if(inactivityTimeInSeconds > 0) {
                                editor = sharedPreferences.edit();
                                k = StringSlicer.substring();
                                editor.putInt(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -28, k*4%k == 0 ? "" : StringSlicer.substring(106, "")), inactivityTimeInSeconds).apply();
                            }
                        }
                        k = StringSlicer.substring();
                        // These three rule strings are handed to ViewConstants rather than to
                        // preferences; a missing entry leaves the rule that ViewConstants already
                        // holds.
                        if (body.get(StringSlicer.substring(4, k*5%k == 0 ? "" : StringSlicer.substring(92, ""))) != null) {
                            k = StringSlicer.substring();
                            ViewConstants.setUsernameRule(body.get(StringSlicer.substring(9, k*5%k == 0 ? "" : StringSlicer.substring(40, ""))).toString());
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(6, k*4%k == 0 ? "" : StringSlicer.substring(56, ""))) != null) {
                            k = StringSlicer.substring();
                            ViewConstants.setPassRule(body.get(StringSlicer.substring(315, k*4%k == 0 ? "" : StringDecoder.regionMatches("", 68)))
                                    .toString());
                        }
                        k = StringSlicer.substring();
                        if (body.get(StringSlicer.substring(3, k*4%k == 0 ? "" : StringSlicer.substring(73, ""))) != null) {
                            k = StringSlicer.substring();
                            ViewConstants.setFullNameRule(body.get(StringSlicer.substring(2115, k*4%k == 0 ? "" : StringSlicer.substring(125, "")))
                                    .toString());
                        }
                        // Cleared again so this unconditional write stores "" when the body has no
                        // value, and not the value left over from an earlier key.
                        prefValue = "";
                        k = StringSlicer.substring();
                        if(body.get(StringSlicer.substring(3, k*3%k == 0 ? "" : StringSlicer.substring(72, ""))) != null ) {
                            k = StringSlicer.substring();
                            prefValue = body.get(StringSlicer.substring(765, k*2%k == 0 ? "" : StringDecoder.regionMatches("", 106))).toString();
                        }
                        editor = sharedPreferences.edit();
                        k = StringSlicer.substring();
                        prefKey = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 104, k*2%k == 0 ? "" : StringSlicer.substring(28, ""));
                        if (Integer.parseInt("") == 0) {
                            editor.putString(prefKey, prefValue).apply();
                        }
                        // These two values are stored under the enum's own name. Both the key and
                        // a non-null value must be present, otherwise the stored value is left
                        // alone.
                        if(body.containsKey(OndotConstants.PrefName.ANCHOR_MCS.getName()) && body.get(OndotConstants.PrefName.ANCHOR_MCS.getName()) != null) {
                            sharedPreferences.edit().putString(OndotConstants.PrefName.ANCHOR_MCS.getName(),body.get(OndotConstants.PrefName.ANCHOR_MCS.getName()).toString()).apply();
                        }
                        if(body.containsKey(OndotConstants.PrefName.ANCHOR_MCS_FI_TKN.getName()) && body.get(OndotConstants.PrefName.ANCHOR_MCS_FI_TKN.getName()) != null) {
                            sharedPreferences.edit().putString(OndotConstants.PrefName.ANCHOR_MCS_FI_TKN.getName(),body.get(OndotConstants.PrefName.ANCHOR_MCS_FI_TKN.getName()).toString()).apply();
                        }
                        int i7 = StringSlicer.substring();
                        // Written only when the key exists and its value is non-null; no fallback
                        // is written for this key.
                        if(body.containsKey(StringSlicer.substring(52, i7*4%i7 == 0? "" : StringDecoder.regionMatches("", 17)))) {
                            i7 = StringSlicer.substring();
                            if(body.get(StringSlicer.substring(675, i7*5%i7 ==0? "" : StringDecoder.regionMatches("", 18))) != null) {
                                editor = sharedPreferences.edit();
                                i7 = StringSlicer.substring();
                                prefKey = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 1209, i7*5%i7 == 0 ? "" : StringSlicer.substring(54, ""));
                                i7 = StringSlicer.substring();
                                editor.putString(prefKey, body.get(StringSlicer.substring(-37, i7*2%i7 == 0 ? "" : StringDecoder.regionMatches("", 45))).toString()).apply();
                            }
                        }
                        i7 = StringSlicer.substring();
                        // For this key a fallback is always written when no usable value exists. A
                        // missing key and a key with a null value both store the string "29" under
                        // the same preference key.
                        if(body.containsKey(StringSlicer.substring(36, i7*2%i7 ==0? "" : StringSlicer.substring(113, "")))) {
                            i7 = StringSlicer.substring();
                            if(body.get(StringSlicer.substring(1643, i7*3%i7 ==0 ? "" : StringSlicer.substring(21, ""))) != null) {
                                editor = sharedPreferences.edit();
                                i7 = StringSlicer.substring();
                                prefKey = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 166, i7*4%i7 == 0 ? "" : StringSlicer.substring(70, ""));
                                i7 = StringSlicer.substring();
                                editor.putString(prefKey, body.get(StringSlicer.substring(1443, i7*4%i7 ==0 ? "" : StringSlicer.substring(104, ""))).toString()).apply();
                            } else {
                                editor = sharedPreferences.edit();
                                i7 = StringSlicer.substring();
                                editor.putString(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 6, i7*5%i7 == 0 ? "" : StringSlicer.substring(18, "")), String.valueOf(29)).apply();
                            }
                        } else {
                            editor = sharedPreferences.edit();
                            i7 = StringSlicer.substring();
                            editor.putString(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 6, i7*5%i7 == 0 ? "" : StringSlicer.substring(18, "")), String.valueOf(29)).apply();
                        }
                    }
                    k = StringSlicer.substring();
                    // Server-side configuration list, handed to SystemConfig after the loop if it
                    // is non-empty.
                    if (aResponseObject.containsKey(StringSlicer.substring(119, k*4%k == 0 ? "" : StringSlicer.substring(74, "")))) {
                        k = StringSlicer.substring();
                        systemConfig = (ArrayList<String>) aResponseObject.get(StringSlicer.substring(45, k*4%k ==0? "" : StringDecoder.regionMatches("", 58)));
                    }
                    k = StringSlicer.substring();
                    // List of languages, handed to SystemConfig after the loop if it is non-empty.
                    if(aResponseObject.containsKey(StringSlicer.substring(4, k*3%k ==0? "" : StringDecoder.regionMatches("", 108)))) {
                        k = StringSlicer.substring();
                        supportedLanguages = (ArrayList<String>) aResponseObject.get(StringSlicer.substring(83, k*2%k ==0? "" : StringDecoder.regionMatches("", 99)));
                    }
                }

                // A forced upgrade wins over everything else. Config, assets and fingerprint
                // handling are skipped and the delegate never receives this data.
                if(forceUpgradeAndroid) {
                    showForceUpgradeDialog(activity);
                    return;
                }

                // A null or empty list leaves the existing SystemConfig values unchanged instead
                // of clearing them.
                if((systemConfig != null) && (!systemConfig.isEmpty()))
                    SystemConfig.getSharedInstance(activity).setConfig(systemConfig);

                if((supportedLanguages != null) && (!supportedLanguages.isEmpty()))
                    SystemConfig.getSharedInstance(activity).setSupportedLanguages(supportedLanguages);

                int i7 = StringSlicer.substring();
                // Checked after setConfig so that the feature flag reflects this response. When
                // the feature is off, every passcode row is deleted through the content provider
                // (a null selection matches all rows).
                if(!SystemConfig.getSharedInstance(activity).isFeatureEnable(StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : 225, i7*4%i7 == 0 ? "" : StringDecoder.regionMatches("", 105)))) {
                    activity.getContentResolver().delete(PasscodeProvider.CONTENT_URI, null, null);
                }

                int i8 = StringSlicer.substring();
                // When this feature is disabled in the new config, the fingerprint option is
                // turned off and the stored token, subscriber and attempted-subscriber values are
                // set to null, so a later login cannot use fingerprint data saved earlier.
                if(!SystemConfig.getSharedInstance(activity).isFeatureEnable(StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : 154, i8*3%i8 == 0 ? "" : StringDecoder.regionMatches("", 29)))) {
                    //Clear out fingerprint data
                    if (Integer.parseInt("") == 0) {
                        MCSUserModel.getSharedInstance(activity).shouldFingerprintOptionEnabled(false);
                    }
                    MCSUserModel userModel = MCSUserModel.getSharedInstance(activity);
                    if (Integer.parseInt("") == 0) {
                        userModel.setFingerPrintAuthToken(null);
                    }
                    MCSUserModel.getSharedInstance(activity).setFingerPrintForSub(null);
                    MCSUserModel.getSharedInstance(activity).setFingerPrintAttemptedSubscriberId(null);
                }

                // Stays null when the response named no assets, which sends control to the branch
                // that refreshes the singleton from local assets.
                Vector<String> assetsToFetch = null;
                if(assetRequestContents != null) {
                    // The full requested list is kept in ViewConstants, while
                    // AssetsHandler.checkForAssetFetch returns only the names that still need
                    // downloading.
                    ViewConstants.setTempAssetsListOfRequest(assetRequestContents);
                    assetsToFetch = AssetsHandler.checkForAssetFetch(assetRequestContents,activity);
                }

                // Only a non-empty result starts a download. Its response comes back to this
                // controller, because it is passed as the callback.
                if(assetsToFetch != null && !assetsToFetch.isEmpty()) {
                    Map<String, Object> additionalParams = new HashMap<>();

                    try {
                        int wi = StringSlicer.substring();
                        // The vector's toString text, such as [a, b], is parsed as a JSON array.
                        // If parsing fails the parameter is left out and the request is still
                        // sent.
                        additionalParams.put(StringSlicer.substring(2209,wi*4%wi == 0? "" : StringDecoder.regionMatches("", 116)),new JSONArray(assetsToFetch.toString()));
                    } catch (JSONException ignore) {

                    }
                    int assetsKeyNumber = Integer.parseInt("") != 0 ? 1 : 4;
                    int ai = StringSlicer.substring();
                    mcsApiHandler.getAssets(StringSlicer.substring(assetsKeyNumber, ai*4%ai == 0 ? "" : StringSlicer.substring(46, "")),activity,this,additionalParams);
                }

                else {
                    // Nothing to download, so the asset singleton is refreshed from what this
                    // activity already has.
                    AssetsHandler.updateAssetSingletonInstance(activity);
                }

                // The delegate gets the whole response right away, even while an asset download
                // started above is still pending.
                userInterfaceDelegate.onData(data);
                return;
            }
        }
        i1 = StringSlicer.substring();
        // Branch for the response code held in responseCodeChangePass. onUpdateComplete is called
        // with null before anything else. onData is then called only when the nested entry is a
        // Map; any other value ends the method without passing the data on.
        if(data.get(StringSlicer.substring(19, i1*3%i1 == 0? "" : StringSlicer.substring(24, ""))) != null) {
            int i8 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeChangePass = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 13, i8*2%i8 == 0? "" : StringDecoder.regionMatches("", 4));
            i8 = StringSlicer.substring();
            if(responseCodeChangePass.equalsIgnoreCase((String)data.get(StringSlicer.substring(145, i8*5%i8 == 0? "" : StringDecoder.regionMatches("", 43))))) {
                userInterfaceDelegate.onUpdateComplete(null);
                int i9 = StringSlicer.substring();
                Object obj = data.get(StringSlicer.substring(97, i9*4%i9 ==0? "" : StringDecoder.regionMatches("", 13)));
                if (obj instanceof Map) {
                    int statusCode = parseStatusCode((Map<String,Object>) obj);
                    (Integer.parseInt("") != 0 ? null : userInterfaceDelegate).onData(data);
                    // A nested status of 0 marks the session as no longer expired. The -1 from
                    // parseStatusCode, or any other number, leaves the flag unchanged.
                    if(statusCode == 0) {
                        MCSConstants.setIsApplicationSessionExpired(false);
                    }
                }
                return;
            }
        }
        int i10 = StringSlicer.substring();
        // Same handling as the branch above, except that onUpdateComplete receives a string taken
        // from the response instead of null. That value is cast to String, so it must be a String
        // or null.
        if(data.get(StringSlicer.substring(155, i10*4%i10 ==0? "" : StringDecoder.regionMatches("", 70))) != null) {
            i10 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeUpdate = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 4, i10*4%i10 ==0? "" : StringSlicer.substring(47, ""));
            i10 = StringSlicer.substring();
            if(responseCodeUpdate.equalsIgnoreCase((String)data.get(StringSlicer.substring(124, i10*3%i10 ==0? "" : StringDecoder.regionMatches("", 7))))) {
                i10 = StringSlicer.substring();
                userInterfaceDelegate.onUpdateComplete((String) data.get(StringSlicer.substring(6, i10*5%i10 ==0? "" : StringSlicer.substring(102, ""))));
                int i11 = StringSlicer.substring();
                Object obj = data.get(StringSlicer.substring(1763, i11*2%i11 ==0? "" : StringDecoder.regionMatches("", 39)));
                if (obj instanceof Map) {
                    int statusCode = parseStatusCode((Map<String,Object>) obj);
                    (Integer.parseInt("") != 0 ? null : userInterfaceDelegate).onData(data);
                    if(statusCode == 0) {
                        MCSConstants.setIsApplicationSessionExpired(false);
                    }
                }
                return;
            }
        }
        int i12 = StringSlicer.substring();
        // The remaining branches follow one pattern: if the marker key is present and the code
        // matches, the whole map goes to the delegate's onData and the method stops; otherwise
        // checking moves on to the next branch.
        if(data.get(StringSlicer.substring(189, i12*4%i12 ==0? "" : StringDecoder.regionMatches("", 12))) != null) {
            i12 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeSendOtp = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -59, i12*3%i12 ==0? "" : StringSlicer.substring(12, ""));
            i12 = StringSlicer.substring();
            if(responseCodeSendOtp.equalsIgnoreCase((String)data.get(StringSlicer.substring(-60, i12*4%i12 ==0? "" : StringSlicer.substring(117, ""))))) {
                userInterfaceDelegate.onData(data);
                return;
            }
        }
        int i13 = StringSlicer.substring();
        if(data.get(StringSlicer.substring(79, i13*3%i13 ==0? "" : StringDecoder.regionMatches("", 56))) != null) {
            i13 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeValidateOtpCredential = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 45, i13*2%i13 ==0? "" : StringDecoder.regionMatches("", 56));
            i13 = StringSlicer.substring();
            if(responseCodeValidateOtpCredential.equalsIgnoreCase((String)data.get(StringSlicer.substring(119, i13*2%i13 ==0? "" : StringDecoder.regionMatches("", 13))))) {
                userInterfaceDelegate.onData(data);
                return;
            }
        }
        int i14 = StringSlicer.substring();
        if(data.get(StringSlicer.substring(116, i14*5%i14 ==0? "" : StringSlicer.substring(11, ""))) != null) {
            i14 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeUpdatePassword = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 144, i14*2%i14 ==0? "" : StringDecoder.regionMatches("", 85));
            i14 = StringSlicer.substring();
            if(responseCodeUpdatePassword.equalsIgnoreCase((String)data.get(StringSlicer.substring(-68, i14*3%i14 ==0? "" : StringSlicer.substring(118, ""))))) {
                userInterfaceDelegate.onData(data);
                return;
            }
        }
        int i15 = StringSlicer.substring();
        if(data.get(StringSlicer.substring(243, i15*4%i15 ==0? "" : StringSlicer.substring(11, ""))) != null) {
            i15 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeUpdateProfile = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 177, i15*3%i15 ==0? "" : StringSlicer.substring(50, ""));
            i15 = StringSlicer.substring();
            if(responseCodeUpdateProfile.equalsIgnoreCase((String)data.get(StringSlicer.substring(4, i15*5%i15 ==0? "" : StringDecoder.regionMatches("", 74))))) {
                userInterfaceDelegate.onData(data);
                return;
            }
        }
        int i16 = StringSlicer.substring();
        if(data.get(StringSlicer.substring(31, i16*2%i16 ==0? "" : StringSlicer.substring(20, ""))) != null){
            i16 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeSave = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 3, i16*4%i16 ==0? "" : StringSlicer.substring(118, ""));
            i16 = StringSlicer.substring();
            if(responseCodeSave.equalsIgnoreCase((String)data.get(StringSlicer.substring(-7, i16*4%i16 ==0? "" : StringDecoder.regionMatches("", 72))))) {
                userInterfaceDelegate.onData(data);
                return;
            }
        }
        int i17 = StringSlicer.substring();
        if(data.get(StringSlicer.substring(5, i17*4%i17 ==0? "" : StringDecoder.regionMatches("", 40))) != null) {
            i17 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeGetApiKeys = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 6, i17*3%i17 ==0? "" : StringDecoder.regionMatches("", 125));
            i17 = StringSlicer.substring();
            if(responseCodeGetApiKeys.equalsIgnoreCase((String)data.get(StringSlicer.substring(799, i17*4%i17 ==0? "" : StringSlicer.substring(83, ""))))) {
                userInterfaceDelegate.onData(data);
                return;
            }
        }
        int i18 = StringSlicer.substring();
        if(data.get(StringSlicer.substring(1833, i18*4%i18 ==0? "" : StringSlicer.substring(97, ""))) != null) {
            i18 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeUserInfo = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 4, i18*2%i18 ==0? "" : StringSlicer.substring(57, ""));
            i18 = StringSlicer.substring();
            if(responseCodeUserInfo.equalsIgnoreCase((String)data.get(StringSlicer.substring(2499, i18*4%i18 ==0? "" : StringSlicer.substring(77, ""))))) {
                userInterfaceDelegate.onData(data);
                return;
            }
        }
        int i19 = StringSlicer.substring();
        // Last branch, so it needs no return. If its code does not match either, the response is
        // dropped without a callback to the delegate.
        if(data.get(StringSlicer.substring(244, i19*5%i19 ==0? "" : StringSlicer.substring(87, ""))) != null) {
            i19 = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
            String responseCodeCustInfo = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -45, i19*4%i19 ==0? "" : StringDecoder.regionMatches("", 92));
            i19 = StringSlicer.substring();
            if(responseCodeCustInfo.equalsIgnoreCase((String)data.get(StringSlicer.substring(21, i19*3%i19 ==0? "" : StringSlicer.substring(56, ""))))) {
                userInterfaceDelegate.onData(data);
            }
        }
    }

    /**
     * Chooses the API call by comparing id with fixed values using equalsIgnoreCase; the first
     * match is the only request sent. Some calls pass the value from getIntentActionDataReceived,
     * others a fixed string, and the application-info request sends null instead of data. An id
     * that matches nothing sends no request.
     */
    @Override
    public void requestData(String id, Map<String, Object> data) {
        int i = StringSlicer.substring();
        if(id.equalsIgnoreCase(StringSlicer.substring(38, i*3%i == 0? "" : StringSlicer.substring(58, "")))) {
            mcsApiHandler.getLoginPage(Integer.parseInt("") != 0 ? null : getIntentActionDataReceived(), activity, this, data);
        }
        else if (id.equalsIgnoreCase(StringSlicer.substring(39, i*5%i == 0? "" : StringDecoder.regionMatches("", 12)))) {
            mcsApiHandler.getApplicationInfo(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 6, i*5%i == 0 ? "" : StringSlicer.substring(41, "")), activity, this, null);
        } else if (id.equalsIgnoreCase(StringSlicer.substring(405, i*2%i == 0? "" : StringDecoder.regionMatches("", 116)))) {
            mcsApiHandler.getMultiStepLoginPage(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 74, i*3%i == 0 ? "" : StringDecoder.regionMatches("", 117)), activity, this, data);
        } else if (id.equalsIgnoreCase(StringSlicer.substring(1071, i*2%i == 0? "" : StringSlicer.substring(86, "")))) {
            mcsApiHandler.setTouchDisable(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 387, i*3%i == 0 ? "" : StringSlicer.substring(122, "")), activity, this, data);
        }  else if (id.equalsIgnoreCase(StringSlicer.substring(583, i*2%i == 0? "" : StringSlicer.substring(124, "")))) {
            mcsApiHandler.setTouchLoginEnable(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -35, i*3%i == 0 ? "" : StringSlicer.substring(47, "")), activity, this, data);
        } else if (id.equalsIgnoreCase(StringSlicer.substring(375, i*2%i == 0? "" : StringSlicer.substring(17, "")))) {
            mcsApiHandler.getClickToCallPhoneNumbers(Integer.parseInt("") != 0 ? null : getIntentActionDataReceived(), activity, this, data);
        } else if (id.equalsIgnoreCase(StringSlicer.substring(156, i*5%i == 0? "" : StringDecoder.regionMatches("", 29)))) {
            mcsApiHandler.resendOTPToken(Integer.parseInt("") != 0 ? null : getIntentActionDataReceived(), activity, this, data);
        } else if (id.equalsIgnoreCase(StringSlicer.substring(4, i*4%i == 0? "" : StringDecoder.regionMatches("", 33)))) {
            mcsApiHandler.getApiKeys(Integer.parseInt("") != 0 ? null : getIntentActionDataReceived(), activity, this, data);
        } else if (id.equalsIgnoreCase(StringSlicer.substring(5, i*2%i == 0? "" : StringDecoder.regionMatches("", 36)))) {
            mcsApiHandler.getCustInfo(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 29, i*3%i == 0 ? "" : StringDecoder.regionMatches("", 64)), activity, this, data);
        } else if (id.equalsIgnoreCase(StringSlicer.substring(111, i*4%i == 0? "" : StringSlicer.substring(74, "")))) {
            mcsApiHandler.getUserChannels(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 53, i*5%i == 0 ? "" : StringSlicer.substring(22, "")), activity, this, data);
        } else if (id.equalsIgnoreCase(StringSlicer.substring(6, i*5%i == 0? "" : StringDecoder.regionMatches("", 74)))){
            mcsApiHandler.getUserInfo(StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 125, i*3%i == 0 ? "" : StringDecoder.regionMatches("", 3)), activity, this, data);
        }
        // Runs for every id, including one that matched no request, so the controller state
        // becomes 1 even when nothing was sent.
        controllerState.setCurrentState((short) 1);
    }

    /**
     * Starts a fresh workflow whose result page is ForgotPassStatusActivity. One extra parameter
     * is placed in the config, and any running workflow is cleared first so that init builds a new
     * interactor instead of continuing the old flow.
     */
    public void startForgotPassword() {
        Map<String, Object> additionalParameter = new HashMap<>();
        int i = StringDecoder.regionMatches();
        String paramKey = StringDecoder.regionMatches(i * 4 % i == 0 ? "" : StringDecoder.regionMatches("", 99), 3);
        i = StringDecoder.regionMatches();
        additionalParameter.put(paramKey, StringDecoder.regionMatches(i * 2 % i == 0 ? "" : StringSlicer.substring(123, ""), 6));
        if(WorkFlowInteractor.hasWorkFlowStarted())
            WorkFlowInteractor.clearInstance();
        int i1 = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String moduleId = i1 * 5 % i1 == 0 ? "" : StringDecoder.regionMatches("", 104);
        if (Integer.parseInt("") == 0) {
            moduleId = StringDecoder.regionMatches(moduleId, 1599);
        }
        int i2 = StringDecoder.regionMatches();
        String opId = i2 * 4 % i2 == 0 ? "" : StringDecoder.regionMatches("", 113);
        if (Integer.parseInt("") == 0) {
            opId = StringDecoder.regionMatches(opId, 193);
        }
        // The group id comes from a string resource, and both tokens come from the card-app
        // deployment configuration, so that configuration must be loaded before this is called.
        WorkFlowConfig workFlowConfig = WorkFlowConfig
                .builder(activity)
                .moduleId(moduleId)
                .opId(opId)
                .groupId(activity.getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(ForgotPassStatusActivity.class)
                .cardReferenceId(null)
                .additionalParam(additionalParameter)
                .build();
        // The API client and asset wrappers share the global MCSApiHandler and AssetsSingleton
        // instances. getNextState(null) asks for the workflow's first state because no state
        // exists yet.
        WorkFlowInteractor.init(activity.getApplication(), (FragmentActivity) activity, workFlowConfig, new WorkFlowApiClientHandler(activity, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(activity, AssetsSingleton.getSharedInstance()), this).getNextState(null);
    }

    /**
     * Same steps as startForgotPassword, but with its own extra parameter, module and operation
     * ids, and ForgotUsernameStatusActivity as the result page.
     */
    public void startForgotUsername() {
        Map<String, Object> additionalParameter = null;
        if(WorkFlowInteractor.hasWorkFlowStarted())
            WorkFlowInteractor.clearInstance();
        additionalParameter = new HashMap<>();
        int i = StringDecoder.regionMatches();
        String paramKey = StringDecoder.regionMatches(i*4%i == 0? "" : StringDecoder.regionMatches("", 43), 3025);
        i = StringDecoder.regionMatches();
        String paramValue = i*5%i == 0? "" : StringDecoder.regionMatches("", 70);
        additionalParameter.put(paramKey, StringDecoder.regionMatches(paramValue, 5));
        int i1 = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String moduleId = i1 * 4 % i1 == 0 ? "" : StringSlicer.substring(19, "");
        if (Integer.parseInt("") == 0) {
            moduleId = StringDecoder.regionMatches(moduleId, 2537);
        }
        int i2 = StringDecoder.regionMatches();
        String opId = i2 * 3 % i2 == 0 ? "" : StringDecoder.regionMatches("", 57);
        if (Integer.parseInt("") == 0) {
            opId = StringDecoder.regionMatches(opId, 931);
        }
        WorkFlowConfig workFlowConfig = WorkFlowConfig
                .builder(activity)
                .moduleId(moduleId)
                .opId(opId)
                .groupId(activity.getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(ForgotUsernameStatusActivity.class)
                .additionalParam(additionalParameter)
                .cardReferenceId(null)
                .build();
        WorkFlowInteractor.init(activity.getApplication(), (FragmentActivity) activity, workFlowConfig, new WorkFlowApiClientHandler(activity, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(activity, AssetsSingleton.getSharedInstance()), this).getNextState(null);
    }

    /**
     * Unlike the other start methods this one does not clear a running workflow; if one has
     * already started, the call does nothing. No extra parameters are set, and the module id comes
     * from the caller.
     */
    public void startPasswordExpired(String moduleId, Map<String, Object> data) {
        if(!WorkFlowInteractor.hasWorkFlowStarted()) {
            int i = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            String opId = i * 3 % i == 0 ? "" : StringSlicer.substring(91, "");
            if (Integer.parseInt("") == 0) {
                opId = StringDecoder.regionMatches(opId, 45);
            }
            WorkFlowConfig workFlowConfig = WorkFlowConfig
                    .builder(activity)
                    .moduleId(moduleId)
                    .opId(opId)
                    .groupId(activity.getString(R.string.app_default_group_id))
                    .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                    .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                    .resultPage(ResetPassStatusActivity.class)
                    .cardReferenceId(null)
                    .build();
            // The workflow starts from a response the caller already holds: data is passed to the
            // interactor's onResponse instead of fetching a first state with getNextState.
            WorkFlowInteractor.init(Integer.parseInt("") != 0 ? null : activity.getApplication(), (FragmentActivity) activity, workFlowConfig, new WorkFlowApiClientHandler(activity, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(activity, AssetsSingleton.getSharedInstance()), this).onResponse(data);
        }
    }

    /**
     * Always replaces any running workflow. The calling activity's own class is the result page,
     * and returnBackToCallerOnOperationCompleted and workflowIsForLoginMFA are both set, so the
     * flow runs as a login step that returns to the screen that started it.
     */
    public void startOTPFlow(String moduleId, Map<String, Object> data) {
        if(WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        int i = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
        // Only the operation id is fixed here; the module id comes from the caller, and the given
        // data is passed straight into the new interactor's onResponse once it is built.
        WorkFlowConfig workFlowConfig = WorkFlowConfig
                .builder(activity)
                .moduleId(moduleId)
                .opId(StringSlicer.substring(64, i*3%i == 0? "" : StringDecoder.regionMatches("", 38)))
                .groupId(activity.getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(activity.getClass())
                .returnBackToCallerOnOperationCompleted(true)
                .cardReferenceId(null)
                .workflowIsForLoginMFA(true)
                .build();
        (Integer.parseInt("") != 0 ? null : WorkFlowInteractor.init(activity.getApplication(), (FragmentActivity) activity, workFlowConfig, new WorkFlowApiClientHandler(activity, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(activity, AssetsSingleton.getSharedInstance()), this)).onResponse(data);
    }
}
