/*
 * Keeps card-list data for dynamic-link pages in static fields and answers lookups against it.
 * parseGetCardListResponse turns a response map into a JSON string that getCardData and
 * getCardJson read back. setCurrentCards stores a separate OndotCard list that getOndotCard
 * searches. isDynamicLinksForPage maps a page name to that page's fixed list of links and reports
 * whether a given link is outside that list. All state is static and shared by every caller, so
 * the lookups return null until the matching setter or parser has run.
 */
package com.beltera.mcs.views.dynamiclink;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLinkPageDataUtils {

    /**
     * Shared by the two JSON parse paths to report failures. It is created once, when the class is
     * first loaded.
     */
    private static MCSLogger logger;

    /**
     * JSON text written only by parseGetCardListResponse. It stays null until that method gets a
     * non-null response, and each later call replaces it whole.
     */
    private static String cardDataJson;

    /**
     * The list reference passed to setCurrentCards, stored without copying, so changes the caller
     * later makes to that list show up in getOndotCard.
     */
    private static ArrayList<OndotCard> ondotCards;

    static {
        try {
            logger = new MCSLogger();
        } catch (DynamicLinkPageDataException ignored) {
        }
    }

    /**
     * Returns the stored JSON text as is, or null if no card list has been parsed yet.
     */
    public static String getCardData() {
        return cardDataJson;
    }

    /**
     * Delegates to getCardJson and serializes the match. It returns null both when no data is
     * stored and when no card has the given id.
     */
    public static String getCardData(String cardId) {
        JSONObject cardJson = getCardJson(cardId);
        if (cardJson != null) {
            return cardJson.toString();
        } else {
            return null;
        }
    }

    private static ArrayList<String> getCardPageStaticLinks() {
        ArrayList<String> cardPageStaticLinks = new ArrayList<>();
        // Link values are decoded at runtime.
        int seed = StringSlicer.seed();
        // The seed is read again before every entry and feeds the ternary that picks the second
        // argument. Entries are appended in this fixed order, and a new list is built on each
        // call, so callers can change the result without affecting later calls.
        cardPageStaticLinks.add(StringSlicer.decode(3, seed * 4 % seed != 0 ? StringDecoder.decode("", 19) : ""));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(5, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 2)));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(4, seed * 2 % seed != 0 ? StringDecoder.decode("", 66) : ""));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(13, seed * 2 % seed != 0 ? StringDecoder.decode("", 6) : ""));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(5, seed * 5 % seed != 0 ? StringSlicer.decode(110, "") : ""));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(31, seed * 4 % seed != 0 ? StringSlicer.decode(93, "") : ""));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(6, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 100)));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(6, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 61)));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(202, seed * 2 % seed == 0 ? "" : StringSlicer.decode(31, "")));
        seed = StringSlicer.seed();
        cardPageStaticLinks.add(StringSlicer.decode(4, seed * 4 % seed == 0 ? "" : StringSlicer.decode(57, "")));
        return cardPageStaticLinks;
    }

    /**
     * Builds the account page's fixed link list the same way as the card page list: one fresh seed
     * per entry, with a new list on every call.
     */
    private static ArrayList<String> getAccountPageStaticLinks() {
        ArrayList<String> accountPageStaticLinks = new ArrayList<>();
        int seed = StringSlicer.seed();
        accountPageStaticLinks.add(StringSlicer.decode(71, seed * 4 % seed != 0 ? StringSlicer.decode(61, "") : ""));
        seed = StringSlicer.seed();
        accountPageStaticLinks.add(StringSlicer.decode(529, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 34)));
        seed = StringSlicer.seed();
        accountPageStaticLinks.add(StringSlicer.decode(6, seed * 4 % seed != 0 ? StringSlicer.decode(71, "") : ""));
        seed = StringSlicer.seed();
        accountPageStaticLinks.add(StringSlicer.decode(118, seed * 4 % seed != 0 ? StringDecoder.decode("", 25) : ""));
        seed = StringSlicer.seed();
        accountPageStaticLinks.add(StringSlicer.decode(46, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 87)));
        seed = StringSlicer.seed();
        accountPageStaticLinks.add(StringSlicer.decode(125, seed * 2 % seed == 0 ? "" : StringSlicer.decode(113, "")));
        seed = StringSlicer.seed();
        accountPageStaticLinks.add(StringSlicer.decode(35, seed * 5 % seed != 0 ? StringSlicer.decode(36, "") : ""));
        return accountPageStaticLinks;
    }

    /**
     * Same pattern, but uses StringDecoder for both the seed and the outer decode. The ternary
     * result is the first argument and the fixed number is the second.
     */
    private static ArrayList<String> getCardLinkPageStaticLinks() {
        ArrayList<String> cardLinkPageStaticLinks = new ArrayList<>();
        int seed = StringDecoder.seed();
        cardLinkPageStaticLinks.add(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(38, ""), 98));
        seed = StringDecoder.seed();
        cardLinkPageStaticLinks.add(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringSlicer.decode(98, ""), 6));
        return cardLinkPageStaticLinks;
    }

    /**
     * Builds the dynamic page's fixed link list. It is consulted only by isDynamicLinksForPage.
     */
    private static ArrayList<String> getDynamicPageStaticLinks() {
        ArrayList<String> dynamicPageStaticLinks = new ArrayList<>();
        int seed = StringSlicer.seed();
        dynamicPageStaticLinks.add(StringSlicer.decode(98, seed * 3 % seed != 0 ? StringSlicer.decode(88, "") : ""));
        seed = StringSlicer.seed();
        dynamicPageStaticLinks.add(StringSlicer.decode(1891, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 1)));
        seed = StringSlicer.seed();
        dynamicPageStaticLinks.add(StringSlicer.decode(51, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 125)));
        seed = StringSlicer.seed();
        dynamicPageStaticLinks.add(StringSlicer.decode(73, seed * 2 % seed != 0 ? StringSlicer.decode(44, "") : ""));
        seed = StringSlicer.seed();
        dynamicPageStaticLinks.add(StringSlicer.decode(151, seed * 5 % seed != 0 ? StringSlicer.decode(124, "") : ""));
        seed = StringSlicer.seed();
        dynamicPageStaticLinks.add(StringSlicer.decode(-8, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 87)));
        seed = StringSlicer.seed();
        dynamicPageStaticLinks.add(StringSlicer.decode(39, seed * 3 % seed != 0 ? StringSlicer.decode(44, "") : ""));
        return dynamicPageStaticLinks;
    }

    /**
     * Public, unlike the page helpers above, so other code can read the activation-confirmation
     * links directly. It returns a new two-entry list each time.
     */
    public static ArrayList<String> getActivateCardConfirmationStaticLinks() {
        ArrayList<String> activateCardConfirmationStaticLinks = new ArrayList<>();
        int seed = StringDecoder.seed();
        activateCardConfirmationStaticLinks.add(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 11) : "", 1683));
        seed = StringDecoder.seed();
        activateCardConfirmationStaticLinks.add(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 1) : "", 1197));
        return activateCardConfirmationStaticLinks;
    }

    /**
     * Returns the JSON text of the first object in one named array of the app-info response. For
     * example, an array holding two objects yields the first object's text, while an empty or null
     * input, an empty array, or a parse failure yields "".
     */
    public static String getAppInfoResponseListData(String appInfo) {
        if (!TextUtils.isEmpty(appInfo)) {
            try {
                JSONObject jsonResponse = new JSONObject(appInfo);

                int seed = StringSlicer.seed();
                // org.json's getJSONArray throws JSONException when the key is missing or is not
                // an array, so that case goes to the catch block rather than failing the null
                // test.
                if (jsonResponse.getJSONArray(StringSlicer.decode(168, seed * 2 % seed != 0 ? StringSlicer.decode(47, "") : "")) != null) {
                    seed = StringSlicer.seed();
                    JSONArray jsonArray = jsonResponse.getJSONArray(StringSlicer.decode(2709, seed * 4 % seed == 0 ? "" : StringSlicer.decode(103, "")));
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The first array element must be a JSON object. Any other element type
                        // fails this cast with a ClassCastException, which the catch below does
                        // not handle.
                        JSONObject dataObject = (JSONObject) jsonArray.get(0);
                        return dataObject.toString();
                    }
                }
            } catch (JSONException ex) {
                // Builds a log tag and a message prefix through a chain of locals, then logs the
                // prefix followed by the exception text. The method then falls through to return
                // "".
                String flag = "";
                int multiplier = 1;
                int step;
                int tagIndex;
                if (Integer.parseInt("") != 0) {
                    step = 4;
                    tagIndex = 1;
                } else {
                    tagIndex = 1131;
                    step = 12;
                }
                int factor = 2;
                int tagSeed;
                int tagDivisor;
                int tagFactor;
                if (step != 0) {
                    tagSeed = StringSlicer.seed();
                    tagDivisor = tagSeed;
                    tagFactor = 2;
                } else {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagFactor = 1;
                }
                String tag = StringSlicer.decode(tagIndex, tagSeed * tagFactor % tagDivisor != 0 ? StringDecoder.decode("", 120) : "");
                int next;
                StringBuilder builder;
                String pending;
                if (Integer.parseInt("") != 0) {
                    next = 14;
                    builder = null;
                    pending = "";
                } else {
                    builder = new StringBuilder();
                    next = 7;
                    pending = "";
                }
                int messageIndex;
                if (next != 0) {
                    messageIndex = 6;
                } else {
                    messageIndex = 1;
                    flag = pending;
                }
                int divisor;
                if (Integer.parseInt(flag) != 0) {
                    divisor = 1;
                    factor = 1;
                } else {
                    multiplier = StringSlicer.seed();
                    divisor = multiplier;
                }
                // Logs through the static logger created in the class initializer.
                logger.error(tag, builder.append(StringSlicer.decode(messageIndex, multiplier * factor % divisor != 0 ? StringSlicer.decode(111, "") : "")).append(ex.getMessage()).toString());
            }
        }
        // Reached on empty input, on a missing or empty array, and after a logged parse failure.
        // Callers therefore cannot tell these cases apart.
        return "";
    }

    /**
     * Parses the stored card JSON again on every call and scans one named array for the first
     * object whose id field, as text, equals cardId. It returns that object, or null if no data is
     * stored, nothing matches or parsing fails.
     */
    public static JSONObject getCardJson(String cardId) {
        JSONObject jsonObject = null;

        if (cardDataJson != null) {
            try {
                // A new JSONObject is built from the string on each call, so edits to the returned
                // object never reach cardDataJson.
                JSONObject jsonObj = new JSONObject(cardDataJson);
                int seed = StringSlicer.seed();
                if (jsonObj.getJSONArray(StringSlicer.decode(22, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 1))) != null) {
                    seed = StringSlicer.seed();
                    JSONArray jsonArray = jsonObj.getJSONArray(StringSlicer.decode(91, seed * 3 % seed != 0 ? StringDecoder.decode("", 10) : ""));
                    // The scan runs in array order, so if two cards share an id, the earlier one
                    // is returned.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject cardObject = (JSONObject) jsonArray.get(i);
                        if (cardObject != null) {
                            seed = StringSlicer.seed();
                            // JSONObject.get throws JSONException for an absent key. A card
                            // without this field therefore ends the whole search in the catch
                            // block, not just for that card.
                            if (cardObject.get(StringSlicer.decode(71, seed * 2 % seed != 0 ? StringDecoder.decode("", 33) : "")) != null) {
                                seed = StringSlicer.seed();
                                // The comparison is exact and case-sensitive, unlike getOndotCard.
                                // A numeric id matches when its toString form equals cardId, e.g.
                                // 42 matches "42".
                                if (cardObject.get(StringSlicer.decode(-12, seed * 3 % seed != 0 ? StringDecoder.decode("", 66) : "")).toString().equals(cardId)) {
                                    return cardObject;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException ex) {
                // Builds a log tag and message prefix in the same way as the app-info parser, logs
                // them with the exception text, and then returns null below.
                String flag = "";
                int multiplier = 1;
                int tagFactor = 5;
                int tagIndex;
                int step;
                if (Integer.parseInt("") != 0) {
                    tagIndex = 1;
                    step = 5;
                } else {
                    tagIndex = 4;
                    step = 12;
                }
                int tagSeed;
                if (step != 0) {
                    tagSeed = StringSlicer.seed();
                } else {
                    tagFactor = 1;
                    tagSeed = 1;
                }
                String tag = StringSlicer.decode(tagIndex, tagSeed * tagFactor % tagSeed != 0 ? StringDecoder.decode("", 6) : "");
                int next;
                StringBuilder builder;
                String pending;
                if (Integer.parseInt("") != 0) {
                    next = 13;
                    builder = null;
                    pending = "";
                } else {
                    builder = new StringBuilder();
                    pending = "";
                    next = 14;
                }
                int messageIndex;
                if (next != 0) {
                    messageIndex = 43;
                } else {
                    messageIndex = 1;
                    flag = pending;
                }
                int factor;
                int divisor;
                if (Integer.parseInt(flag) != 0) {
                    factor = 1;
                    divisor = 1;
                } else {
                    multiplier = StringSlicer.seed();
                    factor = 2;
                    divisor = multiplier;
                }
                logger.error(tag, builder.append(StringSlicer.decode(messageIndex, multiplier * factor % divisor == 0 ? "" : StringDecoder.decode("", 18))).append(ex.getMessage()).toString());
            }
        }

        // Still null here: a match returns from inside the loop, so only the no-match and failure
        // paths reach this line.
        return jsonObject;
    }

    /**
     * Looks up a card in the list given to setCurrentCards, ignoring case. For example, cardId
     * "ab12" matches a card whose id is "AB12". It returns null for an empty or null id, when no
     * list is set, or when nothing matches.
     */
    public static OndotCard getOndotCard(String cardId) {
        if (!TextUtils.isEmpty(cardId) && ondotCards != null && !ondotCards.isEmpty()) {

            for (OndotCard card : ondotCards) {
                // Entries that are null or have a null id are skipped rather than compared, and
                // the first match in list order wins.
                if (card != null && card.getcardId() != null &&
                        card.getcardId().equalsIgnoreCase(cardId)) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the shared list reference and does not copy it. Passing null makes every later
     * getOndotCard call return null.
     */
    public static void setCurrentCards(ArrayList<OndotCard> ondotCards) {
        DynamicLinkPageDataUtils.ondotCards = ondotCards;
    }

    /**
     * Returns a new one-entry list of the replace-card confirmation links on each call.
     */
    public static ArrayList<String> getReplaceCardConfirmationStaticLinks() {
        ArrayList<String> replaceCardConfirmationStaticLinks = new ArrayList<>();
        int seed = StringSlicer.seed();
        replaceCardConfirmationStaticLinks.add(StringSlicer.decode(9, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 63)));
        return replaceCardConfirmationStaticLinks;
    }

    /**
     * Returns a new two-entry list. If DynamicLinkPageDataException is thrown while building it,
     * the method returns null instead.
     */
    public static ArrayList<String> getReportLostStolenConfirmationStaticLinks() {
        try {
            ArrayList<String> reportLostStolenConfirmationStaticLinks = new ArrayList<>();
            int seed = StringSlicer.seed();
            reportLostStolenConfirmationStaticLinks.add(StringSlicer.decode(-75, seed * 3 % seed != 0 ? StringSlicer.decode(115, "") : ""));
            seed = StringSlicer.seed();
            reportLostStolenConfirmationStaticLinks.add(StringSlicer.decode(369, seed * 5 % seed != 0 ? StringDecoder.decode("", 110) : ""));
            return reportLostStolenConfirmationStaticLinks;
        } catch (DynamicLinkPageDataException e) {
            return null;
        }
    }

    /**
     * Compares pageName, ignoring case, against a series of decoded page names in a fixed order.
     * The first match picks that page's fixed link list, and the method returns true when
     * dynamicLinks is not in that list. pageName must not be null, because equalsIgnoreCase is
     * called on it.
     */
    public static boolean isDynamicLinksForPage(String pageName, String dynamicLinks) {

        // Each check reads a fresh seed before decoding the page name it compares against. The
        // order of the checks matters only if two decoded names are equal, in which case the
        // earlier page wins.
        int seed = StringDecoder.seed();
        if (pageName.equalsIgnoreCase(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 106) : "", 5))) {
            return !getCardPageStaticLinks().contains(dynamicLinks);
        }
        seed = StringDecoder.seed();
        if (pageName.equalsIgnoreCase(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 46) : "", 5))) {
            return !getAccountPageStaticLinks().contains(dynamicLinks);
        }
        seed = StringDecoder.seed();
        if (pageName.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 12), 5))) {
            return !getDynamicPageStaticLinks().contains(dynamicLinks);
        }
        seed = StringDecoder.seed();
        if (pageName.equalsIgnoreCase(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(28, "") : "", 3599))) {
            return !getCardLinkPageStaticLinks().contains(dynamicLinks);
        }
        seed = StringDecoder.seed();
        if (pageName.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 122), 6))) {
            return !getActivateCardConfirmationStaticLinks().contains(dynamicLinks);
        }
        seed = StringDecoder.seed();
        if (pageName.equalsIgnoreCase(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 25), 63))) {
            return !getReplaceCardConfirmationStaticLinks().contains(dynamicLinks);
        }
        seed = StringDecoder.seed();
        if (pageName.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.decode(75, ""), 6))) {
            return !getReportLostStolenConfirmationStaticLinks().contains(dynamicLinks);
        }
        // An unrecognized page name is never treated as having dynamic links.
        return false;
    }

    /**
     * Copies the response entries into a new HashMap and stores the map as Gson JSON in
     * cardDataJson, which getCardData and getCardJson read. A null response leaves the previously
     * stored JSON in place.
     */
    public static void parseGetCardListResponse(Map response) {
        if (response != null) {
            // The runtime type of response must be HashMap, or this cast throws
            // ClassCastException.
            HashMap cardMap = (HashMap) response;
            int flag = Integer.parseInt("");
            HashMap nonCompliantCardMap = null;
            int step;
            HashMap source;
            if (flag != 0) {
                step = 13;
                source = null;
            } else {
                // The response is kept as the copy source and a new map takes its place, so the
                // serialized data is a snapshot that later changes to the caller's map do not
                // affect.
                HashMap copy = new HashMap<>();
                step = 8;
                source = cardMap;
                cardMap = copy;
            }
            if (step != 0) {
                cardMap.putAll(source);
                nonCompliantCardMap = cardMap;
            }
            // Gson serializes the copied map, so the keys and values in the response decide the
            // shape of the stored JSON that getCardJson later searches.
            cardDataJson = new Gson().toJson(nonCompliantCardMap);
        }
    }
}
