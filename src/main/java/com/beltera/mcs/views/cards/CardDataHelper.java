/*
 * Turns rows from the cards content provider into card model objects, and answers count and
 * presence queries against the card and payment-portfolio providers. getCardList walks a cursor
 * row by row. It reads each column by a name produced through StringDecoder or StringSlicer, fills
 * an OndotCard, and closes the cursor when done. Card state text is resolved through getCardState,
 * which fills the static assetsList through loadAssetsList while it is null and reuses it after
 * that. The count and presence methods each run a one-column query, read the row count and close
 * the cursor.
 */
package com.beltera.mcs.views.cards;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.PaymentPortfolioProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.PayPalAccount;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * CardDataHelper is a utility class for card data
 */
public final class CardDataHelper {
    // Utility class shouldn't be instantiated and a private constructor is enough to ensure that.
    private CardDataHelper() {
        // No op
    }

    /**
     * Cached asset entries shared by all getCardState calls. Only loadAssetsList assigns it, and
     * only while a current activity exists, so it stays null until then. Once it is non-null,
     * later calls reuse the first list loaded.
     */
    private static List<Object> assetsList;

    /**
     * Holds 45 strings built once in the static initializer below. Each entry comes from
     * StringSlicer.slice with its own offset.
     */
    private static final String[] encodedKeys;

    /**
     * Three more strings, built in the static block the same way as encodedKeys.
     */
    private static final String[] encodedKeysExtra;

    /**
     * Seven more strings, built in the static block the same way as encodedKeys.
     */
    private static final String[] encodedKeysMore;

