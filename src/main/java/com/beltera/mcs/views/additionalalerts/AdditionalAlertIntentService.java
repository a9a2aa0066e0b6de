/*
 * Runs as a background job that loads one card's alert settings and hands them back to the caller.
 * onHandleWork reads a card reference id from the intent extras and queries the cards provider for
 * that card. It then takes three asset sets keyed by the card's group id from AssetsSingleton and
 * queries the alert group mapping provider for the card's categories. For each category it queries
 * the alert channel mapping provider for that category's alert types. Non-mandatory alert types
 * that have the integration bitmap enabled are gathered into a separate list, and the card summary
 * and both lists are sent back through the ResultReceiver with RESULT_OK.
 */
package com.beltera.mcs.views.additionalalerts;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.AlertChannelMappingProvider;
import com.beltera.mcs.database.AlertGroupMappingProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.AlertAttribute;
import com.beltera.mcs.model.AlertCategory;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Work is queued through enqueueWork and processed in onHandleWork, which JobIntentService calls
 * on a background thread, so the provider queries and asset lookups here do not run on the main
 * thread.
 */
public class AdditionalAlertIntentService extends JobIntentService {

    /**
     * Public extra-key constants. onHandleWork reads and writes its extras through StringSlicer
     * lookups rather than through these fields.
     */
    public static final String KEY_CARD_REFERENCE_ID = "";
    public static final String KEY_ALERT_CATEGORIES = "";
    public static final String KEY_FILTERED_ALERT_TYPES = "";
    public static final String KEY_RECEIVER = "";
    public static final String KEY_CARD_SUMMARY = "";

    /**
     * Projection for the card query. getCardDetailsFromCursor looks up four of these columns by
     * name on the row that is returned.
     */
    private static final String[] cardColumns = {
            StringDecoder.regionMatches("", 315),
            StringDecoder.regionMatches("", 129),
            StringDecoder.regionMatches("", 6),
            StringDecoder.regionMatches("", 23),
            StringDecoder.regionMatches("", 20),
            StringDecoder.regionMatches("", 741),
            StringDecoder.regionMatches("", -46),
            StringDecoder.regionMatches("", 129)
    };

    /**
     * Projection for the category query. readAlertCategory reads three columns from each row by
     * name.
     */
    private static final String[] alertCategoryColumns = {
            StringDecoder.regionMatches("", 56),
            StringDecoder.regionMatches("", 73),
            StringDecoder.regionMatches("", -51)
    };

    /**
     * Projection for the alert type query. readAlertType reads five columns from each row by name.
     */
    private static final String[] alertTypeColumns = {
            StringDecoder.regionMatches("", 60),
            StringDecoder.regionMatches("", 413),
            StringDecoder.regionMatches("", 19),
            StringDecoder.regionMatches("", 3009),
            StringDecoder.regionMatches("", 6)
    };

    /**
     * Bit positions within an alert type's integration bitmap. integrationBitEnableForAlertType
     * tests only the APP position, 0.
     */
    public static final int INTEGRATION_BITMAP_POSITION_APP = 0;
    public static final int INTEGRATION_BITMAP_POSITION_API = 1;

