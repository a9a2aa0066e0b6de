/*
 * This controller sends user-registration and provisioning requests through the inherited
 * mcsApiHandler and passes itself as the callback, so every answer comes back to onResponse.
 * requestData chooses one API call by comparing the asset name, ignoring case, with keys built by
 * StringSlicer, and then sets controllerState to 1. onResponse first tells the UI delegate that
 * the update has finished. It then either forwards the response map unchanged or, for one kind of
 * response, copies settings from nested maps into private SharedPreferences and feeds SystemConfig
 * and ViewConstants. In that case it may clear the passcode table and may call fetchAssets before
 * anything is forwarded. fetchAssets also answers into onResponse, so one response can lead to a
 * second round trip before the UI receives data.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.assets.AssetsHandler;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Nothing here declares activity, userInterfaceDelegate, mcsApiHandler, controllerState or
 * getIntentActionDataReceived, so all of them come from BaseViewController. This class keeps no
 * state of its own.
 */
public class UserRegistrationController extends BaseViewController {

    /**
     * The constructor only forwards its arguments, so the base class owns the activity, the
     * delegate and the package name.
     */
    public UserRegistrationController(Activity activity, UserInterfaceDelegate uiDelegate, String packageName) {
        super(activity, uiDelegate, packageName);
    }

