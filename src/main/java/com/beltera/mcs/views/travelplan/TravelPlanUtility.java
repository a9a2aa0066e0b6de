/*
 * Static helpers for the travel plan screens, with no shared state between calls. One prompts
 * about editing the home country and, for unrestricted users, opens the edit screen with the
 * current value. Others strip a pattern from a country field's text, and build a
 * case-insensitively sorted country list from an asset category, leaving out one card id and any
 * stored hidden entries. The last fills a caller-owned list of shared card users from a content
 * provider query keyed by country code, skipping the query in offline mode.
 */
package com.beltera.mcs.views.travelplan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.CardsSharedUserProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.HomeCountryEditActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TravelPlanUtility {

    private TravelPlanUtility() {
        //not called
    }

    /**
     * Orders countries by name, ignoring case; if either country or its name is null, the
     * NullPointerException is caught and the pair counts as equal.
     */
    private static int compareCountryNames(TravelPlanCountry a, TravelPlanCountry b) {
        try {
            return a.getCountryName().compareToIgnoreCase(b.getCountryName());
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Shows a blocking dialog using the app name as its title. For a restricted user the message
     * is swapped and null is passed as the second button text, and the first button does nothing.
     * Otherwise the first button opens the edit screen. A NullPointerException anywhere while
     * building the dialog is swallowed, so no dialog appears.
     */
    public static void editHomeCountry(final BaseActivity ba, final String homeCountry, final boolean restricted) {
        try {
            String message = ba.getString(R.string.app_cards_homeCountryEditAlertDesc_text);
            String button1Text = ba.getString(R.string.app_global_ok_text);
            String button2Text = ba.getString(R.string.app_global_cancel_text);
            if (restricted){
                message = ba.getString(R.string.app_cards_restrictedUserHomeCountryEditAlertDesc_text);
                button2Text = null;
            }
            ba.showBlockingMessage(new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    // Restricted users only dismiss the dialog; the edit screen is never opened
                    // for them.
                    if (!restricted) {
                        //launch home country edit
                        Intent intent = new Intent(ba, HomeCountryEditActivity.class);
                        // The seed picks which argument is passed when building the extra key;
                        // homeCountry is stored under that key for the edit screen.
                        int seed = StringSlicer.substring();
                        intent.putExtra(StringSlicer.substring(1647,
                                seed * 3 % seed == 0 ? "" : StringSlicer.substring(69, "")), homeCountry);
                        // Launched through the activity's result wrapper with request code 102 and
                        // the activity itself, so the result comes back to this BaseActivity.
                        ba.getStartActivityForResultWrapper().launch(intent, 102, ba);
                    }
                }

                // Cancel and the unused third button need no action beyond closing the dialog.
                @Override
                public void onButton2Click() {

                }

                @Override
                public void onButton3Click() {

                }
            }, ba.getString(R.string.app_appName_value), message, button1Text, button2Text, null);
        } catch (NullPointerException e) {
            //NOP
        }
    }

    /**
     * Empty input returns "" without touching the pattern, and null input throws. Otherwise every
     * match of the built key, read as a regular expression by replaceAll, is removed and the
     * remainder is trimmed.
     */
    public static String getCountryTextFromField(String countryFieldText) {
        String countryText = "";
        if (countryFieldText.length() > 0) {
            int seed = StringSlicer.substring();
            countryText = (countryFieldText.replaceAll(StringSlicer.substring(91,
                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(62, "")), "")).trim();
        }
        return countryText;
    }

    /**
     * Reads the hidden-entry string from private preferences, then walks the asset category's
     * entries. Non-map items are ignored. A map is kept only if its parsed id differs from cardId
     * and its lookup value is not in the hidden list. Each kept map supplies a name, a code read
     * under the caller's fieldName, and a raw value that is turned into a flag.
     */
    public static List<TravelPlanCountry> getCountryList(Context context, String fieldName, int cardId) {
        List<TravelPlanCountry> countryList = new ArrayList<>();
        List<String> hiddenCountryList = new ArrayList<>();
        int seed = StringSlicer.substring();
        SharedPreferences sp = context.getSharedPreferences(StringSlicer.substring(989,
                seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 26) : ""), Context.MODE_PRIVATE);
        seed = StringSlicer.substring();
        String hiddenCountryListString = sp.getString(StringSlicer.substring(481,
                seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 45) : ""), "");
        // With no stored string, or an empty one, the hidden list stays empty and nothing is
        // filtered out.
        if(hiddenCountryListString!=null &&  hiddenCountryListString.length()>0 && hiddenCountryListString.contains("")){
            hiddenCountryList= new ArrayList<>(Arrays.asList(hiddenCountryListString.split("")));
        }
        String defaultGroupId = context.getString(R.string.app_default_group_id);

        seed = StringSlicer.substring();
        String category = StringSlicer.substring(765,
                seed * 3 % seed != 0 ? StringSlicer.substring(48, "") : "");
        seed = StringSlicer.substring();
        for (Object item : AssetsSingleton.getSharedInstance().getAssetsListForCategory(context,
                category, StringSlicer.substring(187,
                        seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 64) : ""), defaultGroupId)) {
            if (item instanceof HashMap) {
                HashMap map = (HashMap) item;
                int cardSeed = StringSlicer.substring();
                // Integer.parseInt throws NumberFormatException on a non-numeric value, and a
                // missing key throws NullPointerException; neither is caught here, so one bad
                // asset entry aborts the whole list.
                if (Integer.parseInt(map.get(StringSlicer.substring(-70,
                        cardSeed * 5 % cardSeed != 0 ? StringSlicer.substring(116, "") : "")).toString()) != cardId) {
                    int hiddenSeed = StringSlicer.substring();
                    if(!hiddenCountryList.contains(map.get(StringSlicer.substring(5,
                            hiddenSeed * 4 % hiddenSeed == 0 ? "" : StringDecoder.regionMatches("", 62))).toString())) {
                        int nameSeed = StringSlicer.substring();
                        String countryName = map.get(StringSlicer.substring(139,
                                nameSeed * 4 % nameSeed == 0 ? "" : StringSlicer.substring(11, ""))).toString();
                        // fieldName lets callers choose which asset field becomes the country
                        // code.
                        String countryCode = map.get(fieldName).toString();
                        int codeSeed = StringSlicer.substring();
                        Object countryCodeObj = map.get(StringSlicer.substring(129,
                                codeSeed * 4 % codeSeed == 0 ? "" : StringDecoder.regionMatches("", 48)));
                        // The raw value is kept as-is alongside the flag that getCountryEmoji
                        // derives from it.
                        String emoji = countryCodeObj.toString();
                        String countryFlag = OnDotAppUtils.getCountryEmoji(emoji);
                        countryList.add(new TravelPlanCountry(countryName, countryCode, emoji, countryFlag));
                    }
                }
            }
        }

        // Sorted by name, ignoring case, so "france" sorts before "Germany".
        Collections.sort(countryList, (a, b) -> compareCountryNames(a, b));
        return countryList;
    }

    /**
     * Clears the list first, so it holds only this query's rows. In offline mode no query is made
     * and the list is left empty. Each row becomes a SharedCardUser; its last field is
     * Boolean.parseBoolean of the stored text, so only "true" in any case gives true, and null
     * gives false.
     */
    public static void getSharedUSerData(Context context, String countryCode, List<SharedCardUser> sharedUserList, boolean isOfflineMode) {
        sharedUserList.clear();
        // Five column names form the projection; the row loop below reads four of them by name.
        String[] columns = new String[5];
        int seed = StringSlicer.substring();
        columns[0] = StringSlicer.substring(63, seed * 3 % seed == 0 ? "" : StringSlicer.substring(1, ""));
        seed = StringSlicer.substring();
        columns[1] = StringSlicer.substring(6, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 57) : "");
        seed = StringSlicer.substring();
        columns[2] = StringSlicer.substring(5, seed * 5 % seed == 0 ? "" : StringSlicer.substring(110, ""));
        seed = StringSlicer.substring();
        columns[3] = StringSlicer.substring(2793, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 45));
        seed = StringSlicer.substring();
        columns[4] = StringSlicer.substring(2279, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 41));

        // The country code is appended directly to the provider's content URI to select that
        // country's rows.
        Uri lookUpUri = Uri.parse(CardsSharedUserProvider.CONTENT_URI + "" + countryCode);
        Cursor c = null;
        if (!isOfflineMode) {
            c = context.getContentResolver().query(
                    lookUpUri, columns, null,
                    null, null);
        }
        if (c != null) {
            while (c.moveToNext()) {
                int nameSeed = StringSlicer.substring();
                String userName = c.getString(c.getColumnIndex(StringSlicer.substring(3,
                        nameSeed * 3 % nameSeed != 0 ? StringDecoder.regionMatches("", 70) : "")));
                int phoneSeed = StringSlicer.substring();
                String phone = c.getString(c.getColumnIndex(StringSlicer.substring(957,
                        phoneSeed * 2 % phoneSeed == 0 ? "" : StringDecoder.regionMatches("", 17))));
                int idSeed = StringSlicer.substring();
                String userId = c.getString(c.getColumnIndex(StringSlicer.substring(108,
                        idSeed * 4 % idSeed != 0 ? StringDecoder.regionMatches("", 63) : "")));
                int allowSeed = StringSlicer.substring();
                String allowQuery = c.getString(c.getColumnIndex(StringSlicer.substring(231,
                        allowSeed * 4 % allowSeed != 0 ? StringDecoder.regionMatches("", 35) : "")));

                sharedUserList.add(new SharedCardUser(userName, phone, userId, Boolean.parseBoolean(allowQuery)));
            }
        }

        // The cursor is closed only when a query ran and returned one that is still open.
        if (c != null && !c.isClosed())
            c.close();
    }
}