    /**
     * Job id 2 identifies this service's work to JobIntentService and must stay the same across
     * every enqueue for this class.
     */
    public static void enqueueWork(Context context, Intent work) {
        try {
            JobIntentService.enqueueWork(context, AdditionalAlertIntentService.class, 2, work);
        } catch (AdditionalAlertIntentService$ParseException success) {
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
        // Without extras nothing is queried and nothing is sent to any receiver.
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String cardReferenceId = extras.getString(StringSlicer.substring(3, ""));
            ResultReceiver receiver = extras.getParcelable(StringSlicer.substring(6, ""));

            // Both lists start empty, so when no card row is found the caller still gets empty
            // lists rather than nulls.
            ArrayList<AlertCategory> alertCategories;
            ArrayList<AlertType> integrationBitmapTypes;
            alertCategories = new ArrayList<>();
            integrationBitmapTypes = new ArrayList<>();

            ContentResolver contentResolver = getContentResolver();
            Uri uri;
            String[] projection;
            String selection;
            Cursor cursor;
            uri = CardsProvider.CONTENT_URI;
            projection = cardColumns;
            StringBuilder builder = new StringBuilder();

            // The card reference id is placed directly into the selection text between a prefix
            // and a suffix, and selectionArgs is passed as null.
            builder.append(StringSlicer.substring(1127, ""));
            builder.append(cardReferenceId);
            builder.append("");

            selection = builder.toString();

            cursor = contentResolver.query(uri, projection, selection, null, null);

            CardSummary cardSummary = null;
            // Only the first matching row is used. The summary is read before the cursor is
            // closed, because getCardDetailsFromCursor needs an open cursor positioned on a row.
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                cardSummary = getCardDetailsFromCursor(cursor, cardReferenceId);
                cursor.close();
                Map<Integer, Object> categoryAssets;
                AssetsSingleton assets;
                assets = AssetsSingleton.getSharedInstance();
                // The three asset lookups use the same group id. This first one becomes a map from
                // category bit position to that category's info map, which readAlertCategory uses
                // for labels and descriptions.
                categoryAssets = mapAlertCategory(assets.getAssetsListForCategory(this,
                        StringSlicer.substring(63, ""),
                        StringSlicer.substring(6, ""),
                        cardSummary.getGroupId()));

                Map<String, Object> typesInfoMap;
                assets = AssetsSingleton.getSharedInstance();
                List<Object> typeAssetsList =
                        assets.getAssetsListForCategory(this,
                                StringSlicer.substring(1323, ""),
                                StringSlicer.substring(31, ""), cardSummary.getGroupId());

                // Keyed by alert type code as a string, and used by readAlertType for labels,
                // descriptions and the integration bitmap.
                typesInfoMap = mapAlertTypes(typeAssetsList);

                Map<String, Object> assetList;
                assets = AssetsSingleton.getSharedInstance();
                // This map is passed down as categoryAssets and ends up in getDynamicAttribute,
                // where dynamic attribute definitions are looked up by id string.
                assetList = assets.getAssetsForCategoryWithGroupId(this, StringSlicer.substring(-25, ""), cardSummary.getGroupId());

                loadAlertCategories(cardReferenceId, alertCategories, categoryAssets, typesInfoMap, assetList);
            } else if (cursor != null) {
                cursor.close();
            }

            // This runs on either branch. When no categories were loaded it adds nothing.
            addIntegrationBitmapTypes(alertCategories, integrationBitmapTypes);

            Bundle bundle = new Bundle();
            // The card summary put here is null when no card row was found.
            bundle.putSerializable(StringSlicer.substring(4, ""), cardSummary);
            bundle.putSerializable(StringSlicer.substring(43, ""), alertCategories);
            bundle.putSerializable(StringSlicer.substring(-1, ""), integrationBitmapTypes);
            receiver.send(Activity.RESULT_OK, bundle);
        }
    }

    /**
     * Appends the card reference id to the alert group mapping URI path, so this query takes no
     * selection. Each row becomes one AlertCategory. Its alert types are loaded before it is added
     * to the list, so every category in the list already has its type list set.
     */
    private void loadAlertCategories(String cardReferenceId, List<AlertCategory> alertCategories,
                                         Map<Integer, Object> categoryInfoMap, Map<String, Object> typesInfoMap,
                                         Map<String, Object> categoryAssets) {

        ContentResolver contentResolver = getContentResolver();
        Uri uri;
        String[] projection;
        Cursor cursor;
        StringBuilder builder;
        builder = new StringBuilder();
        builder.append(AlertGroupMappingProvider.CONTENT_URI);
        builder.append(StringDecoder.regionMatches("", -3));
        builder.append("");
        builder.append(cardReferenceId);
        uri = Uri.parse(builder.toString());
        projection = alertCategoryColumns;
        cursor = contentResolver.query(uri, projection, null, null, null);
        if (cursor != null && !cursor.isClosed()) {
            while (cursor.moveToNext()) {
                AlertCategory category = readAlertCategory(cursor, categoryInfoMap);
                loadAlertTypes(cardReferenceId, typesInfoMap, categoryAssets, category);
                alertCategories.add(category);
            }
            cursor.close();
        }
    }

    /**
     * Queries the types of one category. The URI carries the category's bit position, and the
     * selection carries the card reference id. It also sets two summary flags on the category.
     * Example: with rows that are mandatory, mandatory and then optional, noNonMandatoryTypes
     * becomes false on the third row, so setHasNonMandatoryAlertTypes(true) is called. If the
     * cursor is null, the category gets an empty list and both flags are false.
     */
    private void loadAlertTypes(String cardReferenceId, Map<String, Object> typeInfoMap, Map<String, Object> categoryAssets, AlertCategory category) {
        ContentResolver contentResolver = getContentResolver();
        Uri uri;
        StringBuilder builder;
        String[] projection;
        String selection;
        Cursor cursor;

        builder = new StringBuilder();
        builder.append(AlertChannelMappingProvider.CONTENT_URI);
        builder.append("");
        builder.append(category.getBitPosition());
        uri = Uri.parse(builder.toString());

        projection = alertTypeColumns;
        builder = new StringBuilder();
        builder.append(StringDecoder.regionMatches("", 1));
        builder.append(cardReferenceId);
        builder.append("");
        selection = builder.toString();

        cursor = contentResolver.query(uri, projection, selection, null, null);

        boolean noNonMandatoryTypes = true;

        boolean hasDynamicAttribute = false;


        List<AlertType> alertTypes = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AlertType alertType = readAlertType(cursor, typeInfoMap, categoryAssets);
                // Each type records its parent category's bit position so it can still be traced
                // to that category after it is copied into the integration list.
                alertType.setCategoryBitmap(category.getBitPosition());
                if (noNonMandatoryTypes && !alertType.isMandatory()) {
                    noNonMandatoryTypes = false;
                }
                if (!hasDynamicAttribute && alertType.getDynamicAttribute() != null) {
                    hasDynamicAttribute = true;
                }
                alertTypes.add(alertType);
            }
            cursor.close();
        }
        category.setHasNonMandatoryAlertTypes(!noNonMandatoryTypes);
        category.setHasAlertTypeWithDynamicAttribute(hasDynamicAttribute);
        category.setAlertTypeList(alertTypes);
    }

    /**
     * Walks the categories in query order and each category's types in row order. A type is added
     * when it is not mandatory and its integration bitmap flag is set, so the output keeps that
     * same order.
     */
    private void addIntegrationBitmapTypes(List<AlertCategory> alertCategories, List<AlertType> integrationBitmapTypes) {
        if (!alertCategories.isEmpty()) {
            for (AlertCategory alertCategory : alertCategories) {
                List<AlertType> alertTypes = alertCategory.getAlertTypeList();
                if (alertTypes != null && !alertTypes.isEmpty()) {
                    for (AlertType alertType : alertTypes) {
                        if (!alertType.isMandatory() && alertType.isIntegrationBitmapEnabled()) {
                            integrationBitmapTypes.add(alertType);
                        }
                    }
                }
            }
        }
    }

    /**
     * The enabled flag is true only when the column holds exactly 1. A value of 0 or 2 gives
     * false.
     */
    private AlertCategory readAlertCategory(Cursor cursor, Map<Integer, Object> categoryInfoMap) {
        AlertCategory alertCategory;
        alertCategory = new AlertCategory();
        int bitPosition = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(6, "")));
        alertCategory.setBitPosition(bitPosition);
        alertCategory.setEnabled(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(172, ""))) == 1);
        alertCategory.setChannelBitmap(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(103, ""))));
        Map<String, Object> categoryInfo;
        // The int bitPosition is boxed to Integer for containsKey, which matches the Integer keys
        // that mapAlertCategory makes with Integer.parseInt. If the position is absent, or the map
        // is null, the label and description stay unset.
        if (categoryInfoMap != null && categoryInfoMap.containsKey(bitPosition)) {
            categoryInfo = (Map<String, Object>) categoryInfoMap.get(bitPosition);
            alertCategory.setDisplayLabel(categoryInfo.get(StringSlicer.substring(111, "")).toString());
            alertCategory.setDescription(categoryInfo.get(StringSlicer.substring(-1, "")).toString());
        }

        return alertCategory;
    }

    /**
     * Builds one AlertType from the current row. Mandatory and enabled are true only for the value
     * 1.
     */
    private AlertType readAlertType(Cursor cursor, Map<String, Object> typeInfoMap, Map<String, Object> categoryAssets) {
        AlertType alertType;
        alertType = new AlertType();
        String alertTypeCode = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 101)));
        alertType.setAlertTypeCode(alertTypeCode);
        alertType.setMandatory(cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 52))) == 1);
        alertType.setEnabled(cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 225))) == 1);
        alertType.setChannelBitmap(cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 2079))));
        String dynamicAttribute = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 127)));
        // A dynamic attribute is resolved only when the column holds non-empty JSON text. A null
        // or empty value leaves it unset.
        if (!TextUtils.isEmpty(dynamicAttribute)) {
            alertType.setDynamicAttribute(getDynamicAttribute(categoryAssets, dynamicAttribute, alertTypeCode));
        }

        Map<String, Object> typeInfo;
        // The lookup uses the type code text as it is. Keys come from mapAlertTypes through
        // toString, so matching is case-sensitive.
        if (typeInfoMap != null && typeInfoMap.containsKey(alertTypeCode)) {
            typeInfo = (Map<String, Object>) typeInfoMap.get(alertTypeCode);
            alertType.setDisplayLabel(typeInfo.get(StringDecoder.regionMatches("", 343)).toString());
            alertType.setDescription(typeInfo.get(StringDecoder.regionMatches("", 783)).toString());
            // When the info map lacks this entry, the integration flag keeps the AlertType
            // default. The stored value is cast to Integer and unboxed for the bit test.
            if (typeInfo.containsKey(StringDecoder.regionMatches("", 539))) {
                alertType.setIntegrationBitmapEnabled(integrationBitEnableForAlertType((Integer) typeInfo.get(StringDecoder.regionMatches("", 1365))));
            }
        }
        return alertType;
    }

    /**
     * Parses the JSON array with Gson and uses only its first element. An empty array gives null.
     * The definition is found by the element's id through String.valueOf, so an id of 7 is looked
     * up under the key "7". It is then turned into a DynamicAttribute by serializing the generic
     * map to JSON and parsing it back. When no definition exists, Gson writes "null" and parses it
     * back to null, so null is returned.
     */
    public static DynamicAttribute getDynamicAttribute(Map<String, Object> allDynamicAttributes, String dynamicAttributeJson, String alertType) {
        Gson gson = new Gson();
        List<AlertAttribute> alertAttribute = gson.fromJson(dynamicAttributeJson, new TypeToken<List<AlertAttribute>>() {
        }.getType());

        if (!alertAttribute.isEmpty()) {
            AlertAttribute alertAttributeObj = alertAttribute.get(0);
            Object dynamicAttributeObj = allDynamicAttributes.get(String.valueOf(alertAttributeObj.getDynamicAttributeId()));

            String jsonObject = gson.toJson(dynamicAttributeObj);
            DynamicAttribute dynamicAttribute = gson.fromJson(jsonObject, DynamicAttribute.class);
            if (dynamicAttribute != null) {
                dynamicAttribute.setValue(alertAttributeObj.getAttributeValue());
                if (dynamicAttribute.getValue() != null) {
                    // For one attribute type the value is cast to Double and formatted, so 5.0
                    // becomes "5.0". For another type the value is used directly as a String. Any
                    // other type leaves the selected value unset.
                    if (StringDecoder.regionMatches("", -28).equalsIgnoreCase(dynamicAttribute.getType())) {
                        dynamicAttribute.setSelectedValue(String.valueOf(((Double) dynamicAttribute.getValue()).doubleValue()));
                    } else if (StringDecoder.regionMatches("", 94).equalsIgnoreCase(dynamicAttribute.getType())) {
                        dynamicAttribute.setSelectedValue((String) dynamicAttribute.getValue());
                    }
                }

                // This applies only to one alert type code and only when a delayed parameter is
                // present. Its text is parsed as an int for the max value, so "30" gives 30. Text
                // such as "30.5" throws, the exception is swallowed, and the max value stays
                // unset.
                if (alertType != null && alertType.equalsIgnoreCase(StringDecoder.regionMatches("", 26)) && alertAttributeObj.getDelayedParam() != null) {
                    try {
                        dynamicAttribute.setMaxValue(Integer.parseInt(String.valueOf(alertAttributeObj.getDelayedParam())));
                    } catch (Exception e) {
                    }
                }
                return dynamicAttribute;
            }
        }
        return null;
    }

    /**
     * Keys each asset entry by an integer parsed from one of its fields, so "3" becomes key 3.
     * Entries without the marker key are skipped. On a duplicate key, HashMap.put keeps the later
     * entry. The method returns null only when the caught exception is thrown.
     */
    public static Map<Integer, Object> mapAlertCategory(List<Object> categoryAssets) {
        try {
            Map<Integer, Object> categoryMap = new HashMap<>();

            for (Object obj : categoryAssets) {
                Map<String, Object> assetInfo = (Map<String, Object>) obj;

                if (assetInfo.containsKey(StringDecoder.regionMatches("", 4))) {
                    categoryMap.put(Integer.parseInt(assetInfo.get(StringDecoder.regionMatches("", 12)).toString()), obj);
                }
            }

            return categoryMap;
        } catch (AdditionalAlertIntentService$ParseException t) {
        }

        return null;
    }

    /**
     * Keys each asset entry by the toString of one field. Entries without the marker key are
     * skipped, and on a duplicate key the later entry replaces the earlier one. An empty list
     * gives an empty map.
     */
    public static Map<String, Object> mapAlertTypes(List<Object> categoryAssets) {
        Map<String, Object> categoryMap = new HashMap<>();

        for (Object obj : categoryAssets) {
            Map<String, Object> assetInfo = (Map<String, Object>) obj;

            if (assetInfo.containsKey(StringSlicer.substring(104, ""))) {
                categoryMap.put(assetInfo.get(StringSlicer.substring(6, "")).toString(), obj);
            }
        }

        return categoryMap;
    }

    /**
     * Delegates to OnDotApiUtils.isFlagSet with the APP position, 0, and returns false if the
     * caught exception is thrown.
     */
    public static boolean integrationBitEnableForAlertType(int alertTypeBitMap) {
        try {
            return OnDotApiUtils.isFlagSet(alertTypeBitMap, INTEGRATION_BITMAP_POSITION_APP);
        } catch (AdditionalAlertIntentService$ParseException success) {
            return false;
        }
    }

    /**
     * Reads the row the cursor currently points at, so the caller must have moved it onto a row
     * and must not have closed it. The reference id comes from the argument, not from the cursor.
     * The group id read here keys all three asset lookups in onHandleWork.
     */
    public static CardSummary getCardDetailsFromCursor(Cursor cursor, String cardReferenceId) {
        CardSummary cardSummary;
        cardSummary = new CardSummary();
        cardSummary.setCardReferenceId(cardReferenceId);
        cardSummary.setCardNumberMask(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(97, ""))));
        cardSummary.setCardHolderName(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(595, ""))));
        cardSummary.setCardType(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, ""))));
        cardSummary.setGroupId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(54, ""))));
        return cardSummary;
    }
}
