/*
 * Turns merchant and transaction data into display text and small UI pieces for transaction
 * screens. Opening hours flow from a MerchantHour through getDisplayHours, addHoursRow and
 * joinHourRanges into an ordered day-to-text map, and showHoursDialog lists that map in a dialog
 * through the RecyclerView adapter built by createHoursAdapter. Alert and denial text is built the
 * same way for each record. getAlertText sorts the alert maps and hands them to parseAlertText,
 * and getControlDenialText matches keys in a response string. Both look up a string resource built
 * from a record field, and fall back to the record's own text plus asset labels when no resource
 * exists.
 */
package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.beltera.mcs.views.CardDetailsBackActivity;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;

/**
 * Holds no fields of its own, so instances only carry the alert, denial and dialog methods; the
 * other helpers are static and need no instance.
 */
public class TransactionUtils {

    /**
     * Caches the day title and day time views of one dialog_item_list row, so binding does not
     * repeat findViewById for each position.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView dayTitle, dayTime;

        public ItemHolder(View itemView) {
            super(itemView);
            dayTitle = itemView.findViewById(R.id.tvHourDaytitle);
            dayTime = itemView.findViewById(R.id.tvHourDayTime);
        }
    }

    /**
     * Builds an adapter whose row order is the map's iteration order. With the LinkedHashMap from
     * getDisplayHours this means Monday through Sunday, and it has at most seven rows.
     */
    private RecyclerView.Adapter<ItemHolder> createHoursAdapter(Map<String, String> arrayList) {

        try{
            return new RecyclerView.Adapter() {
                public ItemHolder createItem(ViewGroup parent, int viewType) {
                    try{
                        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_list, parent, false));
                    }catch (TransactionUtilsException ex){
                        return null;
                    }

                }

                public void bindItem(ItemHolder holder, int position) {
                    // Key and value are taken at the same index from keySet and values of one map,
                    // which share its iteration order, so each day stays paired with its own
                    // hours; each bind copies the whole map to arrays, which is small for seven
                    // days.
                    String day = arrayList.keySet().toArray()[position].toString();
                    String hour = arrayList.values().toArray()[position].toString();

                    holder.dayTitle.setText(day);
                    holder.dayTime.setText(hour);
                }

                @Override
                public int getItemCount() {
                    try{
                        return arrayList.size();
                    }catch (TransactionUtilsException ex){
                        return 0;
                    }

                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    try{
                        bindItem((ItemHolder) holder, position);
                    }catch (TransactionUtilsException ex){

                    }
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    try{
                        return createItem(parent, viewType);
                    }catch (TransactionUtilsException ex){
                        return null;
                    }

                }
            };
        }catch (TransactionUtilsException ex){
            return null;
        }
    }

    /**
     * Adds a day only when it has a non-null schedule that formats to non-empty text, so closed or
     * unknown days are left out of the dialog entirely.
     */
    private static void addHoursRow(LinkedHashMap hours, String day, String[][] board){
        if(board != null){
            String joinedHours = joinHourRanges(board);
            if(!TextUtils.isEmpty(joinedHours)){
                hours.put(day, joinedHours);
            }
        }
    }

    /**
     * Each inner array is one group of time strings. Every time is reformatted and followed by the
     * separator. After each group the accumulated text is trimmed, its final character is dropped
     * when it is non-empty, and a newline is added, so groups end up on separate lines.
     */
    private static String joinHourRanges(String[][] ranges){
        String joined = "";
        int seed = StringSlicer.substring();
        // The separator is computed once and reused after every time in every group.
        String separator = StringSlicer.substring(112, seed * 4 % seed != 0 ? StringSlicer.substring(23, "") : "");

        for(int j = 0;  j < ranges.length; j++){
            for (int i = 0; i < ranges[j].length; i++) {
                String hours = ranges[j][i];
                seed = StringSlicer.substring();
                String inputFormat = StringSlicer.substring(74, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 97) : "");
                seed = StringSlicer.substring();
                String outputFormat = StringSlicer.substring(3, seed * 5 % seed != 0 ? StringSlicer.substring(61, "") : "");
                // Converts one raw time string from the input format to the display format; the
                // two format strings are rebuilt for each time before the call.
                String timeHours = OndotDateUtils.getDisplayTime(hours, inputFormat, outputFormat);

                joined = joined.concat(timeHours.concat(separator));
            }

            // The trim and cut act on the whole accumulated text, not just the current group,
            // because joined holds every earlier group as well.
            String trimmed = joined.trim();
            joined = (trimmed.length() > 0 && trimmed.endsWith("") ? trimmed.substring(0, trimmed.length() - 1) : "").concat("\n");

        }

        // The last trim removes the newline added after the final group. For two groups the result
        // is first-group text, a newline, then second-group text.
        return joined.trim();
    }

    /**
     * Returns the display name of the first asset entry whose lookup field, as a string, equals
     * value. It returns an empty string when the asset list is null or empty, or when no entry
     * matches.
     */
    public static String getCountryName(Context context, String value, String filterBy){
        int seed = StringSlicer.substring();
        String lookupKey = StringSlicer.substring(495, seed * 5 % seed == 0 ? "" : StringSlicer.substring(37, ""));
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        seed = StringSlicer.substring();
        String category = StringSlicer.substring(1683, seed * 4 % seed != 0 ? StringSlicer.substring(80, "") : "");
        seed = StringSlicer.substring();
        // The asset list comes from AssetsSingleton for a fixed category and list key, narrowed by
        // the caller's filterBy.
        List<Object> countries = assetsSingleton.getAssetsListForCategory(context, category,
                StringSlicer.substring(1075, seed * 3 % seed != 0 ? StringSlicer.substring(57, "") : ""), filterBy);


        String countryName = "";

        if (countries != null && !countries.isEmpty()) {
            for (Object countryObj : countries) {
                // Every list element must be a Map, otherwise this cast throws ClassCastException.
                Map<String, Object> countryMap = (Map<String, Object>) countryObj;
                if (countryMap.containsKey(lookupKey) && countryMap.get(lookupKey).toString().equals(value)) {
                    seed = StringSlicer.substring();
                    // The name field must exist on the matched entry, because toString is called
                    // on it directly. The break keeps the first match, so later entries with the
                    // same value are ignored.
                    countryName = countryMap.get(StringSlicer.substring(-4, seed * 2 % seed != 0 ? StringSlicer.substring(63, "") : "")).toString();
                    break;
                }
            }
        }

        return countryName;
    }

    /**
     * merchantHours must not be null, because each getter is called on it without a check;
     * showHoursDialog returns early to keep this true.
     */
    public static Map<String, String> getDisplayHours(Context context, MerchantHour merchantHours){
        // LinkedHashMap keeps insertion order, which is what puts the days in weekday order for
        // the adapter's positions.
        LinkedHashMap hours = new LinkedHashMap();

        //Monday
        addHoursRow(hours, context.getString(R.string.monday_complete), merchantHours.getMonday());

        //Tuesday
        addHoursRow(hours, context.getString(R.string.tuesday_complete), merchantHours.getTuesday());

        //Wednesday
        addHoursRow(hours, context.getString(R.string.wednesday_complete), merchantHours.getWednesday());

        //Thursday
        addHoursRow(hours, context.getString(R.string.thursday_complete), merchantHours.getThursday());

        //Friday
        addHoursRow(hours, context.getString(R.string.friday_complete), merchantHours.getFriday());

        //Saturday
        addHoursRow(hours, context.getString(R.string.saturday_complete), merchantHours.getSaturday());

        //Sunday
        addHoursRow(hours, context.getString(R.string.sunday_complete), merchantHours.getSunday());

        return hours;
    }


    /**
     * Reads key from a private preferences file as a string, falling back to defaultValue, and
     * returns it as an int. For example a stored "15" gives 15. A stored or default value that is
     * null or not numeric gives 0 and a debug log line.
     */
    public static int getTransactionDefaults(Context context, String key, String defaultValue){
        int seed = StringDecoder.regionMatches();
        SharedPreferences context_preferences = context.getSharedPreferences(
                StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(94, "") : "", 65), Context.MODE_PRIVATE);
        String dflt = context_preferences.getString(key, defaultValue);
        int total = 0;
        try{
            // Any parse failure, including a null string, lands in the catch below, and total
            // keeps its starting value of 0.
            total = Integer.parseInt(dflt);
        }catch (Exception exception){
            // The log message joins a fixed prefix with the exception message; nothing is
            // rethrown, so callers cannot tell a stored 0 from a failure.
            MCSLogger logger = new MCSLogger();
            seed = StringDecoder.regionMatches();
            String tag = StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(88, "") : "", 202);
            StringBuilder message = new StringBuilder();
            seed = StringDecoder.regionMatches();
            String prefix = seed * 4 % seed == 0 ? "" : StringSlicer.substring(85, "");
            logger.debug(tag, message.append(StringDecoder.regionMatches(prefix, 88)).append(exception.getMessage()).toString());
        }
        return total;
    }

    /**
     * Writes the formatted amount into label. Here a negative amount, such as "-12.50", gets the
     * positive-amount colour, which is the reverse of the sign test in setTransactionAmount.
     * Failures of type TransactionUtilsException are swallowed and leave the label as it was.
     */
    public static void setPaymentsTransactionAmount(Context context,TextView label, String value, String transactionCurrencyCode){
        try{
            double sum = !TextUtils.isEmpty(value) ? Double.parseDouble(value) : 0.0;
            String updatedAmount = !TextUtils.isEmpty(value) ? value.replace("", "") : "";

            // The colour is set only in this branch; the other branch leaves the label's current
            // colour as it is.
            if (sum < 0.0d) {
                label.setTextColor(ContextCompat.getColor(context, R.color.transaction_detail_positive_amount_color));
                label.setText("" + OnDotAppUtils.getAmount(context, Double.parseDouble(updatedAmount), transactionCurrencyCode));
            } else {
                label.setText(OnDotAppUtils.getAmount(context, Double.parseDouble(updatedAmount), transactionCurrencyCode));
            }

        }catch (TransactionUtilsException ex){
        }
    }

    /**
     * Same layout as setPaymentsTransactionAmount, but the colour is applied when the amount is
     * above zero, and there is no catch, so parse errors reach the caller.
     */
    public static void setTransactionAmount(Context context,TextView label, String value, String transactionCurrencyCode){
        double sum = !TextUtils.isEmpty(value) ? Double.parseDouble(value) : 0.0;
        String updatedAmount = !TextUtils.isEmpty(value) ? value.replace("", "") : "";

        if (sum > 0.0d) {
            label.setTextColor(ContextCompat.getColor(context, R.color.transaction_detail_positive_amount_color));
            label.setText("" + OnDotAppUtils.getAmount(context, Double.parseDouble(updatedAmount), transactionCurrencyCode));
        } else {
            label.setText(OnDotAppUtils.getAmount(context, Double.parseDouble(updatedAmount), transactionCurrencyCode));
        }
    }

    /**
     * Returns the text of the alerts allowed by the cAlertsToShow mask, in sorted order. A null or
     * empty alert list gives an empty string without parsing the mask against anything.
     */
    public String getAlertText(List<Object> _alerts, String cAlertsToShow, String countryCode,String language, String transactionId, Context context){
        StringBuilder alertsString = new StringBuilder();
        int alertsToShow = 0;
        // A null or non-numeric mask stays 0, and the result is whatever parseAlertText allows for
        // a mask of 0.
        if(cAlertsToShow != null){
            try{
                alertsToShow = Integer.parseInt(cAlertsToShow);
            }catch(NumberFormatException ex){
                // keep 0 when the value is not a number
            }

        }
        List<HashMap<String, Object>> alerts = new ArrayList<>();
        if(_alerts != null && !_alerts.isEmpty()){
            // Each element must be a HashMap, because the cast fails otherwise. Copying into a new
            // list means the sort below does not reorder the caller's list.
            for (Object alertObj : _alerts) {
                alerts.add((HashMap<String, Object>) alertObj);
            }
            int seed = StringSlicer.substring();
            // Sorts by one key of each alert map using MapKeyComparator with its flag set to true,
            // so the order of the output follows that key.
            Collections.sort(alerts, new MapKeyComparator(StringSlicer.substring(7, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 25) : ""), true));
            String parsedAlerts = parseAlertText(alerts,alertsToShow,countryCode,language,transactionId,context);
            alertsString.append(parsedAlerts);
        }
        return alertsString.toString();
    }

    /**
     * Resolves an alert type id to its display label from assets, returning an empty string for an
     * empty id or when no label is found.
     */
    public String getAlertTypeText(String alertTypeID, String countryCode, Context context){
        if(TextUtils.isEmpty(alertTypeID)){
            return "";
        }
        int seed = StringDecoder.regionMatches();
        // One specific id, compared without regard to case, is swapped for another id before the
        // lookup, so both share a single label.
        if(alertTypeID.equalsIgnoreCase(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 84), 5))){
            seed = StringDecoder.regionMatches();
            alertTypeID = StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 45) : "", 6);
        }
        String textString = "";// by default, empty string.
        seed = StringDecoder.regionMatches();
        String keyToFetchStringValue = StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(47, ""), -40);
        seed = StringDecoder.regionMatches();
        // The label is read through CardDetailsBackActivity.getDisplayLabelFromAsset using the
        // resolved id, a fixed value key, a fixed category and the country code.
        String alertValue = CardDetailsBackActivity.getDisplayLabelFromAsset(context, alertTypeID, keyToFetchStringValue,
                StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(6, ""), 32), countryCode);
        if (!TextUtils.isEmpty(alertValue)) {
            textString = alertValue;
        }
        return textString;
    }

    /**
     * Same lookup pattern as getAlertTypeText, keyed by processorId with a different value key and
     * category. There is no empty check on processorId, and a missing label yields an empty
     * string.
     */
    public String getProcessorDeniedReason(Activity activity, String processorId, String countryCode) {
        String denialReason = "";
        int seed = StringSlicer.substring();
        String keyToFetchStringValue = StringSlicer.substring(108, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 88));
        seed = StringSlicer.substring();
        String alertValue = CardDetailsBackActivity.getDisplayLabelFromAsset(activity, processorId, keyToFetchStringValue,
                StringSlicer.substring(4, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 98) : ""), countryCode);
        if (!TextUtils.isEmpty(alertValue)) {
            denialReason = alertValue;
        }
        return denialReason;
    }

    /**
     * Maps the single-bit tags 1, 2 and 4 to positions 1, 2 and 3, and any other value, such as 3
     * or 8, to position 0.
     */
    public int getTagPosition(int tag) {
        switch (tag) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Builds denial text from response, a string that may contain a marker key. Each place the
     * primary key occurs in response picks a message record, and that record's text is appended.
     * It returns an empty string for a null or empty response, or when the primary key cannot be
     * found.
     */
    public String getControlDenialText(String response,String filterBy,String processorId, String countryCode, Context context){

        StringBuilder alertsString = new StringBuilder();

        if(response != null && response.length() > 0){
            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
            int seed = StringSlicer.substring();
            String category = StringSlicer.substring(-106, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 16) : "");
            seed = StringSlicer.substring();
            // A map of asset entries for the country; its values are compared with two fixed
            // strings to find which keys act as the primary and secondary markers.
            Map<String, Object> assets = assetsSingleton.getAssetsForCategory(context, category,
                    StringSlicer.substring(299, seed * 5 % seed != 0 ? StringSlicer.substring(77, "") : ""), countryCode);
            String primaryKey = "";
            String secondaryKey = "";
            if(assets != null){

                // There is no break in this loop, so when several entries carry the same value the
                // last one in the map's iteration order wins.
                for (Map.Entry<String, Object> entry : assets.entrySet()) {
                    String value = entry.getValue().toString();
                    seed = StringSlicer.substring();
                    if (value.equalsIgnoreCase(StringSlicer.substring(3, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 50) : ""))) {
                        primaryKey = entry.getKey();
                    }
                    String otherValue = entry.getValue().toString();
                    seed = StringSlicer.substring();
                    if (otherValue.equalsIgnoreCase(StringSlicer.substring(51, seed * 4 % seed != 0 ? StringSlicer.substring(111, "") : ""))) {
                        secondaryKey = entry.getKey();
                    }
                }
            }


            // Everything below runs only when a primary key was found and appears at least once in
            // the response text.
            if(!primaryKey.equals("") && response.contains(primaryKey)){
                AssetsSingleton listAssets = AssetsSingleton.getSharedInstance();
                seed = StringSlicer.substring();
                String listCategory = StringSlicer.substring(-41, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 53));
                seed = StringSlicer.substring();
                List<Object> response_messages = listAssets.getAssetsListForCategory(context, listCategory,
                        StringSlicer.substring(59, seed * 5 % seed != 0 ? StringSlicer.substring(118, "") : ""), countryCode);
                if(response_messages != null){
                    ArrayList<Integer> primaryIndexes = new ArrayList<>();
                    // The key is compiled as a regular expression, so characters in it that have
                    // regex meaning are treated as such and not matched literally.
                    Pattern primaryPattern = Pattern.compile(primaryKey);
                    Matcher primaryMatcher = primaryPattern.matcher(response);
                    while (primaryMatcher.find()) {
                        primaryIndexes.add(primaryMatcher.start());
                    }

                    ArrayList<Integer> secondaryIndexes = new ArrayList<>();
                    Pattern secondaryPattern = Pattern.compile(secondaryKey);
                    Matcher secondaryMatcher = secondaryPattern.matcher(response);
                    while (secondaryMatcher.find()) {
                        secondaryIndexes.add(secondaryMatcher.start());
                    }

                    if(!primaryIndexes.isEmpty()){
                        // Each match start is used as an index into response_messages. For example
                        // response "xxAxA" with primary key "A" gives positions 2 and 4.
                        for(int pos : primaryIndexes){
                            // Positions past the end of the list, or that point to null entries,
                            // are skipped, so a long response cannot index outside the list.
                            if(pos < response_messages.size() && response_messages.get(pos) != null){
                                HashMap<String, Object> controlData = (HashMap<String, Object>) response_messages.get(pos);
                                // prefer the record whose message number equals the match position
                                for(HashMap<String, Object> responseRecord : (List<HashMap<String, Object>>) (List) response_messages){
                                    seed = StringSlicer.substring();
                                    if(responseRecord.get(StringSlicer.substring(6, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 122))) != null){
                                        seed = StringSlicer.substring();
                                        // The number field must hold an Integer, because the cast
                                        // throws on any other type. If several records match the
                                        // position, the last one wins.
                                        if(((Integer) responseRecord.get(StringSlicer.substring(74, seed * 3 % seed != 0 ? StringSlicer.substring(70, "") : ""))).intValue() == pos){
                                            controlData = responseRecord;
                                        }
                                    }
                                }

                                // An empty record adds nothing for this position.
                                if(controlData.size() > 0)
                                {
                                    Resources resources = context.getResources();
                                    StringBuilder keyBuilder = new StringBuilder();
                                    seed = StringSlicer.substring();
                                    keyBuilder.append(StringSlicer.substring(3, seed * 4 % seed != 0 ? StringSlicer.substring(39, "") : ""));
                                    seed = StringSlicer.substring();
                                    keyBuilder.append(controlData.get(StringSlicer.substring(-61, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 88))));
                                    seed = StringSlicer.substring();
                                    String TextMessageKey = keyBuilder.append(StringSlicer.substring(118, seed * 3 % seed == 0 ? "" : StringSlicer.substring(78, ""))).toString();
                                    seed = StringSlicer.substring();
                                    // The resource name is a prefix, the record's field value and
                                    // a suffix. getIdentifier returns 0 when no resource of that
                                    // name and type exists in the app package.
                                    final int resourceId = resources.getIdentifier(TextMessageKey,
                                            StringSlicer.substring(3245, seed * 5 % seed != 0 ? StringSlicer.substring(13, "") : ""), context.getPackageName());
                                    if (resourceId > 0) {
                                        String message = context.getResources().getString(resourceId);
                                        seed = StringSlicer.substring();
                                        alertsString.append(message).append(StringSlicer.substring(142, seed * 4 % seed == 0 ? "" : StringSlicer.substring(33, "")));
                                        // With a resource found, its text and a separator are all
                                        // that is written for this position; the fallback text and
                                        // the terminator below are skipped.
                                        continue;
                                    }
                                    seed = StringSlicer.substring();
                                    // Fallback when no resource exists: the record's own text
                                    // field is appended, which must be present because toString is
                                    // called on it.
                                    alertsString.append(controlData.get(StringSlicer.substring(62, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 33))).toString());
                                    seed = StringSlicer.substring();
                                    String keyArg = "";
                                    // The labeled block lets the first matching check append its
                                    // label line and then jump past the second check, so at most
                                    // one of the two label lines is added.
                                    lookup: {
                                        if (controlData.get(StringSlicer.substring(3, seed * 5 % seed != 0 ? StringSlicer.substring(35, "") : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String lookupValue = controlData.get(StringSlicer.substring(1475, seed * 3 % seed == 0 ? "" : StringSlicer.substring(25, ""))).toString();
                                            seed = StringSlicer.substring();
                                            if (lookupValue.equalsIgnoreCase(StringSlicer.substring(19, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 84) : "")))
                                            {
                                                seed = StringSlicer.substring();
                                                StringBuilder line = new StringBuilder().append(StringSlicer.substring(1225, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 124)));
                                                seed = StringSlicer.substring();
                                                String labelKey = StringSlicer.substring(1225, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 58));
                                                seed = StringSlicer.substring();
                                                alertsString.append(line.append(CardDetailsBackActivity.getDisplayLabelFromAsset(context, filterBy, labelKey,
                                                        StringSlicer.substring(91, seed * 3 % seed != 0 ? StringSlicer.substring(29, "") : ""), countryCode)).toString());
                                                // Leaving the block here skips the second check for
                                                // this record.
                                                break lookup;
                                            }
                                        }
                                        seed = StringSlicer.substring();
                                        // The second check runs only when the first field is
                                        // absent or did not match. Its label is looked up by
                                        // processorId, not by filterBy.
                                        if (controlData.get(StringSlicer.substring(6, seed * 5 % seed != 0 ? StringSlicer.substring(98, "") : "")) != null) {
                                            seed = StringSlicer.substring();
                                            if (seed * 3 % seed != 0) {
                                                keyArg = StringDecoder.regionMatches("", 110);
                                            }
                                            String lookupValue = controlData.get(StringSlicer.substring(3, keyArg)).toString();
                                            seed = StringSlicer.substring();
                                            if (lookupValue.equalsIgnoreCase(StringSlicer.substring(387, seed * 3 % seed != 0 ? StringSlicer.substring(79, "") : ""))) {
                                                seed = StringSlicer.substring();
                                                StringBuilder line = new StringBuilder().append(StringSlicer.substring(1127, seed * 5 % seed != 0 ? StringSlicer.substring(82, "") : ""));
                                                seed = StringSlicer.substring();
                                                String labelKey = StringSlicer.substring(715, seed * 2 % seed == 0 ? "" : StringSlicer.substring(91, ""));
                                                seed = StringSlicer.substring();
                                                alertsString.append(line.append(CardDetailsBackActivity.getDisplayLabelFromAsset(context, processorId, labelKey,
                                                        StringSlicer.substring(80, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 68) : ""), countryCode)).toString());
                                            }
                                        }
                                    }
                                    // The terminator is appended after every fallback entry,
                                    // whether or not a label line was added.
                                    seed = StringSlicer.substring();
                                    alertsString.append(StringSlicer.substring(10, seed * 4 % seed == 0 ? "" : StringSlicer.substring(17, "")));


                                }
                            }
                        }
                    }
                }
            }
        }
        return alertsString.toString();
    }

    /**
     * Appends text for each alert whose parsed type id passes the isFlagSet helper against
     * alertsToShow. Within each alert, a matching string resource takes priority over the alert's
     * own text and labels. Alerts are handled in list order, so the sort in getAlertText decides
     * the output order.
     */
    public String parseAlertText(List<HashMap<String, Object>> alerts,int alertsToShow,String countryCode,String language,String transactionId, Context context){
        StringBuilder alertsString = new StringBuilder();
        for (HashMap alert : alerts) {
            int seed = StringDecoder.regionMatches();
            // The type field must be present and numeric, because Integer.parseInt throws on a bad
            // value and ends the whole call.
            int thisAlertsType_id = Integer.parseInt(alert.get(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(104, "") : "", 5)).toString());
            if (OnDotApiUtils.isFlagSet(alertsToShow, thisAlertsType_id)) {
                // Type 30 contributes its text only when nothing has been appended yet, so it
                // appears only as the first entry. In every case it skips the resource lookup and
                // the terminator.
                if(thisAlertsType_id == 30){
                    if (alertsString.length() <= 0) {
                        seed = StringDecoder.regionMatches();
                        String text = alert.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(96, ""), 6)).toString();
                        seed = StringDecoder.regionMatches();
                        alertsString.append(text).append(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 32), 97));
                    }
                    continue;
                }
                Resources resources = context.getResources();
                StringBuilder keyBuilder = new StringBuilder();
                seed = StringDecoder.regionMatches();
                keyBuilder.append(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(118, "") : "", 3));
                seed = StringDecoder.regionMatches();
                keyBuilder.append(alert.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(49, ""), 17)));
                seed = StringDecoder.regionMatches();
                String keySuffix = StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 54), 663);
                String TextMessageKey = keyBuilder.append(keySuffix).toString();
                seed = StringDecoder.regionMatches();
                String resourceType = StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 95), 1023);
                // The resource name is a prefix, an alert field and a suffix; a result of 0 means
                // no such resource exists, and the alert's raw text is used instead.
                final int resourceId = resources.getIdentifier(TextMessageKey, resourceType, context.getPackageName());
                if (resourceId > 0) {
                    String message = context.getResources().getString(resourceId);
                    seed = StringDecoder.regionMatches();
                    alertsString.append(message).append(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(117, "") : "", 17));
                    // A resolved resource supplies the whole entry with its own separator, so the
                    // fallback text and the terminator are skipped.
                    continue;
                }
                seed = StringDecoder.regionMatches();
                // The fallback starts with the alert's text field, which must be present because
                // toString is called on it.
                alertsString.append(alert.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 9), 95)).toString());
                seed = StringDecoder.regionMatches();
                // As in getControlDenialText, at most one label line is added. The first check
                // uses countryCode as the asset key, the second uses language, and both pass
                // transactionId as the last argument.
                lookup: {
                    if (alert.get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(55, ""), 24)) != null) {
                        seed = StringDecoder.regionMatches();
                        String lookupValue = alert.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(56, ""), 3)).toString();
                        seed = StringDecoder.regionMatches();
                        if (lookupValue.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 105), 54)))
                        {
                            seed = StringDecoder.regionMatches();
                            StringBuilder line = new StringBuilder().append(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 3) : "", -42));
                            Context applicationContext = context.getApplicationContext();
                            seed = StringDecoder.regionMatches();
                            String labelKey = StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(115, "") : "", 1323);
                            seed = StringDecoder.regionMatches();
                            alertsString.append(line.append(CardDetailsBackActivity.getDisplayLabelFromAsset(applicationContext, countryCode, labelKey,
                                    StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 88), 693), transactionId)).toString());
                            // Jumping out here skips the language-based check for this alert.
                            break lookup;
                        }
                    }
                    seed = StringDecoder.regionMatches();
                    if (alert.get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(32, ""), 1271)) != null) {
                        seed = StringDecoder.regionMatches();
                        String lookupValue = alert.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 111), 180)).toString();
                        seed = StringDecoder.regionMatches();
                        if (lookupValue.equalsIgnoreCase(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 31), 3))) {
                            seed = StringDecoder.regionMatches();
                            StringBuilder line = new StringBuilder().append(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 38), 12));
                            Context applicationContext = context.getApplicationContext();
                            seed = StringDecoder.regionMatches();
                            String labelKey = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(101, "") : "", 181);
                            seed = StringDecoder.regionMatches();
                            alertsString.append(line.append(CardDetailsBackActivity.getDisplayLabelFromAsset(applicationContext, language, labelKey,
                                    StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 90) : "", 4), transactionId)).toString());
                        }
                    }
                }
                // Closes each fallback entry; entries resolved from a resource get their separator
                // above instead.
                seed = StringDecoder.regionMatches();
                alertsString.append(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 5), 67));
            }
        }
        return alertsString.toString();
    }

    /**
     * Closes the hours dialog; the clicked view is passed in but not used.
     */
    private static void dismissDialog(Dialog dialog, View view){
        dialog.dismiss();
    }

    /**
     * Shows a dialog listing the merchant's opening hours, one row per day that has hours, closed
     * by its OK button.
     */
    public void showHoursDialog(Context context, MerchantHour merchantHours){
        // A null MerchantHour shows nothing, which also keeps getDisplayHours from dereferencing
        // null.
        if(merchantHours == null){
            return;
        }
        Map<String, String> hours= TransactionUtils.getDisplayHours(context, merchantHours);
        RecyclerView listView;
        Dialog dialog = OnDotDialogUtils.emptyDialog(context,R.layout.dialog_list_view);
        listView = dialog.findViewById(R.id.rvEmptyList);
        TextView title  = dialog.findViewById(R.id.tvEmptyTitle);
        title.setText(context.getString(R.string.title_hours_of_operation));
        View button = dialog.findViewById(R.id.btnEmptyOk);
        button.setOnClickListener(view -> dismissDialog(dialog, view));
        // createHoursAdapter returns null if building the adapter throws
        // TransactionUtilsException, and in that case the list has no adapter.
        RecyclerView.Adapter<ItemHolder> adapter = createHoursAdapter(hours);
        listView.setAdapter(adapter);
        dialog.show();
        // The delayed transition must begin before the visibility change so that the list's
        // appearance is animated over 1000 ms, not applied at once.
        TransitionManager.beginDelayedTransition(listView, new AutoTransition().setDuration(1000L));
        listView.setVisibility(View.VISIBLE);
    }


}
