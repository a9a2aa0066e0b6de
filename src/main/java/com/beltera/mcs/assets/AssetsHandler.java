/*
 * Loads the current user's asset rows from a content provider, groups them into a map that
 * replaces the one held by AssetsSingleton, and queues image downloads for rows of one particular
 * asset type. updateAssetSingletonInstance builds the query URI from the provider's content URI
 * and the user's FI token, then hands the cursor to saveAssetsFromCursor, which parses each row's
 * JSON, publishes the result, refreshes branding and may send a broadcast. checkForAssetFetch
 * compares server fetch dates with strings in SharedPreferences under keys of the form token,
 * fixed segment, asset id; saveAssetChangeAndAct writes fetch dates under keys of that same form.
 */
package com.beltera.mcs.assets;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.FiAssetIdProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class AssetsHandler {

    /**
     * The outer LinkedHashMap keeps groups in the order they first appear; inner maps are keyed by
     * asset type, so a later row with the same group and type replaces the earlier one. A null
     * cursor returns before the singleton is touched, so the previous map stays in place.
     */
    private static void saveAssetsFromCursor(Context context, Cursor cursor) {
        LinkedHashMap<String, HashMap<String, Object>> prefetchedAssets = new LinkedHashMap<>();
        if (cursor == null) {
            return;
        }
        boolean containWorkflows = false;
        while (cursor.moveToNext()) {
            int typeSeed = StringDecoder.regionMatches();
            // Column indexes are looked up again on every row; the three columns read here match
            // the three names requested in updateAssetSingletonInstance.
            String assetType = cursor.getString(cursor.
                    getColumnIndex(StringDecoder.regionMatches(typeSeed*3%typeSeed!=0? StringDecoder.regionMatches("",81):"", 4)));
            int jsonSeed = StringDecoder.regionMatches();
            String assetJSON = cursor.getString(cursor.
                    getColumnIndex(StringDecoder.regionMatches(jsonSeed*3%jsonSeed!=0? StringDecoder.regionMatches("",89):"", 2793)));
            int groupSeed = StringDecoder.regionMatches();
            String assetGroup=cursor.getString(cursor.
                    getColumnIndex(StringDecoder.regionMatches(groupSeed*4%groupSeed==0? "":StringSlicer.substring(79, ""), 4)));
            try {
                int workflowSeed = StringDecoder.regionMatches();
                // Only rows of this one type set the broadcast flag and trigger image downloads;
                // their JSON is parsed twice, once here and once for the map below.
                if(assetType.equalsIgnoreCase(StringDecoder.regionMatches(workflowSeed*5%workflowSeed==0? "":StringSlicer.substring(36, ""), 4))){
                    containWorkflows=true;
                    downloadMissingImages(context, OndotJSONUtils.toMap(assetJSON));
                }
                HashMap<String, Object> hashMap;
                // An existing group map is reused so rows of different types in the same group
                // accumulate; putting it back is a no-op for an existing key.
                if (prefetchedAssets.containsKey(assetGroup)){
                    hashMap=prefetchedAssets.get(assetGroup);
                }
                else{
                    hashMap=new HashMap<>();
                }
                hashMap.put(assetType,OndotJSONUtils.toMap(assetJSON));
                prefetchedAssets.put(assetGroup,hashMap);

            } catch (IOException e) {
                // decoded messages are not used further
                int errorSeed = StringDecoder.regionMatches();
                StringDecoder.regionMatches(errorSeed*4%errorSeed==0? "":StringSlicer.substring(107, ""), 5);
                int errorSeed1 = StringDecoder.regionMatches();
                StringDecoder.regionMatches(errorSeed1*5%errorSeed1==0? "":StringDecoder.regionMatches("",13), 6);
            }
        }
        // The cursor is closed only after every row has been read, before the results are
        // published.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // The whole map is replaced, so an empty cursor leaves the singleton with an empty map
        // rather than the old assets.
        AssetsSingleton.getSharedInstance().setParentAssetsMap(prefetchedAssets);
        // Called only after the new map is installed.
        OnDotAppUtils.updateDynamicBranding(context);
        if(containWorkflows){
            int actionSeed = StringDecoder.regionMatches();
            // setPackage limits delivery to this app, and the permission argument built from the
            // package name means receivers must also hold that permission.
            Intent workflowsUpdatedBroadcastIntent = new Intent(StringDecoder.regionMatches(actionSeed*3%actionSeed!=0? StringSlicer.substring(112, ""):"", -73));
            workflowsUpdatedBroadcastIntent.setPackage(context.getPackageName());
            int permissionSeed = StringDecoder.regionMatches();
            context.sendBroadcast(workflowsUpdatedBroadcastIntent,context.getPackageName()+StringDecoder.regionMatches(permissionSeed*2%permissionSeed!=0? StringDecoder.regionMatches("",114):"", -23));
        }
    }

    /**
     * Each value of the parsed JSON map is treated as a path relative to the base URL; the base
     * URL comes from SharedPreferences, falling back to the config manager's base URL when no
     * value is stored.
     */
    private static void downloadMissingImages(Context context, Map<String, Object> prefetchedAssets) {
        File cacheDir = new File(context.getFilesDir(), context.getResources().getString(R.string.app_appName_value));
        Set<String> keys = prefetchedAssets.keySet();
        int prefsSeed = StringSlicer.substring();
        int urlSeed = StringSlicer.substring();
        String baseURL=context.getSharedPreferences(StringSlicer.substring(527, prefsSeed*5%prefsSeed!=0? StringSlicer.substring(22, ""):""), Context.MODE_PRIVATE).
                getString(StringSlicer.substring(188, urlSeed*4%urlSeed!=0? StringSlicer.substring(2, ""):""), CardAppServerConfigManager.getInstance().
                                                                                                                                    getBaseUrl());
        int deploymentSeed = StringSlicer.substring();
        // When the deployment type equals this fixed string, the deployment type itself is
        // appended to the base URL before any path is added.
        if(StringSlicer.substring(5, deploymentSeed*3%deploymentSeed!=0? StringSlicer.substring(56, ""):"").
                equalsIgnoreCase(CardAppServerConfigManager.getInstance().getServerDeploymentType())){
            baseURL+=CardAppServerConfigManager.getInstance().getServerDeploymentType();

        }
        for (String str : keys) {
            // Keys containing the card-image-front prefix are skipped, so those images are never
            // prefetched here.
            boolean prefetch = !str.contains(context.getResources().getString(R.string.app_cards_cardImageFront_bin_type_prefix_value));
            // String concatenation turns the value into text with toString, so a null value
            // becomes the literal text null.
            String remoteLoc = baseURL + prefetchedAssets.get(str);
            if (!isCachedFile(cacheDir, remoteLoc) && prefetch) {
                int imageSeed = StringSlicer.substring();
                // A request goes out only when no cached file exists for this exact URL; no
                // callbacks are passed.
                MCSApiHandler.getSharedInstance().getImageFromServer(StringSlicer.substring(4, imageSeed*5%imageSeed!=0? StringDecoder.regionMatches("",114):""), context, null,remoteLoc , null);
            }

        }

    }

    /**
     * A cached file is named by the decimal hash code of the full URL, e.g. a URL whose hashCode
     * is -1234 maps to file "-1234" in cacheDir, so any change to the base URL misses the cache. A
     * null directory or URL yields false.
     */
    private static boolean isCachedFile(File cacheDir, String URL) {
        if (cacheDir != null && URL != null) {
            return new File(cacheDir, String.valueOf(URL.hashCode())).exists();
        }
        return false;
    }

    /**
     * Throwing here blocks instantiation even through reflection; the class has only static
     * members.
     */
    private AssetsHandler() {
        int seed = StringSlicer.substring();
        throw new IllegalStateException(StringSlicer.substring(5, seed*3%seed!=0? StringSlicer.substring(79, ""):""));
    }

    /**
     * assetsList must be non-null and each element must be a HashMap; any other element type
     * throws ClassCastException. The stored date defaults to an empty string, so an asset with no
     * stored entry is reported unless its fetch date is also empty, and a missing fetch date in
     * the map always counts as changed. Every mismatch clears the whole cache folder, so the
     * folder may be cleared several times in one call. The result is empty when nothing changed.
     */
    public static Vector<String> checkForAssetFetch(List<?> assetsList, Context context) {

        Vector<String> results = new Vector<>();
        int prefsSeed = StringSlicer.substring();
        SharedPreferences prefs = context.getSharedPreferences(StringSlicer.substring(34, prefsSeed*4%prefsSeed==0? "":StringDecoder.regionMatches("",68)), Context.MODE_PRIVATE);
        for (Object obj : assetsList) {
            HashMap<String, String> hm = (HashMap<String, String>) obj;
            int dateSeed = StringSlicer.substring();
            String lastFetchDate = hm.get(StringSlicer.substring(3, dateSeed*4%dateSeed==0? "":StringDecoder.regionMatches("",38)));
            int idSeed = StringSlicer.substring();
            String assetId = hm.get(StringSlicer.substring(15, idSeed*3%idSeed!=0? StringDecoder.regionMatches("",14):""));
            int keySeed = StringSlicer.substring();
            String cachedFetchDate = prefs.getString(MCSUserModel.getSharedInstance(context).getFiToken() + StringSlicer.substring(4, keySeed*4%keySeed==0? "":StringDecoder.regionMatches("",81)) + assetId, "");
            if (!cachedFetchDate.equals(lastFetchDate)) {
                File cacheDir = new File(context.getFilesDir(), context.getResources().getString(R.string.app_appName_value));
                BaseActivity.clearCacheFolder(cacheDir, -1);
                results.add(assetId);
            }
        }
        return results;
    }

    /**
     * Unlike checkForAssetFetch, a null list is accepted and ignored.
     */
    public static void saveAssetChangeAndAct(List<Object> assetsList, Context context) {
        if (assetsList == null)
            return;
        int prefsSeed = StringSlicer.substring();
        SharedPreferences prefs = context.getSharedPreferences(StringSlicer.substring(18, prefsSeed*3%prefsSeed!=0? StringSlicer.substring(43, ""):""), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        for (Object obj : assetsList) {
            HashMap<String, String> hm = (HashMap<String, String>) obj;
            int dateSeed = StringSlicer.substring();
            String lastFetchDate = hm.get(StringSlicer.substring(1311, dateSeed*3%dateSeed!=0? StringSlicer.substring(9, ""):""));
            int idSeed = StringSlicer.substring();
            String assetId = hm.get(StringSlicer.substring(279, idSeed*5%idSeed==0? "":StringSlicer.substring(101, "")));
            int dateKeySeed = StringSlicer.substring();
            // Each commit writes synchronously; the shared editor also flushes any edits still
            // pending from earlier entries.
            prefsEditor.putString(MCSUserModel.getSharedInstance(context).getFiToken() + StringSlicer.substring(1479, dateKeySeed*2%dateKeySeed==0? "":StringSlicer.substring(46, "")) + assetId
                    , lastFetchDate).commit();
            int idKeySeed = StringSlicer.substring();
            // A second entry under a different segment stores the asset id itself, keyed by that
            // same id.
            prefsEditor.putString(MCSUserModel.getSharedInstance(context).getFiToken() + StringSlicer.substring(-64, idKeySeed * 2 % idKeySeed != 0 ? StringDecoder.regionMatches("", 112) : "") + assetId, assetId).commit();
        }

        // Clears the shared list of pending asset requests once every date has been saved.
        if (ViewConstants.getTempAssetsListOfRequest() != null) {
            ViewConstants.getTempAssetsListOfRequest().clear();
        }
    }

    public static void updateAssetSingletonInstance(Context context) {
        int firstSeed = StringSlicer.substring();
        String firstColumn = StringSlicer.substring(1, firstSeed*5%firstSeed!=0? StringDecoder.regionMatches("",97):"");
        int secondSeed = StringSlicer.substring();
        String secondColumn = StringSlicer.substring(69, secondSeed*3%secondSeed!=0? StringDecoder.regionMatches("",26):"");
        int thirdSeed = StringSlicer.substring();
        String thirdColumn = StringSlicer.substring(459, thirdSeed*2%thirdSeed==0? "":StringDecoder.regionMatches("",47));
        final String[] ASSET_TABLE_COLUMN_NAMES = {firstColumn, secondColumn, thirdColumn};
        int pathSeed = StringSlicer.substring();
        // The FI token is appended last, so the query covers only the current user's assets.
        Uri uri = Uri.parse(FiAssetIdProvider.CONTENT_URI+StringSlicer.substring(817, pathSeed*4%pathSeed==0? "":StringSlicer.substring(107, ""))+ MCSUserModel.getSharedInstance(context).getFiToken());
        ContentResolver resolver = context.getContentResolver();
        // No selection or sort is given, so every row under the URI is returned; a null cursor is
        // handled by saveAssetsFromCursor.
        Cursor cursor = resolver.query(uri, ASSET_TABLE_COLUMN_NAMES, null, null, null);
        saveAssetsFromCursor(context, cursor);
    }

}
