/*
 * Controller that turns named request bundles into server calls and passes the answers back to the
 * screen through its UserInterfaceDelegate. requestData compares a bundle id against a chain of
 * computed names and calls the matching mcsApiHandler method with this object as callback, so
 * results come back through onResponse or onError. onResponse reads a response type and does one
 * of three things. It forwards the map as is, or stores system messages, or, for the configuration
 * type, writes many server values into SharedPreferences, ViewConstants, SystemConfig and
 * MCSUserModel and then chooses between a blocking upgrade dialog, an asset fetch and the app-info
 * follow-up. Most lookup keys and names are built at run time by StringDecoder.regionMatches or
 * StringSlicer.substring from a seed string and a number.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsHandler;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class LandingPageViewController extends BaseViewController {
    public static final String ATM_SEARCH_TEXT = "";
    public static final String BLOCKED_COUNTRIES = "";
    public static final String DEFAULTS = "";
    public static final String MAX_ALLOWED_MRD_AMOUNT = "";
    public static final String NAME_RULES = "";
    public static final String NUMBER_OF_TRAVELEVENTS_ALLOWED = "";
    public static final String PASS_RULES = "";
    public static final String SHOW_COUNTRY_OF_RESIDENCE = "";
    public static final String SHOW_PHONE_NUMBER_IN_TRAVEL_PLANS = "";
    public static final String TRANSACTION_MEMO_RULES = "";
    public static final String TRAVEL_PLANS_MAX_ALLOWED = "";
    public static final String TRAVEL_PLAN_MAX_COUNTRIES_ALLOWED = "";
    public static final String TRAVEL_PLAN_MAX_DURATION = "";
    public static final String TRAVEL_PLAN_MAX_FUTURE_ALLOWED = "";
    public static final String TRAVEL_PLAN_START_DATE_OFFSET = "";
    public static final String UPDATE_LOCATION_INTERVAL = "";
    public static final String USER_NAME_RULES = "";

	/**
	 * Passes the activity and delegate to BaseViewController together with a name computed by
	 * StringSlicer.substring from the number 4. The activity, userInterfaceDelegate, logger and
	 * mcsApiHandler fields used below are not declared in this class, so they come from that base
	 * class.
	 */
	public LandingPageViewController(Activity activity, UserInterfaceDelegate delegate) {
		super(activity, delegate, StringSlicer.substring(4, ""));
	}

	/**
	 * Does no work. Each request started in requestData passes this controller as its callback,
	 * and their answers are handled in onResponse and onError.
	 */
	@Override
	public void dataReceivedNotification() {
	
	}

	/**
	 * Receives successful server answers. The map is acted on only when it holds a non-null type
	 * field, and the type chooses one branch. Types that match none of the computed names are
	 * dropped without any delegate call.
	 */
	@Override
	public void onResponse(Map<String, Object> response) {
        // Every lookup key in this method is rebuilt just before use. key is refreshed from
        // StringDecoder.regionMatches(), its arithmetic test picks the seed string, and
        // regionMatches(seed, n) turns seed and number into the key. When editing, keep each seed
        // and number pair as it is, because a different number yields a different key.
        int key = StringDecoder.regionMatches();
        String tag = key * 5 % key != 0 ? StringDecoder.regionMatches("", 40) : "";
		// Logs only the set of keys in the response, not their values, at debug level.
		logger.debug(StringDecoder.regionMatches(tag, 3), response.keySet().toString());

        key = StringDecoder.regionMatches();
        // Both outer checks must pass: the type entry must exist and its value must be non-null. A
        // response that fails either check is ignored, and the delegate is not called.
        if (response.containsKey(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(82, "") : "", 5))) {
            key = StringDecoder.regionMatches();
            if (response.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(34, ""), 1525)) != null) {
                key = StringDecoder.regionMatches();
                // The type value is cast directly to String, so the server must send it as text. A
                // non-text value throws ClassCastException before any branch runs.
                String responseType = (String) response.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(105, "") : "", 143));

                key = StringDecoder.regionMatches();
                // Each comparison calls equalsIgnoreCase on the computed constant and passes
                // responseType as the argument. Differences in letter case still match, and a null
                // responseType matches nothing instead of throwing.
                if (StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(49, "") : "", 475).equalsIgnoreCase(responseType)) {
                    userInterfaceDelegate.onData(response);
                    return;
                }
                key = StringDecoder.regionMatches();
                // A second type that is also passed to the delegate unchanged.
                if (StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 110), 90).equalsIgnoreCase(responseType)) {
                    userInterfaceDelegate.onData(response);
                    return;
                }
                key = StringDecoder.regionMatches();
                // System-message branch. It gathers the text of each message into a new list,
                // saves the list in SystemConfig, and then forwards the whole response.
                if (StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 120) : "", 1947).equalsIgnoreCase(responseType)) {
                    ArrayList<String> systemMessages = new ArrayList<String>();
                    key = StringDecoder.regionMatches();
                    // A missing entry gives null here, and then an empty list is saved below.
                    ArrayList<Object> systemMsgResponse = (ArrayList<Object>) response.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(69, ""), 705));

                    if (systemMsgResponse != null && !systemMsgResponse.isEmpty()) {
                        for (Object message : systemMsgResponse) {
                            // Only HashMap entries are read, and strings or other objects in the
                            // list are skipped. Example: a map whose message value is 'Maintenance
                            // tonight', a map whose value is empty text, and a bare string
                            // together give the list ['Maintenance tonight'].
                            if (message instanceof HashMap) {
                                HashMap<String, Object> map = (HashMap<String, Object>) message;
                                if (map != null) {
                                    key = StringDecoder.regionMatches();
                                    if (map.containsKey(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(84, ""), 153))) {
                                        key = StringDecoder.regionMatches();
                                        Object msgVal = map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(42, ""), 4));

                                        // Values are kept through toString, so a number is stored
                                        // as its text. Null values and empty text are dropped.
                                        if (msgVal != null && !TextUtils.isEmpty(msgVal.toString())) {
                                            systemMessages.add(msgVal.toString());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The list is saved even when empty, and it replaces any messages stored from
                    // an earlier response.
                    SystemConfig.getSharedInstance(activity).setSystemMessages(systemMessages);
                    userInterfaceDelegate.onData(response);
                    return;
                }
                key = StringDecoder.regionMatches();
                // For this type the delegate gets onData first and then updateApplicationInfo.
                if (StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 38) : "", 57).equalsIgnoreCase(responseType)) {
                    userInterfaceDelegate.onData(response);
                    userInterfaceDelegate.updateApplicationInfo();
                    return;
                }
                key = StringDecoder.regionMatches();
                // Configuration branch. It walks each element of the list below and copies server
                // settings into preferences and shared singletons. Then it decides between a
                // blocking upgrade dialog, an asset fetch and the app-info follow-up.
                if (StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 58) : "", 3).equalsIgnoreCase(responseType)) {
                    key = StringDecoder.regionMatches();
                    // This list must be present, because the for-each loop below dereferences it
                    // and a null list throws NullPointerException.
                    ArrayList<Object> supportedLanguageList = (ArrayList<Object>) response.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(90, "") : "", 399));

                    // These locals are declared outside the loop. When several elements carry the
                    // same field, the last element that has it wins. An element without the field
                    // leaves the earlier value in place.
                    HashMap<String, Object> languageDetails = null;
                    SharedPreferences pref = null;
                    boolean isLocalPushEnabled = false;
                    ArrayList anchorConfigList = null;
                    ArrayList authTypeList = null;
                    ArrayList fingerPrintAuthToken = null;

                    for (Object languageDetail : supportedLanguageList) {
                        key = StringDecoder.regionMatches();
                        String prefName = key * 3 % key != 0 ? StringDecoder.regionMatches("", 84) : "";
                        // Preferences are opened once per element in MODE_PRIVATE under a computed
                        // name. pref stays null only when the list is empty, and all writes in
                        // this branch go through it.
                        pref = activity.getSharedPreferences(StringDecoder.regionMatches(prefName, 155), Context.MODE_PRIVATE);

                        // Each element is cast to HashMap, so any other element type throws
                        // ClassCastException.
                        languageDetails = (HashMap<String, Object>) languageDetail;
                        key = StringDecoder.regionMatches();
                        if (languageDetails.containsKey(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(102, ""), -18))) {
                            key = StringDecoder.regionMatches();
                            // This value must be a non-null Boolean, because it is cast and
                            // unboxed. It later decides whether the blocking dialog is shown.
                            isLocalPushEnabled = (Boolean) languageDetails.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(117, "") : "", 5));
                        }
                        key = StringDecoder.regionMatches();
                        if (languageDetails.containsKey(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 58), 27))) {
                            key = StringDecoder.regionMatches();
                            // This list is what later goes to
                            // ViewConstants.setTempAssetsListOfRequest and
                            // AssetsHandler.checkForAssetFetch.
                            fingerPrintAuthToken = (ArrayList) languageDetails.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(1, "00000000"), 119));
                        }
                        key = StringDecoder.regionMatches();
                        if (languageDetails.containsKey(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 42) : "", -76))) {
                            key = StringDecoder.regionMatches();
                            // Kept for SystemConfig.setConfig after the loop.
                            anchorConfigList = (ArrayList) languageDetails.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 35) : "", 22));
                        }
                        key = StringDecoder.regionMatches();
                        if (languageDetails.containsKey(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(57, "") : "", 137))) {
                            key = StringDecoder.regionMatches();
                            // Passed to SystemConfig.setSupportedLanguages after the loop, but
                            // only when it is non-empty.
                            authTypeList = (ArrayList) languageDetails.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(97, "") : "", 6));
                        }
                        HashMap<String, Object> identifier;
                        key = StringDecoder.regionMatches();
                        // Identifier block: a nested map whose fields are copied one by one into
                        // pref. Each write calls apply() itself, so the writes are queued
                        // separately and not committed as one batch.
                        if (languageDetails.containsKey(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(57, ""), 513))) {
                            key = StringDecoder.regionMatches();
                            identifier = (HashMap<String, Object>) languageDetails.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 88), 63));
                            // A null nested map skips the rest of this element, including the two
                            // URL settings written after this block.
                            if (identifier == null) {
                                continue;
                            }

                            key = StringDecoder.regionMatches();
                            String tokenId;
                            // tokenId falls back to an empty string and the write below always
                            // happens. A response without this field therefore clears the value
                            // stored earlier.
                            if (identifier.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 77), 57)) != null) {
                                key = StringDecoder.regionMatches();
                                tokenId = identifier.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 43) : "", 6)).toString();
                            } else {
                                tokenId = "";
                            }
                            key = StringDecoder.regionMatches();
                            pref.edit().putString(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 66), 1159), tokenId).apply();

                            key = StringDecoder.regionMatches();
                            String sub;
                            // sub follows the same rule as tokenId: it is always written and is
                            // empty when absent.
                            if (identifier.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(84, "") : "", 675)) != null) {
                                key = StringDecoder.regionMatches();
                                sub = identifier.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 27) : "", 4)).toString();
                            } else {
                                sub = "";
                            }
                            key = StringDecoder.regionMatches();
                            pref.edit().putString(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 114) : "", 1155), sub).apply();

                            key = StringDecoder.regionMatches();
                            // Unlike tokenId, pushId starts from a computed default instead of an
                            // empty string, so a missing field stores that default.
                            String pushId = StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 111) : "", 4);
                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 26) : "", 513)) != null) {
                                key = StringDecoder.regionMatches();
                                pushId = identifier.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(76, "") : "", 6)).toString();
                            }
                            key = StringDecoder.regionMatches();
                            pref.edit().putString(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 80), 5), pushId).apply();

                            key = StringDecoder.regionMatches();
                            // Same pattern as pushId: a computed default is overridden only when
                            // the field is non-null, and the result is always written.
                            String uname = StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 81), 152);
                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 20), 109)) != null) {
                                key = StringDecoder.regionMatches();
                                uname = identifier.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 83), 6)).toString();
                            }
                            key = StringDecoder.regionMatches();
                            pref.edit().putString(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(85, "") : "", 6), uname).apply();

                            key = StringDecoder.regionMatches();
                            // Same pattern again, with its own computed default.
                            String fname = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 115), 1479);
                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 92), 29)) != null) {
                                key = StringDecoder.regionMatches();
                                fname = identifier.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 50) : "", 5)).toString();
                            }
                            key = StringDecoder.regionMatches();
                            pref.edit().putString(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 49), -22), fname).apply();

                            key = StringDecoder.regionMatches();
                            // Stored as a boolean through Boolean.parseBoolean of the value's
                            // text. The text 'true' in any letter case gives true, while 'yes',
                            // '1' or any other text gives false.
                            if (identifier.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(17, ""), 101)) != null) {
                                key = StringDecoder.regionMatches();
                                Object value = identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 72), 53));
                                // value cannot be null here because the get above was checked, so
                                // toString is safe to call on it.
                                boolean isEnabled = Boolean.parseBoolean(value.toString());
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                editor.putBoolean(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 55), 78), isEnabled).apply();
                            }

                            key = StringDecoder.regionMatches();
                            // From here through the last ViewConstants rule, each field is copied
                            // only when present and non-null. A missing field leaves whatever pref
                            // already holds, which differs from the always-write rule used for
                            // tokenId and sub above.
                            if (identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 121) : "", 172)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(80, ""), 185);
                                key = StringDecoder.regionMatches();
                                editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(26, "") : "", 1083)).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 75) : "", 4)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(122, "") : "", 32);
                                key = StringDecoder.regionMatches();
                                editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 106), 1323)).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 5) : "", 3)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(14, "") : "", 429);
                                key = StringDecoder.regionMatches();
                                editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 18) : "", 1711)).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 122) : "", 4)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(101, ""), 1265);
                                key = StringDecoder.regionMatches();
                                editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 64) : "", 70)).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 28) : "", 23)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 12) : "", 8);
                                key = StringDecoder.regionMatches();
                                editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 45), -15)).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(37, "") : "", 31)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 7) : "", 885);
                                key = StringDecoder.regionMatches();
                                editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 68) : "", 6)).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            // Boolean fields use the same Boolean.parseBoolean rule as above, so
                            // only the text 'true', in any letter case, switches the setting on.
                            if (identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 9), 56)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(17, "") : "", 5);
                                key = StringDecoder.regionMatches();
                                editor.putBoolean(prefKey, Boolean.parseBoolean(identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 109), 14)).toString())).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(7, ""), 6)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 7) : "", 4);
                                key = StringDecoder.regionMatches();
                                editor.putBoolean(prefKey, Boolean.parseBoolean(identifier.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(53, "") : "", 825)).toString())).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(75, "") : "", -19)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(38, ""), -36);
                                key = StringDecoder.regionMatches();
                                editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(42, ""), 5)).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 57) : "", 6)) != null) {
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 78), 1189);
                                key = StringDecoder.regionMatches();
                                editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(126, "") : "", 75)).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 87), 559)) != null) {
                                key = StringDecoder.regionMatches();
                                // The value must arrive as an Integer, because it is cast and
                                // unboxed. A positive value above 600 first has 600 subtracted,
                                // and then every positive value is multiplied by 1000. So 650
                                // becomes 50 and is stored as 50000, 30 is stored as 30000, and
                                // 601 as 1000.
                                int totalTravelPlans = (Integer) identifier.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 74) : "", 155));
                                if (totalTravelPlans > 0) {
                                    if (totalTravelPlans > 600) {
                                        totalTravelPlans = totalTravelPlans - 600;
                                    }
                                    totalTravelPlans = totalTravelPlans * 1000;
                                }
                                // Zero and negative inputs are not stored. The second check also
                                // catches a product that overflows int. Example: 2,200,000 becomes
                                // 2,199,400, and times 1000 that wraps to -2,095,567,296, which is
                                // then skipped.
                                if (totalTravelPlans > 0) {
                                    SharedPreferences.Editor editor = pref.edit();
                                    key = StringDecoder.regionMatches();
                                    editor.putInt(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(9, "") : "", 3), totalTravelPlans).apply();
                                }
                            }

                            key = StringDecoder.regionMatches();
                            // The username, password and full-name rules go into static state on
                            // ViewConstants. They outlast this controller and apply to any code
                            // that reads those rules.
                            if (identifier.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 28) : "", 1599)) != null) {
                                key = StringDecoder.regionMatches();
                                ViewConstants.setUsernameRule(identifier.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(50, ""), -80)).toString());
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 96) : "", 585)) != null) {
                                key = StringDecoder.regionMatches();
                                ViewConstants.setPassRule(identifier.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 118) : "", -37)).toString());
                            }

                            key = StringDecoder.regionMatches();
                            if (identifier.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(110, ""), 561)) != null) {
                                key = StringDecoder.regionMatches();
                                ViewConstants.setFullNameRule(identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 43), 63)).toString());
                            }

                            key = StringDecoder.regionMatches();
                            String baseCsCurrency;
                            // Currency follows the always-write rule: a missing value stores an
                            // empty string.
                            if (identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(56, ""), 5)) != null) {
                                key = StringDecoder.regionMatches();
                                baseCsCurrency = identifier.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 53) : "", -42)).toString();
                            } else {
                                baseCsCurrency = "";
                            }
                            key = StringDecoder.regionMatches();
                            pref.edit().putString(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(54, ""), -1), baseCsCurrency).apply();

                            // These two entries use the names from OndotConstants.PrefName both as
                            // the map key and as the preference key. They are copied only when
                            // present and non-null.
                            OndotConstants.PrefName anchorMcs = OndotConstants.PrefName.ANCHOR_MCS;
                            if (identifier.containsKey(anchorMcs.getName()) && identifier.get(anchorMcs.getName()) != null) {
                                pref.edit().putString(anchorMcs.getName(), identifier.get(anchorMcs.getName()).toString()).apply();
                            }
                            OndotConstants.PrefName anchorMcsFiTkn = OndotConstants.PrefName.ANCHOR_MCS_FI_TKN;
                            if (identifier.containsKey(anchorMcsFiTkn.getName()) && identifier.get(anchorMcsFiTkn.getName()) != null) {
                                pref.edit().putString(anchorMcsFiTkn.getName(), identifier.get(anchorMcsFiTkn.getName()).toString()).apply();
                            }

                            key = StringDecoder.regionMatches();
                            // The key must exist and its value must be non-null before copying. A
                            // key with a null value leaves pref unchanged.
                            if (identifier.containsKey(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(60, "") : "", 1517))) {
                                key = StringDecoder.regionMatches();
                                if (identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(24, ""), 41)) != null) {
                                    SharedPreferences.Editor editor = pref.edit();
                                    key = StringDecoder.regionMatches();
                                    String mcsKey = StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 13) : "", 15);
                                    key = StringDecoder.regionMatches();
                                    editor.putString(mcsKey, identifier.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 38), 32)).toString()).apply();
                                }
                            }

                            key = StringDecoder.regionMatches();
                            // The labeled block lets the branch that stores a server value break
                            // past the default write. The default is also written when the key is
                            // present but its value is null.
                            storeValue:
                            {
                                if (identifier.containsKey(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(78, ""), 11))) {
                                    key = StringDecoder.regionMatches();
                                    if (identifier.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(119, ""), 2331)) != null) {
                                        SharedPreferences.Editor editor = pref.edit();
                                        key = StringDecoder.regionMatches();
                                        String prefKey = StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 22) : "", 4);
                                        key = StringDecoder.regionMatches();
                                        editor.putString(prefKey, identifier.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 104), 715)).toString()).apply();
                                        break storeValue;
                                    }
                                }
                                // Fall back to 29 when the value is missing
                                SharedPreferences.Editor editor = pref.edit();
                                key = StringDecoder.regionMatches();
                                String prefKey = key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 79);
                                // The default is stored as the text "29" through putString, so
                                // readers get a string value in both cases.
                                editor.putString(StringDecoder.regionMatches(prefKey, 799), String.valueOf(29)).apply();
                            }

                            key = StringDecoder.regionMatches();
                            // The transaction memo rule goes into the same static ViewConstants
                            // state as the other rules.
                            if (identifier.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(108, "") : "", 495)) != null) {
                                key = StringDecoder.regionMatches();
                                ViewConstants.setTxnMemoRule(identifier.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 14) : "", 621)).toString());
                            }
                        }

                        // The first URL comes from the element when it is present, non-null and
                        // non-empty. Each other case falls back to the app_dynamic_link_url
                        // resource.
                        String tspUrl;
                        key = StringDecoder.regionMatches();
                        if (languageDetails.containsKey(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 77) : "", 817))) {
                            key = StringDecoder.regionMatches();
                            if (languageDetails.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(3, ""), 51)) != null) {
                                key = StringDecoder.regionMatches();
                                if (!languageDetails.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(103, ""), 73)).toString().isEmpty()) {
                                    key = StringDecoder.regionMatches();
                                    tspUrl = languageDetails.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(75, "") : "", 5)).toString();
                                } else {
                                    tspUrl = activity.getString(R.string.app_dynamic_link_url);
                                }
                            } else {
                                tspUrl = activity.getString(R.string.app_dynamic_link_url);
                            }
                        } else {
                            tspUrl = activity.getString(R.string.app_dynamic_link_url);
                        }
                        // In an SDK hybrid app the URL is blanked, so the check below skips the
                        // write and the stored value stays as it was.
                        if (OnDotAppUtils.isSDKHybridApp(activity)) {
                            tspUrl = "";
                        }
                        // Only a non-empty URL is written, so an empty resource value leaves the
                        // stored URL untouched too.
                        if (!TextUtils.isEmpty(tspUrl)) {
                            key = StringDecoder.regionMatches();
                            // Relative URLs are resolved against the base URL
                            if (!tspUrl.startsWith(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(107, "") : "", 132))) {
                                // Example: a base URL B and a value '/path' are joined into B
                                // followed by '/path'. A value that already starts with the
                                // computed prefix is stored unchanged.
                                tspUrl = new StringBuilder().append(OnDotAppUtils.getBaseUrl(activity)).append(tspUrl).toString();
                            }
                            SharedPreferences.Editor editor = pref.edit();
                            key = StringDecoder.regionMatches();
                            editor.putString(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 33) : "", -59), tspUrl).apply();
                        }

                        // The web app URL uses the same three fallbacks, here to
                        // app_webapp_feature_url, but it is not blanked for hybrid apps.
                        String webAppUrl;
                        key = StringDecoder.regionMatches();
                        if (languageDetails.containsKey(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(31, ""), -77))) {
                            key = StringDecoder.regionMatches();
                            if (languageDetails.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(48, "") : "", 1247)) != null) {
                                key = StringDecoder.regionMatches();
                                if (!languageDetails.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(33, "") : "", 124)).toString().isEmpty()) {
                                    key = StringDecoder.regionMatches();
                                    webAppUrl = languageDetails.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(18, "") : "", 5)).toString();
                                } else {
                                    webAppUrl = activity.getString(R.string.app_webapp_feature_url);
                                }
                            } else {
                                webAppUrl = activity.getString(R.string.app_webapp_feature_url);
                            }
                        } else {
                            webAppUrl = activity.getString(R.string.app_webapp_feature_url);
                        }
                        if (!TextUtils.isEmpty(webAppUrl)) {
                            key = StringDecoder.regionMatches();
                            if (!webAppUrl.startsWith(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 80), 78))) {
                                // Same rule as the first URL: a value without the computed prefix
                                // gets the base URL placed in front.
                                webAppUrl = new StringBuilder().append(OnDotAppUtils.getBaseUrl(activity)).append(webAppUrl).toString();
                            }
                            SharedPreferences.Editor editor = pref.edit();
                            key = StringDecoder.regionMatches();
                            editor.putString(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 118) : "", 4), webAppUrl).apply();
                        }
                    }

                    // This stays false throughout the method. Whenever the feature check below
                    // fails, the fingerprint option is switched off.
                    boolean fingerPrintEnabledViaPushForSub = false;
                    // When the flag is set, the app is blocked behind a dialog and the method
                    // returns before any config, asset or app-info work. The only exception is a
                    // PasscodeActivity whose mode is 0.
                    if (isLocalPushEnabled) {
                        if (!(activity instanceof PasscodeActivity) || ((PasscodeActivity) activity).getMode() != 0) {
                            String packageName = activity.getApplicationContext().getPackageName();
                            key = StringDecoder.regionMatches();
                            // The intent action and the URI prefix are computed strings. The
                            // package name is appended, so the URI points at this app itself.
                            final Intent intent = new Intent(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 93), 131));
                            key = StringDecoder.regionMatches();
                            intent.setData(Uri.parse(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 10) : "", 665) + packageName));

                            // resolveActivity checks whether any installed activity can handle the
                            // intent. If one can, the dialog's button launches it; otherwise a
                            // dialog without a launch is shown.
                            if (intent.resolveActivity(activity.getApplicationContext().getPackageManager()) != null) {
                                showForceUpgradeDialog(activity, intent);
                            } else {
                                showPlayStoreDisabledDialog(activity);
                            }

                            // Returns right after the dialog, so the SystemConfig, MCSUserModel,
                            // passcode and asset steps below are skipped. The preference writes
                            // from the loop have already been applied.
                            return;
                        }
                    }

                    // Called even when no element had the config field, in which case setConfig
                    // receives null.
                    SystemConfig.getSharedInstance(activity).setConfig(anchorConfigList);
                    if (authTypeList != null && !authTypeList.isEmpty()) {
                        SystemConfig.getSharedInstance(activity).setSupportedLanguages(authTypeList);
                    }

                    // This check and the next one run after setConfig, on the same shared
                    // SystemConfig instance.
                    SystemConfig config = SystemConfig.getSharedInstance(activity);
                    key = StringDecoder.regionMatches();
                    if (!config.isFeatureEnable(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(93, "") : "", 26))) {
                        // Switches the fingerprint option off and clears both stored fingerprint
                        // values in MCSUserModel.
                        MCSUserModel.getSharedInstance(activity).shouldFingerprintOptionEnabled(fingerPrintEnabledViaPushForSub);
                        MCSUserModel.getSharedInstance(activity).setFingerPrintAuthToken(null);
                        MCSUserModel.getSharedInstance(activity).setFingerPrintForSub(null);
                    }
                    SystemConfig passcodeConfig = SystemConfig.getSharedInstance(activity);
                    key = StringDecoder.regionMatches();
                    if (!passcodeConfig.isFeatureEnable(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(111, "") : "", 120))) {
                        // Removes every row behind PasscodeProvider.CONTENT_URI, because a null
                        // selection and null arguments match all rows.
                        activity.getContentResolver().delete(PasscodeProvider.CONTENT_URI, null, null);
                    }

                    Vector<String> tempAssetsList = null;
                    // The server list is saved in ViewConstants first, and then AssetsHandler
                    // returns the entries that still need fetching. A non-empty result starts an
                    // asset request instead of the app-info follow-up.
                    if (fingerPrintAuthToken != null) {
                        ViewConstants.setTempAssetsListOfRequest(fingerPrintAuthToken);
                        tempAssetsList = AssetsHandler.checkForAssetFetch(fingerPrintAuthToken, activity);
                    }

                    if (tempAssetsList != null && !tempAssetsList.isEmpty()) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        try {
                            key = StringDecoder.regionMatches();
                            // JSONArray parses the text produced by the Vector's toString. A
                            // JSONException is ignored, and the request still goes out with an
                            // empty params map.
                            params.put(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(3, "") : "", 8), new JSONArray(tempAssetsList.toString()));
                        } catch (JSONException e) {
                        }
                        key = StringDecoder.regionMatches();
                        String assetsAction = key * 4 % key != 0 ? StringDecoder.regionMatches("", 26) : "";
                        // The asset request uses a computed action name and passes this controller
                        // as callback.
                        mcsApiHandler.getAssets(StringDecoder.regionMatches(assetsAction, 98), activity, LandingPageViewController.this, params);
                    } else {
                        key = StringDecoder.regionMatches();
                        // The app-info follow-up needs both this response entry and a non-empty
                        // session cookie. Otherwise the delegate gets onData and then
                        // updateApplicationInfo with no further checks.
                        if (response.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(96, "") : "", 957)) != null && !OndotAuthObject.getOndotCookie(activity).equalsIgnoreCase("")) {
                            key = StringDecoder.regionMatches();
                            Map<String, Object> appInfoMap = (Map<String, Object>) response.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 99), 6));

                            if (appInfoMap != null) {
                                key = StringDecoder.regionMatches();
                                if (appInfoMap.containsKey(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(23, "") : "", 34))) {
                                    key = StringDecoder.regionMatches();
                                    // Both values are read through toString, and the code must
                                    // parse as an int. A response code of 0 means no action. A
                                    // non-zero code combined with either of two computed action
                                    // names calls updateApplicationInfo.
                                    int responseCode = Integer.parseInt(appInfoMap.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 74), 60)).toString());
                                    key = StringDecoder.regionMatches();
                                    String userActionCode = appInfoMap.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 112) : "", -30)).toString();

                                    if (responseCode != 0 && userActionCode != null) {
                                        key = StringDecoder.regionMatches();
                                        if (userActionCode.equalsIgnoreCase(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 22) : "", 96))) {
                                            userInterfaceDelegate.updateApplicationInfo();
                                        } else {
                                            key = StringDecoder.regionMatches();
                                            if (userActionCode.equalsIgnoreCase(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(75, "") : "", -82))) {
                                                userInterfaceDelegate.updateApplicationInfo();
                                            }
                                        }
                                    }
                                }
                            }
                            // In this path onData comes after any updateApplicationInfo call
                            // above, which is the reverse of the order in the else branch.
                            userInterfaceDelegate.onData(response);
                        } else {
                            userInterfaceDelegate.onData(response);
                            userInterfaceDelegate.updateApplicationInfo();
                        }
                        // Runs only when no asset fetch was started, after the delegate has
                        // already been called.
                        AssetsHandler.updateAssetSingletonInstance(activity);
                    }

                    key = StringDecoder.regionMatches();
                    // Final check, reached from both the asset path and the non-asset path. When
                    // the nested code equals 4, the delegate gets onData, so in the non-asset path
                    // the same response can be delivered twice. A missing map or missing field
                    // leaves responseCode at -1, and nothing more happens.
                    if (response.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(95, ""), 157)) != null) {
                        key = StringDecoder.regionMatches();
                        Map<String, Object> appInfoMap = (Map<String, Object>) response.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 38) : "", 86));
                        int responseCode = -1;
                        if (appInfoMap != null) {
                            key = StringDecoder.regionMatches();
                            if (appInfoMap.containsKey(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 100) : "", 24))) {
                                key = StringDecoder.regionMatches();
                                responseCode = Integer.parseInt(appInfoMap.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 72), 74)).toString());
                            }
                        }
                        if (responseCode == 4) {
                            userInterfaceDelegate.onData(response);
                            return;
                        }
                    }
                    // The configuration branch always returns here, so the two type checks below
                    // never run for it.
                    return;
                }
                key = StringDecoder.regionMatches();
                // The last two types are forwarded unchanged. Any other type gets no delegate call
                // at all.
                if (StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 95) : "", 97).equalsIgnoreCase(responseType)) {
                    userInterfaceDelegate.onData(response);
                } else {
                    key = StringDecoder.regionMatches();
                    if (StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(12, ""), 155).equalsIgnoreCase(responseType)) {
                        userInterfaceDelegate.onData(response);
                    }
                }
            }
		} 
	}

	/**
	 * Only in public-key pinning SSL mode does the delegate get onNetworkError with the message.
	 * Every other mode gets the generic onError. onUpdateComplete(null) follows in both cases.
	 */
	@Override
	public void onError(int errorCode, String errorMessage) {
		if (HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING.getValue() == CardAppServerConfigManager.getInstance().getSSLMode().getValue()) {
			userInterfaceDelegate.onNetworkError(errorMessage);
		} else {
			userInterfaceDelegate.onError();
		}
		userInterfaceDelegate.onUpdateComplete(null);
	}

	/**
	 * The bundle id is tested against every computed name in turn. Only the first match returns
	 * early, so the later checks still run after a match. Most calls pass
	 * getIntentActionDataReceived() as the action and this as callback, so results come back to
	 * onResponse or onError.
	 */
	@Override
	public void requestData(String bundleId, Map<String, Object> requestParams) {
        // These names come from StringSlicer.substring with the number first and the seed second,
        // the opposite argument order to StringDecoder.regionMatches.
        int key = StringSlicer.substring();
		if (bundleId.equalsIgnoreCase(StringSlicer.substring(1537, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 35)))) {
			// The two application-info cases replace a null params map with an empty one. The
			// other handlers receive requestParams as given, which may be null.
			if(requestParams == null) {
				requestParams = new HashMap<String, Object>();
			}
			mcsApiHandler.getApplicationInfo(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
			return;
		}
        key = StringSlicer.substring();
        // Same call as the case above but without a return, so the remaining comparisons still run
        // for this id.
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(255, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 24)))) {
            if(requestParams == null) {
                requestParams = new HashMap<String, Object>();
            }
            mcsApiHandler.getApplicationInfo(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(23, key * 2 % key != 0 ? StringDecoder.regionMatches("", 20) : ""))) {
            key = StringSlicer.substring();
            // checkSession is the one request here whose action is a computed name and not
            // getIntentActionDataReceived().
            mcsApiHandler.checkSession(StringSlicer.substring(82, key * 2 % key == 0 ? "" : StringSlicer.substring(22, "")), activity, LandingPageViewController.this, requestParams);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(6, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 84)))) {
            // Sends this device's application info through pushApplicationInfo.
            pushApplicationInfo(requestParams);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(2457, key * 3 % key == 0 ? "" : StringSlicer.substring(126, "")))) {
            // Each of the following ids maps directly to its own mcsApiHandler method, with the
            // same action and callback.
            mcsApiHandler.manageSession(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(385, key * 3 % key != 0 ? StringDecoder.regionMatches("", 123) : ""))) {
            mcsApiHandler.manageSingleSignOn(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(2773, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 37)))) {
            // System messages are always requested with null params, whatever the caller passed.
            mcsApiHandler.getSystemMessages(getIntentActionDataReceived(), activity, LandingPageViewController.this, null);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(219, key * 5 % key != 0 ? StringDecoder.regionMatches("", 47) : ""))) {
            mcsApiHandler.getMultiStepLoginPage(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(2491, key * 2 % key == 0 ? "" : StringSlicer.substring(66, "")))) {
            mcsApiHandler.logout(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(2209, key * 2 % key != 0 ? StringSlicer.substring(77, "") : ""))) {
            mcsApiHandler.getApiKeys(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
        }
        key = StringSlicer.substring();
        if (bundleId.equalsIgnoreCase(StringSlicer.substring(63, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 11)))) {
            mcsApiHandler.getClickToCallPhoneNumbers(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
        }
        key = StringSlicer.substring();
        // This name is compared with equals, so unlike every other case here the match is
        // case-sensitive.
        if (bundleId.equals(StringSlicer.substring(5, key * 5 % key != 0 ? StringSlicer.substring(115, "") : ""))) {
            mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, LandingPageViewController.this, requestParams);
        }
	}

	/**
	 * Does no work in this controller.
	 */
	@Override
	public void onOperationComplete(String responseMessage) {

	}

	/**
	 * Builds the params for setApplicationInfo. Local app info is merged into the caller's map,
	 * which is modified in place, or into a new map. A list holding the subscriber credentials is
	 * added, and then the request is sent.
	 */
	private void pushApplicationInfo(Map<String, Object> requestParams) {
		if(requestParams == null) {
			requestParams = new HashMap<String, Object>();
		}
		requestParams.putAll(OnDotApiUtils.getLocalApplicationInfo(activity));
		
		List<String> fingerPrintAuth = null;
		
		// Without credentials the list stays null, and null is still put under its key, so that
		// key is always present in the request.
		if(MCSUserModel.getSharedInstance(activity) != null && MCSUserModel.getSharedInstance(activity).getUniqueSubscriberCredentials() != null) {
			fingerPrintAuth = new Vector<String>();
			String uniqueSubscriberCredentials = MCSUserModel.getSharedInstance(activity).getUniqueSubscriberCredentials();
			try {
				int key = StringSlicer.substring();
				// URL-decodes using a computed charset name. Either way the list holds exactly one
				// entry whenever credentials exist.
				uniqueSubscriberCredentials = URLDecoder.decode(uniqueSubscriberCredentials, StringSlicer.substring(86, key * 5 % key == 0 ? "" : StringSlicer.substring(69, "")));
			} catch (Exception e) {
				// keep the credentials as they are when decoding fails
			}
			fingerPrintAuth.add(uniqueSubscriberCredentials);
		}
		
		int key = StringSlicer.substring();
		requestParams.put(StringSlicer.substring(387, key * 2 % key != 0 ? StringSlicer.substring(56, "") : ""), fingerPrintAuth);
		key = StringSlicer.substring();
		// The action here is a computed name instead of getIntentActionDataReceived().
		mcsApiHandler.setApplicationInfo(StringSlicer.substring(1225, key * 5 % key == 0 ? "" : StringSlicer.substring(107, "")), activity, LandingPageViewController.this, requestParams);
	}

	/**
	 * Shows a blocking message whose single button starts the given intent. The title, description
	 * and button text come from resources, and the app name is filled into the description format.
	 */
	private void showForceUpgradeDialog(final Context context, final Intent intent) {
		OnDotDialogUtils.showBlockingMessage(context, new DialogClickListener() {
			@Override
			public void onButton1Click() {
				context.startActivity(intent);
				// The class test uses equals, so only an exact LandingPageActivity is finished and
				// a subclass is not. Other contexts stay open after the intent starts.
				if(context.getClass().equals(LandingPageActivity.class)) {
					((LandingPageActivity)context).finish();
				}
			}
		}, context.getResources().getString(R.string.app_global_forceUpgradeTitle_text), 
		String.format(context.getResources().getString(R.string.app_global_forceUpgradeDesc_text), context.getResources().getString(R.string.app_appName_value)),
		context.getResources().getString(R.string.app_global_playstoreUpdateButton_text), null, null);
	}

	/**
	 * Same blocking dialog, but its button only finishes an exact LandingPageActivity. The
	 * description format receives the app name twice.
	 */
	private void showPlayStoreDisabledDialog(final Context context) {
		OnDotDialogUtils.showBlockingMessage(context, new DialogClickListener() {
			@Override
			public void onButton1Click() {
				if (context.getClass().equals(LandingPageActivity.class)) {
					((LandingPageActivity) context).finish();
				}
			}
		}, context.getResources().getString(R.string.app_global_forceUpgradeTitle_text),
			String.format(context.getResources().getString(R.string.app_global_disablePlayStoreDesc_text), context.getResources().getString(R.string.app_appName_value), context.getResources().getString(R.string.app_appName_value)),
			context.getResources().getString(R.string.app_global_playstoreDisableButton_text), null, null);
	}
}
