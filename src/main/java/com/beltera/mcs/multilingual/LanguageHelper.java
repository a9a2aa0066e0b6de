/*
 * Keeps the user's app language and related UI flags in a lazily created singleton, and syncs that
 * choice with the server. changeAppLanguage switches the locale, then saveLanguageToPrefs encrypts
 * and stores it. getLanguageFromPref decrypts it again for the index lookup and the user-info
 * upload. setLanguageToAPI sends the stored language through MCSApiHandler.setUserInfo. When its
 * flag is false, the response then triggers callGetAssets. That call reads a cached asset-version
 * map, and prepareAssetsFetch turns it into request metadata of the asset ids that AssetsHandler
 * says need fetching.
 */
package com.beltera.mcs.multilingual;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.keystore.SecureKeyStore;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class LanguageHelper {
    /**
     * Created on the first getLanguageHelper call and reused afterwards, so the three boolean
     * flags below live for the whole process rather than per screen.
     */
    private static LanguageHelper instance;

    public static final String LANGUAGE_SPLIT_CHARACTER = "";
    /**
     * Raised by changeAppLanguage after a successful switch; other code reads it through
     * isLanguageChanged and clears it through the setter.
     */
    private boolean languageChanged = false;
    private boolean showLanguageChangedDialog = false;
    private boolean languageChangedInLogin = false;

    // Stores the language encrypted with the app's secure key store
    private void saveLanguageToPrefs(Context context, String language) {
        // Writes the encrypted language through an editor obtained only in the branch where the
        // parsed flag is zero. Preference names and keys are built through StringSlicer and
        // LabelStringDecoder, never as literals.
        int prefsKey = StringSlicer.substring();
        String prefsName = StringSlicer.substring(225, prefsKey * 2 % prefsKey == 0 ? "" : StringSlicer.substring(23, ""));
        int keyOffset = 0;
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String flagText = "";
        int parsedFlag = Integer.parseInt("");
        SharedPreferences.Editor editor = null;
        int step;
        String nextFlagText;
        SecureKeyStore keyStore;
        // A zero flag takes the working path: it fetches the SecureKeyStore from
        // MCSApplicationInitializer and sets step to 10, so the next block encrypts the language.
        if (parsedFlag != 0) {
            step = 15;
            nextFlagText = "";
            prefs = null;
            keyStore = null;
        } else {
            keyStore = MCSApplicationInitializer.getInstance().getSecureKeyStore(context);
            nextFlagText = "";
            step = 10;
        }
        String encryptedData;
        int stage;
        // Any non-zero step encrypts here and resets stage to 0; the else branch would leave
        // encryptedData null.
        if (step != 0) {
            encryptedData = keyStore.encryptData(language);
            stage = 0;
        } else {
            stage = step + 10;
            encryptedData = null;
            flagText = nextFlagText;
        }
        if (Integer.parseInt(flagText) != 0) {
            stage += 11;
        } else {
            editor = prefs.edit();
            stage += 6;
            keyOffset = 117;
        }
        int languageKey;
        // With stage 6 the offset becomes 117 - 99 = 18, which is then passed with languageKey to
        // StringSlicer to form the preference key.
        if (stage != 0) {
            keyOffset -= 99;
            languageKey = StringSlicer.substring();
        } else {
            keyOffset = 1;
            languageKey = 1;
        }
        // apply() commits asynchronously, so a read straight after this call sees the in-memory
        // value, not necessarily the value already written to disk.
        editor.putString(StringSlicer.substring(keyOffset, languageKey * 4 % languageKey == 0 ? "" : LabelStringDecoder.regionMatches("", 81)), encryptedData).apply();
    }

    /**
     * Private so that getLanguageHelper is the only way to obtain the shared instance.
     */
    private LanguageHelper() {
    }

    public static LanguageHelper getLanguageHelper() {
        if (instance == null) {
            instance = new LanguageHelper();
        }
        return instance;
    }

    /**
     * Asks SystemConfig whether the multilingual feature flag, named through LabelStringDecoder,
     * is enabled for this context.
     */
    public boolean isEnabledInMconsole(Context context) {
        SystemConfig systemConfig = SystemConfig.getSharedInstance(context);
        int featureKey;
        int multiplier;
        int divisor;
        if (Integer.parseInt("") != 0) {
            featureKey = 1;
            multiplier = 1;
            divisor = 1;
        } else {
            featureKey = LabelStringDecoder.regionMatches();
            multiplier = 2;
            divisor = featureKey;
        }
        return systemConfig.isFeatureEnable(LabelStringDecoder.regionMatches(featureKey * multiplier % divisor != 0 ? StringSlicer.substring(79, "") : "", 5));
    }

    /**
     * Returns null, not an empty list, when the asset category holds no languages, so callers must
     * null-check. Otherwise it returns a new list of the map's entries in the map's own iteration
     * order.
     */
    public List<Map.Entry<String, Object>> getLanguageArrayList(Context context) {
        AssetsSingleton instance = AssetsSingleton.getSharedInstance();
        int categoryKey = StringSlicer.substring();
        Map<String, Object> languages = instance.getAssetsForCategoryWithGroupId(context, StringSlicer.substring(180, categoryKey * 5 % categoryKey != 0 ? LabelStringDecoder.regionMatches("", 84) : ""), "");
        if (languages == null || languages.isEmpty()) {
            return null;
        }
        Set<Map.Entry<String, Object>> entries = languages.entrySet();
        return (new ArrayList<>(entries));
    }

    /**
     * Precondition: resultMap must contain the version list under the decoded key, since a null
     * list would fail in the loop below.
     */
    private Map<String, Object> prepareAssetsFetch(Map<String, Object> resultMap, Context context) {
        int listKey = LabelStringDecoder.regionMatches();
        ArrayList assetsVersionListIdFromServer = (ArrayList) resultMap.get(LabelStringDecoder.regionMatches(listKey * 4 % listKey != 0 ? LabelStringDecoder.regionMatches("", 2) : "", 82));

        ArrayList assetsIdsFromServerList = null;

        // Null elements are skipped. When several maps carry the ids key, the last one wins
        // because each match overwrites assetsIdsFromServerList.
        for (Object objMap : assetsVersionListIdFromServer) {
            if (objMap == null) {
                continue;
            }
            HashMap<String, Object> assetsVsersionIdFromServer = (HashMap<String, Object>) objMap;

            int containsKey = LabelStringDecoder.regionMatches();
            if (assetsVsersionIdFromServer.containsKey(LabelStringDecoder.regionMatches(containsKey * 4 % containsKey == 0 ? "" : StringSlicer.substring(33, ""), 2255))) {
                int idsKey = LabelStringDecoder.regionMatches();
                assetsIdsFromServerList = (ArrayList) assetsVsersionIdFromServer.get(LabelStringDecoder.regionMatches(idsKey * 4 % idsKey == 0 ? "" : LabelStringDecoder.regionMatches("", 75), 142));
            }
        }

        int prefsKey = LabelStringDecoder.regionMatches();
        SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.regionMatches(prefsKey * 2 % prefsKey == 0 ? "" : StringSlicer.substring(109, ""), 1305), Context.MODE_PRIVATE);
        // The named preferences file is wiped before the fetch decision is made.
        prefs.edit().clear().apply();
        Vector<String> toFetchAssetsIdVector = null;

        // The server id list is recorded in ViewConstants before AssetsHandler.checkForAssetFetch
        // compares it and returns only the ids still to be fetched.
        if (assetsIdsFromServerList != null) {
            ViewConstants.setTempAssetsListOfRequest(assetsIdsFromServerList);
            toFetchAssetsIdVector = AssetsHandler.checkForAssetFetch(assetsIdsFromServerList, context);

        }
        Map<String, Object> metaData = new HashMap<>();
        // Vector.toString produces text such as "[a, b]", which JSONArray parses back into an
        // array. If parsing throws, the exception is swallowed and the metadata stays empty. An
        // empty map is also returned when nothing needs fetching.
        if (toFetchAssetsIdVector != null && !toFetchAssetsIdVector.isEmpty()) {
            try {
                int metaKey = LabelStringDecoder.regionMatches();
                metaData.put(LabelStringDecoder.regionMatches(metaKey * 5 % metaKey == 0 ? "" : StringSlicer.substring(64, ""), -41), new JSONArray(toFetchAssetsIdVector.toString()));

            } catch (JSONException e) {

            }
        }
        return metaData;
    }

    /**
     * locale must be non-null, because equalsIgnoreCase is called on it. A case-insensitive match
     * with the stored language, for example "EN" against "en", returns false and changes nothing.
     */
    public boolean changeAppLanguage(Context context, String locale) {
        if (locale.equalsIgnoreCase(getLanguageFromPref(context))) {
            return false;
        }
        // The locale is switched before it is persisted, and languageChanged is raised only after
        // both steps, so a true return means all three happened.
        OnDotAppUtils.switchLocal(context, locale, null);
        if (Integer.parseInt("") == 0) {
            saveLanguageToPrefs(context, locale);
        }
        setLanguageChanged(true);
        return true;
    }

    /**
     * If the cached version map is absent or cannot be parsed, getAssets is never called, and the
     * listener gets no callback at all.
     */
    public void callGetAssets(Context context, final MCSApiResponseListener mcsApiResponseListener) {
        final MCSApiHandler mcsApiHandler = MCSApiHandler.getSharedInstance();

        int prefsKey = LabelStringDecoder.regionMatches();
        SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.regionMatches(prefsKey * 2 % prefsKey == 0 ? "" : StringSlicer.substring(30, ""), 6), Context.MODE_PRIVATE);
        Map<String, Object> assetsVersionMap = null;

        try {
            int versionKey = LabelStringDecoder.regionMatches();
            // A missing preference passes null to OndotJSONUtils.toMap. Parse failures surface as
            // IOException and are only logged.
            assetsVersionMap = OndotJSONUtils.toMap(prefs.getString(LabelStringDecoder.regionMatches(versionKey * 4 % versionKey == 0 ? "" : LabelStringDecoder.regionMatches("", 25), 80), null));
        } catch (IOException e) {
            MCSLogger logger = new MCSLogger();
            int logKey;
            int multiplier;
            int divisor;
            if (Integer.parseInt("") != 0) {
                logKey = 1;
                multiplier = 1;
                divisor = 1;
            } else {
                logKey = LabelStringDecoder.regionMatches();
                multiplier = 3;
                divisor = logKey;
            }
            logger.error(LabelStringDecoder.regionMatches(logKey * multiplier % divisor == 0 ? "" : LabelStringDecoder.regionMatches("", 56), 62), e.getMessage());
        }

        if (assetsVersionMap != null) {
            Map<String, Object> metaData = prepareAssetsFetch(assetsVersionMap, context);
            mcsApiHandler.getAssets(null, context, mcsApiResponseListener, metaData);
        }
    }

    /**
     * Reads the ciphertext stored by saveLanguageToPrefs and decrypts it with OnDotCryptoUtils.
     * The fallbacks below cover two cases separately: nothing was ever stored, or decryption
     * yields null or an empty string.
     */
    public String getLanguageFromPref(Context context) {
        int prefsKey = StringSlicer.substring();
        SharedPreferences prefs = context.getSharedPreferences(StringSlicer.substring(46, prefsKey * 5 % prefsKey != 0 ? StringSlicer.substring(35, "") : ""), Context.MODE_PRIVATE);
        int languageKey = StringSlicer.substring();
        String language1 = prefs.getString(StringSlicer.substring(783, languageKey * 5 % languageKey == 0 ? "" : LabelStringDecoder.regionMatches("", 19)), null);
        int defaultKey = 1;
        // With no stored value, a default built from StringSlicer with offset 103 is returned
        // without attempting decryption.
        if (language1 == null) {
            int divisor;
            int offset;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                offset = 1;
            } else {
                defaultKey = StringSlicer.substring();
                offset = 103;
                divisor = defaultKey;
            }
            return StringSlicer.substring(offset, defaultKey * 4 % divisor == 0 ? "" : StringSlicer.substring(31, ""));
        }
        String language = OnDotCryptoUtils.decryptData(null, language1, context);
        // TextUtils.isEmpty treats null and "" alike, so a failed decryption also falls back, here
        // with offset 179.
        if (TextUtils.isEmpty(language)) {
            int divisor;
            int offset;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                offset = 1;
            } else {
                defaultKey = StringSlicer.substring();
                offset = 179;
                divisor = defaultKey;
            }
            language = StringSlicer.substring(offset, defaultKey * 4 % divisor != 0 ? StringSlicer.substring(44, "") : "");
        }
        return language;
    }

    /**
     * When flag is true, the upload ends after the server responds. When it is false, context must
     * be a LanguagePreferenceActivity, because the asset callback casts it to that type. The catch
     * there handles only LanguageHelperListenerNullPointerException.
     */
    public void setLanguageToAPI(final Context context, final boolean flag) {
        final MCSApiHandler mcsApiHandler = MCSApiHandler.getSharedInstance();
        Map<String, Object> map_data;
        if (Integer.parseInt("") != 0) {
            map_data = null;
        } else {
            map_data = new HashMap<>();
        }

        Map<String, Object> userInfo = new HashMap<>();
        int languageKey = LabelStringDecoder.regionMatches();
        // The language sent is whatever getLanguageFromPref returns, including its fallback
        // default when nothing is stored.
        userInfo.put(LabelStringDecoder.regionMatches(languageKey * 5 % languageKey == 0 ? "" : LabelStringDecoder.regionMatches("", 5), 969), LanguageHelper.getLanguageHelper().getLanguageFromPref(context));

        int parsedFlag = Integer.parseInt("");
        int index = 1;
        int step;
        int[] updateUserInfoArray;
        if (parsedFlag != 0) {
            step = 8;
            updateUserInfoArray = null;
        } else {
            updateUserInfoArray = new int[1];
            step = 13;
        }
        int value = 0;
        int[] targetArray;
        // With step 13 the trace sets index 0 and value 12, so the one-element array becomes {12}
        // before OnDotApiUtils.getBitmapValue turns it into the update bitmap.
        if (step != 0) {
            index = 0;
            value = 12;
            targetArray = updateUserInfoArray;
        } else {
            targetArray = null;
        }

        targetArray[index] = value;
        int updateUserInfoBitValue = OnDotApiUtils.getBitmapValue(updateUserInfoArray);
        int bitmapKey = LabelStringDecoder.regionMatches();
        map_data.put(LabelStringDecoder.regionMatches(bitmapKey * 5 % bitmapKey == 0 ? "" : StringSlicer.substring(63, ""), 1887), updateUserInfoBitValue);
        int userInfoKey = LabelStringDecoder.regionMatches();
        map_data.put(LabelStringDecoder.regionMatches(userInfoKey * 2 % userInfoKey != 0 ? StringSlicer.substring(124, "") : "", -101), userInfo);
        // Only a successful response continues the chain; onError and onOperationComplete of this
        // listener do nothing.
        mcsApiHandler.setUserInfo(null, context, new MCSApiResponseListener() {
            @Override
            public void onResponse(Map<String, Object> response) {
                try {
                    if (flag) {
                        return;
                    }
                    // The nested listener reacts only when the operation completes, telling the
                    // activity that the asset update finished; responses and errors are ignored.
                    LanguageHelper.this.callGetAssets(context, new MCSApiResponseListener() {
                        @Override
                        public void onResponse(Map<String, Object> response) {
                        }

                        @Override
                        public void onError(int errorCode, String errorCodeString) {
                        }

                        @Override
                        public void onOperationComplete(String operationName) {
                            try {
                                ((LanguagePreferenceActivity) context).onGetAssetsUpdateCompleted();
                            } catch (LanguageHelperListenerNullPointerException ignored) {
                            }
                        }
                    });
                } catch (LanguageHelperIOException ignored) {
                }
            }

            @Override
            public void onError(int errorCode, String errorCodeString) {
            }

            @Override
            public void onOperationComplete(String operationName) {
            }
        }, map_data);
    }

    public boolean isLanguageChanged() {
        return languageChanged;
    }

    public void setLanguageChanged(boolean languageChanged) {
        try {
            this.languageChanged = languageChanged;
        } catch (LanguageHelperIOException ignored) {
        }
    }

    public boolean isLanguageChangedInLogin() {
        return languageChangedInLogin;
    }

    public void setLanguageChangedInLogin(boolean languageChangedInLogin) {
        try {
            this.languageChangedInLogin = languageChangedInLogin;
        } catch (LanguageHelperIOException ignored) {
        }
    }

    /**
     * Returns -1 when the category has no languages, or when the current language is not among the
     * keys, since indexOf returns -1. Otherwise it returns the position in the key set's iteration
     * order. The catch for LanguageHelperIOException returns 0.
     */
    public int getLanguageIndex(Context context) {
        try {
            AssetsSingleton instance = AssetsSingleton.getSharedInstance();
            int categoryKey = LabelStringDecoder.regionMatches();
            Map<String, Object> languages = instance.getAssetsForCategoryWithGroupId(context, LabelStringDecoder.regionMatches(categoryKey * 4 % categoryKey != 0 ? StringSlicer.substring(59, "") : "", 105), "");
            String currentLanguage = getLanguageFromPref(context);

            if (languages == null || languages.isEmpty()) {
                return -1;
            }

            ArrayList<String> list = new ArrayList<String>(languages.keySet());

            return list.indexOf(currentLanguage);
        } catch (LanguageHelperIOException e) {
            return 0;
        }

    }

    /**
     * Stored only in memory; nothing in this class sets it apart from the setter, so callers
     * decide when the dialog is due.
     */
    public boolean isShowLangaugeChangedDialog() {
        return showLanguageChangedDialog;
    }

    public void setShowLangaugeChangedDialog(boolean showLangaugeChangedDialog) {
        try {
            this.showLanguageChangedDialog = showLangaugeChangedDialog;
        } catch (LanguageHelperIOException ignored) {
        }
    }
}