    // String keys are obfuscated; StringSlicer decodes them at runtime.
    private void fetchAssets(List<String> assets) {
        // The map carries a single entry: a key built by StringSlicer, whose value is a JSONArray
        // of the asset names in the order given.
        Map<String, Object> params = new HashMap<>();
        // Every key below is the result of StringSlicer.substring called with a number and a
        // second argument. That argument is picked by a test on a fresh value from
        // StringSlicer.substring(). If that value is zero, the % operator throws
        // ArithmeticException.
        int seed;
        try {
            // assets.toString() renders the list as text of the form "[x, y]", and JSONArray
            // parses that text. If parsing throws JSONException, the entry is left out and the
            // request is still sent with an empty map.
            params.put(StringSlicer.substring(147, (seed = StringSlicer.substring()) * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 91) : ""),
                    new JSONArray(assets.toString()));
        } catch (JSONException e) {}
        // The action string computed here is handed to the API handler as the action for the asset
        // request.
        String action = StringSlicer.substring(125, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(6, ""));
        // Passing this as the listener routes the asset response back into onResponse, where it
        // goes through the same key checks as any other response.
        this.mcsApiHandler.getAssets(action, this.activity, this, params);
        // The state is set only after the request has been issued, the same order that requestData
        // uses.
        controllerState.setCurrentState((short) 1);
    }

    /**
     * Results reported through this callback are ignored, and all response handling happens in
     * onResponse.
     */
    @Override
    public void onOperationComplete(String result) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Map<String, Object> data) {
        // This call runs before data is checked, so the UI hears that the update finished even for
        // a null or unrecognised map. Such a map never reaches onData.
        userInterfaceDelegate.onUpdateComplete(null);
        int seed;
        // Unless data is non-null and holds this key, the method ends here with nothing forwarded.
        if(data != null && data.containsKey(StringSlicer.substring(-49, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringSlicer.substring(95, "") : ""))){
            // The try block covers the whole branch. Any failing cast, null dereference or number
            // parse ends processing without a callback, and any preference writes already applied
            // stay in place.
            try{
                // First case: when this field is present and its value matches the expected
                // string, the map is forwarded as-is and nothing is stored.
                if(data.get(StringSlicer.substring(177, (seed = StringSlicer.substring()) * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 95) : "")) != null){
                    String expectedValue = StringSlicer.substring(119, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 25) : "");
                    // The value compared here is looked up with its own key. equalsIgnoreCase
                    // returns false for null, while a non-String value throws ClassCastException
                    // and ends the method through the catch below.
                    if(expectedValue.equalsIgnoreCase((String)data.get(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 19) : "")))){
                        this.userInterfaceDelegate.onData(data);
                        return;
                    }
                }
                // Second case: a response whose field matches this expected value is unpacked into
                // settings instead of being forwarded at once. Any other response falls through to
                // the plain forward at the end.
                if(data.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(60, ""))) != null){
                    String expectedValue = StringSlicer.substring(1219, (seed = StringSlicer.substring()) * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 80) : "");
                    if(expectedValue.equalsIgnoreCase((String)data.get(StringSlicer.substring(33, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(73, ""))))){
                        // The list must be an ArrayList. If the key is absent, infoArray is null
                        // and the for loop throws, so nothing is forwarded.
                        ArrayList<Object> infoArray = (ArrayList<Object>)data.get(StringSlicer.substring(119, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 22)));
                        // These three stay null unless some entry supplies them. When several
                        // entries carry the same key, the last one read wins.
                        ArrayList<String> assetList = null;
                        ArrayList<String> configList = null;
                        ArrayList<String> supportedLanguages = null;
                        for(Object assetObj : infoArray){
                            // Null entries are skipped, but every other entry must be a HashMap or
                            // the cast below aborts the loop.
                            if(assetObj == null){
                                continue;
                            }
                            HashMap<String, Object> asset = (HashMap<String, Object>)assetObj;
                            // One entry may set any mix of the asset list, the config list, the
                            // language list and the settings map, because each key is tested on
                            // its own.
                            if(asset.containsKey(StringSlicer.substring(165, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(14, "")))){
                                assetList = (ArrayList<String>)asset.get(StringSlicer.substring(899, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 123) : ""));
                            }
                            if(asset.containsKey(StringSlicer.substring(-22, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 67)))){
                                configList = (ArrayList<String>)asset.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(101, "")));
                            }
                            if(asset.containsKey(StringSlicer.substring(136, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 106) : ""))){
                                supportedLanguages = (ArrayList<String>)asset.get(StringSlicer.substring(-70, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 18)));
                            }
                            if(asset.containsKey(StringSlicer.substring(-21, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 59)))){
                                // This nested map holds optional settings. Each one is read with
                                // toString(), so numbers and booleans sent by the server are
                                // stored as text unless they are handled otherwise below.
                                HashMap<String, Object> preferenceHandler = (HashMap<String, Object>)asset.get(StringSlicer.substring(8, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 50)));
                                // sendEmail is reused as a scratch value for the next five
                                // settings. All five are always written. The first two fall back
                                // to an empty string and the other three to a default built by
                                // StringSlicer, so a missing value replaces whatever was stored
                                // before.
                                String sendEmail = "";
                                if(preferenceHandler.get(StringSlicer.substring(-57, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(11, "") : "")) != null){
                                    sendEmail = preferenceHandler.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 47) : "")).toString();
                                }
                                String preferencesName = StringSlicer.substring(91, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(65, ""));
                                // All settings go into one private preferences file whose name is
                                // built by StringSlicer, so every entry with a settings map writes
                                // to the same file.
                                SharedPreferences preferences = activity.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                // Each setting uses its own edit() and apply(). apply() updates
                                // the in-memory copy at once and writes to disk later, so later
                                // reads in this process see the new value.
                                editor.putString(StringSlicer.substring(126, (seed = StringSlicer.substring()) * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 64) : ""), sendEmail).apply();

                                sendEmail = "";
                                if(preferenceHandler.get(StringSlicer.substring(47, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringSlicer.substring(92, "") : "")) != null){
                                    sendEmail = preferenceHandler.get(StringSlicer.substring(-68, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(42, "") : "")).toString();
                                }
                                editor = preferences.edit();
                                editor.putString(StringSlicer.substring(375, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 36) : ""), sendEmail).apply();

                                sendEmail = StringSlicer.substring(6, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(16, "") : "");
                                if(preferenceHandler.get(StringSlicer.substring(59, (seed = StringSlicer.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 114) : "")) != null){
                                    sendEmail = preferenceHandler.get(StringSlicer.substring(159, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 2))).toString();
                                }
                                editor = preferences.edit();
                                editor.putString(StringSlicer.substring(533, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(92, "")), sendEmail).apply();

                                sendEmail = StringSlicer.substring(64, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(51, ""));
                                if(preferenceHandler.get(StringSlicer.substring(689, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 65) : "")) != null){
                                    sendEmail = preferenceHandler.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(67, "") : "")).toString();
                                }
                                editor = preferences.edit();
                                editor.putString(StringSlicer.substring(-15, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(109, "")), sendEmail).apply();

                                sendEmail = StringSlicer.substring(205, (seed = StringSlicer.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 87) : "");
                                if(preferenceHandler.get(StringSlicer.substring(214, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(122, "") : "")) != null){
                                    sendEmail = preferenceHandler.get(StringSlicer.substring(195, (seed = StringSlicer.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 31) : "")).toString();
                                }
                                editor = preferences.edit();
                                editor.putString(StringSlicer.substring(165, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 103)), sendEmail).apply();

                                // Boolean.parseBoolean returns true only for the text "true" in
                                // any letter case. Every other value, such as "1" or "yes", is
                                // stored as false.
                                if(preferenceHandler.get(StringSlicer.substring(1617, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(12, ""))) != null){
                                    boolean sendPinCode = Boolean.parseBoolean(preferenceHandler.get(StringSlicer.substring(14, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(63, "") : "")).toString());
                                    editor = preferences.edit();
                                    editor.putBoolean(StringSlicer.substring(148, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(20, "")), sendPinCode).apply();
                                }

                                // From here on, most settings are written only when present. When
                                // a key is missing, the value already stored in the file is kept.
                                if(preferenceHandler.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(57, "") : "")) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(525, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 20)),
                                            preferenceHandler.get(StringSlicer.substring(12, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(24, "") : "")).toString()).apply();
                                }

                                // The value fetched into transactionUserCredLimit serves only as
                                // the null test. The string actually stored is read again with a
                                // separately built key.
                                Object transactionUserCredLimit = preferenceHandler.get(StringSlicer.substring(42, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 33) : ""));
                                if(transactionUserCredLimit != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(80, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 90)),
                                            preferenceHandler.get(StringSlicer.substring(110, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(76, "") : "")).toString()).apply();
                                }
                                if(preferenceHandler.get(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 92) : "")) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(95, "") : ""),
                                            preferenceHandler.get(StringSlicer.substring(51, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(47, ""))).toString()).apply();
                                }
                                if(preferenceHandler.get(StringSlicer.substring(35, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(27, ""))) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(459, (seed = StringSlicer.substring()) * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 88) : ""),
                                            preferenceHandler.get(StringSlicer.substring(-13, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 109) : "")).toString()).apply();
                                }
                                if(preferenceHandler.get(StringSlicer.substring(73, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(109, ""))) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(99, "")),
                                            preferenceHandler.get(StringSlicer.substring(158, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(110, ""))).toString()).apply();
                                }
                                if(preferenceHandler.get(StringSlicer.substring(73, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(124, ""))) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(70, "")),
                                            preferenceHandler.get(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 88) : "")).toString()).apply();
                                }
                                // Like the setting at 124, these two booleans are stored only when
                                // present and go through parseBoolean on their text.
                                if(preferenceHandler.get(StringSlicer.substring(2331, (seed = StringSlicer.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 62) : "")) != null){
                                    editor = preferences.edit();
                                    editor.putBoolean(StringSlicer.substring(-27, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(112, "")),
                                            Boolean.parseBoolean(preferenceHandler.get(StringSlicer.substring(23, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringSlicer.substring(51, "") : "")).toString())).apply();
                                }
                                if(preferenceHandler.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(119, ""))) != null){
                                    editor = preferences.edit();
                                    editor.putBoolean(StringSlicer.substring(1147, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(82, "") : ""),
                                            Boolean.parseBoolean(preferenceHandler.get(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 31) : "")).toString())).apply();
                                }
                                if(preferenceHandler.get(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 119))) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(24, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(103, "")),
                                            preferenceHandler.get(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(107, ""))).toString()).apply();
                                }
                                if(preferenceHandler.get(StringSlicer.substring(343, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(110, ""))) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(110, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(16, "")),
                                            preferenceHandler.get(StringSlicer.substring(60, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 63))).toString()).apply();
                                }
                                if(preferenceHandler.get(StringSlicer.substring(180, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(2, ""))) != null){
                                    // The value is cast straight to Integer. A Long, Double or
                                    // String here throws ClassCastException, which stops the rest
                                    // of the loop and the method.
                                    int minutes = (Integer)preferenceHandler.get(StringSlicer.substring(91, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(24, "") : ""));
                                    // Positive values above 600 lose 600 once and are then
                                    // multiplied by 1000. For example, 5 becomes 5000, 600 becomes
                                    // 600000, 700 becomes 100 and then 100000, and 2000 becomes
                                    // 1,400,000.
                                    if(minutes > 0){
                                        if(minutes > 600){
                                            minutes = minutes - 600;
                                        }
                                        minutes = (minutes * 1000);
                                    }

                                    // Zero and negative inputs are never stored, so the previous
                                    // value in the file remains.
                                    if(minutes > 0){
                                        editor = preferences.edit();
                                        editor.putInt(StringSlicer.substring(159, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 116)), minutes).apply();
                                    }
                                }
                                if(preferenceHandler.get(StringSlicer.substring(38, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 113))) != null){
                                    // The username and password rules go into static setters on
                                    // ViewConstants rather than into preferences, so they last
                                    // only for this process.
                                    ViewConstants.setUsernameRule(preferenceHandler.get(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(43, "") : "")).toString());
                                }
                                if(preferenceHandler.get(StringSlicer.substring(-36, (seed = StringSlicer.substring()) * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 70) : "")) != null){
                                    ViewConstants.setPassRule(preferenceHandler.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 1))).toString());
                                }

                                // This setting is always written, and it becomes an empty string
                                // when the server leaves it out.
                                String activateWalletExp = "";
                                if(preferenceHandler.get(StringSlicer.substring(3021, (seed = StringSlicer.substring()) * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 19) : "")) != null){
                                    activateWalletExp = preferenceHandler.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 4 % seed != 0 ? StringSlicer.substring(117, "") : "")).toString();
                                }
                                editor = preferences.edit();
                                editor.putString(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(114, "") : ""), activateWalletExp).apply();

                                // Both tests must pass: the key must exist and its value must be
                                // non-null, so a key present with a null value is skipped.
                                if(preferenceHandler.containsKey(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(70, "") : ""))
                                        && preferenceHandler.get(StringSlicer.substring(165, (seed = StringSlicer.substring()) * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 79) : "")) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(36, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : StringSlicer.substring(7, "")),
                                            preferenceHandler.get(StringSlicer.substring(663, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 119))).toString()).apply();
                                }

                                if(preferenceHandler.containsKey(StringSlicer.substring(-69, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 25)))
                                        && preferenceHandler.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 2 % seed != 0 ? StringSlicer.substring(36, "") : "")) != null){
                                    editor = preferences.edit();
                                    editor.putString(StringSlicer.substring(133, (seed = StringSlicer.substring()) * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 46) : ""),
                                            preferenceHandler.get(StringSlicer.substring(117, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 50))).toString()).apply();
                                    // continue skips only the default write below, which is the
                                    // last statement in the loop body. The loop then goes on to
                                    // the next entry.
                                    continue;
                                }
                                // The fixed text "29" is written under this key only when the
                                // setting checked at 217 is absent or null. Otherwise the server's
                                // value from 220 stays.
                                editor = preferences.edit();
                                editor.putString(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 50)),
                                        String.valueOf(29)).apply();
                            }
                        }

                        // The config list goes to SystemConfig even when no entry supplied one, so
                        // it may be null here.
                        SystemConfig.getSharedInstance(activity).setConfig(configList);
                        // Supported languages are replaced only by a non-empty list, so an empty
                        // or missing list keeps the current ones.
                        if(supportedLanguages != null && !supportedLanguages.isEmpty()){
                            SystemConfig.getSharedInstance(activity).setSupportedLanguages(supportedLanguages);
                        }

                        SystemConfig config = SystemConfig.getSharedInstance(activity);
                        // When this feature is off, every row of the PASSCODE table is deleted,
                        // because SQLiteDatabase.delete with a null where clause removes all rows.
                        if (!config.isFeatureEnable(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 125)))) {
                            DBHandler.getInstance(activity).getWritableDatabase().delete(
                                    OndotTables.PASSCODE.getName(), null, null);
                        }

                        List<String> languageList = null;
                        // The requested asset list is kept in ViewConstants before AssetsHandler
                        // checks it. The list returned by that check decides whether a fetch is
                        // needed.
                        if(assetList != null) {
                            ViewConstants.setTempAssetsListOfRequest(assetList);
                            languageList = AssetsHandler.checkForAssetFetch(assetList, activity);
                        }
                        // When assets still need fetching, the response is held back: onData and
                        // updateAssetSingletonInstance are both skipped, and the asset request's
                        // answer arrives later through onResponse.
                        if(languageList != null && !languageList.isEmpty()){
                            fetchAssets(languageList);
                            return;
                        }
                        // The authentication check runs only when this field is present and the
                        // stored cookie is non-empty. A null cookie throws and ends the method
                        // through the catch.
                        if(data.get(StringSlicer.substring(6, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(83, ""))) != null
                                && !OndotAuthObject.getOndotCookie(activity).equalsIgnoreCase("")) {
                            // The cast needs a Map. If the value is some other type, the method
                            // stops here with nothing forwarded.
                            Map<String, Object> authenticationInfoMap = (Map<String, Object>) data.get(StringSlicer.substring(495, (seed = StringSlicer.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 114) : ""));
                            if (authenticationInfoMap != null && authenticationInfoMap.containsKey(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 85)))) {
                                // The user state is parsed from text. Text that is not a number,
                                // such as "2a", throws NumberFormatException, and then neither
                                // onData nor the asset singleton update runs.
                                int userState = Integer.parseInt(authenticationInfoMap.get(StringSlicer.substring(123, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 102))).toString());
                                // The masked name must be present whenever the state key is,
                                // because calling toString() on a missing value throws.
                                String maskedUserName = authenticationInfoMap.get(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(90, "") : "")).toString();
                                // A user state of 0 means the map is never forwarded on this path,
                                // although the asset singleton is still updated below.
                                if (userState != 0) {
                                    // The map is forwarded when the masked name equals the first
                                    // expected string. It is also forwarded when it differs from
                                    // that string but equals the second one. Any other name drops
                                    // the map.
                                    if (!maskedUserName.equalsIgnoreCase(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 77) : ""))) {
                                        if (maskedUserName.equalsIgnoreCase(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 79) : ""))) {
                                            userInterfaceDelegate.onData(data);
                                        }
                                    } else {
                                        userInterfaceDelegate.onData(data);
                                    }
                                }
                            }
                        }else {
                                // This path forwards when the authentication field is absent or
                                // the cookie is empty, with no further checks.
                                userInterfaceDelegate.onData(data);
                        }

                        // This update runs on every path through the second case except the early
                        // return for asset fetching, even when the map was not forwarded.
                        AssetsHandler.updateAssetSingletonInstance(activity);
                        return;
                    }
                }
                // This line is reached when the second case did not apply. That includes a present
                // field whose value did not match the expected string.
                userInterfaceDelegate.onData(data);
            }
            catch (Exception e){
                //Gobble up the exception
            }
        }
    }

    @Override
    public void requestData(String asset, Map<String, Object> params) {
        // asset must be non-null or the first comparison throws. The names are tested in order,
        // ignoring case, and only the first match sends a request.
        int seed;
        if(asset.equalsIgnoreCase(StringSlicer.substring(1431, (seed = StringSlicer.substring()) * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 123) : ""))){
            // Every branch passes getIntentActionDataReceived() as the action and this as the
            // listener, so all replies come back through onResponse.
            this.mcsApiHandler.getUserRegistrationContentV2(this.getIntentActionDataReceived(),this.activity,this,params);
        }else if(asset.equalsIgnoreCase(StringSlicer.substring(3, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 99)))){
            this.mcsApiHandler.addUsersCard(this.getIntentActionDataReceived(),this.activity,this,params);
        }else if(asset.equalsIgnoreCase(StringSlicer.substring(5, (seed = StringSlicer.substring()) * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 9) : ""))){
            this.mcsApiHandler.resetRegistrationState(this.getIntentActionDataReceived(), this.activity, this, params);
        }else if(asset.equalsIgnoreCase(StringSlicer.substring(86, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 125)))){
            this.mcsApiHandler.resendOTPToken(this.getIntentActionDataReceived(),this.activity,this,params);
        }else if(asset.equalsIgnoreCase(StringSlicer.substring(459, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 3)))){
            // Only this branch creates a map when params is null. The branch at 317 writes into
            // params without a check, so callers must pass a non-null map for it.
            if(params == null){
                params = new HashMap<String,Object>();
            }
            // The entry is put into the caller's own map, so the caller sees the added key after
            // this call returns.
            params.put(StringSlicer.substring(1325, (seed = StringSlicer.substring()) * 5 % seed != 0 ? StringSlicer.substring(36, "") : ""),
                    StringSlicer.substring(4, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(118, "")));
            this.mcsApiHandler.getApplicationInfo(this.getIntentActionDataReceived(),this.activity,this,params);
        }else if (asset.equalsIgnoreCase(StringSlicer.substring(113, (seed = StringSlicer.substring()) * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 19) : ""))) {
            // Two different asset names, the ones tested at 300 and 308, send the same
            // handleInAppProvisioningState request.
            this.mcsApiHandler.handleInAppProvisioningState(this.getIntentActionDataReceived(), this.activity, this, params);
        }else if (asset.equalsIgnoreCase(StringSlicer.substring(40, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(114, "")))) {
            this.mcsApiHandler.inAppProvisionResendOtpToken(this.getIntentActionDataReceived(),this.activity,this,params);
        } else if (asset.equalsIgnoreCase(StringSlicer.substring(85, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(97, "")))) {
            this.mcsApiHandler.inAppProvisionResetRegistrationState(this.getIntentActionDataReceived(), this.activity, this, params);
        }else if (asset.equalsIgnoreCase(StringSlicer.substring(51, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : StringSlicer.substring(83, "")))) {
            this.mcsApiHandler.onboardPaypalProvisioning(this.getIntentActionDataReceived(), this.activity, this, params);
        } else if (asset.equalsIgnoreCase(StringSlicer.substring(81, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringSlicer.substring(61, "") : ""))) {
            this.mcsApiHandler.handleInAppProvisioningState(this.getIntentActionDataReceived(), this.activity, this, params);
        } else if (asset.equalsIgnoreCase(StringSlicer.substring(-102, (seed = StringSlicer.substring()) * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 55) : ""))) {
            this.mcsApiHandler.activateUser(this.getIntentActionDataReceived(), this.activity, this, params);
        }
        else if (asset.equalsIgnoreCase(StringSlicer.substring(1287, (seed = StringSlicer.substring()) * 2 % seed == 0 ? "" : StringSlicer.substring(64, "")))) {
            this.mcsApiHandler.viewDigitalCard(this.getIntentActionDataReceived(),this.activity,this,params);
        }
        else if (asset.equalsIgnoreCase(StringSlicer.substring(117, (seed = StringSlicer.substring()) * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 79)))) {
            params.put(StringSlicer.substring(405, (seed = StringSlicer.substring()) * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 88)),
                    StringSlicer.substring(1475, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 28)));
            // This request gets the application context instead of the activity, while every other
            // branch passes the activity.
            this.mcsApiHandler.forgotUsername(this.getIntentActionDataReceived(),this.activity.getApplicationContext(),this,params);
        }
        // The state becomes 1 even when no name matched and no request was sent.
        controllerState.setCurrentState((short) 1);
    }
}