    static {
        // Runs once when the class is loaded. For each entry a fresh StringSlicer.seed() value is
        // taken and put through a multiply-and-remainder test. That test picks the second argument
        // passed to StringSlicer.slice along with the entry's own offset.
        int seed;
        String[] keys = new String[45];
        seed = StringSlicer.seed();
        keys[0] = StringSlicer.slice(5, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 73));
        seed = StringSlicer.seed();
        keys[1] = StringSlicer.slice(4, seed * 4 % seed == 0 ? "" : StringSlicer.slice(90, ""));
        seed = StringSlicer.seed();
        keys[2] = StringSlicer.slice(56, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 93));
        seed = StringSlicer.seed();
        keys[3] = StringSlicer.slice(46, seed * 4 % seed != 0 ? StringSlicer.slice(2, "") : "");
        seed = StringSlicer.seed();
        keys[4] = StringSlicer.slice(405, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 87));
        seed = StringSlicer.seed();
        keys[5] = StringSlicer.slice(-6, seed * 5 % seed == 0 ? "" : StringSlicer.slice(45, ""));
        seed = StringSlicer.seed();
        keys[6] = StringSlicer.slice(4, seed * 5 % seed != 0 ? StringSlicer.slice(53, "") : "");
        seed = StringSlicer.seed();
        keys[7] = StringSlicer.slice(3, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 77));
        seed = StringSlicer.seed();
        keys[8] = StringSlicer.slice(57, seed * 5 % seed != 0 ? StringSlicer.slice(126, "") : "");
        seed = StringSlicer.seed();
        keys[9] = StringSlicer.slice(3, seed * 2 % seed == 0 ? "" : StringSlicer.slice(35, ""));
        seed = StringSlicer.seed();
        keys[10] = StringSlicer.slice(204, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 102));
        seed = StringSlicer.seed();
        keys[11] = StringSlicer.slice(64, seed * 2 % seed == 0 ? "" : StringSlicer.slice(19, ""));
        seed = StringSlicer.seed();
        keys[12] = StringSlicer.slice(-74, seed * 3 % seed == 0 ? "" : StringSlicer.slice(66, ""));
        seed = StringSlicer.seed();
        keys[13] = StringSlicer.slice(64, seed * 5 % seed != 0 ? StringDecoder.decode("", 119) : "");
        seed = StringSlicer.seed();
        keys[14] = StringSlicer.slice(75, seed * 3 % seed != 0 ? StringSlicer.slice(56, "") : "");
        seed = StringSlicer.seed();
        keys[15] = StringSlicer.slice(441, seed * 5 % seed != 0 ? StringSlicer.slice(119, "") : "");
        seed = StringSlicer.seed();
        keys[16] = StringSlicer.slice(30, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 29));
        seed = StringSlicer.seed();
        keys[17] = StringSlicer.slice(5, seed * 4 % seed != 0 ? StringSlicer.slice(58, "") : "");
        seed = StringSlicer.seed();
        keys[18] = StringSlicer.slice(91, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 87));
        seed = StringSlicer.seed();
        keys[19] = StringSlicer.slice(54, seed * 3 % seed != 0 ? StringDecoder.decode("", 86) : "");
        seed = StringSlicer.seed();
        keys[20] = StringSlicer.slice(165, seed * 2 % seed == 0 ? "" : StringSlicer.slice(40, ""));
        seed = StringSlicer.seed();
        keys[21] = StringSlicer.slice(5, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 14));
        seed = StringSlicer.seed();
        keys[22] = StringSlicer.slice(136, seed * 5 % seed != 0 ? StringSlicer.slice(19, "") : "");
        seed = StringSlicer.seed();
        keys[23] = StringSlicer.slice(4, seed * 2 % seed != 0 ? StringSlicer.slice(27, "") : "");
        seed = StringSlicer.seed();
        keys[24] = StringSlicer.slice(49, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 111));
        seed = StringSlicer.seed();
        keys[25] = StringSlicer.slice(1037, seed * 4 % seed != 0 ? StringDecoder.decode("", 2) : "");
        seed = StringSlicer.seed();
        keys[26] = StringSlicer.slice(218, seed * 5 % seed != 0 ? StringSlicer.slice(34, "") : "");
        seed = StringSlicer.seed();
        keys[27] = StringSlicer.slice(-11, seed * 3 % seed != 0 ? StringDecoder.decode("", 106) : "");
        seed = StringSlicer.seed();
        keys[28] = StringSlicer.slice(4, seed * 5 % seed != 0 ? StringDecoder.decode("", 47) : "");
        seed = StringSlicer.seed();
        keys[29] = StringSlicer.slice(177, seed * 4 % seed != 0 ? StringSlicer.slice(47, "") : "");
        seed = StringSlicer.seed();
        keys[30] = StringSlicer.slice(4, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 24));
        seed = StringSlicer.seed();
        keys[31] = StringSlicer.slice(5, seed * 3 % seed != 0 ? StringSlicer.slice(38, "") : "");
        seed = StringSlicer.seed();
        keys[32] = StringSlicer.slice(96, seed * 3 % seed != 0 ? StringDecoder.decode("", 82) : "");
        seed = StringSlicer.seed();
        keys[33] = StringSlicer.slice(1749, seed * 3 % seed == 0 ? "" : StringSlicer.slice(16, ""));
        seed = StringSlicer.seed();
        keys[34] = StringSlicer.slice(5, seed * 3 % seed != 0 ? StringSlicer.slice(16, "") : "");
        seed = StringSlicer.seed();
        keys[35] = StringSlicer.slice(5, seed * 2 % seed == 0 ? "" : StringSlicer.slice(43, ""));
        seed = StringSlicer.seed();
        keys[36] = StringSlicer.slice(465, seed * 4 % seed == 0 ? "" : StringSlicer.slice(84, ""));
        seed = StringSlicer.seed();
        keys[37] = StringSlicer.slice(-28, seed * 2 % seed != 0 ? StringDecoder.decode("", 10) : "");
        seed = StringSlicer.seed();
        keys[38] = StringSlicer.slice(58, seed * 2 % seed != 0 ? StringSlicer.slice(44, "") : "");
        seed = StringSlicer.seed();
        keys[39] = StringSlicer.slice(621, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 70));
        seed = StringSlicer.seed();
        keys[40] = StringSlicer.slice(14, seed * 3 % seed != 0 ? StringSlicer.slice(104, "") : "");
        seed = StringSlicer.seed();
        keys[41] = StringSlicer.slice(-13, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 45));
        seed = StringSlicer.seed();
        keys[42] = StringSlicer.slice(96, seed * 4 % seed != 0 ? StringDecoder.decode("", 51) : "");
        seed = StringSlicer.seed();
        keys[43] = StringSlicer.slice(119, seed * 2 % seed == 0 ? "" : StringSlicer.slice(114, ""));
        seed = StringSlicer.seed();
        keys[44] = StringSlicer.slice(5, seed * 3 % seed != 0 ? StringDecoder.decode("", 118) : "");
        // The final field is assigned only after all 45 slots are filled, so it always refers to a
        // fully built array.
        encodedKeys = keys;

        String[] extraKeys = new String[3];
        seed = StringSlicer.seed();
        extraKeys[0] = StringSlicer.slice(1085, seed * 2 % seed != 0 ? StringDecoder.decode("", 123) : "");
        seed = StringSlicer.seed();
        extraKeys[1] = StringSlicer.slice(23, seed * 2 % seed == 0 ? "" : StringSlicer.slice(119, ""));
        seed = StringSlicer.seed();
        extraKeys[2] = StringSlicer.slice(103, seed * 3 % seed != 0 ? StringDecoder.decode("", 114) : "");
        encodedKeysExtra = extraKeys;

        String[] moreKeys = new String[7];
        seed = StringSlicer.seed();
        moreKeys[0] = StringSlicer.slice(437, seed * 4 % seed != 0 ? StringDecoder.decode("", 109) : "");
        seed = StringSlicer.seed();
        moreKeys[1] = StringSlicer.slice(89, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 68));
        seed = StringSlicer.seed();
        moreKeys[2] = StringSlicer.slice(16, seed * 3 % seed == 0 ? "" : StringSlicer.slice(20, ""));
        seed = StringSlicer.seed();
        moreKeys[3] = StringSlicer.slice(2961, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 61));
        seed = StringSlicer.seed();
        moreKeys[4] = StringSlicer.slice(41, seed * 2 % seed != 0 ? StringDecoder.decode("", 119) : "");
        seed = StringSlicer.seed();
        moreKeys[5] = StringSlicer.slice(155, seed * 3 % seed == 0 ? "" : StringSlicer.slice(23, ""));
        seed = StringSlicer.seed();
        moreKeys[6] = StringSlicer.slice(1071, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 30));
        encodedKeysMore = moreKeys;
    }

    /**
     * Parses the value as a long; a null value is parsed as an empty string.
     */
    private static long parseLongOrZero(String value) {
        // A null value goes to Long.parseLong as an empty string, so null and unreadable text take
        // the same path. The result is 0 only when the call throws CardDataHelper$ParseException.
        // For example, "42" gives 42.
        try {
            return value != null ? Long.parseLong(value) : Long.parseLong("");
        } catch (CardDataHelper$ParseException ignored) {
            return 0L;
        }
    }

    /**
     * Loads the asset entries for the given type into assetsList through AssetsSingleton, using
     * the current activity as context. With no current activity it does nothing and assetsList
     * keeps its old value, so getCardState tries to load again on its next call.
     */
    private static void loadAssetsList(String assetsType) {
        if (MCSApplicationInstance.getCurrentActivity() != null) {
            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
            Activity currentActivity = MCSApplicationInstance.getCurrentActivity();
            // The category offset and key offset are chosen by a test on Integer.parseInt. Each is
            // then passed with a seed-chosen second argument to StringSlicer.slice, in the same
            // form as the static initializer.
            int categoryOffset = Integer.parseInt("") != 0 ? 1 : 203;
            int seed = StringSlicer.seed();
            String category = StringSlicer.slice(categoryOffset, seed * 5 % seed == 0 ? "" : StringSlicer.slice(107, ""));
            int keyOffset = Integer.parseInt("") != 0 ? 1 : 15;
            seed = StringSlicer.seed();
            // Overwrites any earlier list with the result of getAssetsListForCategory as returned.
            // A null return leaves the cache null, so the next getCardState call loads again.
            assetsList = assetsSingleton.getAssetsListForCategory(
                    currentActivity,
                    category,
                    StringSlicer.slice(keyOffset, seed * 4 % seed == 0 ? "" : StringSlicer.slice(16, "")),
                    assetsType);
        }
    }

    /**
     * Sets the dynamic link data on one card. A category string built through StringDecoder and
     * the card id together select the page groups from DynamicLinkManager.
     */
    private static void attachDynamicLinks(OndotCard mCard) {
        DynamicLinkManager dynamicLinkManager = DynamicLinkManager.getInstance();
        int seed = StringDecoder.seed();
        String category = seed * 3 % seed != 0 ? StringDecoder.decode("", 53) : "";
        if (Integer.parseInt("") == 0) {
            category = StringDecoder.decode(category, 197);
        }
        List<DynamicLinkPageGroup> mDynamicLinkPageGroupList = dynamicLinkManager.getDynamicLinkPageGroup(category, mCard.getcardId());
        List<DynamicLinkPageGroup> dynamicLinks = null;
        // When this branch runs, the sections are derived from the same group list that becomes
        // the card's links. When it does not run, dynamicLinks stays null and the card gets null
        // links, and this method leaves its sections unset.
        if (Integer.parseInt("") == 0) {
            mCard.setDynamicLinkSections(DynamicLinkManager.getDynamicSections(mDynamicLinkPageGroupList));
            dynamicLinks = mDynamicLinkPageGroupList;
        }
        mCard.setDynamicLinks(dynamicLinks);
    }

    /**
     * Reads every row of the cursor into an OndotCard and returns the cards in row order. The
     * cursor is closed in the finally block whatever happens, so callers must not use it
     * afterwards. A null cursor throws on moveToFirst inside the try; the catch takes it and the
     * empty list is returned. assetsType is passed to getCardState for both state lookups.
     */
    public static List<OndotCard> getCardList(Cursor cursor, Context cxt, String assetsType) {
        List<OndotCard> antiSkimmingCardList = new ArrayList<>();
        try {
            // moveToFirst returns false for an empty cursor, so the body never runs and an empty
            // list comes back. The do-while reads the row that moveToFirst already positioned
            // before it calls moveToNext.
            if (cursor.moveToFirst()) {
                do {

                    int seed = StringDecoder.seed();
                    // Every field is read the same way. A fresh StringDecoder.seed() picks the
                    // first argument of StringDecoder.decode, and the decoded result is the column
                    // name passed to getColumnIndex. The index is then read with the getter for
                    // that column's type.
                    int index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 93), 87));
                    String cardId = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 52) : "", 5));
                    // Boolean.parseBoolean gives true only for the text "true", in any letter
                    // case. Null or any other text gives false.
                    boolean administrativeState = Boolean.parseBoolean(cursor.getString(index));
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 114), 50));
                    int operationalStatus = cursor.getInt(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.slice(41, ""), 119));
                    String cardNumber = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 124), 2419));
                    String cardUserName = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.slice(119, ""), 6));
                    String strIsCardOn = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.slice(25, ""), -119));
                    String cardExp = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.slice(40, "") : "", 5));
                    String cardType = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.slice(4, "") : "", 6));
                    String cardStateCode = cursor.getString(index);
                    String stateColumn = "";
                    if (Integer.parseInt("") == 0) {
                        seed = StringDecoder.seed();
                        stateColumn = StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 18) : "", 3);
                    }
                    // stateColumn starts empty and gets a decoded name only inside the branch
                    // above. That name picks which value getCardState returns from the matching
                    // asset entry.
                    String cardState = getCardState(cardStateCode, stateColumn, assetsType);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 54), 197));
                    String commonCode = cursor.getString(index);
                    String commonCodeColumn = "";
                    if (Integer.parseInt("") == 0) {
                        seed = StringDecoder.seed();
                        commonCodeColumn = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.slice(114, ""), -44);
                    }
                    // A second lookup on the same cached asset list. The common code is matched on
                    // the same fixed key as the state code, and the value under commonCodeColumn
                    // is returned.
                    String cardStateCommonCode = getCardState(commonCode, commonCodeColumn, assetsType);

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(86, "") : "", 765));
                    String cardGroupId = cursor.getString(index);

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 89), 185));
                    String cardBinId = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 66), 71));
                    String cardBinToken = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.slice(64, "") : "", 225));
                    String cardSpaLevelImage = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 126) : "", 1323));
                    String cardCurrency = cursor.getString(index);
                    // The display currency symbol depends on both the currency code and the group
                    // id, so cardGroupId must be read before this call.
                    String displayCurrencySymbol = OnDotAppUtils.getDisplayCurrencyFromAsset(cxt, cardCurrency, cardGroupId);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(125, "") : "", 3));
                    // Both bitmaps are read as whole ints and stored unchanged; no individual bit
                    // is tested here.
                    int alertEnableBitmap = cursor.getInt(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 51), -10));
                    int authEnableBitmap = cursor.getInt(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 115) : "", 65));
                    // Spend and deposit amounts come back as doubles and are copied to the card
                    // with no rounding or unit change.
                    double weeklySpend = cursor.getDouble(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 46), 85));
                    double monthlySpend = cursor.getDouble(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(73, "") : "", 5));
                    double monthlyDeposit = cursor.getDouble(index);

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(22, "") : "", 135));
                    double monthlyRecurring = cursor.getDouble(index);

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.slice(55, "") : "", 47));
                    // The alert limits are kept apart from the spend totals above and go to
                    // setAlertWeeklySpend and setAlertMonthlySpend.
                    double alertWeeklySpendLimit = cursor.getDouble(index);

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 33), 62));
                    double alertMonthlySpendLimit = cursor.getDouble(index);

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.slice(82, ""), 127));
                    int authReadCapability = cursor.getInt(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.slice(116, ""), 141));
                    int authWriteCapability = cursor.getInt(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.slice(23, "") : "", 725));
                    int alertReadCapability = cursor.getInt(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.slice(122, ""), 62));
                    // primary is stored as the raw int from the cursor, not turned into a boolean
                    // like the flags further down.
                    int primary = cursor.getInt(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 102), 9));
                    double authMonthlySpendLimits = cursor.getDouble(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 26), 3));
                    boolean reportedLostStolen = Boolean.parseBoolean(cursor.getString(index));

                    // The shared users count is only read when its column exists.
                    seed = StringDecoder.seed();
                    // getColumnIndex gives -1 for an absent column, which leaves sharedUsersCount
                    // at its default of 0.
                    int sharedUsersIndex = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 121) : "", -49));
                    int sharedUsersCount = 0;
                    if (sharedUsersIndex > -1) {
                        seed = StringDecoder.seed();
                        // The value is read through a second index lookup, built with its own
                        // decode call.
                        index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 26), -7));
                        sharedUsersCount = cursor.getInt(index);
                    }

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 66) : "", 43));
                    // The update time is stored as text and goes through parseLongOrZero, so a
                    // null cell takes the same parse path as an empty string.
                    long lastUpdateTime = parseLongOrZero(cursor.getString(index));
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.slice(53, "") : "", 114));
                    // Both flags count as true only when the stored int is exactly 1. A stored 0,
                    // 2 or any other value reads as false.
                    boolean isCreditWellnessProgramOpen = (cursor.getInt(index) == 1);

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 99), -52));

                    boolean openDate = (cursor.getInt(index) == 1);

                    int cursorIndex;
                    String creditWellnessProgramOpenDateValue = null;
                    // The open-date text is read only when at least one flag is true; otherwise
                    // null goes to setEligibleWithPno. For example, flags 0 and 1 still read the
                    // date column.
                    if (isCreditWellnessProgramOpen || openDate) {
                        seed = StringDecoder.seed();
                        cursorIndex = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 4) : "", 60));
                        creditWellnessProgramOpenDateValue = cursor.getString(cursorIndex);
                    }

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 86) : "", 1325));
                    // Stored as text, like the other true/false columns read through
                    // Boolean.parseBoolean.
                    boolean paymentPayOffEnabled = Boolean.parseBoolean(cursor.getString(index));

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 59), 96));
                    boolean autoPayOn = Boolean.parseBoolean(cursor.getString(index));


                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 18) : "", 104));
                    String paymentDueDate = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(14, "") : "", 5));
                    String autoPayScheduledDate = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.slice(7, "") : "", 5));
                    String oneTimePaymentScheduledDate = cursor.getString(index);

                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.slice(114, "") : "", 71));
                    String minDuePayment = cursor.getString(index);
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 42), 5));
                    int payPalExistsColumnValue = cursor.getInt(index);
                    // Uses the same exactly-1 rule as the wellness flags: a stored 1 gives true,
                    // anything else false.
                    boolean payPalExists = (payPalExistsColumnValue == 1);

                    seed = StringDecoder.seed();
                    cursor.getString(cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.slice(6, ""), -53)));

                    seed = StringDecoder.seed();
                    cursor.getString(cursor.getColumnIndex(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(104, "") : "", 6)));

                    seed = StringDecoder.seed();
                    // The instrument type code is read here but set on the card only near the end,
                    // after the account list.
                    String cardInstrumentTypeCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(48, "") : "", 77)));

                    // A fresh card is made for each row. init() is called first and the setters
                    // follow, so each value read above is applied after whatever init() sets up.
                    OndotCard mCard = new OndotCard();
                    mCard.init();
                    mCard.setcardId(cardId);
                    mCard.setCardNumber(cardNumber);
                    mCard.setcardType(cardType);
                    mCard.setCardExp(cardExp);
                    mCard.setCardState(cardState);
                    mCard.setcardUserName(cardUserName);
                    mCard.setIsCardOn(strIsCardOn);
                    mCard.setLastUpdateTime(lastUpdateTime);
                    mCard.setAdministrativeState(administrativeState);
                    mCard.setCardBinId(cardBinId);
                    mCard.setCardBinToken(cardBinToken);
                    mCard.setCardSpaLevelImage(cardSpaLevelImage);
                    mCard.setAlertEnableBitmap(alertEnableBitmap);
                    mCard.setAuthEnableBitmap(authEnableBitmap);
                    mCard.setWeeklySpend(weeklySpend);
                    mCard.setMonthlySpend(monthlySpend);
                    mCard.setMonthlyDeposit(monthlyDeposit);
                    mCard.setMonthlyRecurring(monthlyRecurring);
                    mCard.setAlertWeeklySpend(alertWeeklySpendLimit);
                    mCard.setAlertMonthlySpend(alertMonthlySpendLimit);
                    mCard.setSharedUsersCount(sharedUsersCount);
                    mCard.setAuthReadCapability(authReadCapability);
                    mCard.setAuthWriteCapability(authWriteCapability);
                    mCard.setAlertReadCapability(alertReadCapability);
                    mCard.setPrimary(primary);
                    mCard.setCurrencySymbol(displayCurrencySymbol);
                    mCard.setOperationalStatus(operationalStatus);
                    mCard.setAuthMonthlySpendLimits(authMonthlySpendLimits);
                    mCard.setReportedLostStolen(reportedLostStolen);
                    seed = StringDecoder.seed();
                    // This column is read after the setters above, just before its own setter.
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.slice(113, ""), -66));
                    String cardSupportedFeatures = cursor.getString(index);
                    mCard.setSupportedFeature(cardSupportedFeatures);
                    mCard.setCardStateCommonCode(cardStateCommonCode);


                    mCard.setPaymentPayOffEnabled(paymentPayOffEnabled);
                    mCard.setAutoPayOn(autoPayOn);
                    mCard.setAutoPayScheduledDate(autoPayScheduledDate);
                    mCard.setPaymentDueDate(paymentDueDate);
                    mCard.setOneTimePaymentScheduledDate(oneTimePaymentScheduledDate);
                    mCard.setMinDuePayment(minDuePayment);

                    mCard.setCardGroupId(cardGroupId);

                    // Passes both flags and the date. The date is null unless at least one flag
                    // was true.
                    mCard.setEligibleWithPno(isCreditWellnessProgramOpen, openDate, creditWellnessProgramOpenDateValue);


                    mCard.setPayPalEligible(payPalExists);


                    // A new Gson and type token are built for each row. The token carries the
                    // generic type List<PayPalAccount>, so Gson knows the element type when it
                    // builds the list.
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<PayPalAccount>>() {
                    }.getType();
                    seed = StringDecoder.seed();
                    index = cursor.getColumnIndex(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 36), 6));
                    String accounts = cursor.getString(index);
                    ArrayList<PayPalAccount> payPalAccountList = new ArrayList<>();
                    // A null cell leaves the empty list in place. Non-null text is parsed as a
                    // JSON array of PayPalAccount objects. Text that is not valid JSON makes Gson
                    // throw, which ends reading at this row through the outer catch.
                    if (accounts != null) {
                        payPalAccountList = gson.fromJson(accounts, type);
                    }
                    mCard.setPayPalAccountList(payPalAccountList);


                    mCard.setCardInstrumentTypeCode(cardInstrumentTypeCode);

                    // Dynamic links are attached last, after the card id is set, because the
                    // page-group lookup uses getcardId().
                    attachDynamicLinks(mCard);
                    antiSkimmingCardList.add(mCard);

                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            // The cards read before the failure are returned.
        } finally {
            // The null check covers a null cursor, which reaches here through the catch. The
            // isClosed check keeps an already closed cursor from being closed again.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // The returned list is never null, though it may be empty.
        return antiSkimmingCardList;
    }


    /**
     * Looks up the asset entry whose state code matches the given value and returns its value for the given key.
     * @param primaryKey              the state code to match
     * @param columnName              the key of the value to return
     * @param groupId                 passed on when the assets list is loaded
     * @return                        the matching value, or an empty string when no entry matches
     */
    public static String getCardState(String primaryKey, String columnName, String groupId) {
        // state stays an empty string when the list is null or empty, or when no entry matches.
        String state = "";
        try {
            // The list is loaded only while the cache is null, so groupId matters only on a call
            // that triggers a load. For example, a first call with type A loads A's entries, and a
            // later call with type B still searches A's entries.
            if (assetsList == null) {
                loadAssetsList(groupId);
            }
            if (assetsList != null && !assetsList.isEmpty()) {
                for (Object asset : assetsList) {
                    // Each element is cast to a raw Map; null elements and empty maps are skipped.
                    Map assetsListItem = (Map) asset;
                    if (assetsListItem != null && assetsListItem.size() > 0) {
                        int seed = StringSlicer.seed();
                        // Every entry is matched on the same fixed key, built with StringSlicer.
                        // Its value is turned into text with toString() before the comparison.
                        String stateIdInMap = assetsListItem.get(StringSlicer.slice(2773, seed * 3 % seed != 0 ? StringSlicer.slice(14, "") : "")).toString();
                        // equals with a null primaryKey is false, so a null code never matches and
                        // the method returns an empty string. The first matching entry wins, and
                        // later entries with the same code are not reached. For example, with
                        // entries coded "1" and "2", the key "2" returns the second entry's
                        // columnName value.
                        if (stateIdInMap.equals(primaryKey)) {
                            return assetsListItem.get(columnName).toString();
                        }

                    }
                }
            }

        } catch (CardDataHelper$ParseException e) {
            // This null result is distinct from the empty-string result, which means no entry
            // matched.
            return null;
        }
        return state;
    }

    /**
     * Find cards available from the database
     *
     * @param context Android activity context
     * @return The count of cards that matched the query.
     */
    public static int getCardsCount(Context context) {
        // The projection holds one column name chosen by an offset and a seed test. Only the row
        // count of the result is used, never the column values.
        int projectionOffset = Integer.parseInt("") != 0 ? -58 : 60;
        int seed = StringSlicer.seed();
        String[] projection = {StringSlicer.slice(projectionOffset, seed * 3 % seed != 0 ? StringSlicer.slice(36, "") : "")};

        Cursor cursor;
        StringBuilder uriString = new StringBuilder();
        // Appending an empty string leaves the provider's content URI unchanged, so the query goes
        // to the CardsProvider base URI.
        uriString.append(CardsProvider.CONTENT_URI).append("");
        Uri getOwnersUri = Uri.parse(uriString.toString());
        ContentResolver crGetOwners = context.getContentResolver();
        // No selection or sort order is given, so every row the provider returns is counted.
        cursor = crGetOwners.query(getOwnersUri, projection, null, null, null);

        int cardCount = 0;
        // query may return null, in which case the count stays 0. Otherwise the cursor is closed
        // as soon as its count is read.
        if (cursor != null && !cursor.isClosed()) {
            cardCount = cursor.getCount();
            cursor.close();
        }
        return cardCount;
    }

    /**
     * Find cards for manage card screen available from the database
     *
     * @return true if at least one card matched the query.
     */
    public static boolean isManageCardPresent() {
        // Takes its context from MCSApplicationInstance instead of from a caller.
        Context context = MCSApplicationInstance.getInstance();

        int seed = StringDecoder.seed();
        String column = seed * 5 % seed == 0 ? "" : StringSlicer.slice(97, "");
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.decode(column, 9);
        }
        String[] projection = {column};

        Cursor cursor;
        StringBuilder uriString = new StringBuilder();
        // A decoded path is appended to the card provider's URI before parsing, and the query goes
        // to the combined URI.
        uriString.append(CardsProvider.CONTENT_URI);
        seed = StringDecoder.seed();
        String path = seed * 2 % seed != 0 ? StringSlicer.slice(53, "") : "";
        if (Integer.parseInt("") == 0) {
            path = StringDecoder.decode(path, 30);
        }
        Uri getOwnersUri = Uri.parse(uriString.append(path).toString());
        ContentResolver crGetOwners = context.getContentResolver();
        cursor = crGetOwners.query(getOwnersUri, projection, null, null, null);

        int userCount = 0;
        if (cursor != null && !cursor.isClosed()) {
            userCount = cursor.getCount();
            cursor.close();
        }
        // Any count from 1 up gives true; a null cursor or zero rows gives false.
        return userCount > 0;
    }

    /**
     * check if the payment portfolio is available for cardId
     *
     * @param context Android activity context
     * @return true if at least one payment portfolio entry matched the query.
     */
    public static boolean isPaymentPortfolioAvailable(Context context, String cardId) {

        int projectionOffset = Integer.parseInt("") != 0 ? 0 : 441;
        int seed = StringSlicer.seed();
        String[] projection = {StringSlicer.slice(projectionOffset, seed * 5 % seed != 0 ? StringSlicer.slice(2, "") : "")};

        Cursor cursor;
        StringBuilder uriString = new StringBuilder();
        uriString.append(PaymentPortfolioProvider.CONTENT_URI).append("");
        Uri getOwnersUri = Uri.parse(uriString.toString());
        seed = StringSlicer.seed();
        StringBuilder selection = new StringBuilder();
        // The selection is a fixed column prefix followed by a ?. cardId goes in selectionArgs, so
        // the content resolver binds it in place of the ? as a value instead of pasting it into
        // the selection text.
        selection.append(StringSlicer.slice(5, seed * 2 % seed != 0 ? StringSlicer.slice(62, "") : ""));
        selection.append("?");
        String[] selectionArgs = {cardId};
        ContentResolver crGetOwners = context.getContentResolver();
        // Only rows for this card id are counted. An id with no rows, or a null cursor, gives
        // false.
        cursor = crGetOwners.query(getOwnersUri, projection, selection.toString(), selectionArgs, null);

        int paymentPortfolioCount = 0;
        if (cursor != null && !cursor.isClosed()) {
            paymentPortfolioCount = cursor.getCount();
            cursor.close();
        }
        return paymentPortfolioCount > 0;
    }

}
